/*
 * Forwards each item click from an AdapterView to ClassifyList.onItemClick with the same parent,
 * view, position and id, so the list's own method does all the handling.
 */
package com.elviren.bean.ui;

import android.view.View;
import android.widget.AdapterView;

final class ClassifyListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
  private final ClassifyList target;

  private ClassifyListItemClickListener(ClassifyList target) {
    this.target = target;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    target.onItemClick(parent, view, position, id);
  }

  /**
   * The return type is the listener interface, so callers never depend on this class itself.
   */
  public static AdapterView.OnItemClickListener create(ClassifyList target) {
    return new ClassifyListItemClickListener(target);
  }
}
