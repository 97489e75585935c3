// Stand-in for CameraX's capture request submitter (CameraX is not served), under the name
// app.ui2.MultiHolder uses. There is no camera here: submitted requests are kept, not run.
package app.camera;

import java.util.ArrayList;
import java.util.List;

import app.capture.CaptureItem;

public class CameraRequestSink {
    public final List<CaptureItem> submitted = new ArrayList<>();

    public void submit(CaptureItem item) {
        submitted.add(item);
    }
}
