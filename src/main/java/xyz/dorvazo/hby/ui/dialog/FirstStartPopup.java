/*
 * A centred first-start consent dialog. The constructor stores the context and the agree and
 * cancel actions. onCreate checks the dialog_first_start views, then fills the content with a
 * fixed Chinese notice in which the two titles in angle brackets carry WebLinkSpan spans and a
 * blue colour, while the rest of the text is grey. The agree and cancel views get
 * FirstStartPopupClickListener instances holding this popup, with indices 1 and 0.
 */
package xyz.dorvazo.hby.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.hby.hby.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.lxj.xpopup.core.CenterPopupView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function0;

import app.listener.FirstStartPopupClickListener;
import app.listener.WebLinkSpan;

import app.push.util.MessagePushHelper;

public final class FirstStartPopup extends CenterPopupView {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Kept on the popup, which the click listeners receive; this class never calls either action
     * itself.
     */
    public final Function0 agreeAction;
    public final Function0 cancelAction;
    public final Context context;

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_first_start;
    }

    public FirstStartPopup(Context context, Function0 agreeAction, Function0 cancelAction) {
        super(context);
        this.context = context;
        this.agreeAction = agreeAction;
        this.cancelAction = cancelAction;
    }

    @Override
    public final void onCreate() {
        View popupImplView = getPopupImplView();
        int agreeId = R.id.tvAgree;
        View agreeView = ViewBindings.findChildViewById(popupImplView, agreeId);
        if (agreeView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(popupImplView.getResources().getResourceName(agreeId)));
        }
        int cancelId = R.id.tvCancel;
        View cancelView = ViewBindings.findChildViewById(popupImplView, cancelId);
        if (cancelView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(popupImplView.getResources().getResourceName(cancelId)));
        }
        int contentId = R.id.tvContent;
        TextView contentView = ViewBindings.findChildViewById(popupImplView, contentId);
        if (contentView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(popupImplView.getResources().getResourceName(contentId)));
        }
        int titleId = R.id.tvTitle;
        TextView titleView = ViewBindings.findChildViewById(popupImplView, titleId);
        // The title view is only required to exist; its text is left as the layout sets it.
        if (titleView != null) {
            ((ShapeConstraintLayout) popupImplView).getClass();
            // Span offsets are hard-coded for this 80-character text: 0 to 46 is the grey lead-in,
            // 46 to 52 the first bracketed title including its brackets, 52 to 53 the joining
            // character, 53 to 59 the second bracketed title, and 59 to 80 the rest. Editing the
            // text means recounting every offset.
            SpannableString spannableString = new SpannableString("我们非常重视您的个人信息保护，关于个人信息收集和使用的详情信息，在使用云哨兵前，请您认真查阅《隐私政策》和《用户协议》，您同意并接受全部条款后再使用我们的服务。");
            // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at a span's edge does not
            // extend it.
            spannableString.setSpan(new ForegroundColorSpan(MessagePushHelper.getResourceColor(R.color.color_666666)), 0, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The two bracketed titles are highlighted and clickable
            ForegroundColorSpan firstLinkColor = new ForegroundColorSpan(MessagePushHelper.getResourceColor(R.color.color_0568e3));
            // WebLinkSpan 0 goes on the first title and 1 on the second, and each shares its exact
            // range with a blue colour span.
            spannableString.setSpan(new WebLinkSpan(0), 46, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(firstLinkColor, 46, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(MessagePushHelper.getResourceColor(R.color.color_666666)), 52, 53, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan secondLinkColor = new ForegroundColorSpan(MessagePushHelper.getResourceColor(R.color.color_0568e3));
            spannableString.setSpan(new WebLinkSpan(1), 53, 59, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(secondLinkColor, 53, 59, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(MessagePushHelper.getResourceColor(R.color.color_666666)), 59, 80, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentView.setText(spannableString);
            // LinkMovementMethod lets taps on the text reach click-handling spans; without it the
            // titles would only be coloured.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight keeps a tapped span from getting a coloured background.
            contentView.setHighlightColor(Color.TRANSPARENT);
            contentView.setLinkTextColor(ContextCompat.getColor(context, R.color.color_007aff));
            agreeView.setOnClickListener(new FirstStartPopupClickListener(this, 1));
            cancelView.setOnClickListener(new FirstStartPopupClickListener(this, 0));
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(popupImplView.getResources().getResourceName(titleId)));
    }
}
