package com.elviren.bean.ui;

import android.view.View;

/**
 * Sends each click to ScannerActivity.handleLeftBackClick.
 */
final class ScannerClickListener implements View.OnClickListener {
  private final ScannerActivity target;

  private ScannerClickListener(ScannerActivity target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.handleLeftBackClick(view);
  }

  public static View.OnClickListener create(ScannerActivity target) {
    return new ScannerClickListener(target);
  }
}
