/*
 * Fragment base that logs each lifecycle step through AppLogger under the runtime class's simple
 * name. On resume and pause it also reports page start and end to MobclickAgent, so every subclass
 * is tracked under its own name.
 */
package xyz.dorvazo.hby.base;

import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;

import app.toolkit.AppLogger;

/**
 * Fragment 的基类, 记录页面统计和生命周期日志
 */
public class BaseFragment extends Fragment {

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.logInfo(AppLogger.INSTANCE, "onDestroy: " + getClass().getSimpleName());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This only logs. No MobclickAgent call is made here, so page start and end follow resume
        // and pause alone, not hiding and showing.
        AppLogger.logInfo(AppLogger.INSTANCE, getClass().getSimpleName() + ": " + (hidden ? "不可见" : "可见"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Matches the onPageStart in onResume under the same name.
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        AppLogger.logInfo(AppLogger.INSTANCE, "onPause: " + getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        AppLogger.logInfo(AppLogger.INSTANCE, "onResume: " + getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLogger.logInfo(AppLogger.INSTANCE, "onStop: " + getClass().getSimpleName());
    }
}
