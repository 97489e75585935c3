// Stand-in for CameraX's preview owner of a surface request (CameraX is not served), under the
// name app.media.DispatchTask uses: h the request held, g its companion value, l its pending
// release (a() runs it).
package f0;

import t.a2_2;

public class s_2 {
    public a2_2 h;
    public Object g;
    public Release l;

    public interface Release {
        void a();
    }
}
