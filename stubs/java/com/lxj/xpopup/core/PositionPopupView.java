// Stand-in for XPopup's PositionPopupView (library not served): a BasePopupView placed at the
// top-left corner moved by popupInfo.offsetX/offsetY, or centred horizontally when
// popupInfo.isCenterHorizontal.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    int popupGravity() {
        return Gravity.TOP | (popupInfo != null && popupInfo.isCenterHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.START);
    }
}
