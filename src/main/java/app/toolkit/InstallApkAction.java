/*
 * Acts as one of two functions, chosen by mode. With mode 0 it tests a map entry that holds a weak
 * activity reference. With any other mode it takes an APK file path and opens the system installer
 * for it from the held activity. The installer path builds a content URI through FileProvider,
 * using the application registered in AndroidUtils.
 */
package app.toolkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import xyz.elvilor.androidutils.AndroidUtils;

public final class InstallApkAction extends Lambda implements Function1 {
    public final int mode;
    public final Activity activity;

    public InstallApkAction(Activity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        String apkPath;
        Activity context;
        switch (mode) {
            case 0:
                Map.Entry entry = (Map.Entry) p0;
                Intrinsics.checkNotNullParameter(entry, "entry");
                boolean matches;
                // The entry matches when its reference has been cleared or points to this
                // activity; it fails only for a different live activity.
                if (((WeakReference) entry.getValue()).get() != null && !Intrinsics.areEqual(((WeakReference) entry.getValue()).get(), activity)) {
                    matches = false;
                } else {
                    matches = true;
                }
                return matches;
            default:
                apkPath = (String) p0;
                AppLogger.writeLog(Log.DEBUG, "onSuccess >>>" + apkPath, AppLogger.TAG, AppLogger.callerLocation(), false);
                // A null path is logged and then ignored, and the call still returns Unit.
                if (apkPath != null) {
                    context = activity;
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    File file = new File(apkPath);
                    Uri apkUri;
                    Context appContext = AndroidUtils.application;
                    if (appContext == null) {
                        throw new NullPointerException("AndroidUtils has not been initialized.");
                    } else {
                        // The authority is the application's package name plus
                        // .androidutils.fileprovider, so it must match a declared FileProvider;
                        // getUriForFile throws IllegalArgumentException for a file outside that
                        // provider's configured paths.
                        String authority = appContext.getPackageName() + ".androidutils.fileprovider";
                        appContext = AndroidUtils.application;
                        if (appContext == null) {
                            throw new NullPointerException("AndroidUtils has not been initialized.");
                        } else {
                            apkUri = FileProvider.getUriForFile(appContext, authority, file);
                            // The read grant lets the receiving installer open the content URI.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // The package-archive MIME type routes the view intent to the
                            // installer.
                            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                            context.startActivity(intent);
                        }

                    }
                }

                return Unit.INSTANCE;
        }
    }
}
