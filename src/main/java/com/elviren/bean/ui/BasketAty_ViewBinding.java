/*
 * Links a BasketAty's RecyclerView, header checkbox and the two action buttons to views found
 * under a source view. The checkbox and both buttons get debounced click listeners that call
 * clickCheckAll, clickConfirm and clickDelete. Those views are kept so that unbind() can later
 * detach the listeners and null the target's fields.
 */
package com.elviren.bean.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elviren.bean.R;

public class BasketAty_ViewBinding<T extends BasketAty> implements Unbinder {
  /**
   * Becomes null after unbind(), and that null makes a second unbind() throw.
   */
  protected T target;

  /**
   * These three view fields exist only so that unbind() can remove their click listeners.
   */
  private View checkAllView;

  private View confirmView;

  private View deleteView;

  @UiThread
  public BasketAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the mAllCb field and its click handler, so the view is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.cb_basket_all, "field 'mAllCb' and method 'clickCheckAll'");
    target.mAllCb = Utils.castView(view, R.id.cb_basket_all, "field 'mAllCb'", CheckBox.class);
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCheckAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'confirm' and method 'clickConfirm'");
    target.confirm = Utils.castView(view, R.id.tv_confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'delete' and method 'clickDelete'");
    target.delete = Utils.castView(view, R.id.tv_delete, "field 'delete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDelete();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind() is rejected here, since target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mAllCb = null;
    target.confirm = null;
    target.delete = null;

    // Listeners are detached through the saved views, which refer to the same objects as the
    // target's fields that were nulled above.
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
