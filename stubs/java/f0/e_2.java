// Stand-in for CameraX's texture-view preview implementation (CameraX is not served), under the
// name app.media.DispatchTask uses: a.k.a(request) hands a surface request on to the preview's
// listener.
package f0;

import t.a2_2;

public class e_2 {
    public Parent a;

    public static class Parent {
        public Listener k;
    }

    public interface Listener {
        void a(a2_2 request);
    }
}
