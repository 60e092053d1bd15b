/*
 * Holds CodeCallback, a BaseCallback extended with an onSuccess taking a CodeEntities result.
 */
package com.elviren.bean.callback;

import com.elviren.bean.callback2.BaseCallback;
import com.elviren.bean.entities.CodeEntities;

public class CodeCallbacks {

    public interface CodeCallback<T> extends BaseCallback<T> {
        void onSuccess(CodeEntities data);
    }

}
