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
 * between tests, so the provider's once-per-process flag is cleared first, and so is the data of
 * the MMKV instance that the app keeps in KvStore (each test starts like a fresh install).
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
        // androidx.startup runs its initializers once per AppInitializer: a new one attaches
        // ProcessLifecycleOwner to this test's Application, after its counts and state are reset.
        field(loader.loadClass("androidx.startup.AppInitializer"), "sInstance").set(null, null);
        Class<?> process = loader.loadClass("androidx.lifecycle.ProcessLifecycleOwner");
        Object owner = process.getMethod("get").invoke(null);
        field(process, "startedCounter").setInt(owner, 0);
        field(process, "resumedCounter").setInt(owner, 0);
        field(process, "pauseSent").setBoolean(owner, true);
        field(process, "stopSent").setBoolean(owner, true);
        field(process, "registry").set(owner, loader.loadClass("androidx.lifecycle.LifecycleRegistry")
                .getConstructor(loader.loadClass("androidx.lifecycle.LifecycleOwner")).newInstance(owner));
        Class<?> mmkv = loader.loadClass("com.tencent.mmkv.MMKV");
        if (field(mmkv, "rootDir").get(null) != null) {
            Object store = loader.loadClass("app.storage.KvStore").getField("mmkv").get(null);
            ((Map<?, ?>) field(mmkv, "values").get(store)).clear();
        }
        Class<?> resolver = loader.loadClass("android.content.ContentResolver");
        loader.loadClass("android.provider.Settings$Secure").getMethod("putString", resolver, String.class, String.class)
                .invoke(null, null, "android_id", "5f3a9c0e7b2d4186");
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    private static Field field(Class<?> cls, String name) throws NoSuchFieldException {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
