/*
 * Sets a ClassifyList's mClassify from the view with id lv_classify under a source view, and
 * clears that field in unbind().
 */
package com.elviren.bean.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elviren.bean.R;

public class ClassifyList_ViewBinding<T extends ClassifyList> implements Unbinder {
  protected T target;

  @UiThread
  public ClassifyList_ViewBinding(T target, View source) {
    this.target = target;

    target.mClassify = Utils.findRequiredViewAsType(source, R.id.lv_classify, "field 'mClassify'", ListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mClassify = null;

    this.target = null;
  }
}
