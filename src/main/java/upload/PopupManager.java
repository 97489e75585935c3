package upload;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.WindowClickListener;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.CornerMode;

import app.camera.DownloadCallback;
import app.camera.ModelAction;

import anim.ViewAnimator;

import appinfo.AppInfo;

import com.google.android.material.snackbar.VariantClickListener;
import com.hby.hby.R;
import com.hjq.window.WindowLayout;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.mmkv.MMKV;

import common.DeviceUtils;
import common.ScreenUtils;

import display.DensityUtils;

import ext.CommonExt;

import floatwindow.ConfigChangeListener;
import floatwindow.DelayedAction;
import floatwindow.DialogBuilder;

import kotlin.jvm.functions.Function0;

import net.InfoBuilder;

import notification.NotificationChecker;

import popup.PopupConfig;

import storage.KvStore;

import text.StringUtils;

import transform.CornerRadiusTransform;

import app.task.UpdateListener;

import util.AndroidUtils;

import windowdrag.DialogState;
import windowdrag.PostAction;
import windowdrag.TouchListener;

import xyz.dorvazo.hby.base.BaseBindingActivity;
import xyz.dorvazo.hby.ui.dialog.CommonPopup;
import xyz.dorvazo.hby.ui.dialog.FirstStartPopup;
import xyz.dorvazo.hby.ui.dialog.IncidentPostRelativePopup;
import xyz.dorvazo.hby.ui.dialog.NoOrganizationPopup;
import xyz.dorvazo.hby.ui.dialog.RejectReasonPopup;
import xyz.dorvazo.hby.ui.dialog.TenantSelectPopup;
import xyz.dorvazo.hby.vm.model.IncidentModel;

import java.util.Locale;

public final class PopupManager implements ViewAnimator {
    public static CommonPopup commonPopup;
    public static FirstStartPopup firstStartPopup;
    public static NoOrganizationPopup noOrganizationPopup;
    public static TenantSelectPopup tenantSelectPopup;
    public static IncidentPostRelativePopup incidentPostRelativePopup;
    public static RejectReasonPopup rejectReasonPopup;

