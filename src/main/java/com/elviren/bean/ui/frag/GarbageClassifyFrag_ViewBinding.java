/*
 * Finds GarbageClassifyFrag's banner, RecyclerView and guide view by id in the inflated layout and
 * assigns them to its fields. unbind nulls them again and may run only once: a second call finds
 * target null and throws IllegalStateException.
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

public class GarbageClassifyFrag_ViewBinding<T extends GarbageClassifyFrag> implements Unbinder {
    protected T target;

    @UiThread
    public GarbageClassifyFrag_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id makes these lookups fail. Only the banner and the RecyclerView are
        // type-checked, and the guide stays a plain View.
        target.VP_Banner = Utils.findRequiredViewAsType(source, R.id.VP_Banner, "field 'VP_Banner'", RollHeaderView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv'", RecyclerView.class);
        target.guide = Utils.findRequiredView(source, R.id.Guide, "field 'guide'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.VP_Banner = null;
        target.rv = null;
        target.guide = null;

        this.target = null;
    }
}
