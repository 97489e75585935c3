/*
 * Base for the app's activities. onCreate locks the screen to portrait and paints the status and
 * navigation bars white in light mode. onPause and onResume report the page to MobclickAgent under
 * the runtime class's simple name, so each subclass is tracked under its own name without code of
 * its own. Subclasses that override these lifecycle methods must call super to keep both the
 * tracking and the bar styling.
 */
package xyz.dorvazo.hby.base;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs right after the framework's onCreate, so in BaseBindingActivity it comes
        // before setContentView and the window styling is in place before the first layout.
        preSetContentView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd comes before onPause, the reverse of onResume where onPageStart comes first;
        // the shared page name pairs each start with its end.
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    /**
     * 该方法在 {@link #onCreate(Bundle)} 中调用, 先固定屏幕方向, 再为状态栏和导航栏设置颜色
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void preSetContentView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 仅竖屏
        Window window = getWindow();
        // The system bar colours only take effect when the window draws the bar backgrounds
        // itself, so this flag is set before setStatusBarColor.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        View decorView = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "activity.window.decorView");
        // OR-ing keeps any visibility flags already set on the decor view; the light flag gives
        // the bar dark icons, so they stay readable on white.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);  // 状态栏设置高亮模式
        Window navBarWindow = getWindow();
        Intrinsics.checkNotNullExpressionValue(navBarWindow, "activity.window");
        navBarWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        navBarWindow.setNavigationBarColor(Color.WHITE);
        View navBarDecorView = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(navBarDecorView, "activity.window.decorView");
        navBarDecorView.setSystemUiVisibility(navBarDecorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);  // 导航栏设置高亮模式
    }
}
