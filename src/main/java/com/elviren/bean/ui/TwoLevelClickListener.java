package com.elviren.bean.ui;

import android.view.View;

/**
 * Sends each click to TwoLevelAty.handleLeftBackClick.
 */
final class TwoLevelClickListener implements View.OnClickListener {
  private final TwoLevelAty target;

  private TwoLevelClickListener(TwoLevelAty target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.handleLeftBackClick(view);
  }

  public static View.OnClickListener create(TwoLevelAty target) {
    return new TwoLevelClickListener(target);
  }
}
