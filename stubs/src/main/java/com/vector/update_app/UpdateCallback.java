// Stand-in for the update library's check callback: onBefore() before the request, onAfter() after the answer,
// parseJson(String) parses it, hasNewApp(bean, manager) when there is a new version, noNewApp() when there is none.
package com.vector.update_app;

public abstract class UpdateCallback {
    protected abstract UpdateAppBean parseJson(String json);

    public abstract void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);

    public void onBefore() {
    }

    public void onAfter() {
    }

    public void noNewApp() {
    }
}
