/*
 * A callback with no arguments and no result, run through execute.
 */
package com.elviren.bean.callback2;

public interface ChangeListener {
    void execute();
}
