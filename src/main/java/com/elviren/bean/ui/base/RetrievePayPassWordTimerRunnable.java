/*
 * Wraps a RetrievePayPassWordAty as a Runnable posted to its Handler, and each run calls
 * tickCountdown to send one countdown message.
 */
package com.elviren.bean.ui.base;

final class RetrievePayPassWordTimerRunnable implements Runnable {
  private final RetrievePayPassWordAty activity;

  private RetrievePayPassWordTimerRunnable(RetrievePayPassWordAty activity) {
    this.activity = activity;
  }

  public static Runnable create(RetrievePayPassWordAty activity){
    return new RetrievePayPassWordTimerRunnable(activity);
  }

  @Override
  public void run(){
    this.activity.tickCountdown();
  }
}
