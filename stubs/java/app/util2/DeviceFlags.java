// Stand-in for Coil's flag for devices whose hardware bitmaps can't be trusted (Coil is served, but
// the flag is internal), as app.ui2.MultiHolder reads it; no device is listed here.
package app.util2;

public final class DeviceFlags {
    public static final boolean RESTRICTED = false;
}
