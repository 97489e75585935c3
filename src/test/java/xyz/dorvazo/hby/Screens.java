package xyz.dorvazo.hby;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.hby.hby.R;
import com.luck.picture.lib.utils.DoubleUtils;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.util.AppHelper;
import kotlin.Pair;
import run.Host;
import run.ServerRule;
import xyz.dorvazo.hby.ui.auth.LoginAct;
import xyz.dorvazo.hby.ui.dialog.CommonPopup;
import xyz.dorvazo.hby.ui.index.IndexAct;

/** Steps that the screen tests share: logging in, finding views and texts in every window, popups, picked photos. */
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

    /** The shown text view, in any window, whose text is exactly text; null when there is none. */
    static TextView text(String text) throws Exception {
        for (View root : Host.roots()) {
            TextView found = text(root, text);
            if (found != null) return found;
        }
        return null;
    }

    static TextView text(View view, String text) {
        return (TextView) Host.find(view, v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()));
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

    /** The list row (the recycler view's child) that holds the view. */
    static View row(View view) {
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** A later start (intro seen, consent given): the launcher leads to LoginAct. */
    static Host loginScreen(Host host) throws Exception {
        AppHelper.putAllToMmkv(new Pair<>("cacheFirstOpen", false), new Pair<>("cacheTermsAgree", true));
        host.launch();
        host.await(LoginAct.class, 30000);
        return host;
    }

    /** Starts the app and logs in with the seed password on LoginAct, as a user does; ends on IndexAct. */
    static IndexAct loginThroughForm(Host host, String phone) throws Exception {
        return signIn(loginScreen(host), phone, "123456");
    }

    /** Password log-in on LoginAct (which starts in SMS mode). */
    static void logIn(Host host, String phone, String password) throws Exception {
        host.click("tvSwitch");
        host.type("edtPhone", phone);
        host.type("edtCaptcha", password);
        if (!((LoginAct) host.top()).agreementChecked) host.click("ivAgree");
        host.click("tvLogin");
    }

    /** A password log-in on LoginAct that succeeds; ends on IndexAct. */
    static IndexAct signIn(Host host, String phone, String password) throws Exception {
        logIn(host, phone, password);
        IndexAct index = host.await(IndexAct.class, 15000);
        host.idle(500);
        return index;
    }

    static String text(Host host, String id) throws Exception {
        return ((TextView) host.view(id)).getText().toString();
    }

    static boolean shown(Host host, String id) throws Exception {
        try {
            return host.view(id).isShown();
        } catch (IllegalArgumentException absent) {
            return false;
        }
    }

    /** Waits until the view's text contains the words (network answers arrive on other threads). */
    static void awaitText(Host host, String id, String words) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!shown(host, id) || !text(host, id).contains(words)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("#" + id + " never showed " + words + " on " + host.top().getClass().getSimpleName() + "; latest toast: " + Host.toast());
            }
            host.idle(50);
        }
        host.idle(500); // an earlier popup that this one dismissed is gone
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

    /** The root of the window (an overlay or dialog window, not an activity) that holds the view id. */
    static View window(int id) throws Exception {
        for (View root : Host.roots()) {
            if (root.findViewById(id) != null) return root;
        }
        return null;
    }

    /** Waits for the common popup (CommonPopup) over the top screen to show the words; returns the popup. */
    static View popup(Host host, String words) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            View found = Host.find(host.top().getWindow().getDecorView(), CommonPopup.class::isInstance);
            if (found != null && found.isShown()
                    && ((TextView) found.findViewById(R.id.tvContent)).getText().toString().contains(words)) {
                return found;
            }
            host.idle(50);
        }
        throw new AssertionError("no popup with " + words + " on " + host.top().getClass().getSimpleName());
    }

    /** Clicks a button of a popup found by {@link #popup}. */
    static void press(Host host, View popup, String idName) throws Exception {
        Host.find(popup, idName).performClick();
        host.idle(300);
    }

    /** Opens the photo picker with the view and hands it the file, as PictureSelector does with a picked photo. */
    static void pick(Host host, View opener, File file) throws Exception {
        // PictureSelector ignores an open within 600 ms of the last one; the sandbox keeps that
        // time from an earlier test, which a new process would not
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        host.idle(700);
        opener.performClick();
        host.idle(200);
        host.pick(file);
    }

    static File photo(String name) throws Exception {
        File file = File.createTempFile(name, ".jpg");
        Files.write(file.toPath(), ("jpeg bytes of " + name).getBytes());
        return file;
    }
}
