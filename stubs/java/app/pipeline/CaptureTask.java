// Stand-in for a CameraX capture pipeline task (CameraX is not served), under the name
// app.ui2.MultiHolder uses; it reads none of its members.
package app.pipeline;

public class CaptureTask {
}
