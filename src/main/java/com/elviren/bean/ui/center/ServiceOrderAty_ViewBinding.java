/*
 * Assigns ServiceOrderAty's swipe layout and recycler view from the inflated layout, failing at
 * once if either id is missing, and clears them in unbind().
 */
package com.elviren.bean.ui.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elviren.bean.R;

public class ServiceOrderAty_ViewBinding<T extends ServiceOrderAty> implements Unbinder
{
  protected T target;

  @UiThread
  public ServiceOrderAty_ViewBinding(T target, View source)
  {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // Guards against a second unbind(), since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields leaves the activity with no references to the old views.
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    this.target = null;
  }
}
