package xyz.dorvazo.hby.base;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.drake.net.NetConfig;
import com.drake.net.cache.ForceCache;
import com.drake.net.interceptor.NetOkHttpInterceptor;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import app.toolkit.AppLogger;

import app.logging.OkHttpInitializer;

import java.util.List;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.internal.cache.DiskLruCache;

import kotlin.jvm.internal.Intrinsics;

/**
 * 第三方框架调用
 */
public class BaseApp extends Application implements Thread.UncaughtExceptionHandler {

    private void init() {
        /* init mmkv */
        // MMKV keeps its files in an mmkv folder under the app's files directory.
        String dir = getFilesDir().getAbsolutePath() + "/mmkv";
        MMKV.initialize(this, dir, MMKVLogLevel.LevelInfo);
        /* init okhttp */
        NetConfig.app = this;
        OkHttpInitializer initializer = OkHttpInitializer.INSTANCE;
        NetConfig.host = "";
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        initializer.invoke(builder);
        List<Interceptor> interceptors = builder.interceptors();
        NetOkHttpInterceptor interceptor = NetOkHttpInterceptor.INSTANCE;
        // Net's interceptor is added only if the initializer did not add it, so it never runs
        // twice.
        if (!interceptors.contains(interceptor)) {
            builder.addInterceptor(interceptor);
        }
        OkHttpClient client = builder.build();
        Intrinsics.checkNotNullParameter(client, "value");
        // This makes sure the client stored in NetConfig always carries Net's interceptor.
        if (!client.interceptors().contains(interceptor)) {
            client = client.newBuilder().addInterceptor(interceptor).build();
        }
        NetConfig.okHttpClient = client;
        Cache cache = client.cache();
        ForceCache diskCache;
        // diskCache stays null when the client has no HTTP cache, so users of NetConfig.forceCache
        // must handle null.
        if (cache != null) {
            DiskLruCache lruCache = cache.getCache$okhttp();
            Intrinsics.checkNotNullExpressionValue(lruCache, "diskLruCache(it)");
            diskCache = new ForceCache(lruCache);
        } else {
            diskCache = null;
        }
        NetConfig.forceCache = diskCache;
    }

    /**
     * The crash handler is installed before init(), so an exception thrown during library setup is
     * also logged before the process exits.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        /* init crash handler */
        Thread.setDefaultUncaughtExceptionHandler(this);
        /* init somethings */
        init();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Intrinsics.checkNotNullParameter(thread, "thread");
        Intrinsics.checkNotNullParameter(ex, "ex");
        /* log exception */
        AppLogger.writeLog(Log.ERROR, "BaseApp UncaughtException\n" + ex, AppLogger.TAG, AppLogger.callerLocation(), false);
        System.exit(1); // kill off the crashed app
        // This line is reached only if System.exit returns.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
