package com.elviren.bean.ui.base;

import android.view.View;

final class BaseActivityClickListener implements View.OnClickListener {
  private final BaseActivity activity;

  private BaseActivityClickListener(BaseActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BaseActivity activity){
    return new BaseActivityClickListener(activity);
  }

  @Override
  public void onClick(View view){
    this.activity.handleLeftBackClick(view);
  }
}
