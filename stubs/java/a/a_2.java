// Stand-in for an unidentified CameraX helper (CameraX is not served) that app.media.DispatchTask
// kinds 6 and 7 call just before their `throw null`; its callers tell nothing of its work, so it
// does none.
package a;

public final class a_2 {
    public static void A(Object receiver) {
    }
}
