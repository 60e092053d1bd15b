package com.elviren.bean.ui.base;

import android.widget.CompoundButton;

final class LoginCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  private final LoginAty activity;

  private LoginCheckedChangeListener(LoginAty activity) {
    this.activity = activity;
  }

  public static CompoundButton.OnCheckedChangeListener create(LoginAty activity){
    return new LoginCheckedChangeListener(activity);
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked){
    this.activity.onPasswordVisibilityChanged(button,isChecked);
  }
}
