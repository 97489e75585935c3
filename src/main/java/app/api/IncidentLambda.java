package app.api;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.drake.net.request.BodyRequest;

/**
 * Posts an incident id together with one integer, whose key depends on cizize.
 */
public final class IncidentLambda extends Lambda implements Function1 {

    public final long incidentId;
    public final int reasonId;
    public final int cizize;

    public final void invoke(BodyRequest builder) {
        int posted = 0;
        long ex0 = 0L;

        // If cizize is 0, the integer is sent as reasonId. Any other value sends the same integer
        // as imageId.
        switch(cizize) {
            case 0:
                Intrinsics.checkNotNullParameter(builder, "$this$Post");
                posted = reasonId;
                ex0 = incidentId;
                builder.json(new Pair("incidentId", ex0), new Pair("reasonId", posted));
                break;
            default:
                Intrinsics.checkNotNullParameter(builder, "$this$Post");
                posted = reasonId;
                ex0 = incidentId;
                builder.json(new Pair("incidentId", ex0), new Pair("imageId", posted));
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
                clo.invoke((BodyRequest)arg);
                break;
            default:
                clo.invoke((BodyRequest)arg);
        }

        return Unit.INSTANCE;
    }
}
