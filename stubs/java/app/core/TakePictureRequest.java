// Stand-in for CameraX's take-picture request (CameraX is not served), under the name the first-commit files
// use: its rotation and JPEG quality; only the members they call.
package app.core;

public class TakePictureRequest {
    public Integer rotation;
    public Integer quality;
}
