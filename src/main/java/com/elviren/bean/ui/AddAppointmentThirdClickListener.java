/*
 * Turns a click into a call to validateAndUpload on the held AddAppointmentAty, passing the
 * clicked view through unchanged.
 */
package com.elviren.bean.ui;

import android.view.View;

final class AddAppointmentThirdClickListener implements View.OnClickListener {
  private final AddAppointmentAty target;

  private AddAppointmentThirdClickListener(AddAppointmentAty target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.validateAndUpload(view);
  }

  /**
   * The constructor is private, so this factory is the only way to build one.
   */
  public static View.OnClickListener create(AddAppointmentAty target) {
    return new AddAppointmentThirdClickListener(target);
  }
}
