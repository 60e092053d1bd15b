/*
 * Connects PersonalCenterFrag to its inflated layout. The constructor looks up each required view
 * by id, casts it into the fragment's field, and attaches click listeners to four rows that call
 * the fragment's @OnClick methods. unbind reverses this: it nulls the fragment fields, detaches
 * the listeners and drops the target, so a second call throws IllegalStateException.
 */
package com.elviren.bean.ui.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elviren.bean.R;
import com.elviren.bean.widegt.CustomTextView;
import com.elviren.bean.widegt.zoom.ImageZoomButton;

public class PersonalCenterFrag_ViewBinding<T extends PersonalCenterFrag> implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    protected T target;

    /**
     * The four clickable rows are kept only so unbind can remove their listeners.
     */
    private View appointmentView;
    private View confirmedView;
    private View accomplishView;
    private View userInfoView;

    @UiThread
    public PersonalCenterFrag_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted string names the field in that error.
        target.mIvQRcode = Utils.findRequiredViewAsType(source, R.id.iv_QRcode, "field 'mIvQRcode'", ImageZoomButton.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'mName'", TextView.class);
        target.mName2 = Utils.findRequiredViewAsType(source, R.id.tv_Name2, "field 'mName2'", TextView.class);
        target.mOrder = Utils.findRequiredViewAsType(source, R.id.ct_myOrder, "field 'mOrder'", CustomTextView.class);
        target.mMallOrder = Utils.findRequiredViewAsType(source, R.id.ct_mallOrder, "field 'mMallOrder'", CustomTextView.class);
        target.mServiceOrder = Utils.findRequiredViewAsType(source, R.id.ct_ServiceOrder, "field 'mServiceOrder'", CustomTextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.ct_Address, "field 'mAddress'", CustomTextView.class);
        target.mLocation = Utils.findRequiredViewAsType(source, R.id.mine_location, "field 'mLocation'", CustomTextView.class);
        target.mVersion = Utils.findRequiredViewAsType(source, R.id.mine_version, "field 'mVersion'", CustomTextView.class);
        target.mAbout = Utils.findRequiredViewAsType(source, R.id.ct_About, "field 'mAbout'", CustomTextView.class);
        target.mDisCount = Utils.findRequiredViewAsType(source, R.id.ct_DisCount, "field 'mDisCount'", CustomTextView.class);
        // One local is reused for each of the four clickable rows.
        View view;
        view = Utils.findRequiredView(source, R.id.rl_appointment, "method 'clickAppointment'");
        appointmentView = view;
        // DebouncingOnClickListener ignores further clicks until its reset, posted to the main
        // thread, has run, so rapid taps reach clickAppointment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAppointment();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_confirmed, "method 'clickConfirmed'");
        confirmedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickConfirmed();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_accomplish, "method 'clickAccomplish'");
        accomplishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAccomplish();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_UserInfo, "method 'clickUserInfo'");
        userInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickUserInfo();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Prevents a second unbind from touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Only the fields the constructor assigned are nulled here.
        target.mIvQRcode = null;
        target.mName = null;
        target.mName2 = null;
        target.mOrder = null;
        target.mMallOrder = null;
        target.mServiceOrder = null;
        target.mAddress = null;
        target.mLocation = null;
        target.mVersion = null;
        target.mAbout = null;
        target.mDisCount = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // anonymous listeners that capture target.
        appointmentView.setOnClickListener(null);
        appointmentView = null;
        confirmedView.setOnClickListener(null);
        confirmedView = null;
        accomplishView.setOnClickListener(null);
        accomplishView = null;
        userInfoView.setOnClickListener(null);
        userInfoView = null;

        this.target = null;
    }
}
