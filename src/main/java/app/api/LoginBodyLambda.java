package app.api;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.drake.net.request.BodyRequest;

/**
 * A two-field post body. The code field always fills the first pair and passW the second, and
 * closize chooses the keys.
 */
public final class LoginBodyLambda extends Lambda implements Function1 {

    public final String code;
    public final String passW;
    public final int closize;

    public final void invoke(BodyRequest builder) {
        Object ex = null;
        String value = null;
        // The keys are chosen as follows: 0 gives phoneNumber/password; 1 and 2 give
        // phoneNumber/captcha; 3 gives captcha/password, so code carries the captcha there; any
        // other value gives comNumber/name.
        switch(closize) {
            case 0:
                Intrinsics.checkNotNullParameter(builder, "$this$Post");
                ex = code;
                value = passW;
                builder.json(new Pair("phoneNumber", ex), new Pair("password", value));
                break;
            case 1:
                Intrinsics.checkNotNullParameter(builder, "$this$Post");
                ex = code;
                value = passW;
                builder.json(new Pair("phoneNumber", ex), new Pair("captcha", value));
                break;
            case 2:
                Intrinsics.checkNotNullParameter(builder, "$this$Put");
                ex = code;
                value = passW;
                builder.json(new Pair("phoneNumber", ex), new Pair("captcha", value));
                break;
            case 3:
                Intrinsics.checkNotNullParameter(builder, "$this$Post");
                ex = code;
                value = passW;
                builder.json(new Pair("captcha", ex), new Pair("password", value));
                break;
            default:
                Intrinsics.checkNotNullParameter(builder, "$this$Post");
                ex = code;
                value = passW;
                builder.json(new Pair("comNumber", ex), new Pair("name", value));
        }
    }

    /**
     * The argument order is (first value, second value, selector), unlike SubmitBodyLambda, which
     * takes the selector first.
     */
    public LoginBodyLambda(String codeHard, String passwLog, int size) {
        super(1);
        closize = size;
        code = codeHard;
        passW = passwLog;
    }

    @Override
    public final Object invoke(Object arg) {
        LoginBodyLambda clo = this;
        // Every branch casts to BodyRequest, so a non-BodyRequest argument throws
        // ClassCastException.
        switch(closize) {
            case 0:
                clo.invoke((BodyRequest)arg);
                break;
            case 1:
                clo.invoke((BodyRequest)arg);
                break;
            case 2:
                clo.invoke((BodyRequest)arg);
                break;
            case 3:
                clo.invoke((BodyRequest)arg);
                break;
            default:
                clo.invoke((BodyRequest)arg);
        }

        return Unit.INSTANCE;
    }
}
