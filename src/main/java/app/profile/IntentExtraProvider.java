/*
 * Supplies values read from the ReadPhotoAct launch intent, selected by kind: kind 0 reads the int
 * imageId, kind 1 reads the int incidentId, and any other kind reads the url string.
 */
package app.profile;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import xyz.dorvazo.hby.ui.index.me.ReadPhotoAct;

public final class IntentExtraProvider extends Lambda implements Function0 {
    public final int kind;
    public final ReadPhotoAct activity;

    public IntentExtraProvider(ReadPhotoAct activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    public final Integer getExtraId() {
        switch (this.kind) {
            case 0:
                // getIntExtra returns -1 when the extra is absent, so callers get -1 and never
                // null.
                return this.activity.getIntent().getIntExtra("imageId", -1);
            default:
                return this.activity.getIntent().getIntExtra("incidentId", -1);
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return getExtraId();
            case 1:
                return getExtraId();
            default:
                return this.activity.getIntent().getStringExtra("url");
        }
    }
}
