/*
 * Wraps the platform's default X509 trust manager so client and server certificate chains are
 * checked against the system trust store. Each instance finds its delegate once, by initialising
 * the default TrustManagerFactory and taking the first X509TrustManager it offers. If none is
 * found, construction throws IllegalStateException. Check failures are passed on unchanged, even
 * though the overriding methods declare no checked exception.
 */
package trust;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 信任管理器
 *
 * <p>实现{@link X509TrustManager}接口，用于管理数字证书的验证。</p>
 */
public final class PlatformTrustManager implements X509TrustManager {
	private final X509TrustManager platformTrustManager = platformTrustManager();
	
	@Override
	public final void checkClientTrusted(X509Certificate[] chain, String authType) {
		// Both arguments must be non-null; a null one throws before the delegate is asked.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chain, "chain");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authType, "authType");
		try {
			this.platformTrustManager.checkClientTrusted(chain, authType);
		} catch (CertificateException e) {
			// rethrow casts to an unchecked type, so the original CertificateException reaches the
			// caller even though this signature declares none.
			PlatformTrustManager.<RuntimeException>rethrow(e);
		}
	}
	
	@Override
	public final void checkServerTrusted(X509Certificate[] chain, String authType) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chain, "chain");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authType, "authType");
		try {
			this.platformTrustManager.checkServerTrusted(chain, authType);
		} catch (CertificateException e) {
			PlatformTrustManager.<RuntimeException>rethrow(e);
		}
	}
	
	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		return this.platformTrustManager.getAcceptedIssuers();
	}
	
	private static X509TrustManager platformTrustManager() {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the platform's default trust anchors.
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
		// Reached only when the factory returns no X509TrustManager at all.
		throw new IllegalStateException("No X509TrustManager available");
	}
	
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> void rethrow(Throwable t) throws T {
		throw (T) t;
	}
}
