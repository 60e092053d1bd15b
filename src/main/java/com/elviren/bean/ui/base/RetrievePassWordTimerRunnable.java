/*
 * Wraps a RetrievePassWordAty as a Runnable for the Handler, and each run calls tickCountdown,
 * which sends one countdown message.
 */
package com.elviren.bean.ui.base;

final class RetrievePassWordTimerRunnable implements Runnable {
  private final RetrievePassWordAty activity;

  private RetrievePassWordTimerRunnable(RetrievePassWordAty activity) {
    this.activity = activity;
  }

  public static Runnable create(RetrievePassWordAty activity){
    return new RetrievePassWordTimerRunnable(activity);
  }

  @Override
  public void run(){
    this.activity.tickCountdown();
  }
}
