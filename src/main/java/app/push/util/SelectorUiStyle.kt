package app.push.util

import com.luck.picture.lib.style.PictureSelectorStyle

/** Picker look: PictureSelector's default style. */
class SelectorUiStyle : PictureSelectorStyle()
