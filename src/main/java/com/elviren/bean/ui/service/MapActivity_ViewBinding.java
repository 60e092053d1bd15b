/*
 * Assigns the MapView from the layout to MapActivity's mMapView and clears it on unbind. unbind
 * throws if it is called a second time.
 */
package com.elviren.bean.ui.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.elviren.bean.R;

public class MapActivity_ViewBinding<T extends MapActivity> implements Unbinder {
  protected T mapActivityTarget;

  @UiThread
  public MapActivity_ViewBinding(T target, View source) {
    this.mapActivityTarget = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.mapActivityTarget;
    // Null here means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;

    this.mapActivityTarget = null;
  }
}
