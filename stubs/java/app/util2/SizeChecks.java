// Stand-in for Coil's check whether a request may be served at an inexact size (Coil is served, but
// the check is internal), as app.ui2.MultiHolder calls it; the request's precision decides.
package app.util2;

import coil.request.ImageRequest;
import coil.size.Precision;

public final class SizeChecks {
    public static boolean allowInexactSize(ImageRequest request) {
        return request.getPrecision() == Precision.INEXACT;
    }
}
