// Stand-in for Coil's hardware-bitmap check (Coil is served, but the interface is internal), as
// app.ui2.MultiHolder calls it: whether a hardware bitmap may be used at this size.
package app.util2;

public interface HardwareCheck {
    boolean allowHardware(Object size);
}
