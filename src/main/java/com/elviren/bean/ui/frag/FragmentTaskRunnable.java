package com.elviren.bean.ui.frag;

/**
 * Runnable that calls notifyGuideReady on the given fragment when it runs.
 */
final class FragmentTaskRunnable implements Runnable {
  private final GarbageClassifyFrag frag;

  private FragmentTaskRunnable(GarbageClassifyFrag frag) {
    this.frag = frag;
  }

  public static Runnable create(GarbageClassifyFrag frag) {
    return new FragmentTaskRunnable(frag);
  }

  @Override
  public void run() {
    frag.notifyGuideReady();
  }
}
