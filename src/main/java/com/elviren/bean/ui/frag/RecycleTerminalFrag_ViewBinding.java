/*
 * Binds RecycleTerminalFrag's views with ButterKnife. The constructor finds the map, Terminal and
 * Merchant views by id, assigns them to the fragment's fields, and wires the appointment view's
 * clicks to clickAppointment. unbind reverses this by clearing those fields and the click
 * listener.
 */
package com.elviren.bean.ui.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.elviren.bean.R;

public class RecycleTerminalFrag_ViewBinding<T extends RecycleTerminalFrag> implements Unbinder {
  protected T target;

  private View appointmentView;

  @UiThread
  public RecycleTerminalFrag_ViewBinding(final T target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.mTerminal = Utils.findRequiredViewAsType(source, R.id.cb_Terminal, "field 'mTerminal'", TextView.class);
    target.mMerchant = Utils.findRequiredViewAsType(source, R.id.cb_Merchant, "field 'mMerchant'", TextView.class);
    View view;
    // A missing view makes findRequiredView throw with the method named in its message.
    // DebouncingOnClickListener drops repeat clicks that come in quick succession.
    view = Utils.findRequiredView(source, R.id.iv_appointment, "method 'clickAppointment'");
    appointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickAppointment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.mTerminal = null;
    target.mMerchant = null;

    appointmentView.setOnClickListener(null);
    appointmentView = null;

    this.target = null;
  }
}
