/*
 * Writes an incident id and a result string into a request builder's JSON body when invoked as a
 * Kotlin Function1. Both kinds produce identical pairs under the same Post label.
 */
package app.api;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.drake.net.request.BodyRequest;

public final class ResultLambda extends Lambda implements Function1 {

    public final long incidentId;
    public final String result;
    public final int kind;

    /**
     * The long id is boxed into its pair, and a null result goes into its pair unchecked.
     */
    public final void invoke(BodyRequest builder) {
        String posted = null;
        long idValue = 0L;

        switch(kind) {
            case 0:
                Intrinsics.checkNotNullParameter(builder, "$this$Post");
                posted = result;
                idValue = incidentId;
                builder.json(
                    new Pair("incidentId", idValue),
                    new Pair("result", posted)
                );
                break;
            default:
                Intrinsics.checkNotNullParameter(builder, "$this$Post");
                posted = result;
                idValue = incidentId;
                builder.json(new Pair("incidentId", idValue), new Pair("result", posted));
        }
    }

    /**
     * The argument order is selector, result text, incident id; the text is sent under the key
     * result.
     */
    public ResultLambda(int kind, String result, long incidentId) {
        // Fields are assigned by name, so the unusual parameter order does not change which value
        // lands in which field.
        super(1);
        this.kind = kind;
        this.incidentId = incidentId;
        this.result = result;
    }

    @Override
    public final Object invoke(Object arg) {
        // Both branches cast to BodyRequest, so any other builder type throws ClassCastException.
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
