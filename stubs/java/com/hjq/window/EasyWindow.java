// Stand-in for EasyWindow 10.x (library not served): a floating window added through the
// WindowManager (over an activity, or over all apps as an overlay when built from the
// Application), with the setters, click binding by view id, dragging, tags and lifecycle
// callbacks that the app calls. Parameter changes apply at once (update()).
package com.hjq.window;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class EasyWindow<X extends EasyWindow<?>> {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final List<EasyWindow<?>> WINDOWS = new ArrayList<>();

    private final Context context;
    private final WindowLayout decorView;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
    private Activity activity;
    private Application.ActivityLifecycleCallbacks activityCallbacks;
    private OnWindowLifecycle lifecycle;
    private String tag;
    private boolean showing;

    public static EasyWindow<?> with(Activity activity) {
        return new EasyWindow<>(activity);
    }

    public static EasyWindow<?> with(Application application) {
        return new EasyWindow<>(application);
    }

    /** A window over the activity, recycled when the activity is destroyed. */
    public EasyWindow(Activity activity) {
        this((Context) activity);
        this.activity = activity;
        activityCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (destroyed == EasyWindow.this.activity) recycle();
            }

            @Override
            public void onActivityCreated(Activity a, Bundle b) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }
        };
        activity.getApplication().registerActivityLifecycleCallbacks(activityCallbacks);
    }

    /** A system overlay window (needs the draw-over-other-apps permission). */
    public EasyWindow(Application application) {
        this((Context) application);
        windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    }

    private EasyWindow(Context context) {
        this.context = context;
        decorView = new WindowLayout(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.format = PixelFormat.TRANSLUCENT;
        windowParams.windowAnimations = android.R.style.Animation_Toast;
        windowParams.packageName = context.getPackageName();
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        WINDOWS.add(this);
    }

    /** Cancels every window whose tag equals tag. */
    public static void cancelByTag(String tag) {
        for (EasyWindow<?> window : new ArrayList<>(WINDOWS)) {
            if (tag.equals(window.tag)) window.cancel();
        }
    }

    public Context getContext() {
        return context;
    }

    public View getDecorView() {
        return decorView;
    }

    public View getContentView() {
        return decorView.getChildCount() == 0 ? null : decorView.getChildAt(0);
    }

    public WindowManager.LayoutParams getWindowParams() {
        return windowParams;
    }

    public boolean isShowing() {
        return showing;
    }

    public String getTag() {
        return tag;
    }

    public X setTag(String tag) {
        this.tag = tag;
        return (X) this;
    }

    public X setContentView(int layoutId) {
        return setContentView(LayoutInflater.from(context).inflate(layoutId, decorView, false));
    }

    /** Takes the content's gravity (default centre) and, for a wrap-content window, its size. */
    public X setContentView(View view) {
        decorView.removeAllViews();
        decorView.addView(view);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (windowParams.gravity == Gravity.NO_GRAVITY) {
            if (lp instanceof FrameLayout.LayoutParams && ((FrameLayout.LayoutParams) lp).gravity != FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                windowParams.gravity = ((FrameLayout.LayoutParams) lp).gravity;
            } else {
                windowParams.gravity = Gravity.CENTER;
            }
        }
        if (lp != null && windowParams.width == WindowManager.LayoutParams.WRAP_CONTENT
                && windowParams.height == WindowManager.LayoutParams.WRAP_CONTENT) {
            windowParams.width = lp.width;
            windowParams.height = lp.height;
        }
        update();
        return (X) this;
    }

    public <V extends View> V findViewById(int id) {
        return decorView.findViewById(id);
    }

    public X setText(int id, CharSequence text) {
        ((TextView) findViewById(id)).setText(text);
        return (X) this;
    }

    /** Makes the window touchable and calls listener when the view with this id is clicked. */
    public X setOnClickListener(int id, OnClickListener<? extends View> listener) {
        View view = findViewById(id);
        removeWindowFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        view.setClickable(true);
        view.setOnClickListener(v -> ((OnClickListener<View>) listener).onClick(this, v));
        return (X) this;
    }

    public X setOnWindowLifecycle(OnWindowLifecycle lifecycle) {
        this.lifecycle = lifecycle;
        return (X) this;
    }

    public X setGravity(int gravity) {
        windowParams.gravity = gravity;
        update();
        return (X) this;
    }

    public X setXOffset(int px) {
        windowParams.x = px;
        update();
        return (X) this;
    }

    public X setYOffset(int px) {
        windowParams.y = px;
        update();
        return (X) this;
    }

    public X setWidth(int width) {
        windowParams.width = width;
        View content = getContentView();
        if (content != null && content.getLayoutParams() != null && content.getLayoutParams().width != width) {
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            lp.width = width;
            content.setLayoutParams(lp);
        }
        update();
        return (X) this;
    }

    public X setWindowType(int type) {
        windowParams.type = type;
        update();
        return (X) this;
    }

    /** true lets touches outside the window reach what lies behind it and keeps key focus away. */
    public X setOutsideTouchable(boolean touchable) {
        int flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        return touchable ? addWindowFlags(flags) : removeWindowFlags(flags);
    }

    public X setBackgroundDimAmount(float amount) {
        if (amount < 0 || amount > 1) throw new IllegalArgumentException("amount must be a value between 0 and 1");
        windowParams.dimAmount = amount;
        return amount != 0 ? addWindowFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                : removeWindowFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public X addWindowFlags(int flags) {
        windowParams.flags |= flags;
        update();
        return (X) this;
    }

    public X removeWindowFlags(int flags) {
        windowParams.flags &= ~flags;
        update();
        return (X) this;
    }

    public boolean hasWindowFlags(int flags) {
        return (windowParams.flags & flags) != 0;
    }

    /** Lets the user drag the window around by touching it outside its clickable views. */
    public X setDraggable() {
        removeWindowFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        removeWindowFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        decorView.setOnTouchListener(new View.OnTouchListener() {
            private float downX, downY;
            private int startX, startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = windowParams.x;
                    startY = windowParams.y;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    int gravity = Gravity.getAbsoluteGravity(windowParams.gravity, decorView.getLayoutDirection());
                    int signX = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT ? -1 : 1;
                    int signY = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? -1 : 1;
                    windowParams.x = startX + signX * Math.round(event.getRawX() - downX);
                    windowParams.y = startY + signY * Math.round(event.getRawY() - downY);
                    update();
                }
                return true;
            }
        });
        return (X) this;
    }

    /** Runs runnable at uptimeMillis on the main thread; recycle() drops it if still pending. */
    public boolean postAtTime(Runnable runnable, long uptimeMillis) {
        return HANDLER.postAtTime(runnable, this, uptimeMillis);
    }

    /** Applies changed parameters to the window if it is showing. */
    public void update() {
        // This stub never tells the OnWindowLifecycle of an update, while EasyWindow reports each
        // one through onWindowUpdate.
        if (showing) windowManager.updateViewLayout(decorView, windowParams);
    }

    public void show() {
        if (decorView.getChildCount() == 0) throw new IllegalArgumentException("WindowParams and view cannot be empty");
        if (showing) {
            update();
            return;
        }
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) return;
        windowManager.addView(decorView, windowParams);
        showing = true;
        if (lifecycle != null) lifecycle.onWindowShow(this);
    }

    public void cancel() {
        if (!showing) return;
        windowManager.removeViewImmediate(decorView);
        showing = false;
        if (lifecycle != null) lifecycle.onWindowCancel(this);
    }

    /** Cancels the window and forgets it for good. */
    public void recycle() {
        cancel();
        HANDLER.removeCallbacksAndMessages(this);
        WINDOWS.remove(this);
        if (activityCallbacks != null) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(activityCallbacks);
            activityCallbacks = null;
        }
        if (lifecycle != null) lifecycle.onWindowRecycle(this);
        lifecycle = null;
    }

    public interface OnClickListener<V extends View> {
        void onClick(EasyWindow<?> window, V view);
    }

    public interface OnWindowLifecycle {
        default void onWindowShow(EasyWindow<?> window) {
        }

        default void onWindowCancel(EasyWindow<?> window) {
        }

        default void onWindowRecycle(EasyWindow<?> window) {
        }
    }
}
