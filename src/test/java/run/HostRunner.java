package run;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric as the Android host: like a device, it creates the manifest's content providers
 * (AndroidUtils$InitProvider, androidx-startup) before Application.onCreate, and it has an
 * ANDROID_ID. Each test starts like a new app process: the sandbox keeps the app's statics
 * between tests, so the provider's once-per-process flag is cleared first.
 */
public class HostRunner extends RobolectricTestRunner {
    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object env = ((AndroidSandbox) sandbox).getTestEnvironment();
        env.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(env, true);
        ClassLoader loader = sandbox.getRobolectricClassLoader();
        loader.loadClass("xyz.elvilor.androidutils.AndroidUtils").getField("initialized").setBoolean(null, false);
        Class<?> resolver = loader.loadClass("android.content.ContentResolver");
        loader.loadClass("android.provider.Settings$Secure").getMethod("putString", resolver, String.class, String.class)
                .invoke(null, null, "android_id", "5f3a9c0e7b2d4186");
        // a new process on a fresh device: what an earlier test stored (KvStore keeps its MMKV) is gone
        Field rootDir = loader.loadClass("com.tencent.mmkv.MMKV").getDeclaredField("rootDir");
        rootDir.setAccessible(true);
        if (rootDir.get(null) != null) {
            Object store = loader.loadClass("app.storage.KvStore").getField("mmkv").get(null);
            Field values = store.getClass().getDeclaredField("values");
            values.setAccessible(true);
            ((Map<?, ?>) values.get(store)).clear();
        }
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
