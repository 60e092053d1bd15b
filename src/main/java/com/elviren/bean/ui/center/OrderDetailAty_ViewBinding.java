/*
 * Binds OrderDetailAty's fourteen views from the source view, each looked up as required, and
 * routes clicks on tv_Phone to clickPhone through a debouncing listener. Only tv_Phone gets a
 * listener, so it alone is kept in a field of this class. unbind nulls every bound field, detaches
 * that listener and clears target, so a second call throws.
 */
package com.elviren.bean.ui.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elviren.bean.R;

public class OrderDetailAty_ViewBinding<T extends OrderDetailAty> implements Unbinder {
  protected T target;

  private View viewPhone;

  @UiThread
  public OrderDetailAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mAppLayout = Utils.findRequiredViewAsType(source, R.id.ll_AppointLayout, "field 'mAppLayout'", LinearLayout.class);
    target.mAppointPhoto = Utils.findRequiredViewAsType(source, R.id.ll_AppointPhoto, "field 'mAppointPhoto'", LinearLayout.class);
    target.mLLViolate = Utils.findRequiredViewAsType(source, R.id.ll_Violate, "field 'mLLViolate'", LinearLayout.class);
    target.mRName = Utils.findRequiredViewAsType(source, R.id.tv_RecyclerName, "field 'mRName'", TextView.class);
    // tv_Phone is found once and serves both as the mPhone field, via castView, and as the click
    // source kept in viewPhone.
    view = Utils.findRequiredView(source, R.id.tv_Phone, "field 'mPhone' and method 'clickPhone'");
    target.mPhone = Utils.castView(view, R.id.tv_Phone, "field 'mPhone'", TextView.class);
    viewPhone = view;
    // The debouncing listener suppresses repeated clicks that come in quick succession, so a fast
    // double tap does not run clickPhone twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPhone();
      }
    });
    target.mState = Utils.findRequiredViewAsType(source, R.id.tv_State, "field 'mState'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_Time, "field 'mTime'", TextView.class);
    target.mViolate = Utils.findRequiredViewAsType(source, R.id.tv_Violate, "field 'mViolate'", TextView.class);
    target.mUpDataTime = Utils.findRequiredViewAsType(source, R.id.tv_UpDataTime, "field 'mUpDataTime'", TextView.class);
    target.mAllBonusReal = Utils.findRequiredViewAsType(source, R.id.tv_AllBonusReal, "field 'mAllBonusReal'", TextView.class);
    target.mAllBonus = Utils.findRequiredViewAsType(source, R.id.tv_AllBonus, "field 'mAllBonus'", TextView.class);
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_Photo, "field 'mRvPhoto'", RecyclerView.class);
    target.mAppoPhoto = Utils.findRequiredViewAsType(source, R.id.rv_AppoPhoto, "field 'mAppoPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null only at the end of a previous unbind, so this check catches a second
    // release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mAppLayout = null;
    target.mAppointPhoto = null;
    target.mLLViolate = null;
    target.mRName = null;
    target.mPhone = null;
    target.mState = null;
    target.mTime = null;
    target.mViolate = null;
    target.mUpDataTime = null;
    target.mAllBonusReal = null;
    target.mAllBonus = null;
    target.mRvPhoto = null;
    target.mAppoPhoto = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    viewPhone.setOnClickListener(null);
    viewPhone = null;

    this.target = null;
  }
}
