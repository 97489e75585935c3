// Stand-in for CameraX's device quirk lookup (CameraX is not served), under the name the first-commit files
// use: this device has no quirks, so get() answers null; only the members they call.
package app.quirks;

public final class DeviceQuirks {
    public static Object get(Class quirkClass) {
        return null;
    }
}
