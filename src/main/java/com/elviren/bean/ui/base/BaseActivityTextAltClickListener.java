package com.elviren.bean.ui.base;

import android.view.View;
import android.widget.TextView;

final class BaseActivityTextAltClickListener implements View.OnClickListener {
  private final BaseActivity activity;
  private final TextView textView;

  private BaseActivityTextAltClickListener(BaseActivity activity, TextView textView) {
    this.activity = activity;
    this.textView = textView;
  }

  public static View.OnClickListener create(BaseActivity activity, TextView textView){
    return new BaseActivityTextAltClickListener(activity,textView);
  }

  @Override
  public void onClick(View view){
    this.activity.handleRightTextColorClick(textView,view);
  }
}
