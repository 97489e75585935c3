/*
 * Provides sixteen shared request-builder callbacks, each bound to one integer kind when the class
 * loads. Calling one through Function1 casts the argument to a URL or body builder according to
 * kind. The matching typed invoke then only null-checks the builder and adds no parameters,
 * headers or body. Named static aliases give callers a subset of the instances.
 */
package app.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.drake.net.request.UrlRequest;
import com.drake.net.request.BodyRequest;

/**
 * This is one class shared by sixteen request-builder callbacks. The kind value picks which one
 * this instance is.
 */
public final class RequestLambda extends Lambda implements Function1 {

    /**
     * Kind selects both the cast made in invoke(Object) and the receiver label used in the
     * null-check message.
     */
    public final int kind;

    /**
     * The instances are created once in the static block, with kind equal to their suffix (0 to
     * 15).
     */
    public static final RequestLambda instance0;
    public static final RequestLambda instance1;
    public static final RequestLambda instance2;
    public static final RequestLambda instance3;
    public static final RequestLambda instance4;
    public static final RequestLambda instance5;
    public static final RequestLambda instance6;
    public static final RequestLambda instance7;
    public static final RequestLambda instance8;
    public static final RequestLambda instance9;
    public static final RequestLambda instance10;
    public static final RequestLambda instance11;
    public static final RequestLambda instance12;
    public static final RequestLambda instance13;
    public static final RequestLambda instance14;
    public static final RequestLambda instance15;

    /**
     * This overload only null-checks the builder and leaves the UrlRequest unmodified. Every
     * branch uses the Get label, so the cases differ only in which kinds reach them. A direct call
     * with a body kind such as 2 falls to default.
     */
    public final void invoke(UrlRequest builder) {
        switch(kind) {
            case 0:
                Intrinsics.checkNotNullParameter(builder, "$this$Get");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(builder, "$this$Get");
                break;
            case 5:
                Intrinsics.checkNotNullParameter(builder, "$this$Get");
                break;
            case 7:
                Intrinsics.checkNotNullParameter(builder, "$this$Get");
                break;
            case 8:
                Intrinsics.checkNotNullParameter(builder, "$this$Get");
                break;
            case 10:
                Intrinsics.checkNotNullParameter(builder, "$this$Get");
                break;
            case 11:
                Intrinsics.checkNotNullParameter(builder, "$this$Get");
                break;
            case 12:
                Intrinsics.checkNotNullParameter(builder, "$this$Get");
                break;
            case 13:
                Intrinsics.checkNotNullParameter(builder, "$this$Get");
                break;
            default:
                Intrinsics.checkNotNullParameter(builder, "$this$Get");
        }
    }

    /**
     * This overload null-checks a BodyRequest and adds no body. Only kind 6 labels the receiver
     * Put; every other kind, including a direct call with a URL kind such as 0, lands in a
     * Post-labelled branch.
     */
    public final void invoke(BodyRequest builder) {
        switch(kind) {
            case 2:
                Intrinsics.checkNotNullParameter(builder, "$this$Post");
                break;
            case 3:
                Intrinsics.checkNotNullParameter(builder, "$this$Post");
                break;
            case 4:
                Intrinsics.checkNotNullParameter(builder, "$this$Post");
                break;
            case 6:
                Intrinsics.checkNotNullParameter(builder, "$this$Put");
                break;
            case 9:
                Intrinsics.checkNotNullParameter(builder, "$this$Post");
                break;
            default:
                Intrinsics.checkNotNullParameter(builder, "$this$Post");
        }
    }

    /**
     * The kind argument is fixed for the life of the object.
     */
    public RequestLambda(int kind) {
        // Arity 1 tells the Kotlin Lambda base that this is a one-argument function.
        super(1);
        this.kind = kind;
    }

    static {
        // Static initialisers run once, in textual order, so all sixteen instances exist before
        // the alias fields declared below the block are assigned.
        instance0 = new RequestLambda(0);
        instance1 = new RequestLambda(1);
        instance2 = new RequestLambda(2);
        instance3 = new RequestLambda(3);
        instance4 = new RequestLambda(4);
        instance5 = new RequestLambda(5);
        instance6 = new RequestLambda(6);
        instance7 = new RequestLambda(7);
        instance8 = new RequestLambda(8);
        instance9 = new RequestLambda(9);
        instance10 = new RequestLambda(10);
        instance11 = new RequestLambda(11);
        instance12 = new RequestLambda(12);
        instance13 = new RequestLambda(13);
        instance14 = new RequestLambda(14);
        instance15 = new RequestLambda(15);
    }

    /**
     * The names the request files read: each is one of the empty Get/Post/Put blocks above.
     */
    public static final RequestLambda unitUsersCallback = instance0;
    /**
     * This alias is declared after the static block, so it reads an instance that is already
     * built. Moving the aliases above the block would leave them null.
     */
    public static final RequestLambda currentTenant = instance1;
    public static final RequestLambda postCallback = instance2;
    public static final RequestLambda signConfig = instance3;
    /**
     * eventList skips instance4; instances 4, 9 and 11 to 15 have no alias in this class.
     */
    public static final RequestLambda eventList = instance5;
    /**
     * Kind 6 is the only body callback whose null check is labelled Put.
     */
    public static final RequestLambda tenantSwitch = instance6;
    public static final RequestLambda tenantUser = instance7;
    public static final RequestLambda appVersion = instance8;
    public static final RequestLambda userConfig = instance10;

    /**
     * The kind value decides the expected builder type. 2, 3, 4, 6, 9 and 14 cast the argument
     * to BodyRequest, while every other value, including anything above 15, casts it to
     * UrlRequest. If the wrong builder type is passed, the cast throws ClassCastException before
     * any check runs.
     */
    @Override
    public final Object invoke(Object arg) {
        // For example, instance14 casts to BodyRequest and then takes the Post default, while
        // instance15 casts to UrlRequest and takes the Get default.
        switch(kind) {
            case 0:
                invoke((UrlRequest)arg);
                break;
            case 1:
                invoke((UrlRequest)arg);
                break;
            case 2:
                invoke((BodyRequest)arg);
                break;
            case 3:
                invoke((BodyRequest)arg);
                break;
            case 4:
                invoke((BodyRequest)arg);
                break;
            case 5:
                invoke((UrlRequest)arg);
                break;
            case 6:
                invoke((BodyRequest)arg);
                break;
            case 7:
                invoke((UrlRequest)arg);
                break;
            case 8:
                invoke((UrlRequest)arg);
                break;
            case 9:
                invoke((BodyRequest)arg);
                break;
            case 10:
                invoke((UrlRequest)arg);
                break;
            case 11:
                invoke((UrlRequest)arg);
                break;
            case 12:
                invoke((UrlRequest)arg);
                break;
            case 13:
                invoke((UrlRequest)arg);
                break;
            case 14:
                invoke((BodyRequest)arg);
                break;
            default:
                invoke((UrlRequest)arg);
        }

        // Returned for every kind that does not throw, because the callback has no value of its
        // own to give back.
        return Unit.INSTANCE;
    }
}
