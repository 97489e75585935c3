/*
 * Fills a request builder's JSON body with two string fields, using key names chosen by an integer
 * fixed at construction. The Function1 entry point casts its argument and hands it to the typed
 * invoke. The typed invoke null-checks the builder and writes both pairs in a single json call.
 * The result is Unit unless the cast or the null check throws.
 */
package app.api;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.drake.net.request.BodyRequest;

/**
 * A two-field post body. The first field always fills the first pair and second the second, and
 * kind chooses the keys.
 */
public final class LoginBodyLambda extends Lambda implements Function1 {

    public final String first;
    public final String second;
    public final int kind;

    /**
     * The fields are read at call time and never change, so one instance writes the same pairs to
     * every builder it is invoked on.
     */
    public final void invoke(BodyRequest builder) {
        Object firstValue = null;
        String secondValue = null;
        // The keys are chosen as follows: 0 gives phoneNumber/password; 1 and 2 give
        // phoneNumber/captcha; 3 gives captcha/password, so first carries the captcha there; any
        // other value gives comNumber/name.
        switch(kind) {
            case 0:
                // A null builder throws here; the label only names the receiver in the error
                // message.
                Intrinsics.checkNotNullParameter(builder, "$this$Post");
                firstValue = first;
                secondValue = second;
                builder.json(new Pair("phoneNumber", firstValue), new Pair("password", secondValue));
                break;
            case 1:
                Intrinsics.checkNotNullParameter(builder, "$this$Post");
                firstValue = first;
                secondValue = second;
                builder.json(new Pair("phoneNumber", firstValue), new Pair("captcha", secondValue));
                break;
            case 2:
                // Kind 2 writes the same keys as kind 1, but its null-check label names a Put
                // receiver instead of Post.
                Intrinsics.checkNotNullParameter(builder, "$this$Put");
                firstValue = first;
                secondValue = second;
                builder.json(new Pair("phoneNumber", firstValue), new Pair("captcha", secondValue));
                break;
            case 3:
                Intrinsics.checkNotNullParameter(builder, "$this$Post");
                firstValue = first;
                secondValue = second;
                builder.json(new Pair("captcha", firstValue), new Pair("password", secondValue));
                break;
            default:
                Intrinsics.checkNotNullParameter(builder, "$this$Post");
                firstValue = first;
                secondValue = second;
                // This branch is reached by any kind outside 0 to 3, including negative values
                // such as -1.
                builder.json(new Pair("comNumber", firstValue), new Pair("name", secondValue));
        }
    }

    /**
     * The constructor stores its arguments unchanged and does not range-check kind, so a value
     * such as 7 silently takes the default keys.
     */
    public LoginBodyLambda(String first, String second, int kind) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        // Every branch casts to BodyRequest, so a non-BodyRequest argument throws
        // ClassCastException.
        switch(kind) {
            case 0:
                invoke((BodyRequest)arg);
                break;
            case 1:
                invoke((BodyRequest)arg);
                break;
            case 2:
                invoke((BodyRequest)arg);
                break;
            case 3:
                invoke((BodyRequest)arg);
                break;
            default:
                invoke((BodyRequest)arg);
        }

        return Unit.INSTANCE;
    }
}
