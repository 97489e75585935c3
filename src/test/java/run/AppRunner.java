/*
 * Drives the whole app under Robolectric from one test method, so a scripted session can be
 * watched step by step. run launches through Host, waits for the app to settle, and reports the
 * start screen. For each step it then acts, idles 300 ms and reports again. report prints the top
 * activity, the latest toast, the intents gathered in host.elsewhere and the shown notifications.
 * It then dumps each window's view tree and saves a numbered PNG. main wraps the test in JUnitCore
 * so it can run as a program.
 */
package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Objects;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app for a person (README): the launcher under Robolectric, then the steps of
 * -Dapp.steps, separated by ';': "type:ID:TEXT", "click:ID", "click:ID:N" (the N-th shown view with that id, tapped),
 * "back", "page:ID:N" (a pager swiped to page N), "wait:MS", "push:INCIDENT_ID:TEXT" (an incident push), "overlay:on"
 * (the draw-over-other-apps permission), "ask:ID" (a line typed on the console, typed into #ID), "photo:PATH" (the
 * photo picked in the gallery or camera just opened), "download" (the download manager's part), "network:off" /
 * "network:on", "notification:N" (the N-th shown notification tapped). After the start and each step it prints the
 * screen's views (ids and texts), those of the other shown windows, the latest toast, the activity intents that no screen
 * of the app takes and the shown notifications, and writes target/screenshots/NN.png.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRunner {
    /**
     * Counts screenshots across reports, so file names start 00, 01 and so on in step order.
     */
    private int shot;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppRunner.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        // The exit status is 0 only when the test passed, so a script can check it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Host host = new Host();
        host.launch();
        host.idle(1500);
        report(host, "start");
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // With no app.steps, the split yields one empty string; the empty check skips it, so only
        // the start is reported.
        String steps = System.getProperty("app.steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            // The limit of 3 keeps colons in the last part: "type:edtPhone:a:b" gives type,
            // edtPhone and "a:b".
            String[] p = step.split(":", 3);
            switch (p[0]) {
                case "type" -> host.type(p[1], p[2]);
                case "click" -> {
                    // With an index, the tap goes through Host.tap. Without one, the view found by
                    // anyView is clicked directly, and a missing view throws with its ID.
                    if (p.length > 2) host.tap(p[1], Integer.parseInt(p[2]));
                    else Objects.requireNonNull(host.anyView(p[1]), "no view #" + p[1]).performClick();
                }
                case "back" -> host.back();
                case "page" -> ((androidx.viewpager2.widget.ViewPager2) host.view(p[1])).setCurrentItem(Integer.parseInt(p[2]), false);
                case "wait" -> host.idle(Long.parseLong(p[1]));
                // The incident ID goes in under incidentId, the key NoticeService reads; the title
                // is fixed.
                case "push" -> AliyunMessageIntentService.deliverNotification(RuntimeEnvironment.getApplication(), "新预警", p[2], Map.of("incidentId", p[1], "descri", p[2]));
                case "overlay" -> ShadowSettings.setCanDrawOverlays("on".equals(p[1]));
                case "ask" -> {
                    System.out.println("=== type the text for #" + p[1] + ", then Enter:");
                    host.type(p[1], Objects.requireNonNull(console.readLine(), "the console has closed"));
                }
                // The path is cut from the whole step rather than taken from p, so a path
                // containing colons, such as a drive letter, stays whole.
                case "photo" -> host.pick(new File(step.substring("photo:".length())));
                case "download" -> host.download();
                case "network" -> host.network("on".equals(p[1]));
                case "notification" -> host.tapNotification(Integer.parseInt(p[1]));
                default -> throw new IllegalArgumentException("unknown step " + step);
            }
            host.idle(300);
            report(host, step);
        }
    }

    private void report(Host host, String step) throws Exception {
        Activity activity = host.top();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("\n=== after " + step + ": " + (activity == null ? "(no activity)" : activity.getClass().getSimpleName()));
        String toast = Host.toast();
        if (toast != null) System.out.println("=== toast \"" + toast + "\"");
        // Toasts are reset after every report, so a toast is printed only in the report right
        // after it appeared.
        ShadowToast.reset();
        for (Intent intent : host.elsewhere) {
            System.out.println("=== started elsewhere: action " + intent.getAction() + ", type " + intent.getType() + ", data " + intent.getData());
        }
        host.elsewhere.clear();
        int n = 0;
        for (StatusBarNotification shown : Host.notifications()) {
            Notification notification = shown.getNotification();
            System.out.println("=== notification " + n++ + ": channel " + notification.getChannelId() + ", title "
                    + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + ", text " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        // With no activity, only the text report is printed; no screenshot is written or counted.
        if (activity == null) return;
        View root = activity.getWindow().getDecorView();
        print(root, 0);
        for (View window : host.windows()) {
            if (window != root) print(window, 0);
        }
        // Math.max keeps the bitmap at least 1×1 while the decor view has no size, because
        // createBitmap rejects zero.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("app.screenshots", "target/screenshots"));
        dir.mkdirs();
        File png = new File(dir, String.format("%02d-%s.png", shot++, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screenshot " + png.getPath());
    }

    private static void print(View v, int depth) {
        if (v.getVisibility() == View.GONE) return;
        StringBuilder sb = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName());
        // An ID's high byte is its package. IDs made in code have none and no resource entry, so
        // they are skipped; a lookup that still fails prints hex.
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException ignored) {
                sb.append(" #").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        if (v.getVisibility() == View.INVISIBLE) sb.append(" (invisible)");
        System.out.println(sb);
        // Children print one level deeper at two spaces per level; GONE views and their subtrees
        // were dropped above.
        if (v instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), depth + 1);
        }
    }
}
