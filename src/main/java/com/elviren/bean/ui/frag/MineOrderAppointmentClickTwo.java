package com.elviren.bean.ui.frag;

import android.view.View;

/**
 * Sends every click to onErrorClick of the appointment fragment. Instances come only from create.
 */
final class MineOrderAppointmentClickTwo implements View.OnClickListener {
  private final MineOrder_AppointmentFrag frag;

  private MineOrderAppointmentClickTwo(MineOrder_AppointmentFrag frag) {
    this.frag = frag;
  }

  @Override
  public void onClick(View view) {
    frag.onErrorClick(view);
  }

  public static View.OnClickListener create(MineOrder_AppointmentFrag frag) {
    return new MineOrderAppointmentClickTwo(frag);
  }
}
