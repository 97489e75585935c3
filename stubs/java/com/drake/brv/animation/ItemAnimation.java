// Stand-in for BRV's ItemAnimation (library not served): the item-enter animation that
// BindingAdapter.setAnimation() runs on each newly shown row.
package com.drake.brv.animation;

import android.view.View;

public interface ItemAnimation {
    void onItemEnterAnimation(View view);
}
