// Stand-in for CameraX's live-data observer adapter (CameraX is not served), under the name
// app.media.DispatchTask uses: a says whether updates still count, b is the stream-state tracker
// they go to.
package v;

import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import app.camera.j1_2;

public class p0_2 implements Observer {
    public final AtomicBoolean a = new AtomicBoolean(true);
    public j1_2 b;

    @Override
    public void onChanged(Object value) {
    }
}
