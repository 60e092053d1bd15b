/*
 * Uses the ButterKnife library to bind IntegralDetails to its layout. The constructor looks up
 * each required view, stores it in the activity's fields, and routes clicks from the two date
 * fields, reset and confirm to clickTV. unbind undoes this: it nulls the fields and removes the
 * click listeners. A second unbind is rejected.
 */
package com.elviren.bean.ui.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elviren.bean.R;

public class IntegralDetails_ViewBinding<T extends IntegralDetails> implements Unbinder {
    protected T target;
    /**
     * These view references are kept only so unbind can remove the click listeners it set.
     */
    private View minimumView;
    private View maximumView;
    private View resetView;
    private View confirmView;

    @UiThread
    public IntegralDetails_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the description string if the id is missing from the
        // layout or the view has another type.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mUsableBonus = Utils.findRequiredViewAsType(source, R.id.tv_UsableBonus, "field 'mUsableBonus'", TextView.class);
        target.mTotalBonus = Utils.findRequiredViewAsType(source, R.id.tv_TotalBonus, "field 'mTotalBonus'", TextView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mLayout'", DrawerLayout.class);
        target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.right_drawer_layout, "field 'mRightLayout'", LinearLayout.class);
        // A single lookup serves both the mMiniMum field and its click listener, so the view is
        // fetched once and then cast.
        View view = Utils.findRequiredView(source, R.id.et_minimum, "field 'mMiniMum' and method 'clickTV'");
        target.mMiniMum = Utils.castView(view, R.id.et_minimum, "field 'mMiniMum'", TextView.class);
        minimumView = view;
        // DebouncingOnClickListener collapses rapid repeated clicks. It forwards the view so that
        // clickTV can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTV(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_maxmum, "field 'mMaxMum' and method 'clickTV'");
        target.mMaxMum = Utils.castView(view, R.id.et_maxmum, "field 'mMaxMum'", TextView.class);
        maximumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTV(v);
            }
        });
        // Reset and confirm are only click targets; the activity has no field for them.
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'clickTV'");
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTV(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'clickTV'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTV(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mUsableBonus = null;
        target.mTotalBonus = null;
        target.mLayout = null;
        target.mRightLayout = null;
        target.mMiniMum = null;
        target.mMaxMum = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // keep it alive.
        minimumView.setOnClickListener(null);
        minimumView = null;
        maximumView.setOnClickListener(null);
        maximumView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;

        this.target = null;
    }
}
