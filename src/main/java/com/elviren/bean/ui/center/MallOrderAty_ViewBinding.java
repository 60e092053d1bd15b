/*
 * Binds the ViewPager and TabLayout of MallOrderAty with ButterKnife; unbind nulls them.
 */
package com.elviren.bean.ui.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elviren.bean.R;

public class MallOrderAty_ViewBinding<T extends MallOrderAty> implements Unbinder {
    protected T target;

    @UiThread
    public MallOrderAty_ViewBinding(T target, View source) {
        this.target = target;

        target.mTab = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTab'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTab = null;
        target.mViewPager = null;

        this.target = null;
    }
}
