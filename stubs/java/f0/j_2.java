// Stand-in for CameraX's preview stream state enum (CameraX is not served), under the name
// app.media.DispatchTask uses; only the state it names.
package f0;

public enum j_2 {
    IDLE
}
