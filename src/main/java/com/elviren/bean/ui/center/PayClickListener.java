package com.elviren.bean.ui.center;

import android.view.View;

 /**
  * Holds no state, so one shared instance serves every view it is set on. Clicks are passed on to
  * PayAty.
  */
 final class PayClickListener implements View.OnClickListener {
    private static final PayClickListener INSTANCE = new PayClickListener();

    public static View.OnClickListener getInstance() {
        return INSTANCE;
    }

    private PayClickListener() {
    }

    @Override
    public void onClick(View view) {
        PayAty.access$2700(view);
    }

}
