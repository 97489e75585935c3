/*
 * Turns a request exception into one localized message and shows it as a toast. onError prints the
 * stack trace and walks an instanceof chain in which the first matching branch wins. It reads the
 * text from string resources through NetConfig.app and launches ErrorToastCoroutine with that text
 * on AppScopes with no delay. OkHttpInitializer installs it as NetConfig.errorHandler.
 */
package app.logging;

import com.drake.net.NetConfig;
import com.drake.net.exception.ConvertException;
import com.drake.net.exception.DownloadFileException;
import com.drake.net.exception.HttpFailureException;
import com.drake.net.exception.NetConnectException;
import com.drake.net.exception.NetException;
import com.drake.net.exception.NetSocketTimeoutException;
import com.drake.net.exception.NetworkingException;
import com.drake.net.exception.NoCacheException;
import com.drake.net.exception.RequestParamsException;
import com.drake.net.exception.ResponseException;
import com.drake.net.exception.ServerResponseException;
import com.drake.net.exception.URLParseException;
import com.hby.hby.R;

import app.toolkit.AppScopes;

import java.net.UnknownHostException;

/**
 * Maps request failures to a user-facing message and shows it.
 */
public final class NetErrorHandler implements com.drake.net.interfaces.NetErrorHandler {
    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
        String message;
        // UnknownHostException is the JDK type rather than one of Net's own exceptions, and it is
        // checked first.
        if (e instanceof UnknownHostException) {
            message = NetConfig.app.getString(R.string.net_host_error);
        } else if (e instanceof URLParseException) {
            message = NetConfig.app.getString(R.string.net_url_error);
        } else if (e instanceof NetConnectException) {
            message = NetConfig.app.getString(R.string.net_connect_error);
        } else if (e instanceof NetworkingException) {
            message = NetConfig.app.getString(R.string.net_error);
        } else if (e instanceof NetSocketTimeoutException) {
            // The timeout text is formatted with the exception's own message as its argument.
            message = NetConfig.app.getString(R.string.net_connect_timeout_error, new Object[]{e.getMessage()});
        } else if (e instanceof DownloadFileException) {
            message = NetConfig.app.getString(R.string.net_download_error);
        } else if (e instanceof ConvertException) {
            message = NetConfig.app.getString(R.string.net_parse_error);
        } else if (e instanceof RequestParamsException) {
            message = NetConfig.app.getString(R.string.net_request_error);
        } else if (e instanceof ServerResponseException) {
            message = NetConfig.app.getString(R.string.net_server_error);
        } else if (e instanceof NullPointerException) {
            message = NetConfig.app.getString(R.string.net_null_error);
        } else if (e instanceof NoCacheException) {
            message = NetConfig.app.getString(R.string.net_no_cache_error);
        } else if (e instanceof ResponseException) {
            message = e.getMessage();
            if (message == null) {
                message = "";
            }
        } else if (e instanceof HttpFailureException) {
            message = NetConfig.app.getString(R.string.request_failure);
        } else if (e instanceof NetException) {
            message = NetConfig.app.getString(R.string.net_error);
        } else {
            message = NetConfig.app.getString(R.string.net_other_error);
        }
        // The null continuation marks this instance as a template; launching it calls create to
        // make the running copy.
        AppScopes.launchDelayed(AppScopes.INSTANCE, 0L, new ErrorToastCoroutine(message, null));
    }
}