    /**
     * Fills the request info with device, app, permission and token state, all as strings. Every
     * read of AndroidUtils.app throws NullPointerException until it is initialized.
     */
    public static void addDeviceInfo(InfoBuilder infoBuilder) {
        String model = Build.MODEL;
        infoBuilder.put("model", model);
        infoBuilder.put("platform", "Android");
        Context app = AndroidUtils.app;
        if (app == null) {
            throw new NullPointerException("AndroidUtils has not been initialized.");
        }
        String packageName = app.getPackageName();
        infoBuilder.put("pkg", packageName);
        String language = Locale.getDefault().getLanguage();
        infoBuilder.put("sysLanguage", language);
        infoBuilder.put("appVersion", AppInfo.getAppVersion());
        infoBuilder.put("androidVersion", String.valueOf(Build.VERSION.SDK_INT));
        infoBuilder.put("deviceId", DeviceUtils.getDeviceId());
        infoBuilder.put("isAppForeground", String.valueOf(AppInfo.isForeground));
        Context app2 = AndroidUtils.app;
        if (app2 == null) {
            throw new NullPointerException("AndroidUtils has not been initialized.");
        }
        Context applicationContext = app2.getApplicationContext();
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) only when the permission is granted,
        // so the value is "true" only then.
        int cameraPermission = ContextCompat.checkSelfPermission(applicationContext, "android.permission.CAMERA");
        infoBuilder.put("enableCamera", String.valueOf(cameraPermission == 0));
        Context app3 = AndroidUtils.app;
        if (app3 == null) {
            throw new NullPointerException("AndroidUtils has not been initialized.");
        }
        Context applicationContext1 = app3.getApplicationContext();
        infoBuilder.put("enableNotice", String.valueOf(new NotificationChecker(applicationContext1).manager.areNotificationsEnabled()));
        Context app4 = AndroidUtils.app;
        if (app4 == null) {
            throw new NullPointerException("AndroidUtils has not been initialized.");
        }
        Context applicationContext2 = app4.getApplicationContext();
        infoBuilder.put("enableOverLays", String.valueOf(Settings.canDrawOverlays(applicationContext2)));
        MMKV mmkv = KvStore.mmkv;
        // A missing or empty token becomes the literal "null", so the header is "token null"
        // rather than being absent.
        Object cached = CommonExt.decode(mmkv, String.class, "cacheUserToken");
        String cachedToken = (String) cached;
        String token;
        if (cachedToken != null && cachedToken.length() != 0) {
            Object cachedAgain = CommonExt.decode(mmkv, String.class, "cacheUserToken");
            token = (String) cachedAgain;
        } else {
            token = "null";
        }
        infoBuilder.put("Authorization", "token " + token);
    }

    // Bits 4, 8, 0x10, 0x20 and 0x40 of defaults select the default value of title, leftText, leftAction, rightText and rightAction.
    public static void showCommonPopup(Context context, String content, String title, String leftText, Function0 leftAction, String rightText, Function0 rightAction, int defaults) {
        // Bit 4 swaps in a fixed title, while the other bits give null instead of the caller's
        // value. For example, defaults 0x24 means a fixed title and a null rightText.
        String popupTitle = (defaults & 4) != 0 ? "提示" : title;
        String popupLeftText = (defaults & 8) != 0 ? null : leftText;
        Function0 popupLeftAction = (defaults & 0x10) != 0 ? null : leftAction;
        String popupRightText = (defaults & 0x20) != 0 ? null : rightText;
        Function0 popupRightAction = (defaults & 0x40) != 0 ? null : rightAction;
        // The previous popup is dismissed first so that only one CommonPopup is up and the static
        // field points at the one showing.
        BasePopupView previousPopup = commonPopup;
        if (previousPopup != null) {
            previousPopup.dismiss();
        }
        PopupConfig style = new PopupConfig();
        style.hasNavigationBar = false;
        style.hasStatusBar = false;
        CommonPopup popup = new CommonPopup(context, content, popupTitle, popupLeftText, popupLeftAction, popupRightText, popupRightAction);
        popup.popupInfo = style;
        popup.show();
        commonPopup = popup;
    }

    /**
     * Returns without showing anything if overlay permission is missing, because the window type
     * 2038 is TYPE_APPLICATION_OVERLAY.
     */
    public static void showIncidentPopup(IncidentModel model) {
        Context app = AndroidUtils.app;
        if (app == null) {
            throw new NullPointerException("AndroidUtils has not been initialized.");
        }
        Context applicationContext = app.getApplicationContext();
        if (!Settings.canDrawOverlays(applicationContext)) {
            return;
        }
        // Cancels any earlier incident window with the same tag, so a new incident replaces the
        // old one.
        DialogBuilder.cancelByTag("IncidentPopup");
        Application application = AndroidUtils.app;
        if (application == null) {
            throw new NullPointerException("AndroidUtils has not been initialized.");
        }
        DialogBuilder dialogBuilder = new DialogBuilder(application);
        dialogBuilder.params.type = 2038;
        dialogBuilder.update();
        dialogBuilder.setContentView(R.layout.dialog_incident);
        dialogBuilder.tag = "IncidentPopup";
        DialogState dialogState = new DialogState();
        dialogBuilder.draggable = dialogState;
        // 16 is FLAG_NOT_TOUCHABLE and 512 is FLAG_LAYOUT_NO_LIMITS.
        dialogBuilder.removeWindowFlag(16);
        dialogBuilder.removeWindowFlag(512);
        // Drag handling is wired only if the window is already showing at this point. Otherwise
        // only the draggable state is set.
        if (dialogBuilder.showing) {
            dialogBuilder.refresh();
            dialogState.window = dialogBuilder;
            WindowLayout windowLayout = dialogBuilder.decorView;
            dialogState.decorView = windowLayout;
            windowLayout.setOnTouchListener(new TouchListener(dialogState));
            dialogState.decorView.post(new PostAction(dialogState, 0));
        }
        // An existing config listener is reused. It is registered on the application context.
        if (dialogBuilder.configListener == null) {
            Configuration configuration = dialogBuilder.context.getResources().getConfiguration();
            dialogBuilder.configListener = new ConfigChangeListener(configuration);
        }
        ConfigChangeListener configListener = dialogBuilder.configListener;
        Context windowContext = dialogBuilder.context;
        windowContext.getApplicationContext().registerComponentCallbacks(configListener);
        configListener.window = dialogBuilder;
        // 0x28 is FLAG_NOT_FOCUSABLE (8) plus FLAG_NOT_TOUCH_MODAL (32). The popup takes no key
        // focus, and touches outside it pass to the windows behind.
        dialogBuilder.params.flags |= 0x28;
        dialogBuilder.update();
        dialogBuilder.update();
        dialogBuilder.setBackgroundDimAmount(0.0F);
        dialogBuilder.setText(R.id.tvWarnName, model.getWarnName());
        dialogBuilder.setText(R.id.tvEventName, model.getEventName());
        dialogBuilder.setText(R.id.tvEventDes, model.getDescri());
        dialogBuilder.setText(R.id.tvLocationName, model.getLocationName());
        String gmtCreate = model.getGmtCreate();
        // Drops the last three characters, which are the seconds for a value ending in ":ss". A
        // null time stays null.
        dialogBuilder.setText(R.id.tvGmtCreate, gmtCreate != null ? StringUtils.dropLast(3, gmtCreate) : null);
        // 8388659 is Gravity.TOP | Gravity.START (48 | 8388611), so the offsets are measured from
        // the top-left corner.
        dialogBuilder.setGravity(8388659);
        int xOffset = DensityUtils.dpToPx(16);
        dialogBuilder.params.x = xOffset;
        dialogBuilder.update();
        // Posted at the current uptime with dialogBuilder as the token, so it runs on the next
        // handler pass and can be removed by that token.
        DelayedAction xAction = new DelayedAction(dialogBuilder, 3);
        long uptime = SystemClock.uptimeMillis() + 0L;
        Handler handler = DialogBuilder.HANDLER;
        handler.postAtTime(xAction, dialogBuilder, uptime);
        int yOffset = DensityUtils.dpToPx(110);
        dialogBuilder.params.y = yOffset;
        dialogBuilder.update();
        handler.postAtTime(new DelayedAction(dialogBuilder, 1), dialogBuilder, SystemClock.uptimeMillis() + 0L);
        dialogBuilder.dismissListener = new AppInfo();
        // The width is two thirds of the screen, e.g. 1080 px gives 720 px.
        dialogBuilder.setWidth(ScreenUtils.getScreenWidth() * 2 / 3);
        ModelAction goIncidentAction = new ModelAction(model, 29);
        View goIncidentView = dialogBuilder.decorView.findViewById(R.id.tvGoIncident);
        // Touches must be accepted so the go-to-incident view can receive clicks.
        dialogBuilder.removeWindowFlag(16);
        goIncidentView.setClickable(true);
        goIncidentView.setOnClickListener(new WindowClickListener(dialogBuilder, goIncidentAction));
        dialogBuilder.show();
    }

    public static void showNewVersionDialog(BaseBindingActivity context, String content, String url, boolean isForceUpdate, UpdateListener updateListener, Function0 dismissAction) {
        DialogBuilder.cancelByTag("UpdateNewVersion");
        DialogBuilder dialogBuilder = new DialogBuilder(context);
        dialogBuilder.setContentView(R.layout.dialog_new_version);
        dialogBuilder.tag = "UpdateNewVersion";
        boolean cancelable = !isForceUpdate;
        // A forced update keeps the window focusable and modal.
        if (cancelable) {
            WindowManager.LayoutParams params = dialogBuilder.params;
            params.flags = 0x28 | params.flags;
            dialogBuilder.update();
        } else {
            // 40 is 0x28, the same flag pair that the cancelable branch sets.
            dialogBuilder.removeWindowFlag(40);
        }
        dialogBuilder.update();
        // A dim of 0.3 darkens the content behind this dialog, unlike the undimmed incident popup.
        dialogBuilder.setBackgroundDimAmount(0.3F);
        dialogBuilder.setText(R.id.tvTitle, "- \u7cfb\u7edf\u66f4\u65b0\u901a\u77e5 -");
        dialogBuilder.setText(R.id.tvContent, content);
        // 17 is Gravity.CENTER.
        dialogBuilder.setGravity(17);
        dialogBuilder.setWidth(ScreenUtils.getScreenWidth() * 2 / 3);
        dialogBuilder.dismissListener = new ActionDismissListener(dismissAction);
        DownloadCallback downloadCallback = new DownloadCallback(null, url, context, dialogBuilder);
        View submitView = dialogBuilder.decorView.findViewById(R.id.tvSubmit);
        dialogBuilder.removeWindowFlag(16);
        submitView.setClickable(true);
        submitView.setOnClickListener(new WindowClickListener(dialogBuilder, downloadCallback));
        TextView tvCancel = dialogBuilder.decorView.findViewById(R.id.tvCancel);
        // 0 is VISIBLE and 8 is GONE, so a forced update shows no cancel button.
        tvCancel.setVisibility(cancelable ? 0 : 8);
        tvCancel.setOnClickListener(new VariantClickListener(3, dialogBuilder, updateListener));
        ImageView imageTop = dialogBuilder.decorView.findViewById(R.id.ivTop);
        Integer topDrawable = R.drawable.img_new_version_top;
        CornerMode cornerMode = CornerMode.DEFAULT;
        CommonExt.loadImage(imageTop, topDrawable, new CornerRadiusTransform(10.0F, 10.0F, 0.0F, 0.0F, cornerMode));
        dialogBuilder.show();
    }

    /**
     * Scales the view from 60% to full size on both axes together over 300 ms.
     */
    @Override
    public void animateView(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{0.6F, 1.0F});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{0.6F, 1.0F});
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setDuration(300L);
        set.start();
    }
}
