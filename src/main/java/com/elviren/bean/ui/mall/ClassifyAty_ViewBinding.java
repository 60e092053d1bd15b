/*
 * Binds ClassifyAty's three view fields and its two click handlers to views found by id in the
 * source view, and unbind undoes all of it. Both clicks go through DebouncingOnClickListener,
 * which drops repeat clicks that come in quick succession. unbind nulls the fields, removes both
 * listeners and clears target, so a second call throws IllegalStateException.
 */
package com.elviren.bean.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elviren.bean.R;

public class ClassifyAty_ViewBinding<T extends ClassifyAty> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener from the search icon.
   */
  private View searchView;

  private View leftBackView;

  @UiThread
  public ClassifyAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing from source or has
    // another view type.
    target.mLeft = Utils.findRequiredViewAsType(source, R.id.lv_Left, "field 'mLeft'", ListView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.lv_Right, "field 'mRight'", ListView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_Search, "field 'mSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_Search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_LeftBack, "method 'clickBack'");
    leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLeft = null;
    target.mRight = null;
    target.mSearch = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through the anonymous classes.
    searchView.setOnClickListener(null);
    searchView = null;
    leftBackView.setOnClickListener(null);
    leftBackView = null;

    this.target = null;
  }
}
