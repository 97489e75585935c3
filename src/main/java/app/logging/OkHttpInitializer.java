/*
 * Configures an OkHttpClient.Builder and the global Net settings in one call. invoke sets
 * one-minute connect, read and write timeouts and adds LoggingInterceptor. It builds a TLS context
 * from CommonUtilsKt.createKeyManagers and the platform default trust manager. It then installs
 * ResponseConverter, the debug flag, NetErrorHandler and the device-info interceptor on NetConfig.
 * Security exceptions are rethrown as AssertionError, so setup stops instead of going on without
 * the socket factory.
 */
package app.logging;

import com.drake.net.NetConfig;

import kotlin.Unit;

import app.push.util.MessagePushHelper;

import app.util2.CommonUtilsKt;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import upload.PopupManager;

/**
 * Configures the OkHttp client and the network settings.
 */
public final class OkHttpInitializer extends Lambda implements Function1 {

    /**
     * A singleton; it holds no state, so one instance serves every call.
     */
    public static final OkHttpInitializer INSTANCE = new OkHttpInitializer();

    public OkHttpInitializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // Net passes the builder being configured; any other argument type throws
        // ClassCastException.
        OkHttpClient.Builder builder = (OkHttpClient.Builder) value;
        builder.connectTimeout(1, TimeUnit.MINUTES);
        builder.readTimeout(1, TimeUnit.MINUTES);
        builder.writeTimeout(1, TimeUnit.MINUTES);
        builder.addInterceptor(new LoggingInterceptor());
        try {
            X509TrustManager trustManager = defaultTrustManager();
            KeyManager[] keyManagers = CommonUtilsKt.createKeyManagers(null, null);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // OkHttp takes the trust manager alongside the socket factory, so the one passed here
            // is also the one given to sslSocketFactory below.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            builder.sslSocketFactory(socketFactory, trustManager);
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        }
        NetConfig.converter = new ResponseConverter();
        // Debug mode follows MessagePushHelper.getDebuggable at the moment this call runs.
        boolean debug = MessagePushHelper.getDebuggable();
        NetConfig.debug = debug;
        NetConfig.errorHandler = new NetErrorHandler();
        // Every request gets the device headers and the token (PopupManager.addDeviceInfo).
        NetConfig.requestInterceptor = PopupManager::addDeviceInfo;
        return Unit.INSTANCE;
    }

    /**
     * Initializing with a null KeyStore loads the platform's default trusted certificates, and the
     * first X509TrustManager found is returned. If none exists, the NoSuchAlgorithmException ends
     * up as an AssertionError in invoke.
     */
    private static X509TrustManager defaultTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new NoSuchAlgorithmException("No X509TrustManager available");
    }
}
