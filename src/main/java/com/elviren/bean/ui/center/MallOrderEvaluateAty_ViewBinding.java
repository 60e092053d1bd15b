/*
 * Binds the complaint EditText of MallOrderEvaluateAty with ButterKnife and routes clicks on the
 * complaint row to its Complain method. unbind nulls the field and removes that listener, and it
 * may run only once.
 */
package com.elviren.bean.ui.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elviren.bean.R;

public class MallOrderEvaluateAty_ViewBinding<T extends MallOrderEvaluateAty> implements Unbinder {
    protected T target;

    private View complainView;

    @UiThread
    public MallOrderEvaluateAty_ViewBinding(final T target, View source) {
        this.target = target;

        target.mComplain = Utils.findRequiredViewAsType(source, R.id.et_Complain, "field 'mComplain'", EditText.class);
        View view;
        // The row is looked up only for its click listener; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.ll_Complain, "method 'Complain'");
        complainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Complain();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mComplain = null;

        // Removing the listener drops the row's reference to the activity through the anonymous
        // class.
        complainView.setOnClickListener(null);
        complainView = null;

        this.target = null;
    }
}
