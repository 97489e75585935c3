/*
 * Groups app-wide UI and request helpers: a routine that stamps device, permission and login
 * headers on a network request, builders for a common confirm popup, a floating incident window
 * and an update dialog, and a scale-in item animation. showCommonPopup keeps its popup in a static
 * field and dismisses the stored one before showing and storing a replacement. The two EasyWindow
 * methods instead cancel any open window with their tag before building a new one. addDeviceInfo
 * and showIncidentPopup throw NullPointerException if AndroidUtils.application has not been set.
 */
package upload;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import app.camera.DownloadCallback;
import app.camera.ModelAction;
import app.push.util.MessagePushHelper;
import app.storage.KvStore;
import app.util.AppHelper;
import app.util2.CommonUtils;
import app.util2.CommonUtilsKt;

import coil.transform.RoundedCornersTransformation;

import com.drake.brv.animation.ItemAnimation;
import com.drake.net.request.BaseRequest;
import com.hby.hby.R;
import com.hjq.window.EasyWindow;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.tencent.mmkv.MMKV;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import utils.DensityUtils;

import xyz.elvilor.androidutils.AndroidUtils;

import xyz.dorvazo.hby.base.BaseBindingActivity;
import xyz.dorvazo.hby.ui.dialog.CommonPopup;
import xyz.dorvazo.hby.ui.dialog.FirstStartPopup;
import xyz.dorvazo.hby.ui.dialog.IncidentPostRelativePopup;
import xyz.dorvazo.hby.ui.dialog.NoOrganizationPopup;
import xyz.dorvazo.hby.ui.dialog.RejectReasonPopup;
import xyz.dorvazo.hby.ui.dialog.TenantSelectPopup;
import xyz.dorvazo.hby.vm.model.IncidentModel;

import java.util.Locale;

public final class PopupManager implements ItemAnimation {
    /**
     * Holds the popup last shown by showCommonPopup, so the next call can dismiss it; it stays
     * referenced until replaced.
     */
    public static CommonPopup commonPopup;
    public static FirstStartPopup firstStartPopup;
    public static NoOrganizationPopup noOrganizationPopup;
    public static TenantSelectPopup tenantSelectPopup;
    public static IncidentPostRelativePopup incidentPostRelativePopup;
    public static RejectReasonPopup rejectReasonPopup;

    /**
     * Sets each header on the request in place; the null check on AndroidUtils.application comes
     * after model and platform are set, so a throw leaves those two behind.
     */
    public static void addDeviceInfo(BaseRequest request) {
        String model = Build.MODEL;
        request.setHeader("model", model);
        request.setHeader("platform", "Android");
        Context app = AndroidUtils.application;
        if (app == null) {
            throw new NullPointerException("AndroidUtils has not been initialized.");
        }
        String packageName = app.getPackageName();
        request.setHeader("pkg", packageName);
        // Only the language code of the default locale is sent, not the country.
        String language = Locale.getDefault().getLanguage();
        request.setHeader("sysLanguage", language);
        request.setHeader("appVersion", MessagePushHelper.getVersionName());
        request.setHeader("androidVersion", String.valueOf(Build.VERSION.SDK_INT));
        request.setHeader("deviceId", CommonUtils.getUniqueId());
        request.setHeader("isAppForeground", String.valueOf(MessagePushHelper.isAppForeground));
        Context cameraApp = AndroidUtils.application;
        if (cameraApp == null) {
            throw new NullPointerException("AndroidUtils has not been initialized.");
        }
        Context cameraContext = cameraApp.getApplicationContext();
        // The header is "true" only when the camera permission is granted, "false" otherwise; the
        // notification and overlay headers below follow the same text form.
        int cameraPermission = ContextCompat.checkSelfPermission(cameraContext, "android.permission.CAMERA");
        request.setHeader("enableCamera", String.valueOf(cameraPermission == PackageManager.PERMISSION_GRANTED));
        Context noticeApp = AndroidUtils.application;
        if (noticeApp == null) {
            throw new NullPointerException("AndroidUtils has not been initialized.");
        }
        Context noticeContext = noticeApp.getApplicationContext();
        request.setHeader("enableNotice", String.valueOf(NotificationManagerCompat.from(noticeContext).areNotificationsEnabled()));
        Context overlayApp = AndroidUtils.application;
        if (overlayApp == null) {
            throw new NullPointerException("AndroidUtils has not been initialized.");
        }
        Context overlayContext = overlayApp.getApplicationContext();
        request.setHeader("enableOverLays", String.valueOf(Settings.canDrawOverlays(overlayContext)));
        MMKV mmkv = KvStore.mmkv;
        // A missing or empty stored token becomes the literal text "null", so Authorization is
        // sent either way, e.g. as "token null".
        String cachedToken = (String) AppHelper.decodeFromMmkv(mmkv, String.class, "cacheUserToken");
        String token;
        if (cachedToken != null && cachedToken.length() != 0) {
            token = cachedToken;
        } else {
            token = "null";
        }
        request.setHeader("Authorization", "token " + token);
    }

