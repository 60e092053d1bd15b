package com.elviren.bean.ui.center;

import android.view.View;

/**
 * Keeps the activity it was created for, so each ServiceOrderAty needs its own instance from
 * create(), not a shared one.
 */
final class ServiceOrderClickListener implements View.OnClickListener {
    private final ServiceOrderAty serviceOrderAty;

    public static View.OnClickListener create(ServiceOrderAty serviceOrderAty) {
        return new ServiceOrderClickListener(serviceOrderAty);
    }

    private ServiceOrderClickListener(ServiceOrderAty serviceOrderAty) {
        this.serviceOrderAty = serviceOrderAty;
    }

    @Override
    public void onClick(View view) {
        ServiceOrderAty.access$2700(serviceOrderAty, view);
    }

}
