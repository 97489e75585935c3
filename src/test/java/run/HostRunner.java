package run;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric as the Android host: like a device, it creates the manifest's content providers
 * (AndroidUtils$InitProvider, androidx-startup) before Application.onCreate, and it has an
 * ANDROID_ID. Each test runs in a new app process: a sandbox (class loader) of its own, so no
 * static state of the app carries over from an earlier test.
 */
public class HostRunner extends RobolectricTestRunner {
    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // a configuration that differs per test method gets a sandbox of its own
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass("process." + method.getDeclaringClass().getName() + "." + method.getName())
                .build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object env = ((AndroidSandbox) sandbox).getTestEnvironment();
        env.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(env, true);
        ClassLoader loader = sandbox.getRobolectricClassLoader();
        Class<?> resolver = loader.loadClass("android.content.ContentResolver");
        loader.loadClass("android.provider.Settings$Secure").getMethod("putString", resolver, String.class, String.class)
                .invoke(null, null, "android_id", "5f3a9c0e7b2d4186");
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
