/*
 * Clicking the span opens a fixed web page through an ACTION_VIEW intent started from the popup's
 * context, and any failure, such as no app to handle it, is caught and only printed.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import xyz.dorvazo.hby.ui.dialog.NoOrganizationPopup;

public final class PrivacyLinkSpan extends ClickableSpan {
    public final NoOrganizationPopup popup;

    public PrivacyLinkSpan(NoOrganizationPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example"));
            this.popup.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
