package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.SelectorProviders;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part of running the app under Robolectric: it starts the launcher, then starts each
 * activity that the app asks for and drops the ones that finish, and creates and starts the services
 * that it starts, like the system does.
 */
public final class Host {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;
    private NetworkInfo connected;
    /** The activity intents that none of the app's screens takes (the installer, the settings screens), in start order. */
    public final List<Intent> elsewhere = new ArrayList<>();

    /** Starts the manifest's launcher activity, on a device whose network reaches the internet. */
    public Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, PackageManager.MATCH_ALL);
        if (info == null) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        return start(new Intent(main).setClassName(app, info.activityInfo.name));
    }

    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        System.out.println(">>> start " + cls.getSimpleName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        stack.push(controller);
        return controller.get();
    }

    /** The activity on top, after the started and finished ones are taken into account. */
    public Activity top() throws Exception {
        settle();
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Lets time pass (real and looper time), then follows what the app started or finished. */
    public void idle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
            settle();
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (up to a limit) until the top activity is of the given class. */
    public <T extends Activity> T await(Class<T> cls, long maxMillis) throws Exception {
        long end = System.currentTimeMillis() + maxMillis;
        while (System.currentTimeMillis() < end) {
            Activity top = top();
            if (cls.isInstance(top)) {
                return cls.cast(top);
            }
            idle(20);
        }
        throw new AssertionError("expected " + cls.getSimpleName() + " on top, found " + top());
    }

    private void settle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        boolean changed = true;
        while (changed) {
            changed = false;
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                if (next.getComponent() != null) start(next);
                else elsewhere.add(next);
                changed = true;
                continue;
            }
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                startService(service);
                changed = true;
                continue;
            }
            for (ActivityController<? extends Activity> c : stack) {
                if (c.get().isFinishing()) {
                    boolean wasTop = c == stack.peek();
                    System.out.println(">>> finish " + c.get().getClass().getSimpleName());
                    stack.remove(c);
                    c.pause().stop().destroy();
                    if (wasTop && !stack.isEmpty()) {
                        stack.peek().restart().resume();
                    }
                    changed = true;
                    break;
                }
            }
        }
    }

    /** Creates the service the first time it is started, then hands it each start command. */
    private void startService(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> controller = services.get(name);
        if (controller == null) {
            System.out.println(">>> start service " + name.substring(name.lastIndexOf('.') + 1));
            controller = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
            services.put(name, controller);
        }
        controller.withIntent(intent).startCommand(0, ++startId);
    }

    /** The running service of that class; null when the app has not started it. */
    public <T extends Service> T service(Class<T> cls) {
        ServiceController<? extends Service> controller = services.get(cls.getName());
        return controller == null ? null : cls.cast(controller.get());
    }

    public View view(String idName) throws Exception {
        Activity activity = top();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.getWindow().getDecorView().findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view #" + idName + " on " + activity.getClass().getSimpleName());
        }
        return view;
    }

    public void click(String idName) throws Exception {
        view(idName).performClick();
        idle(50);
    }

    public void type(String idName, String text) throws Exception {
        ((TextView) view(idName)).setText(text);
        idle(50);
    }

    public void back() throws Exception {
        top().onBackPressed();
        idle(50);
    }

    /** Every root view that the window manager shows (activities, popups, floating windows). */
    public static List<View> roots() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        @SuppressWarnings("unchecked")
        List<View> views = (List<View>) global.getMethod("getWindowViews").invoke(instance);
        return new ArrayList<>(views);
    }

    /** The windows a person sees, top (newest) first: the top activity's and the floating ones, not those of the activities under it. */
    public List<View> windows() throws Exception {
        Activity top = top();
        List<View> windows = new ArrayList<>();
        for (View root : roots()) {
            boolean under = false;
            for (ActivityController<? extends Activity> c : stack) {
                under |= c.get() != top && (c.get().getWindow().peekDecorView() == root || root.getContext() == c.get());
            }
            if (root.isShown() && !under) windows.add(0, root);
        }
        return windows;
    }

    /** The view with that id name in the given tree, searched from the newest child (popups are added last). */
    public static View find(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        return find(root, view -> view.getId() == id && view.getVisibility() == View.VISIBLE);
    }

    /** The first view of the tree that matches, searched from the newest child. */
    public static View find(View view, Predicate<View> match) {
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown view with that id name in any window (top window first); null when there is none. */
    public View anyView(String idName) throws Exception {
        for (View root : windows()) {
            View found = find(root, idName);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the index-th shown view with that id name (windows top first) as a finger does: its nearest ancestor that takes clicks gets the click. */
    public void tap(String idName, int index) throws Exception {
        Activity activity = top();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        List<View> shown = new ArrayList<>();
        for (View root : windows()) shown(root, id, shown);
        if (index >= shown.size()) throw new IllegalArgumentException("only " + shown.size() + " shown views #" + idName);
        View view = shown.get(index);
        while (!view.isClickable() && view.getParent() instanceof View parent) view = parent;
        view.performClick();
        idle(50);
    }

    /** Adds the tree's shown views with that id, in the screen's order (list rows from the first). */
    private static void shown(View view, int id, List<View> shown) {
        if (view.getId() == id && view.isShown()) shown.add(view);
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) shown(group.getChildAt(i), id, shown);
        }
    }

    /** The text of the latest toast (the app's toasts carry a text view). */
    public static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        View view = toast.getView();
        return view instanceof TextView ? ((TextView) view).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Hands the file to PictureSelector as the photo picked in the gallery or camera that the app has just opened. */
    public void pick(File file) throws Exception {
        Activity picker = top();
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(LocalMedia.generateLocalMedia(picker, file.getAbsolutePath()));
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        // the picker closes once it has handed its pick on
        if (picker.getClass().getName().startsWith("com.luck.picture.lib.")) picker.finish();
        idle(200);
    }

    /** Does the download manager's part: fetches each queued URL to its request's destination and sends DOWNLOAD_COMPLETE. */
    public void download() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadManager dm = app.getSystemService(DownloadManager.class);
        for (long id = 0; id < shadowOf(dm).getRequestCount(); id++) {
            DownloadManager.Request request = shadowOf(dm).getRequest(id);
            if (request == null || shadowOf(request).getStatus() == DownloadManager.STATUS_SUCCESSFUL) continue;
            File target = new File(shadowOf(request).getDestination().getPath());
            System.out.println(">>> download " + shadowOf(request).getUri() + " to " + target);
            try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
                Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        }
        idle(50);
    }

    /** The device loses (false) or regains (true) its network: the connectivity service tells the app's callbacks. */
    public void network(boolean on) throws Exception {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        android.net.Network network = cm.getActiveNetwork();
        if (cm.getActiveNetworkInfo() != null) connected = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(on ? connected : null);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            if (on) callback.onAvailable(cm.getActiveNetwork());
            else callback.onLost(network);
        }
        idle(50);
    }

    /** The notifications the status bar shows, oldest first. */
    public static List<StatusBarNotification> notifications() {
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<StatusBarNotification> shown = new ArrayList<>(Arrays.asList(nm.getActiveNotifications()));
        shown.sort(Comparator.comparingLong(StatusBarNotification::getPostTime).thenComparingInt(StatusBarNotification::getId));
        return shown;
    }

    /** Taps the index-th shown notification: its content intent is sent, and the status bar drops it when it cancels itself. */
    public void tapNotification(int index) throws Exception {
        StatusBarNotification shown = notifications().get(index);
        Notification notification = shown.getNotification();
        notification.contentIntent.send();
        if ((notification.flags & (Notification.FLAG_AUTO_CANCEL | Notification.FLAG_FOREGROUND_SERVICE)) == Notification.FLAG_AUTO_CANCEL) {
            RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).cancel(shown.getTag(), shown.getId());
        }
        idle(50);
    }
}
