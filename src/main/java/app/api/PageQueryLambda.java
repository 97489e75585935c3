/*
 * Writes a paging body of page number, page size and status filter into a request builder when
 * invoked as a Kotlin Function1.
 */
package app.api;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.drake.net.request.BodyRequest;

public final class PageQueryLambda extends Lambda implements Function1 {

    public final int pageNum;
    public final int pageSize;
    public final String eventStatus;

    @Override
    public final Object invoke(Object arg) {
        BodyRequest builder = (BodyRequest)arg;
        Intrinsics.checkNotNullParameter(builder, "$this$Post");
        // All three pairs go into one json call in this order, and eventStatus is paired without
        // any null check.
        Pair[] params = new Pair[3];
        params[0] = new Pair("pageNum", pageNum);
        params[1] = new Pair("pageSize", pageSize);
        params[2] = new Pair("eventStatus", eventStatus);
        builder.json(params);
        return Unit.INSTANCE;
    }

    /**
     * The arguments are stored under the keys they are sent as.
     */
    public PageQueryLambda(int pageNum, int pageSize, String eventStatus) {
        super(1);
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.eventStatus = eventStatus;
    }
}
