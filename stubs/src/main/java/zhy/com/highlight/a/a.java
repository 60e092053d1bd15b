// Stand-in for the highlight guide library's callbacks (click, layout done, next target shown). Abstract classes rather
// than interfaces, so that a(findViewById(…)) on the controller resolves to its a(View) anchor overload alone.
package zhy.com.highlight.a;

import android.view.View;

import zhy.com.highlight.view.HightLightView;

public class a {
    public abstract static class a_2 {
        public abstract void a();
    }

    public abstract static class b {
        public abstract void a();
    }

    public abstract static class c {
        public abstract void a(HightLightView hightLightView, View targetView, View tipView);
    }
}
