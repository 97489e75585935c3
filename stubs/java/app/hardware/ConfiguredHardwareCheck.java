// Stand-in for Coil's fixed hardware-bitmap check (Coil is served, but the class is internal), as
// app.ui2.MultiHolder builds it: hardware bitmaps allowed or not, whatever the size.
package app.hardware;

import app.util2.HardwareCheck;

public class ConfiguredHardwareCheck implements HardwareCheck {
    public final boolean allow;

    public ConfiguredHardwareCheck(boolean allow) {
        this.allow = allow;
    }

    @Override
    public boolean allowHardware(Object size) {
        return allow;
    }
}
