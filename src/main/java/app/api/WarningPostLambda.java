/*
 * Builds a six-pair JSON body for a warning post from three nullable integers, a description and
 * an image list, when invoked as a Kotlin Function1.
 */
package app.api;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.drake.net.request.BodyRequest;

import java.util.List;

public final class WarningPostLambda extends Lambda implements Function1 {

    /**
     * These boxed Integer fields can be null, and none of them is checked before being paired.
     */
    public final Integer eventType;
    public final Integer warnType;
    public final Integer location;
    public final String descri;
    /**
     * The constructor stores the list reference as given, so later changes to the caller's list
     * are visible when the lambda is invoked.
     */
    public final List imageList;

    @Override
    public final Object invoke(Object arg) {
        // A non-BodyRequest argument fails this cast with ClassCastException before the null check
        // runs.
        BodyRequest builder = (BodyRequest)arg;
        Intrinsics.checkNotNullParameter(builder, "$this$Post");
        Pair[] params = new Pair[6];
        params[0] = new Pair("eventType", eventType);
        params[1] = new Pair("warnType", warnType);
        params[2] = new Pair("location", location);
        params[3] = new Pair("descri", descri);
        params[4] = new Pair("eventType", eventType);
        params[5] = new Pair("imageList", imageList);
        builder.json(params);
        return Unit.INSTANCE;
    }

    public WarningPostLambda(Integer eventType, Integer warnType, Integer location, String descri, List imageList) {
        super(1);
        this.eventType = eventType;
        this.warnType = warnType;
        this.location = location;
        this.descri = descri;
        this.imageList = imageList;
    }
}
