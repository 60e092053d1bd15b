/*
 * Wraps ScannerActivity.resumeCameraPreview in a Runnable so the call can be handed to code that
 * runs Runnables later.
 */
package com.elviren.bean.ui;

final class ScannerRunnable implements Runnable {
  private final ScannerActivity target;

  private ScannerRunnable(ScannerActivity target) {
    this.target = target;
  }

  @Override
  public void run() {
    target.resumeCameraPreview();
  }

  public static Runnable create(ScannerActivity target) {
    return new ScannerRunnable(target);
  }
}
