package xyz.dorvazo.hby.base;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;

import c3.NetConfig;

import e3.DiskCache;

import g3.LoggingInterceptor;

import app.toolkit.AppLogger;

import z4.LogLevel;

import app.logging.OkHttpInitializer;

import java.util.EnumMap;
import java.util.List;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.OkHttpUtils;
import okhttp3.internal.cache.DiskLruCache;

import s2.Intrinsics;

/**
 * 第三方框架调用
 */
public class BaseApp extends Application implements Thread.UncaughtExceptionHandler {

    private void init() {
        /* init mmkv */
        EnumMap enumMap = MMKV.a_5;
        // MMKV keeps its files in an mmkv folder under the app's files directory.
        String dir = getFilesDir().getAbsolutePath() + "/mmkv";
        MMKV.d(this, dir, LogLevel.LevelInfo);
        /* init okhttp */
        Context context = NetConfig.context;
        OkHttpInitializer initializer = OkHttpInitializer.INSTANCE;
        NetConfig.host = "";
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        initializer.invoke(builder);
        List<Interceptor> interceptors = builder.interceptors();
        LoggingInterceptor interceptor = LoggingInterceptor.INSTANCE;
        // The logging interceptor is added only if the initializer did not add it, so it never
        // runs twice.
        if (!interceptors.contains(interceptor)) {
            builder.addInterceptor(interceptor);
        }
        OkHttpClient client = builder.build();
        Intrinsics.i(client, "value");
        // This makes sure the client stored in NetConfig always carries the logging interceptor.
        if (!client.interceptors().contains(interceptor)) {
            client = client.newBuilder().addInterceptor(interceptor).build();
        }
        NetConfig.okHttpClient = client;
        Cache cache = client.cache();
        DiskCache diskCache;
        // diskCache stays null when the client has no HTTP cache, so users of NetConfig.diskCache
        // must handle null.
        if (cache != null) {
            DiskLruCache lruCache = OkHttpUtils.diskLruCache(cache);
            Intrinsics.h(lruCache, "diskLruCache(it)");
            diskCache = new DiskCache(lruCache);
        } else {
            diskCache = null;
        }
        NetConfig.diskCache = diskCache;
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
        Intrinsics.i(thread, "thread");
        Intrinsics.i(ex, "ex");
        /* log exception */
        AppLogger logger = AppLogger.INSTANCE;
        // 6 为 ERROR 级别
        AppLogger.log(6, "BaseApp UncaughtException\n" + ex, AppLogger.defaultTag, AppLogger.callerInfo(), false);
        System.exit(1); // kill off the crashed app
        // This line is reached only if System.exit returns.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