    // Bits 4, 8, 0x10, 0x20 and 0x40 of defaults select the default value of title, leftText, leftAction, rightText and rightAction.
    public static void showCommonPopup(Context context, String content, String title, String leftText, Function0 leftAction, String rightText, Function0 rightAction, int defaults) {
        // A set bit replaces the argument: bit 4 gives a fixed title, the other bits give null;
        // e.g. defaults 0x48 (0x40 plus 0x08) drops leftText and rightAction but keeps title,
        // leftAction and rightText.
        String popupTitle = (defaults & 4) != 0 ? "提示" : title;
        String popupLeftText = (defaults & 8) != 0 ? null : leftText;
        Function0 popupLeftAction = (defaults & 0x10) != 0 ? null : leftAction;
        String popupRightText = (defaults & 0x20) != 0 ? null : rightText;
        Function0 popupRightAction = (defaults & 0x40) != 0 ? null : rightAction;
        // Dismissing the stored popup first means calls through this method replace the visible
        // popup instead of stacking a second one.
        BasePopupView previousPopup = commonPopup;
        if (previousPopup != null) {
            previousPopup.dismiss();
        }
        PopupInfo style = new PopupInfo();
        style.hasNavigationBar = false;
        style.hasStatusBar = false;
        // The popup gets its style object before show(), with the navigation and status bars
        // switched off.
        CommonPopup popup = new CommonPopup(context, content, popupTitle, popupLeftText, popupLeftAction, popupRightText, popupRightAction);
        popup.popupInfo = style;
        popup.show();
        commonPopup = popup;
    }

    /**
     * Returns without showing anything if overlay permission is missing, because the window is of
     * type TYPE_APPLICATION_OVERLAY.
     */
    public static void showIncidentPopup(IncidentModel model) {
        Context app = AndroidUtils.application;
        if (app == null) {
            throw new NullPointerException("AndroidUtils has not been initialized.");
        }
        Context applicationContext = app.getApplicationContext();
        if (!Settings.canDrawOverlays(applicationContext)) {
            return;
        }
        // Cancels any incident window still open, so a new incident replaces the old one.
        EasyWindow.cancelByTag("IncidentPopup");
        Application application = AndroidUtils.application;
        if (application == null) {
            throw new NullPointerException("AndroidUtils has not been initialized.");
        }
        // The window is built on the application, not an activity, so it does not depend on any
        // activity being alive.
        EasyWindow<?> dialogBuilder = new EasyWindow<>(application);
        dialogBuilder.setWindowType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        dialogBuilder.setContentView(R.layout.dialog_incident);
        dialogBuilder.setTag("IncidentPopup");
        dialogBuilder.setDraggable();
        // The window takes touches and is kept within the screen.
        dialogBuilder.removeWindowFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        dialogBuilder.removeWindowFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // The popup takes no key focus, and touches outside it pass to the windows behind.
        dialogBuilder.addWindowFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        // No dimming: the screen behind the floating incident stays at full brightness.
        dialogBuilder.setBackgroundDimAmount(0.0F);
        dialogBuilder.setText(R.id.tvWarnName, model.getWarnName());
        dialogBuilder.setText(R.id.tvEventName, model.getEventName());
        dialogBuilder.setText(R.id.tvEventDes, model.getDescri());
        dialogBuilder.setText(R.id.tvLocationName, model.getLocationName());
        String gmtCreate = model.getGmtCreate();
        // dropLast removes the last three characters of the creation time, e.g. a 10-character
        // string shows its first 7; a null time sets null text.
        dialogBuilder.setText(R.id.tvGmtCreate, gmtCreate != null ? StringsKt.dropLast(gmtCreate, 3) : null);
        // The offsets are measured from the top-left corner.
        dialogBuilder.setGravity(Gravity.TOP | Gravity.START);
        // Both offsets are given in dp and converted to pixels: 16 dp in from the left, 110 dp
        // down from the top.
        dialogBuilder.setXOffset(DensityUtils.dpToPx(16));
        dialogBuilder.setYOffset(DensityUtils.dpToPx(110));
        // Two thirds of the screen width in whole pixels, e.g. 1080 gives 2160 / 3 = 720;
        // multiplying first means the division truncates only once.
        dialogBuilder.setWidth(CommonUtilsKt.getScreenWidth() * 2 / 3);
        // Tapping tvGoIncident runs a ModelAction built from this incident.
        ModelAction goIncidentAction = new ModelAction(model, 29);
        dialogBuilder.removeWindowFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        dialogBuilder.setOnClickListener(R.id.tvGoIncident, goIncidentAction);
        dialogBuilder.show();
    }

