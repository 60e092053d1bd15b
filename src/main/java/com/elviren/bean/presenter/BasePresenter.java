/*
 * Base for presenters; subclasses assign the callback view in their constructors.
 */
package com.elviren.bean.presenter;

import com.elviren.bean.callback2.BaseCallback;

public abstract class BasePresenter<T extends BaseCallback<?>> {

    protected T view;
}
