/*
 * Binds ScannerActivity's contentFrame to the ViewGroup with id content_frame and clears it in
 * unbind. The lookup fails if that view is missing or has another type. A second unbind throws
 * IllegalStateException, since target is already null.
 */
package com.elviren.bean.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elviren.bean.R;

public class ScannerActivity_ViewBinding<T extends ScannerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ScannerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentFrame = null;

    this.target = null;
  }
}
