package com.elviren.bean.ui;

import android.view.View;

/**
 * A single shared instance that holds no activity. Every click calls the static
 * AddAppointmentAty.doNothing.
 */
final class AddAppointmentStaticClickListener implements View.OnClickListener {
  private static final AddAppointmentStaticClickListener INSTANCE = new AddAppointmentStaticClickListener();

  private AddAppointmentStaticClickListener() {
  }

  @Override
  public void onClick(View view) {
    AddAppointmentAty.doNothing(view);
  }

  public static View.OnClickListener getInstance() {
    return INSTANCE;
  }
}
