/*
 * Binds the nine order-detail text views of MallOrderDetailsAty with ButterKnife and clears them
 * on unbind. Because no click handlers are bound here, the popup menu wiring lives in the
 * activity.
 */
package com.elviren.bean.ui.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elviren.bean.R;

public class MallOrderDetailsAty_ViewBinding<T extends MallOrderDetailsAty> implements Unbinder {
    protected T target;

    @UiThread
    public MallOrderDetailsAty_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with its description string if the id is missing or is not a TextView.
        target.mBillId = Utils.findRequiredViewAsType(source, R.id.tv_BillId, "field 'mBillId'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'mName'", TextView.class);
        target.mSpec = Utils.findRequiredViewAsType(source, R.id.tv_Spec, "field 'mSpec'", TextView.class);
        target.mNum = Utils.findRequiredViewAsType(source, R.id.tv_Num, "field 'mNum'", TextView.class);
        target.mBonus = Utils.findRequiredViewAsType(source, R.id.tv_Bonus, "field 'mBonus'", TextView.class);
        target.mState = Utils.findRequiredViewAsType(source, R.id.tv_State, "field 'mState'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.tv_Address, "field 'mAddress'", TextView.class);
        target.mAddressId = Utils.findRequiredViewAsType(source, R.id.tv_AddressId, "field 'mAddressId'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_Time, "field 'mTime'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references to the views after unbinding.
        target.mBillId = null;
        target.mName = null;
        target.mSpec = null;
        target.mNum = null;
        target.mBonus = null;
        target.mState = null;
        target.mAddress = null;
        target.mAddressId = null;
        target.mTime = null;

        this.target = null;
    }
}
