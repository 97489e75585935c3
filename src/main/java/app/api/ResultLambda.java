package app.api;

import base.Pair;
import base.Unit;
import function.Function1;
import intrinsics.Intrinsics;
import lambda.Lambda;
import request.PostBuilder;

/**
 * Posts an incident id with a result string.
 */
public final class ResultLambda extends Lambda implements Function1 {

    public final long incidentId;
    public final String result;
    public final int kind;

    public final void invoke(PostBuilder builder) {
        String posted = null;
        long idValue = 0L;

        // Both branches send the same two pairs, so any kind value produces the same request body.
        switch(kind) {
            case 0:
                Intrinsics.checkNotNullParameter(builder, "$this$Post");
                posted = result;
                idValue = incidentId;
                builder.setParams(
                    new Pair("incidentId", idValue),
                    new Pair("result", posted)
                );
                break;
            default:
                Intrinsics.checkNotNullParameter(builder, "$this$Post");
                posted = result;
                idValue = incidentId;
                builder.setParams(new Pair("incidentId", idValue), new Pair("result", posted));
        }
    }

    /**
     * The argument order is selector, result text, incident id. The person argument becomes
     * result.
     */
    public ResultLambda(int size, String person, long inciId) {
        super(1);
        kind = size;
        incidentId = inciId;
        result = person;
    }

    @Override
    public final Object invoke(Object arg) {
        ResultLambda clo = this;
        switch(kind) {
            case 0:
                clo.invoke((PostBuilder)arg);
                break;
            default:
                clo.invoke((PostBuilder)arg);
        }

        return Unit.INSTANCE;
    }
}
