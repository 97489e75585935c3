// Stand-in for CameraX's camera factory (CameraX is not served), under the name app.ui2.MultiHolder
// uses: the ids of the cameras it knows and a lookup by id. There is no camera here: no ids.
package app.camera;

import java.util.Collections;
import java.util.Set;

import app.camera.core.CameraLookupException;

public class CameraFactory {
    public Set<String> getCameraIds() {
        return Collections.emptySet();
    }

    public Object getCamera(String id) throws CameraLookupException {
        throw new CameraLookupException("No camera " + id);
    }
}
