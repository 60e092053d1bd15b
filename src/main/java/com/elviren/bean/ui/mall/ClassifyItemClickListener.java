/*
 * Forwards list item clicks to ClassifyAty.onLeftItemClick, passing the parent, view, position and
 * id through unchanged; because the constructor is private, instances are made only through
 * create.
 */
package com.elviren.bean.ui.mall;

import android.view.View;
import android.widget.AdapterView;

final class ClassifyItemClickListener implements AdapterView.OnItemClickListener {
  private final ClassifyAty classifyAty;

  private ClassifyItemClickListener(ClassifyAty classifyAty) {
    this.classifyAty = classifyAty;
  }

  public static AdapterView.OnItemClickListener create(ClassifyAty classifyAty) {
    return new ClassifyItemClickListener(classifyAty);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    classifyAty.onLeftItemClick(parent, view, position, id);
  }
}
