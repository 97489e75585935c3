/*
 * Converts a Net response into the type the caller requested. ByteString, byte[] and File results
 * come only from 2xx responses, and Response itself is returned as is. Everything else is decided
 * by status code. A 200 body becomes the String or a Gson-parsed object, a 401 body is checked for
 * the login-expired code before the same conversion, and any other code shows a system-error toast
 * and throws ServerResponseException.
 */
package app.logging;

import kotlin.Triple;

import com.drake.net.exception.ServerResponseException;
import com.google.gson.JsonSyntaxException;

import com.drake.net.convert.NetConverter;

import app.toolkit.AppLogger;
import app.toolkit.AppScopes;
import app.toolkit.GsonHolder;

import app.util.AppHelper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.ByteString;

import org.json.JSONObject;

public final class ResponseConverter implements NetConverter {
    @Override
    public final Object onConvert(Type type, Response response) throws IOException {
        // A ByteString request with status 500 skips this branch and falls through to the status
        // switch, where it throws.
        if (type == ByteString.class && response.isSuccessful()) {
            ResponseBody body = response.body();
            if (body != null) {
                return body.byteString();
            }
            return null;
        } else if ((type instanceof GenericArrayType) && ((GenericArrayType) type).getGenericComponentType() == byte.class && response.isSuccessful()) {
            ResponseBody body = response.body();
            if (body != null) {
                return body.bytes();
            }
            return null;
        } else if (type == File.class && response.isSuccessful()) {
            return AppHelper.saveResponseToFile(response);
        } else {
            // Response is returned for any status, failures included, so callers can inspect the
            // raw result.
            if (type == Response.class) {
                return response;
            }
            // Only 200 and 401 produce a value; 201 or 204, though successful, reach the default
            // branch.
            switch (response.code()) {
                case 200:
                    ResponseBody successBody = response.body();
                    if (successBody != null) {
                        String text = successBody.string();
                        if (text == null) {
                            return null;
                        }
                        if (type == String.class) {
                            return text;
                        }
                        // Malformed JSON is logged and yields null instead of an exception.
                        try {
                            return GsonHolder.gson.fromJson(text, type);
                        } catch (JsonSyntaxException e) {
                            AppLogger.logJsonError(e);
                            return null;
                        }
                    }
                    return null;
                case 401:
                    ResponseBody errorBody = response.body();
                    if (errorBody != null) {
                        String errorText = errorBody.string();
                        if (errorText == null) {
                            return null;
                        }
                        Triple responseInfo;
                        // A body such as {"code":505,"desc":"x"} gives (505, "x", ""). A missing
                        // key or a non-JSON body throws inside the try and gives a first value of
                        // -1, which never opens the dialog.
                        try {
                            JSONObject json = new JSONObject(errorText);
                            int code = json.getInt("code");
                            String desc = json.getString("desc");
                            String descText = desc == null ? "" : desc;
                            responseInfo = new Triple(Integer.valueOf(code), descText, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            responseInfo = new Triple(-1, "desc", "解析body错误");
                        }
                        // code 505 in the body means the login has expired
                        if (((Number) responseInfo.getFirst()).intValue() == 505) {
                            AppScopes.launchDelayed(AppScopes.INSTANCE, 0L, new LoginExpiredDialog(null));
                        }
                        // The 401 body is still returned or parsed, so callers receive the
                        // server's error payload as a normal result.
                        if (type == String.class) {
                            return errorText;
                        }
                        try {
                            return GsonHolder.gson.fromJson(errorText, type);
                        } catch (JsonSyntaxException e) {
                            AppLogger.logJsonError(e);
                            return null;
                        }
                    } else {
                        return null;
                    }
                default:
                    // For example, status 404 launches SystemErrorToast and throws
                    // ServerResponseException with the text "404", which NetErrorHandler maps to
                    // net_server_error.
                    AppScopes.launchDelayed(AppScopes.INSTANCE, 0L, new SystemErrorToast(null));
                    String codeText = String.valueOf(response.code());
                    throw new ServerResponseException(response, codeText);
            }
        }
    }
}
