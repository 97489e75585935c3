/*
 * A centred notice asking the user to join an organization first, built on
 * dialog_no_dialog_organization. onCreate checks for a ShapeConstraintLayout root and four text
 * views. It fills the title and confirm texts from string resources and the message from a fixed
 * string whose trailing address carries a PrivacyLinkSpan. The confirm view gets a
 * ScreenClickListener with index 4 and this popup, and getMaxWidth caps the width at four fifths
 * of the window.
 */
package xyz.dorvazo.hby.ui.dialog;

import app.ui.callback.ScreenClickListener;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hby.hby.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.lxj.xpopup.core.CenterPopupView;

import androidx.core.content.ContextCompat;

import app.util2.ViewUtils;

import kotlin.jvm.functions.Function0;

import app.listener.PrivacyLinkSpan;

import app.push.util.MessagePushHelper;

import androidx.viewbinding.ViewBindings;

public final class NoOrganizationPopup extends CenterPopupView {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Stored on the popup, which the listener receives; this class never calls it.
     */
    public final Function0 confirmAction;
    public final Context context;

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_no_dialog_organization;
    }

    public NoOrganizationPopup(FragmentActivity activity, Function0 confirmAction) {
        super(activity);
        this.context = activity;
        this.confirmAction = confirmAction;
    }

    @Override
    public final void onCreate() {
        View popupImplView = getPopupImplView();
        ((ShapeConstraintLayout) popupImplView).getClass();
        // Views are checked in the order confirm, line, message, title, and the first missing one
        // throws a NullPointerException naming its resource.
        int confirmId = R.id.tvConfirm;
        TextView confirmView = ViewBindings.findChildViewById(popupImplView, confirmId);
        if (confirmView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(popupImplView.getResources().getResourceName(confirmId)));
        }
        int lineId = R.id.tvLine;
        if (((TextView) ViewBindings.findChildViewById(popupImplView, lineId)) != null) {
            int messageId = R.id.tvMessage;
            TextView messageView = ViewBindings.findChildViewById(popupImplView, messageId);
            if (messageView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(popupImplView.getResources().getResourceName(messageId)));
            }
            int titleId = R.id.tvTitle;
            TextView titleView = ViewBindings.findChildViewById(popupImplView, titleId);
            if (titleView != null) {
                SpannableString spannableString = new SpannableString("请先加入组织，如没有，请前往官网申请试用并创建组织：http://www.company.example");
                // The lead-in from 0 to 26 is drawn black.
                spannableString.setSpan(new ForegroundColorSpan(MessagePushHelper.getResourceColor(R.color.black)), 0, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The address after the colon is clickable
                spannableString.setSpan(new PrivacyLinkSpan(this), 26, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The link span ends at spannableString.length(), so it still covers the address
                // if the address length changes, but the 26 boundary must move with any change to
                // the lead-in.
                messageView.setText(spannableString);
                // LinkMovementMethod lets taps reach the click-handling span, and the transparent
                // highlight avoids a tinted background on tap.
                messageView.setMovementMethod(LinkMovementMethod.getInstance());
                messageView.setHighlightColor(Color.TRANSPARENT);
                messageView.setLinkTextColor(ContextCompat.getColor(context, R.color.color_007aff));
                // The title and button texts come from string resources, not from constructor
                // arguments.
                titleView.setText(getResources().getString(R.string.tip));
                confirmView.setText(getResources().getString(R.string.confirm));
                confirmView.setOnClickListener(new ScreenClickListener(this, 4));
                return;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(popupImplView.getResources().getResourceName(titleId)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(popupImplView.getResources().getResourceName(lineId)));
    }

    @Override
    public int getMaxWidth() {
        // For example, a window width of 1000 gives 4000 / 5 = 800.
        return (ViewUtils.getWindowWidth(this.context) * 4) / 5;
    }
}
