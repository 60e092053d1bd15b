/*
 * Connects the four view fields of PeopleServiceFrag to views found by id in an inflated layout,
 * and clears them again. Each lookup goes through findRequiredViewAsType, which fails when a view
 * is absent or of another type. unbind nulls the fields and the stored target.
 */
package com.elviren.bean.ui.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.elviren.bean.R;

public class PeopleServiceFrag_ViewBinding<T extends PeopleServiceFrag> implements Unbinder {
  protected T target;

  @UiThread
  public PeopleServiceFrag_ViewBinding(T target, View source) {
    this.target = target;

    target.mAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'mAddr'", TextView.class);
    target.mRvMenu = Utils.findRequiredViewAsType(source, R.id.rv_Menu, "field 'mRvMenu'", RecyclerView.class);
    target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_Recommend, "field 'mRvRecommend'", RecyclerView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", TextureMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAddr = null;
    target.mRvMenu = null;
    target.mRvRecommend = null;
    target.mMapView = null;

    this.target = null;
  }
}
