/*
 * Sends each hostname check to the default HttpsURLConnection verifier, which is captured once
 * when the class loads, and rejects every host when no usable default exists.
 */
package trust;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 主机名验证器
 *
 * <p>实现{@link HostnameVerifier}接口，使用平台默认的域名验证。</p>
 */
public final class PlatformHostnameVerifier implements HostnameVerifier {
	private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();
	
	//交给平台默认验证器进行域名匹配验证
	@Override
	public final boolean verify(String hostname, SSLSession session) {
		// A default that is an instance of this class is refused, so verify cannot loop back into
		// itself.
		if (PLATFORM_VERIFIER == null || PLATFORM_VERIFIER instanceof PlatformHostnameVerifier) {
			return false;
		}
		return PLATFORM_VERIFIER.verify(hostname, session);
	}
}
