/*
 * Turns a click into a call to onConfirmClick on the held AddAppointmentAty, passing the clicked
 * view through unchanged.
 */
package com.elviren.bean.ui;

import android.view.View;

final class AddAppointmentFirstClickListener implements View.OnClickListener {
  private final AddAppointmentAty target;

  private AddAppointmentFirstClickListener(AddAppointmentAty target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.onConfirmClick(view);
  }

  /**
   * The constructor is private, so this factory is the only way to build one.
   */
  public static View.OnClickListener create(AddAppointmentAty target) {
    return new AddAppointmentFirstClickListener(target);
  }
}
