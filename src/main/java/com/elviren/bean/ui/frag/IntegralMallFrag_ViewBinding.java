/*
 * Finds IntegralMallFrag's banner and RecyclerView by id, checks their types, and assigns them to
 * its fields. unbind nulls both fields.
 */
package com.elviren.bean.ui.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elviren.bean.R;
import com.elviren.bean.widegt.RollHeaderView;

public class IntegralMallFrag_ViewBinding<T extends IntegralMallFrag> implements Unbinder {
    protected T target;

    @UiThread
    public IntegralMallFrag_ViewBinding(T target, View source) {
        this.target = target;

        target.VP_Banner = Utils.findRequiredViewAsType(source, R.id.VP_Banner, "field 'VP_Banner'", RollHeaderView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target also serves as the bound flag, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.VP_Banner = null;
        target.mRecyclerView = null;

        this.target = null;
    }
}
