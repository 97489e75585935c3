// Stand-in for CameraX's focus-and-metering result (CameraX is not served): whether focus
// succeeded.
package app.core;

public class FocusOutcome {
    public final boolean focusSuccessful;

    public FocusOutcome(boolean focusSuccessful) {
        this.focusSuccessful = focusSuccessful;
    }
}
