/*
 * Holds FragmentCallback, a BaseCallback whose implementer supplies a GarbageClassifyFrag through
 * getGuideTargets.
 */
package com.elviren.bean.callback;

import com.elviren.bean.callback2.BaseCallback;
import com.elviren.bean.ui.frag.GarbageClassifyFrag;

public class FragmentCallbacks {

    public interface FragmentCallback<T> extends BaseCallback<T> {
        GarbageClassifyFrag getGuideTargets();
    }

}
