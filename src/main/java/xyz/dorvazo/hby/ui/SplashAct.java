package xyz.dorvazo.hby.ui;

import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import app.dispatch.ActionLambda;
import app.push.util.MessagePushHelper;

import xyz.dorvazo.hby.base.BaseActivity;

/**
 * 启动页: 一秒后按本地登录状态进入首页或登录页
 */
public final class SplashAct extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The finish callback (ActionLambda 8) routes by the cached token once the second is over.
        MessagePushHelper.doOnIntervalChange(this, TimeUnit.SECONDS, 1L, null, new ActionLambda(this, 8), 0);
    }
}
