/*
 * Static view and drawable helpers, plus a little cached device state. Drawables are rasterized to
 * bitmaps sized through Coil's DecodeUtils, with toPx filling in undefined target dimensions.
 * Small drawables are built for underlines and rounded backgrounds, and window, keyboard and
 * navigation-bar sizes are measured from the WindowManager and the decor view. getKeyboardHeight
 * depends on getNavigationBarHeight and keeps its reference gap in baseHeight, while the
 * navigation-bar check stores the detected ROM name and version in cachedRomInfo on its first run.
 * The class is abstract only to carry two callbacks a subclass supplies.
 */
package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.util.ArrayList;


import app.push.util.MessagePushHelper;
import coil.decode.DecodeUtils;
import coil.size.Dimension;
import coil.size.Scale;
import coil.size.Size;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public abstract class ViewUtils {

    /**
     * Visible-frame gap recorded by getKeyboardHeight while no keyboard is shown, and subtracted
     * from later gaps. It stays 0 until a call sees the gap within the navigation-bar height.
     */
    public static int baseHeight = 0;
    /** ROM name and version, found once. */
    public static String[] cachedRomInfo;
    public static int savedValue;

    /**
     * Returns the drawable's own Bitmap object, not a copy, when its config matches and either
     * matchSize is true or DecodeUtils.computeSizeMultiplier yields exactly 1.0. A null or HARDWARE config counts as
     * ARGB_8888 throughout.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, Bitmap.Config config, Size size, Scale scale, boolean matchSize) {
        Object heightValue;
        int useArgb8888;
        Object widthValue;
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // Fast path: unless matchSize is set, the bitmap is reused only when scaling it to the
            // target is a no-op, meaning a multiplier of exactly 1.0. Size.ORIGINAL uses the
            // bitmap's own size as the target, so it yields 1.0 and only the config has to match.
            if (bitmap.getConfig() == (config != null && config != Bitmap.Config.HARDWARE ? config : Bitmap.Config.ARGB_8888) && (matchSize || DecodeUtils.computeSizeMultiplier(bitmap.getWidth(), bitmap.getHeight(), size.equals(Size.ORIGINAL) ? bitmap.getWidth() : toPx(size.getWidth(), scale), size.equals(Size.ORIGINAL) ? bitmap.getHeight() : toPx(size.getHeight(), scale), scale) == 1.0d)) {
                return bitmap;
            }
        }
        // mutate keeps the bounds changes below from reaching other drawables that share this
        // one's constant state.
        Drawable mutate = drawable.mutate();
        BitmapDrawable bitmapDrawable = mutate instanceof BitmapDrawable ? (BitmapDrawable) mutate : null;
        Bitmap widthBitmap = bitmapDrawable == null ? null : bitmapDrawable.getBitmap();
        if (widthBitmap != null) {
            widthValue = Integer.valueOf(widthBitmap.getWidth());
        } else {
            widthValue = Integer.valueOf(mutate.getIntrinsicWidth());
        }
        // An intrinsic size of 0 or below, such as -1 from a drawable with no natural size, falls
        // back to 512 on that side only; the other side keeps its own value.
        int height = 512;
        int width = ((Number) widthValue).intValue();
        if (width <= 0) {
            width = 512;
        }
        BitmapDrawable heightDrawable = mutate instanceof BitmapDrawable ? (BitmapDrawable) mutate : null;
        Bitmap heightBitmap = heightDrawable == null ? null : heightDrawable.getBitmap();
        if (heightBitmap != null) {
            heightValue = Integer.valueOf(heightBitmap.getHeight());
        } else {
            heightValue = Integer.valueOf(mutate.getIntrinsicHeight());
        }
        int intrinsicHeight = ((Number) heightValue).intValue();
        if (intrinsicHeight > 0) {
            height = intrinsicHeight;
        }
        // Example: a 100x50 drawable with a 200x200 target under Scale.FIT gets multiplier 2.0,
        // the smaller of 2.0 and 4.0, and becomes a 200x100 bitmap. Under FILL the larger ratio,
        // 4.0, gives 400x200.
        double multiplier = DecodeUtils.computeSizeMultiplier(width, height, size.equals(Size.ORIGINAL) ? width : toPx(size.getWidth(), scale), size.equals(Size.ORIGINAL) ? height : toPx(size.getHeight(), scale), scale);
        int scaledWidth = MathKt.roundToInt(width * multiplier);
        int scaledHeight = MathKt.roundToInt(height * multiplier);
        if (config == null || config == Bitmap.Config.HARDWARE) {
            useArgb8888 = 1;
        } else {
            useArgb8888 = 0;
        }
        Bitmap createBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, useArgb8888 != 0 ? Bitmap.Config.ARGB_8888 : config);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(width, height, config)");
        // The four edges are copied into ints before setBounds because getBounds may return the
        // drawable's own Rect, which setBounds overwrites. Restoring them after the draw keeps the
        // drawable's placement wherever else it is shown.
        Rect bounds = mutate.getBounds();
        int oldLeft = bounds.left;
        int oldTop = bounds.top;
        int oldRight = bounds.right;
        int oldBottom = bounds.bottom;
        mutate.setBounds(0, 0, scaledWidth, scaledHeight);
        mutate.draw(new Canvas(createBitmap));
        mutate.setBounds(oldLeft, oldTop, oldRight, oldBottom);
        return createBitmap;
    }

    /**
     * A dimension in pixels for a target size; an undefined one is the widest value the scale
     * allows.
     */
    public static int toPx(Dimension dimension, Scale scale) {
        if (dimension instanceof Dimension.Pixels) {
            return ((Dimension.Pixels) dimension).px;
        }
        // Under FILL, Integer.MIN_VALUE makes the undefined side lose when computeSizeMultiplier
        // takes the larger ratio. Otherwise Integer.MAX_VALUE makes it lose when the smaller ratio
        // is taken. Either way the defined side decides the scale.
        return scale == Scale.FILL ? Integer.MIN_VALUE : Integer.MAX_VALUE;
    }

    /**
     * Builds a solid strip of the given pixel width and 1.5 dp height. With bottom gravity it sits
     * along the bottom edge of whatever bounds it is given, like an underline. ARGB_4444 uses half
     * the memory per pixel of ARGB_8888, at lower color precision.
     */
    public static BitmapDrawable createSolidDrawable(Context context, int width, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, dpToPx(context, 1.5f), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(color);
        canvas.drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), paint);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
        bitmapDrawable.setGravity(Gravity.BOTTOM);  //改变显示倾向，我们这里是显示在底部
        return bitmapDrawable;
    }

    /**
     * A filled rectangle with 15-pixel corners. setCornerRadius takes pixels, not dp, so the
     * rounding looks smaller on denser screens.
     */
    public static GradientDrawable createRoundedDrawable(int color) {
        GradientDrawable roundedRectDrawable = new GradientDrawable();
        roundedRectDrawable.setShape(GradientDrawable.RECTANGLE);
        roundedRectDrawable.setColor(color);
        roundedRectDrawable.setCornerRadius(15);
        return roundedRectDrawable;
    }

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel. Example: 1.5 dp
     * at density 3.0 gives 4.5 + 0.5 = 5.0, so 5 px.
     */
    public static int dpToPx(Context c, float dp) {
        final float scale = c.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f); // 四舍五入取整
    }

    /**
     * Walks the tree depth-first in child order and appends each visible EditText at any depth,
     * without clearing editTextList first. Only the EditText's own visibility is checked, not that
     * of its parent groups.
     */
    public static void collectEditTexts(ArrayList editTextList, ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof EditText && child.getVisibility() == View.VISIBLE) {
                editTextList.add((EditText) child);
            } else if (child instanceof ViewGroup) {
                collectEditTexts(editTextList, (ViewGroup) child);
            }
        }
    }

    /**
     * get window height  获得窗口高度
     *
     * @param context 上下文
     * @return 窗口高度
     */
    public static int getWindowHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null)
            return -1;

        Point point = new Point();
        // getSize reports the app-usable area, which can leave out system decorations such as the
        // navigation bar; getRealScreenHeight uses getRealSize for the full display. The method
        // returns -1 when no WindowManager is available.
        wm.getDefaultDisplay().getSize(point);
        return point.y;
    }

    /**
     * get window width  获得窗口宽度
     *
     * @param context 上下文
     * @return 窗口宽度
     */
    public static int getWindowWidth(Context context) {
        // Same measurement as getWindowHeight but returns the x side, or -1 without a
        // WindowManager.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null)
            return -1;

        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        return point.x;
    }


    /**
     * Estimates the soft keyboard height from the gap between the decor view's bottom and the
     * bottom of the visible display frame. A gap no larger than the navigation bar counts as no
     * keyboard and becomes the new baseHeight; a larger gap is reported minus that base. Example:
     * with bottom 2400, a 126 px bar and frame bottom 2274, the gap of 126 is stored and 0
     * returned; a later frame bottom of 1400 then gives 1000 - 126 = 874.
     */
    public static int getKeyboardHeight(Window window) {
        if (window == null) {
            return 0;
        }
        View rootView = window.getDecorView();
        if (rootView == null) {
            return 0;
        }
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int heightDiff = Math.abs(rootView.getBottom() - r.bottom);
        // 若 heightDiff 大于底部导航栏的高度则说明视窗高度发生变化，此时软键盘可能处于弹出或当前页面是横屏全屏
        if (heightDiff <= getNavigationBarHeight(window)) {
            baseHeight = heightDiff;
            //软键盘已收起或横向全屏，更新对比基准
            return 0;
        }
        return heightDiff - baseHeight;
    }

    /**
     * 获取底部导航栏的高度
     *
     * @param w 当前页面的window
     * @return 底部导航栏的高度
     */
    public static int getNavigationBarHeight(Window w) {
        boolean hasNavigationBar = false;
        if (w != null) {
            ViewGroup decorView = (ViewGroup) w.getDecorView();
            if (decorView != null) {
                // Looks for a visible decor child whose id resolves to the entry name
                // navigationBarBackground. An id the resources cannot name ends the scan, leaving
                // the result false unless a match came earlier.
                for (int i = 0; i < decorView.getChildCount(); ++i) {
                    final View child = decorView.getChildAt(i);
                    final int id = child.getId();
                    if (id != View.NO_ID) {
                        try {
                            String resourceEntryName = w.getContext().getResources().getResourceEntryName(id);
                            if ("navigationBarBackground".equals(resourceEntryName) && child.getVisibility() == View.VISIBLE) {
                                hasNavigationBar = true;
                                break;
                            }
                        } catch (Resources.NotFoundException e) {
                            break;
                        }
                    }
                }
                // A bar view found here only opens the checks below, which can still turn the
                // answer to false when the bar is set to hide.
                if (hasNavigationBar){
                    String samsungName = CommonUtilsKt.samsungBrands[0];
                    // manufacturer stays "unknown" when Build.MANUFACTURER is empty or unreadable.
                    // It also becomes the ROM name when no brand list matches.
                    String manufacturer = "unknown";
                    String[] romInfo = cachedRomInfo;
                    // 首次使用时根据品牌和厂商识别 ROM 并缓存
                    if (romInfo == null) {
                        // The ROM result is built once and cached in cachedRomInfo for later calls.
                        cachedRomInfo = new String[2];
                        String brand;
                        try {
                            String buildBrand = Build.BRAND;
                            if (!TextUtils.isEmpty(buildBrand)) {
                                brand = buildBrand.toLowerCase();
                            } else {
                                brand = "unknown";
                            }
                        } catch (Throwable e) {
                            brand = "unknown";
                        }
                        try {
                            String buildManufacturer = Build.MANUFACTURER;
                            if (!TextUtils.isEmpty(buildManufacturer)) {
                                manufacturer = buildManufacturer.toLowerCase();
                            }
                        } catch (Throwable e) {
                        }
                        // Brand lists are tried in a fixed order, and the first match stores that
                        // list's first entry as the ROM name. Each of the first group of lists
                        // then picks its own system property for the version.
                        if (CommonUtilsKt.containsAny(brand, manufacturer, CommonUtilsKt.huaweiBrands)) {
                            cachedRomInfo[0] = CommonUtilsKt.huaweiBrands[0];
                            String version = CommonUtilsKt.getSystemProperty("ro.build.version.emui");
                            // The EMUI property is split on underscores and the part after the
                            // first one is kept; a value with no underscore is kept whole.
                            // Example: "A_9.1" gives "9.1".
                            String[] parts = version.split("_");
                            if (parts.length <= 1) {
                                cachedRomInfo[1] = version;
                            } else {
                                cachedRomInfo[1] = parts[1];
                            }
                        } else {
                            String versionProperty;
                            if (CommonUtilsKt.containsAny(brand, manufacturer, CommonUtilsKt.vivoBrands)) {
                                cachedRomInfo[0] = CommonUtilsKt.vivoBrands[0];
                                versionProperty = "ro.vivo.os.build.display.id";
                            } else if (CommonUtilsKt.containsAny(brand, manufacturer, CommonUtilsKt.xiaomiBrands)) {
                                cachedRomInfo[0] = CommonUtilsKt.xiaomiBrands[0];
                                versionProperty = "ro.build.version.incremental";
                            } else if (CommonUtilsKt.containsAny(brand, manufacturer, CommonUtilsKt.oppoBrands)) {
                                cachedRomInfo[0] = CommonUtilsKt.oppoBrands[0];
                                versionProperty = "ro.build.version.opporom";
                            } else if (CommonUtilsKt.containsAny(brand, manufacturer, CommonUtilsKt.leecoBrands)) {
                                cachedRomInfo[0] = CommonUtilsKt.leecoBrands[0];
                                versionProperty = "ro.letv.release.version";
                            } else if (CommonUtilsKt.containsAny(brand, manufacturer, CommonUtilsKt.qihooBrands)) {
                                cachedRomInfo[0] = CommonUtilsKt.qihooBrands[0];
                                versionProperty = "ro.build.uiversion";
                            } else if (CommonUtilsKt.containsAny(brand, manufacturer, CommonUtilsKt.zteBrands)) {
                                cachedRomInfo[0] = CommonUtilsKt.zteBrands[0];
                                versionProperty = "ro.build.MiFavor_version";
                            } else if (CommonUtilsKt.containsAny(brand, manufacturer, CommonUtilsKt.oneplusBrands)) {
                                cachedRomInfo[0] = CommonUtilsKt.oneplusBrands[0];
                                versionProperty = "ro.rom.version";
                            } else if (CommonUtilsKt.containsAny(brand, manufacturer, CommonUtilsKt.nubiaBrands)) {
                                cachedRomInfo[0] = CommonUtilsKt.nubiaBrands[0];
                                versionProperty = "ro.build.rom.id";
                            } else {
                                // Lists from here on only set the ROM name, and all of them, like
                                // the no-match case, read the version from an empty property name.
                                String romName = manufacturer;
                                if (CommonUtilsKt.containsAny(brand, manufacturer, CommonUtilsKt.coolpadBrands)) {
                                    romName = CommonUtilsKt.coolpadBrands[0];
                                } else if (CommonUtilsKt.containsAny(brand, manufacturer, CommonUtilsKt.lgBrands)) {
                                    romName = CommonUtilsKt.lgBrands[0];
                                } else if (CommonUtilsKt.containsAny(brand, manufacturer, CommonUtilsKt.googleBrands)) {
                                    romName = CommonUtilsKt.googleBrands[0];
                                } else if (CommonUtilsKt.containsAny(brand, manufacturer, CommonUtilsKt.samsungBrands)) {
                                    romName = CommonUtilsKt.samsungBrands[0];
                                } else if (CommonUtilsKt.containsAny(brand, manufacturer, CommonUtilsKt.meizuBrands)) {
                                    romName = CommonUtilsKt.meizuBrands[0];
                                } else if (CommonUtilsKt.containsAny(brand, manufacturer, CommonUtilsKt.lenovoBrands)) {
                                    romName = CommonUtilsKt.lenovoBrands[0];
                                } else if (CommonUtilsKt.containsAny(brand, manufacturer, CommonUtilsKt.smartisanBrands)) {
                                    romName = CommonUtilsKt.smartisanBrands[0];
                                } else if (CommonUtilsKt.containsAny(brand, manufacturer, CommonUtilsKt.htcBrands)) {
                                    romName = CommonUtilsKt.htcBrands[0];
                                } else if (CommonUtilsKt.containsAny(brand, manufacturer, CommonUtilsKt.sonyBrands)) {
                                    romName = CommonUtilsKt.sonyBrands[0];
                                } else if (CommonUtilsKt.containsAny(brand, manufacturer, CommonUtilsKt.gioneeBrands)) {
                                    romName = CommonUtilsKt.gioneeBrands[0];
                                } else if (CommonUtilsKt.containsAny(brand, manufacturer, CommonUtilsKt.motorolaBrands)) {
                                    romName = CommonUtilsKt.motorolaBrands[0];
                                }
                                cachedRomInfo[0] = romName;
                                versionProperty = "";
                            }
                            cachedRomInfo[1] = CommonUtilsKt.getSystemProperty(versionProperty);
                        }
                        romInfo = cachedRomInfo;
                    }
                    // For the ROM named CommonUtilsKt.samsungBrands[0] below API 29, the global setting decides. If
                    // reading it throws, the same system UI flag test as the other branch is used.
                    if (samsungName.equals(romInfo[0]) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        try {
                            Context context = w.getContext();
                            // The bar counts as shown when this global setting reads 0.
                            hasNavigationBar = Settings.Global.getInt(context.getContentResolver(), "navigationbar_hide_bar_enabled") == 0;
                        } catch (Exception e) {
                            hasNavigationBar = (decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
                        }
                    }else {
                        // Outside that case the bar counts as present unless the decor view
                        // carries SYSTEM_UI_FLAG_HIDE_NAVIGATION.
                        hasNavigationBar = (decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
                    }
                }

            }
        }
        int result = 0;
        if (hasNavigationBar) {
            if (w != null) {
                // Uses the laid-out height of the bar's background view, or 0 if that view is
                // missing or not VISIBLE. Before layout getHeight returns 0, so early calls can
                // report 0.
                final View navigationBarView = w.findViewById(android.R.id.navigationBarBackground);
                if (navigationBarView != null) {
                    result = navigationBarView.getVisibility() == View.VISIBLE ? navigationBarView.getHeight() : 0;
                }
            } else {
                final Resources res = Resources.getSystem();
                int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
                if (id != 0) {
                    result = res.getDimensionPixelSize(id);
                }
            }
        }
        return result;
    }

    /**
     * get real screen height  获得屏幕高度
     *
     * @param context 上下文
     * @return 屏幕高度
     */
    public static int getRealScreenHeight(Context context) {
        // Unlike getWindowHeight, this uses getRealSize, the full display height including system
        // decorations; it returns -1 without a WindowManager.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null)
            return -1;

        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    /**
     * 判断 x , y 是否落在 rect 的内部
     * Check if the x and y fall within the bounds of the rect.
     *
     * @param x the x coordinate to check
     * @param y the y coordinate to check
     * @param rect the bounds to check against
     * @return true if the x and y fall within the bounds of the provided rect.
     */
    public static boolean isPointInRect(float x, float y, Rect rect) {
        // All four edges are inclusive, so a point on the right or bottom edge counts, which
        // Rect.contains excludes. Float comparison admits sub-pixel touch coordinates.
        return x >= (float) rect.left && x <= (float) rect.right && y >= (float) rect.top && y <= (float) rect.bottom;
    }

    /**
     * Configuration.getLocales needs API level 24 or later.
     */
    public static boolean isRtl(Context context) {
        // Only the first configured locale is consulted.
        return TextUtils.getLayoutDirectionFromLocale(context.getResources().getConfiguration()
                .getLocales().get(0)) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Stores the surrounding text and selection in the extras under keys named after
     * EditorInfoCompat's own, so an input method reading them through EditorInfoCompat finds them.
     * The extras bundle is created if absent. The text is copied into a SpannableStringBuilder; a
     * null text stores null, but both indices are still written.
     */
    public static void setSurroundingText(EditorInfo editorInfo, CharSequence text, int selectionHead, int selectionEnd) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        SpannableStringBuilder builder = text != null ? new SpannableStringBuilder(text) : null;
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", builder);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden view gives up its layout space; a null view is
     * ignored.
     */
    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
    public static CharSequence buildColoredText(int colorRes1, int colorRes2, String part1, String part2) {
        // Returns "" when either part is blank or part2 is null. The arguments
        // are resource ids resolved through MessagePushHelper.
        if (StringsKt.isBlank(part1) || part2 == null || StringsKt.isBlank(part2)) {
            return "";
        } else {
            StringBuilder fullText = new StringBuilder(part1).append(part2);
            SpannableString spannableString = new SpannableString(fullText.toString());
            // 为前半部分设置颜色
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(MessagePushHelper.getResourceColor(colorRes1));
            // Example: part1 "Hi " and part2 "you" give "Hi you", with the first color over [0,3)
            // and the second over [3,6). Exclusive-exclusive spans do not spread to text inserted
            // at their edges.
            spannableString.setSpan(colorSpan1, 0, part1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 为后半部分设置颜色
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(MessagePushHelper.getResourceColor(colorRes2));
            spannableString.setSpan(colorSpan2, part1.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
    }

    /**
     * onError and onEvent are the class's only abstract members, and no method here calls either
     * one.
     */
    public abstract void onError(Throwable th);

    public abstract void onEvent(Object event);
}
