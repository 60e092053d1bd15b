/*
 * Adapts a ModifycationPass to Runnable: each run() calls its sendTick() once, so anything that
 * schedules Runnables can drive the ticks.
 */
package com.elviren.bean.ui.center;

final class PassModifyRunnable implements Runnable
{
  private final ModifycationPass pass;

  private PassModifyRunnable(ModifycationPass pass)
  {
    this.pass = pass;
  }

  public static Runnable create(ModifycationPass pass)
  {
    return new PassModifyRunnable(pass);
  }

  @Override
  public void run()
  {
    pass.sendTick();
  }
}
