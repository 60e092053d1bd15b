/*
 * Click listener that passes each click to the appointment fragment's onEmptyClick; instances come
 * only from create, since the constructor is private.
 */
package com.elviren.bean.ui.frag;

import android.view.View;

final class MineOrderAppointmentClick implements View.OnClickListener {
  private final MineOrder_AppointmentFrag frag;

  private MineOrderAppointmentClick(MineOrder_AppointmentFrag frag) {
    this.frag = frag;
  }

  @Override
  public void onClick(View view) {
    frag.onEmptyClick(view);
  }

  public static View.OnClickListener create(MineOrder_AppointmentFrag frag) {
    return new MineOrderAppointmentClick(frag);
  }
}
