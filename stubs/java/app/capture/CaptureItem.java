// Stand-in for a CameraX capture request (CameraX is not served), under the name
// app.ui2.MultiHolder uses; it reads none of its members.
package app.capture;

public class CaptureItem {
}
