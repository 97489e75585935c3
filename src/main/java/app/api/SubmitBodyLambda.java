package app.api;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.drake.net.request.BodyRequest;

/**
 * The request body for two different posts sharing four fields. The cizize value selects which set
 * of keys the fields are sent under.
 */
public final class SubmitBodyLambda extends Lambda implements Function1 {

    public final String tag;
    public final String content;
    public final String contact;
    public final int cizize;
    public final Object obj;

    public final void invoke(BodyRequest builder) {
        Object posted = null;
        String contentValue = null;
        Object ex0 = null;

        // If cizize is 0, the keys are tag, content, contact and imageList. Any other value sends
        // the same four fields as phoneNumber, nickname, password and captcha.
        switch(cizize) {
            case 0:
                Intrinsics.checkNotNullParameter(builder, "$this$Post");
                posted = obj;
                ex0 = contact;
                contentValue = content;
                Object tagValue = tag;
                Pair[] pairs = new Pair[4];
                pairs[0] = new Pair("tag", tagValue);
                pairs[1] = new Pair("content", contentValue);
                pairs[2] = new Pair("contact", ex0);
                pairs[3] = new Pair("imageList", posted);
                // The array order is the order handed to setParams.
                builder.json(pairs);
                break;
            default:
                Intrinsics.checkNotNullParameter(builder, "$this$Post");
                posted = obj;
                ex0 = contact;
                contentValue = content;
                Object phoneValue = tag;
                Pair[] params = new Pair[4];
                params[0] = new Pair("phoneNumber", phoneValue);
                params[1] = new Pair("nickname", contentValue);
                params[2] = new Pair("password", ex0);
                params[3] = new Pair("captcha", posted);
                builder.json(params);
        }
    }

    /**
     * The arguments are stored as tag→tag, name→content, password→contact and body→obj. For
     * example, in the non-zero branch the tag argument is sent as phoneNumber and the body as
     * captcha.
     */
    public SubmitBodyLambda(int size, Object body, String tag, String name, String password) {
        super(1);
        cizize = size;
        this.tag = tag;
        content = name;
        contact = password;
        obj = body;
    }

    @Override
    public final Object invoke(Object arg) {
        SubmitBodyLambda clo = this;
        switch(cizize) {
            case 0:
                clo.invoke((BodyRequest)arg);
                break;
            default:
                clo.invoke((BodyRequest)arg);
        }

        return Unit.INSTANCE;
    }
}
