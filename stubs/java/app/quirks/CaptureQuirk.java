// Stand-in for CameraX's image-capture rotation quirk (CameraX is not served), under the name the first-commit files
// use, looked up through DeviceQuirks; only the members they call.
package app.quirks;

public class CaptureQuirk {
}
