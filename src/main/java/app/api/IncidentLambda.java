package app.api;

import base.Pair;
import base.Unit;
import function.Function1;
import intrinsics.Intrinsics;
import lambda.Lambda;
import request.PostBuilder;

/**
 * Posts an incident id together with one integer, whose key depends on cizize.
 */
public final class IncidentLambda extends Lambda implements Function1 {

    public final long incidentId;
    public final int reasonId;
    public final int cizize;

    public final void invoke(PostBuilder builder) {
        int posted = 0;
        long ex0 = 0L;

        // If cizize is 0, the integer is sent as reasonId. Any other value sends the same integer
        // as imageId.
        switch(cizize) {
            case 0:
                Intrinsics.checkNotNullParameter(builder, "$this$Post");
                posted = reasonId;
                ex0 = incidentId;
                builder.setParams(new Pair("incidentId", ex0), new Pair("reasonId", posted));
                break;
            default:
                Intrinsics.checkNotNullParameter(builder, "$this$Post");
                posted = reasonId;
                ex0 = incidentId;
                builder.setParams(new Pair("incidentId", ex0), new Pair("imageId", posted));
        }
    }

    /**
     * The argument order is incident id, integer, selector. The imgId argument is stored in
     * reasonId whichever key it is later sent under.
     */
    public IncidentLambda(long incId, int imgId, int size) {
        super(1);
        incidentId = incId;
        reasonId = imgId;
        cizize = size;
    }

    @Override
    public final Object invoke(Object arg) {
        IncidentLambda clo = this;
        switch(cizize) {
            case 0:
                clo.invoke((PostBuilder)arg);
                break;
            default:
                clo.invoke((PostBuilder)arg);
        }

        return Unit.INSTANCE;
    }
}
