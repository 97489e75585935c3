// Stand-in for CameraX's camera state enum (CameraX is not served), under the name
// app.media.DispatchTask uses; only the states it compares.
package v;

public enum r_2 {
    PENDING_OPEN, OPENING, OPEN, CLOSING, CLOSED, RELEASING, RELEASED
}
