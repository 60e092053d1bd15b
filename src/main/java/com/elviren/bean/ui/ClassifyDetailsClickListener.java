package com.elviren.bean.ui;

import android.view.View;

/**
 * Holds the text fixed at creation. Each click calls addNumberToBasket with that text and the
 * view.
 */
final class ClassifyDetailsClickListener implements View.OnClickListener {
  private final ClassifyDetailsAty target;

  private final String text;

  private ClassifyDetailsClickListener(ClassifyDetailsAty target, String text) {
    this.target = target;
    this.text = text;
  }

  @Override
  public void onClick(View view) {
    target.addNumberToBasket(text, view);
  }

  public static View.OnClickListener create(ClassifyDetailsAty target, String text) {
    return new ClassifyDetailsClickListener(target, text);
  }
}
