package com.elviren.bean.ui;

import android.view.View;

/**
 * Holds the activity and sends each click to its handleLeftBackClick.
 */
final class ClassifyDetailsStaticClickListener implements View.OnClickListener {
  private final ClassifyDetailsAty target;

  private ClassifyDetailsStaticClickListener(ClassifyDetailsAty target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.handleLeftBackClick(view);
  }

  public static View.OnClickListener create(ClassifyDetailsAty target) {
    return new ClassifyDetailsStaticClickListener(target);
  }
}
