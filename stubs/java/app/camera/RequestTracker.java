// Stand-in for CameraX's holder of the capture request in flight (CameraX is not served), under
// the name app.ui2.MultiHolder uses.
package app.camera;

public class RequestTracker {
    public Object pendingRequest;
}
