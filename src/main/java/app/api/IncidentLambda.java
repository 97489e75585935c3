package app.api;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.drake.net.request.BodyRequest;

/**
 * Posts an incident id together with one integer, whose key depends on kind.
 */
public final class IncidentLambda extends Lambda implements Function1 {

    public final long incidentId;
    public final int reasonId;
    public final int kind;

    public final void invoke(BodyRequest builder) {
        int posted = 0;
        long idValue = 0L;

        // If kind is 0, the integer is sent as reasonId. Any other value sends the same integer
        // as imageId.
        switch(kind) {
            case 0:
                Intrinsics.checkNotNullParameter(builder, "$this$Post");
                posted = reasonId;
                idValue = incidentId;
                builder.json(new Pair("incidentId", idValue), new Pair("reasonId", posted));
                break;
            default:
                Intrinsics.checkNotNullParameter(builder, "$this$Post");
                posted = reasonId;
                idValue = incidentId;
                builder.json(new Pair("incidentId", idValue), new Pair("imageId", posted));
        }
    }

    /**
     * The argument order is incident id, integer, selector. The value argument is stored in
     * reasonId whichever key it is later sent under.
     */
    public IncidentLambda(long incidentId, int value, int kind) {
        super(1);
        this.incidentId = incidentId;
        reasonId = value;
        this.kind = kind;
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
