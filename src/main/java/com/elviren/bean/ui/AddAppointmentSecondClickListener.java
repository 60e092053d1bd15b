/*
 * Turns a click into a call to onCancelClick on the held AddAppointmentAty, passing the clicked
 * view through unchanged.
 */
package com.elviren.bean.ui;

import android.view.View;

final class AddAppointmentSecondClickListener implements View.OnClickListener {
  private final AddAppointmentAty target;

  private AddAppointmentSecondClickListener(AddAppointmentAty target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.onCancelClick(view);
  }

  /**
   * The constructor is private, so this factory is the only way to build one.
   */
  public static View.OnClickListener create(AddAppointmentAty target) {
    return new AddAppointmentSecondClickListener(target);
  }
}
