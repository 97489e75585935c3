// Stand-in for XPopup's CenterPopupView (library not served): a BasePopupView centred on the
// screen, at most 72% of the screen wide unless popupInfo.maxWidth says otherwise.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        if (popupInfo != null && popupInfo.maxWidth != 0) return popupInfo.maxWidth;
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.72f);
    }
}
