/*
 * Fills MineOrderAty's three view fields by id from the source view, and clears them again in
 * unbind. Each lookup throws if its id is missing or has the wrong type, and the message names the
 * field. unbind clears target, so a second call throws IllegalStateException.
 */
package com.elviren.bean.ui.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elviren.bean.R;

public class MineOrderAty_ViewBinding<T extends MineOrderAty> implements Unbinder {
  protected T target;

  @UiThread
  public MineOrderAty_ViewBinding(T target, View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mLayout'", DrawerLayout.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayout = null;
    target.mTab = null;
    target.mViewPager = null;

    this.target = null;
  }
}
