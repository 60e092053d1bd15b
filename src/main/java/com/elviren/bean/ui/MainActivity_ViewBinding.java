/*
 * Binds MainActivity's tab field to the PageBottomTabLayout with id tab and clears it in unbind.
 * The lookup fails if that view is missing or has another type. Calling unbind a second time
 * throws IllegalStateException.
 */
package com.elviren.bean.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elviren.bean.R;

import me.majiajie.pagerbottomtabstrip.PageBottomTabLayout;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PageBottomTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab = null;

    this.target = null;
  }
}
