package xyz.dorvazo.hby;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.util.AppHelper;
import kotlin.Pair;
import run.Host;
import run.ServerRule;
import xyz.dorvazo.hby.ui.index.IndexAct;

/** Shared steps of the screen tests: logging in through LoginAct, finding views in every window. */
final class Screens {
    private Screens() {
    }

    /** Logs in as the app does after a login (the token of a password login stored in MMKV), then starts the app; returns on the main screen. */
    static IndexAct login(Host host, ServerRule server, String phone) throws Exception {
        AppHelper.putAllToMmkv(new Pair<>("cacheFirstOpen", false), new Pair<>("cacheUserToken", token(server, phone)));
        host.launch();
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

    /** The shown view with that id name in any window (newest window first); null when there is none. */
    static View anyView(String idName) throws Exception {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), idName);
            if (found != null) return found;
        }
        return null;
    }

    /** Calls the stand-in server as another client would (a null token for calls without login); returns its JSON reply. */
    static JsonObject api(ServerRule server, String token, String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "token " + token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** A token of a password login of that seed account, apart from the app's own. */
    static String token(ServerRule server, String phone) throws Exception {
        JsonObject reply = api(server, null, "POST", "/api/login/password", "{\"phoneNumber\":\"" + phone + "\",\"password\":\"123456\"}");
        return reply.getAsJsonObject("data").get("token").getAsString();
    }

    /** The text of the latest toast (the app's toasts carry a text view). */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        View view = toast.getView();
        return view instanceof TextView ? ((TextView) view).getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The list row (the recycler view's child) that holds the view. */
    static View row(View view) {
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        return view;
    }
}
