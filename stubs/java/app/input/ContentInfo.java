// Stand-in for the implementation interface of androidx.core's InputContentInfoCompat (served, but
// that interface is package-private), as app.ui2.MultiHolder implements it.
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfo {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object getInfo();

    void requestPermission();
}
