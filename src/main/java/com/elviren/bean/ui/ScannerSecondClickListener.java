package com.elviren.bean.ui;

import android.view.View;

/**
 * Sends each click to ScannerActivity.finishWithOk.
 */
final class ScannerSecondClickListener implements View.OnClickListener {
  private final ScannerActivity target;

  private ScannerSecondClickListener(ScannerActivity target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.finishWithOk(view);
  }

  public static View.OnClickListener create(ScannerActivity target) {
    return new ScannerSecondClickListener(target);
  }
}
