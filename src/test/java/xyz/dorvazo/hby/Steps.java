package xyz.dorvazo.hby;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import run.Host;
import xyz.dorvazo.hby.ui.index.IndexAct;

/** Steps that several screen tests share: the log-in through LoginAct, texts, list rows. */
final class Steps {
    private Steps() {
    }

    /** Starts the app and logs in with the seed password, as a user does; ends on IndexAct. */
    static IndexAct login(Host host, String phone) throws Exception {
        // not the first start (that one opens the intro, AuthTest)
        app.util.AppHelper.putAllToMmkv(new kotlin.Pair<>("cacheFirstOpen", false));
        host.launch();
        host.await(xyz.dorvazo.hby.ui.auth.LoginAct.class, 30000);
        host.click("tvAgree");
        return signIn(host, phone, "123456");
    }

    /** On LoginAct: the password form, the agreement box, then log-in; ends on IndexAct. */
    static IndexAct signIn(Host host, String phone, String password) throws Exception {
        host.click("tvSwitch");
        host.type("edtPhone", phone);
        host.type("edtCaptcha", password);
        host.click("ivAgree");
        host.click("tvLogin");
        IndexAct index = host.await(IndexAct.class, 15000);
        host.idle(500);
        return index;
    }

    static String text(Host host, String id) throws Exception {
        return ((TextView) host.view(id)).getText().toString();
    }

    /** Row i of a list, laid out first if the host has not done it yet. */
    static View row(Host host, String id, int i) throws Exception {
        RecyclerView rv = (RecyclerView) host.view(id);
        if (rv.getChildCount() <= i) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        }
        return rv.getChildAt(i);
    }

    /** Waits until the view's text contains the words (network answers arrive on other threads). */
    static void awaitText(Host host, String id, String words) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            try {
                if (text(host, id).contains(words)) {
                    return;
                }
            } catch (IllegalArgumentException absent) {
                // not shown yet
            }
            host.idle(50);
        }
        throw new AssertionError("#" + id + " never showed " + words + ", on " + host.top().getClass().getSimpleName());
    }

    /** The root of the window (an overlay or dialog window, not an activity) that holds the view id. */
    static View window(int id) throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        for (Object v : (java.util.List<?>) views.get(global.getMethod("getInstance").invoke(null))) {
            if (((View) v).findViewById(id) != null) {
                return (View) v;
            }
        }
        return null;
    }

    /** Waits for the common popup (CommonPopup) over the top screen to show the words; returns the popup. */
    static View popup(Host host, String words) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            View found = find(host.top().getWindow().getDecorView(), xyz.dorvazo.hby.ui.dialog.CommonPopup.class);
            if (found != null && found.isShown()
                    && ((TextView) found.findViewById(com.hby.hby.R.id.tvContent)).getText().toString().contains(words)) {
                return found;
            }
            host.idle(50);
        }
        throw new AssertionError("no popup with " + words + " on " + host.top().getClass().getSimpleName());
    }

    private static View find(View view, Class<?> cls) {
        if (cls.isInstance(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks a button of a popup found by {@link #popup}. */
    static void press(Host host, View popup, String idName) throws Exception {
        popup.findViewById(popup.getResources().getIdentifier(idName, "id", popup.getContext().getPackageName())).performClick();
        host.idle(300);
    }

    static boolean shown(Host host, String id) throws Exception {
        return host.view(id).isShown();
    }

    static Activity start(Host host, Activity from, Class<? extends Activity> cls, String key, int value) throws Exception {
        from.startActivity(new android.content.Intent(from, cls).putExtra(key, value));
        return host.await(cls, 3000);
    }
}
