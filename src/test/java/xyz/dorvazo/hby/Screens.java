package xyz.dorvazo.hby;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import run.Host;
import xyz.dorvazo.hby.ui.auth.LoginAct;
import xyz.dorvazo.hby.ui.index.IndexAct;

/** Shared steps of the screen tests: logging in through LoginAct, finding views in every window. */
final class Screens {
    private Screens() {
    }

    /** Starts the app and logs in with a seed account's password, as a user does; returns on the main screen. */
    static IndexAct login(Host host, String phone) throws Exception {
        host.launch();
        host.await(LoginAct.class, 20000);
        host.click("tvAgree");
        host.click("tvSwitch");
        host.type("edtPhone", phone);
        host.type("edtCaptcha", "123456");
        host.click("ivAgree");
        host.click("tvLogin");
        IndexAct act = host.await(IndexAct.class, 20000);
        host.idle(1500);
        return act;
    }

    /** Every root view that the window manager shows (activities, popups, floating windows). */
    static List<View> roots() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        @SuppressWarnings("unchecked")
        List<View> views = (List<View>) global.getMethod("getWindowViews").invoke(instance);
        return new ArrayList<>(views);
    }

    /** The shown text view, in any window, whose text is exactly text; null when there is none. */
    static TextView text(String text) throws Exception {
        for (View root : roots()) {
            TextView found = text(root, text);
            if (found != null) return found;
        }
        return null;
    }

    static TextView text(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until a shown text view with that text exists, and returns it. */
    static TextView awaitText(Host host, String text) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            TextView found = text(text);
            if (found != null) return found;
            host.idle(50);
        }
        throw new AssertionError("no text \"" + text + "\" shown");
    }

    /** The view with that id name in the given tree, searched from the newest child (popups are added last). */
    static View find(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        return find(root, id);
    }

    private static View find(View view, int id) {
        if (view.getId() == id && view.getVisibility() == View.VISIBLE) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
