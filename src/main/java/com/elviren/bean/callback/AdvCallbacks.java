/*
 * Nests AdvCallback, a BaseCallback extended with an onSuccess that receives an AdvEntities
 * result.
 */
package com.elviren.bean.callback;

import com.elviren.bean.callback2.BaseCallback;
import com.elviren.bean.entities.AdvEntities;

public class AdvCallbacks {

    public interface AdvCallback<T> extends BaseCallback<T> {
        void onSuccess(AdvEntities data);

    }


}
