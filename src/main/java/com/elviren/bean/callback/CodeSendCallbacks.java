/*
 * Holds CodeSendCallback, a BaseCallback that delivers CodeEntities data through onCodeReceived.
 */
package com.elviren.bean.callback;

import com.elviren.bean.callback2.BaseCallback;
import com.elviren.bean.entities.CodeEntities;

public class CodeSendCallbacks {

    public interface CodeSendCallback<T> extends BaseCallback<T> {
        void onCodeReceived(CodeEntities data);
    }

}
