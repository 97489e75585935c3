// Stand-in for the owner of two view-tag ids (p: stamped with the start time, q: cleared; -1 for
// none) that app.media.DispatchTask kind 12 applies; the library behind it is not served.
package r0;

public class f0_2 {
    public int p = -1;
    public int q = -1;
}
