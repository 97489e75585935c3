/*
 * Clickable text span that opens one of two fixed pages in WebViewActivity, chosen by kind at
 * construction: 0 gives the privacy policy and any other value gives the terms of service.
 */
package app.listener;

import kotlin.Pair;
import android.text.style.ClickableSpan;
import android.view.View;

import app.toolkit.ActivityHelper;

import xyz.dorvazo.hby.ui.WebViewActivity;

public final class WebLinkSpan extends ClickableSpan {
    public final int kind;

    public WebLinkSpan(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    // The page is passed as a single url extra, and the two branches differ only
                    // in that address.
                    Pair[] extras = {new Pair("url", "http://www.company.example/privacy_policy.html")};
                    ActivityHelper.startActivityWithExtras(WebViewActivity.class, extras, 6);
                    return;
                }
            default:
                {
                    Pair[] extras = {new Pair("url", "http://www.company.example/terms_of_service.html")};
                    ActivityHelper.startActivityWithExtras(WebViewActivity.class, extras, 6);
                    return;
                }
        }
    }
}
