package app.api;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.drake.net.request.BodyRequest;

/**
 * The request body for two different posts sharing four fields. The kind value selects which set
 * of keys the fields are sent under.
 */
public final class SubmitBodyLambda extends Lambda implements Function1 {

    public final String tag;
    public final String content;
    public final String contact;
    public final int kind;
    public final Object obj;

    public final void invoke(BodyRequest builder) {
        Object posted = null;
        String contentValue = null;
        Object contactValue = null;

        // If kind is 0, the keys are tag, content, contact and imageList. Any other value sends
        // the same four fields as phoneNumber, nickname, password and captcha.
        switch(kind) {
            case 0:
                Intrinsics.checkNotNullParameter(builder, "$this$Post");
                posted = obj;
                contactValue = contact;
                contentValue = content;
                Object tagValue = tag;
                Pair[] pairs = new Pair[4];
                pairs[0] = new Pair("tag", tagValue);
                pairs[1] = new Pair("content", contentValue);
                pairs[2] = new Pair("contact", contactValue);
                pairs[3] = new Pair("imageList", posted);
                // The array order is the order handed to setParams.
                builder.json(pairs);
                break;
            default:
                Intrinsics.checkNotNullParameter(builder, "$this$Post");
                posted = obj;
                contactValue = contact;
                contentValue = content;
                Object phoneValue = tag;
                Pair[] params = new Pair[4];
                params[0] = new Pair("phoneNumber", phoneValue);
                params[1] = new Pair("nickname", contentValue);
                params[2] = new Pair("password", contactValue);
                params[3] = new Pair("captcha", posted);
                builder.json(params);
        }
    }

    /**
     * The arguments are stored as tag→tag, name→content, password→contact and body→obj. For
     * example, in the non-zero branch the tag argument is sent as phoneNumber and the body as
     * captcha.
     */
    public SubmitBodyLambda(int kind, Object body, String tag, String name, String password) {
        super(1);
        this.kind = kind;
        this.tag = tag;
        content = name;
        contact = password;
        obj = body;
    }

    @Override
    public final Object invoke(Object arg) {
        switch(kind) {
            case 0:
                invoke((BodyRequest)arg);
                break;
            default:
                invoke((BodyRequest)arg);
        }

        return Unit.INSTANCE;
    }
}
