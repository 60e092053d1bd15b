/*
 * Assigns CommunityAty's recycler view from the given root by id, failing if the view is missing
 * or has the wrong type. unbind clears it and throws if called a second time.
 */
package com.elviren.bean.ui.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elviren.bean.R;

public class CommunityAty_ViewBinding<T extends CommunityAty> implements Unbinder {
  protected T target;

  @UiThread
  public CommunityAty_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
