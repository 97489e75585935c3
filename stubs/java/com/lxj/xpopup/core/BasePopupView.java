// Stand-in for XPopup's BasePopupView (library not served): show() lays a full-screen overlay
// (dimmed when popupInfo.hasShadowBg) over the current activity's decor view, with the
// getImplLayoutId() layout inflated once into a container sized by getPopupWidth()/getMaxWidth()
// and getPopupHeight()/getMaxHeight(); onCreate() runs once after that inflation. dismiss()
// removes the overlay; a tap outside the popup or the back key dismisses it when popupInfo allows.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private FrameLayout popupContainer;
    private View popupImplView;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return View.NO_ID;
    }

    public View getPopupImplView() {
        return popupImplView;
    }

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return popupInfo == null ? 0 : popupInfo.popupWidth;
    }

    protected int getPopupHeight() {
        return popupInfo == null ? 0 : popupInfo.popupHeight;
    }

    /** Runs once, after the impl layout is inflated and before the popup first shows. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Where the popup sits in the overlay (Gravity flags). */
    int popupGravity() {
        return Gravity.CENTER;
    }

    public boolean isShow() {
        return getParent() != null;
    }

    public BasePopupView show() {
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (isShow()) return this;
        Activity activity = activityOf(getContext());
        if (activity == null) throw new IllegalStateException("XPopup needs an Activity context to show");
        if (!created) {
            created = true;
            popupContainer = new SizeLimitedContainer(getContext());
            popupContainer.setClickable(true);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = popupGravity();
            addView(popupContainer, lp);
            if (getImplLayoutId() != View.NO_ID) {
                popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), popupContainer, false);
                popupContainer.addView(popupImplView);
            }
            setOnClickListener(v -> {
                if (Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) dismiss();
            });
            onCreate();
        }
        setBackgroundColor(Boolean.FALSE.equals(popupInfo.hasShadowBg) ? Color.TRANSPARENT : 0x7F000000);
        popupContainer.setTranslationX(popupInfo.offsetX);
        popupContainer.setTranslationY(popupInfo.offsetY);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setFocusableInTouchMode(true);
        requestFocus();
        onShow();
        return this;
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) return;
        parent.removeView(this);
        onDismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && popupInfo != null) {
            if (event.getAction() == KeyEvent.ACTION_UP && Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Holds the impl view; a positive popup size is exact, a positive max size caps the measure. */
    private final class SizeLimitedContainer extends FrameLayout {
        SizeLimitedContainer(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            // As XPopup does, a content view wider than the popup's maximum width is narrowed to it.
            ViewGroup.LayoutParams lp = popupImplView != null ? popupImplView.getLayoutParams() : null;
            if (lp != null && lp.width > 0 && getMaxWidth() > 0 && lp.width > getMaxWidth()) {
                lp.width = getMaxWidth();
            }
            super.onMeasure(limit(widthSpec, getPopupWidth(), getMaxWidth()), limit(heightSpec, getPopupHeight(), getMaxHeight()));
        }

        private int limit(int spec, int exact, int max) {
            if (exact > 0) return MeasureSpec.makeMeasureSpec(exact, MeasureSpec.EXACTLY);
            if (max <= 0) return spec;
            int size = MeasureSpec.getSize(spec);
            boolean bounded = MeasureSpec.getMode(spec) != MeasureSpec.UNSPECIFIED && size > 0;
            return MeasureSpec.makeMeasureSpec(bounded ? Math.min(size, max) : max, MeasureSpec.AT_MOST);
        }
    }
}
