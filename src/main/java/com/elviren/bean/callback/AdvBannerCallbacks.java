/*
 * Holds AdvBannerCallback, a BaseCallback that also takes an AdvEntities result through onSuccess.
 */
package com.elviren.bean.callback;

import com.elviren.bean.callback2.BaseCallback;
import com.elviren.bean.entities.AdvEntities;

public class AdvBannerCallbacks {

    public interface AdvBannerCallback<T> extends BaseCallback<T> {
        void onSuccess(AdvEntities data);

    }

}
