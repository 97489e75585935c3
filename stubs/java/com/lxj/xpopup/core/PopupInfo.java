// Stand-in for XPopup's PopupInfo (library not served): the per-popup options that
// BasePopupView reads when it shows (dismiss rules, dim background, position offsets, sizes).
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public View atView;
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public boolean autoDismiss = true;
    public Boolean hasShadowBg = true;
    public boolean hasStatusBar = true;
    public boolean hasNavigationBar = true;
    public int isLightStatusBar = 0;
    public boolean isCenterHorizontal = false;
    public int offsetX;
    public int offsetY;
    public int maxWidth;
    public int maxHeight;
    public int popupWidth;
    public int popupHeight;
}