    /**
     * Shows a centred update dialog over the given activity; isForceUpdate hides the cancel
     * button, tvSubmit hands the url, activity and window to a DownloadCallback, and dismissAction
     * is run on cancel.
     */
    public static void showNewVersionDialog(BaseBindingActivity context, String content, String url, boolean isForceUpdate, Function0 updateListener, Function0 dismissAction) {
        // Cancels an update dialog that is still open, so repeated calls leave one dialog.
        EasyWindow.cancelByTag("UpdateNewVersion");
        EasyWindow<?> dialogBuilder = new EasyWindow<>(context);
        dialogBuilder.setContentView(R.layout.dialog_new_version);
        dialogBuilder.setTag("UpdateNewVersion");
        boolean cancelable = !isForceUpdate;
        // A forced update keeps the window focusable and modal.
        if (cancelable) {
            dialogBuilder.addWindowFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        } else {
            // The same flag pair that the cancelable branch sets.
            dialogBuilder.removeWindowFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        dialogBuilder.update();
        // Dims the screen behind at 0.3, unlike the undimmed incident window.
        dialogBuilder.setBackgroundDimAmount(0.3F);
        dialogBuilder.setText(R.id.tvTitle, "- \u7cfb\u7edf\u66f4\u65b0\u901a\u77e5 -");
        dialogBuilder.setText(R.id.tvContent, content);
        dialogBuilder.setGravity(Gravity.CENTER);
        dialogBuilder.setWidth(CommonUtilsKt.getScreenWidth() * 2 / 3);
        // dismissAction is called through ActionDismissListener when the window is cancelled; a
        // null action is skipped there.
        dialogBuilder.setOnWindowLifecycle(new ActionDismissListener(dismissAction));
        DownloadCallback downloadCallback = new DownloadCallback(null, url, context, dialogBuilder);
        dialogBuilder.removeWindowFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        dialogBuilder.setOnClickListener(R.id.tvSubmit, downloadCallback);
        // The buttons are looked up in the decor view, so this only works after setContentView has
        // inflated the layout.
        TextView tvCancel = dialogBuilder.getDecorView().findViewById(R.id.tvCancel);
        // A forced update shows no cancel button.
        tvCancel.setVisibility(cancelable ? View.VISIBLE : View.GONE);
        // Cancel closes the window and then runs the update listener.
        dialogBuilder.setOnClickListener(R.id.tvCancel, (window, view) -> {
            window.cancel();
            if (updateListener != null) {
                updateListener.invoke();
            }
        });
        ImageView imageTop = dialogBuilder.getDecorView().findViewById(R.id.ivTop);
        Integer topDrawable = R.drawable.img_new_version_top;
        // Coil rounds only the two top corners of the header image by 10 px; the bottom corners
        // stay square.
        AppHelper.loadImage(imageTop, topDrawable, builder -> {
            builder.transformations(new RoundedCornersTransformation(10.0F, 10.0F, 0.0F, 0.0F));
            return Unit.INSTANCE;
        });
        dialogBuilder.show();
    }

    @Override
    public void onItemEnterAnimation(View view) {
        // Each item grows from 60% to full size on both axes together over 300 ms, starting as
        // soon as the view is handed in.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{0.6F, 1.0F});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{0.6F, 1.0F});
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setDuration(300L);
        set.start();
    }
}
