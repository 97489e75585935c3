/*
 * Holds activities through weak references and uses the current one to start other activities with
 * typed extras, and locks or releases screen orientation from the display rotation.
 * currentActivity is read under LOCK and is returned only while it has not been collected, is not
 * finishing and is not destroyed, so callers get null instead of a dead activity. recentActivities
 * is an access-ordered map of weak references keyed by String.
 */
package app.toolkit;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Display;
import android.view.Surface;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityHelper {
    public static final ActivityHelper INSTANCE = new ActivityHelper();
    public static final Object LOCK;
    public static WeakReference<Activity> currentActivity;
    public static final LinkedHashMap<String, WeakReference<Activity>> recentActivities;

    static {
        LOCK = new Object();
        // The third argument, true, makes iteration follow access order, least recently accessed
        // first, instead of insertion order.
        recentActivities = new LinkedHashMap<>(10, 0.75F, true);
    }

    /**
     * 获取当前活动 - 线程安全
     */
    public static Activity getCurrentActivity() {
        synchronized (LOCK) {
            Activity activity = currentActivity != null ? currentActivity.get() : null;
            return isActive(activity) ? activity : null;
        }
    }

    public static boolean isActive(Activity activity) {
        return activity != null &&
                !activity.isFinishing() &&
                !activity.isDestroyed();
    }

    /**
     * 启动Activity的扩展方法
     */
    public static void startActivityWithExtras(Class clazz, Pair[] params, int flags) {
        // Bit 8 of flags discards the passed params, so no extras are added; for example, flags 8
        // with two pairs starts the activity with none. Other bits have no effect here.
        if ((flags & 8) != 0) {
            params = new Pair[0];
        }

        Intrinsics.checkNotNullParameter(params, "params");
        Activity activity = getCurrentActivity();
        // With no live current activity, the call does nothing and no error is raised.
        if (activity != null) {
            Intent intent = new Intent(activity, clazz);
            intent.setClass(activity, clazz);

            for (Pair param : params) {
                // The first element of each pair must be a String key, and the runtime type of the
                // value picks the matching putExtra overload.
                String key = (String) param.getFirst();
                Object value = param.getSecond();
                if (value instanceof Integer) {
                    intent.putExtra(key, ((Number) value).intValue());
                } else if (value instanceof Float) {
                    intent.putExtra(key, ((Number) value).floatValue());
                } else if (value instanceof Double) {
                    intent.putExtra(key, ((Number) value).doubleValue());
                } else if (value instanceof Long) {
                    intent.putExtra(key, ((Number) value).longValue());
                } else if (value instanceof String) {
                    intent.putExtra(key, (String) value);
                } else if (value instanceof Boolean) {
                    intent.putExtra(key, ((Boolean) value).booleanValue());
                } else if (value instanceof Bundle) {
                    intent.putExtra(key, (Bundle) value);
                } else if (value instanceof Parcelable) {
                    intent.putExtra(key, (Parcelable) value);
                } else {
                    // A null value, or a value of any other non-Serializable type, fails here with
                    // IllegalArgumentException before the activity is started.
                    if (!(value instanceof Serializable)) {
                        throw new IllegalArgumentException("Unsupported value type: " + (value != null ? value.getClass().getName() : null));
                    }

                    intent.putExtra(key, (Serializable) value);
                }
            }
            activity.startActivity(intent);
        }

    }

    /**
     * Locking applies only while the requested orientation is unspecified, so an orientation
     * already chosen is kept. Unlocking sets it back to unspecified.
     */
    public static void setOrientationLocked(AppCompatActivity activity, boolean shouldLock) {
        if (shouldLock) {
            if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                Display display;
                // Activity.getDisplay exists only from API 30, so older releases go through the
                // window manager's default display.
                if (Build.VERSION.SDK_INT >= 30) {
                    display = activity.getDisplay();
                } else {
                    display = activity.getWindowManager().getDefaultDisplay();
                }
                // A null display also gives landscape.
                Integer rotation = display != null ? display.getRotation() : null;
                // rotation 0 or 180 locks portrait, anything else landscape
                activity.setRequestedOrientation(rotation != null && (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

    }
}
