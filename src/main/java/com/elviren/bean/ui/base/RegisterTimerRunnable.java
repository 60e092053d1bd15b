/*
 * Wraps a RegisterAty as a Runnable so that it can be posted to a Handler, and each run calls
 * tickCountdown once.
 */
package com.elviren.bean.ui.base;

final class RegisterTimerRunnable implements Runnable {
  private final RegisterAty activity;

  private RegisterTimerRunnable(RegisterAty activity) {
    this.activity = activity;
  }

  public static Runnable create(RegisterAty activity){
    return new RegisterTimerRunnable(activity);
  }

  @Override
  public void run(){
    this.activity.tickCountdown();
  }
}
