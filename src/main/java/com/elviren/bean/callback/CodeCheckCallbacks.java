/*
 * Holds CodeCheckCallback, which adds to BaseCallback an onSuccess receiving CodeEntities data.
 */
package com.elviren.bean.callback;

import com.elviren.bean.callback2.BaseCallback;
import com.elviren.bean.entities.CodeEntities;

public class CodeCheckCallbacks {

    public interface CodeCheckCallback<T> extends BaseCallback<T> {
        void onSuccess(CodeEntities data);
    }

}
