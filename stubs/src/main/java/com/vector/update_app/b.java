// Stand-in for the update library's check callback: a() before the request, b() after the answer, a(String) parses
// it, a(bean, manager) when there is a new version, c() when there is none.
package com.vector.update_app;

public abstract class b {
    protected abstract UpdateAppBean a(String json);

    public abstract void a(UpdateAppBean updateApp, a_2 updateAppManager);

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}
