// Stand-in for Coil's set of bitmap configs that transformations accept (Coil is served, but the
// set is internal), as app.ui2.MultiHolder reads it.
package app.util2;

import android.graphics.Bitmap;

import java.util.EnumSet;
import java.util.Set;

public final class BitmapConfigs {
    public static final Set<Bitmap.Config> ALLOWED = EnumSet.of(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16);
}
