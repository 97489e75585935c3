package xyz.dorvazo.hby.ui;

import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import app.dispatch.ActionLambda;
import app.push.util.MessagePushHelper;
import app.storage.KvStore;
import app.toolkit.ActivityHelper;
import app.util.AppHelper;

import xyz.dorvazo.hby.base.BaseActivity;
import xyz.dorvazo.hby.ui.auth.FirstInAct;

/**
 * 启动页: 首次打开进入引导页 FirstInAct (cacheFirstOpen 未写为 false), 否则一秒后按本地登录状态进入首页或登录页
 */
public final class SplashAct extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // cacheFirstOpen is written false once the intro is left (ServiceProvider.preferencesInit).
        if (!Boolean.FALSE.equals(AppHelper.decodeFromMmkv(KvStore.mmkv, Boolean.class, "cacheFirstOpen"))) {
            ActivityHelper.startActivityWithExtras(FirstInAct.class, null, 14);
            finish();
            return;
        }
        // The finish callback (ActionLambda 8) routes by the cached token once the second is over.
        MessagePushHelper.doOnIntervalChange(this, TimeUnit.SECONDS, 1L, null, new ActionLambda(this, 8), 0);
    }
}
