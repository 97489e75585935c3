/*
 * A centred dialog with an optional title, a message and up to two buttons. The constructor only
 * stores the context, the texts and the actions. onCreate runs on the inflated dialog_common
 * layout: it finds every required view, fills them and hides what has no text. Each shown button
 * gets a CommonPopupClickListener holding this popup, index 0 for the left and 1 for the right.
 * getMaxWidth caps the dialog at four fifths of the window width.
 */
package xyz.dorvazo.hby.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hby.hby.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.lxj.xpopup.core.CenterPopupView;

import app.util2.ViewUtils;

import kotlin.jvm.functions.Function0;

import app.listener.CommonPopupClickListener;


import androidx.viewbinding.ViewBindings;

@SuppressLint("ViewConstructor")
public final class CommonPopup extends CenterPopupView {
    public static final int DEFAULT_VALUE = 0;
    public final Context context;
    public final String content;
    /**
     * Stored on the popup, which the click listeners receive; nothing in this class calls either
     * action.
     */
    public final Function0 leftAction;
    public final String leftText;
    public final Function0 rightAction;
    public final String rightText;
    public final String title;

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_common;
    }

    public CommonPopup(Context context, String content, String title, String leftText, Function0 leftAction, String rightText, Function0 rightAction) {
        super(context);
        this.context = context;
        this.content = content;
        this.title = title;
        this.leftText = leftText;
        this.leftAction = leftAction;
        this.rightText = rightText;
        this.rightAction = rightAction;
    }

    @Override
    public final void onCreate() {
        // All six views are found before any is filled, so a missing one throws a
        // NullPointerException naming its resource and leaves the dialog untouched; vLine is
        // checked last, by the throw at the end of the method.
        View popupImplView = getPopupImplView();
        int contentId = R.id.tvContent;
        TextView contentView = ViewBindings.findChildViewById(popupImplView, contentId);
        if (contentView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(popupImplView.getResources().getResourceName(contentId)));
        }
        int leftId = R.id.tvLeft;
        TextView leftView = ViewBindings.findChildViewById(popupImplView, leftId);
        if (leftView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(popupImplView.getResources().getResourceName(leftId)));
        }
        int lineId = R.id.tvLine;
        View lineView = ViewBindings.findChildViewById(popupImplView, lineId);
        if (lineView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(popupImplView.getResources().getResourceName(lineId)));
        }
        int rightId = R.id.tvRight;
        TextView rightView = ViewBindings.findChildViewById(popupImplView, rightId);
        if (rightView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(popupImplView.getResources().getResourceName(rightId)));
        }
        int titleId = R.id.tvTitle;
        TextView titleView = ViewBindings.findChildViewById(popupImplView, titleId);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(popupImplView.getResources().getResourceName(titleId)));
        }
        int bottomLineId = R.id.vLine;
        View bottomLineView = ViewBindings.findChildViewById(popupImplView, bottomLineId);
        if (bottomLineView != null) {
            // The cast requires the layout's root to be a ShapeConstraintLayout and throws
            // ClassCastException otherwise; the variable is not used afterwards.
            ShapeConstraintLayout layout = (ShapeConstraintLayout) popupImplView;
            contentView.setText(this.content);
            String titleText = this.title;
            boolean titleBlank = true;
            // A null or empty title hides the title view.
            if (!(titleText == null || titleText.isEmpty())) {
                titleBlank = false;
            }
            boolean hasTitle = !titleBlank;
            titleView.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
            // The text is set even when the view is gone, so a null title just clears it.
            titleView.setText(titleText);
            String left = this.leftText;
            boolean leftBlank = left == null || left.isEmpty();
            String right = this.rightText;
            boolean rightBlank = right == null || right.isEmpty();
            // The divider lines are shown as soon as at least one button is present
            boolean showLines = !(leftBlank && rightBlank);
            lineView.setVisibility(showLines ? View.VISIBLE : View.GONE);
            bottomLineView.setVisibility(showLines ? View.VISIBLE : View.GONE);
            // A blank button text leaves that button's visibility as the layout defines it and
            // attaches no listener. For example, a null left text with a non-empty right text
            // makes the right button visible and shows both lines, while the left button keeps its
            // layout state.
            if (!leftBlank) {
                leftView.setVisibility(View.VISIBLE);
                leftView.setText(left);
                leftView.setOnClickListener(new CommonPopupClickListener(this, 0));
            }
            if (!rightBlank) {
                rightView.setVisibility(View.VISIBLE);
                rightView.setText(right);
                rightView.setOnClickListener(new CommonPopupClickListener(this, 1));
            }
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(popupImplView.getResources().getResourceName(bottomLineId)));
    }

    @Override
    public int getMaxWidth() {
        // Multiplying before dividing keeps integer precision, e.g. a window width of 1080 gives
        // 1080 * 4 / 5 = 864.
        return (ViewUtils.getWindowWidth(this.context) * 4) / 5;
    }
}
