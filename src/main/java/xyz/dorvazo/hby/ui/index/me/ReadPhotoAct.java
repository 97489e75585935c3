/*
 * Shows one image full screen from a URL passed in the launching intent, with a loading spinner
 * and screenshots blocked. The three Lazy fields read their intent extras only on first getValue,
 * so they can be built in the instance initializer before the intent is readable. setupPageData
 * subscribes ReadPhotoTimeoutJob to the sticky "tagRedIntervalSuccessful" event and registers
 * backCallback with the back dispatcher. setupPageView then shows the spinner, starts the image
 * load with a ThrottleClickHandler passed to AppHelper.loadImage, and wires throttled clicks on
 * the back arrow and the image. bindingOf gives outside helpers typed access to the same binding.
 */
package xyz.dorvazo.hby.ui.index.me;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.ui.callback.BackPressAction;
import androidx.lifecycle.ViewModelLazy;

import app.actions.ClickLambda;

import androidx.viewbinding.ViewBinding;

import app.toolkit.StickyBus;

import app.ui.callback.ActivityCreationExtrasProvider;

import com.github.ybq.android.spinkit.SpinKitView;
import com.hby.hby.R;
import com.hjq.shape.view.ShapeTextView;
import com.lxj.xpopup.photoview.PhotoView;

import app.toolkit.ViewExtKt;

import app.util.AppHelper;

import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;

import app.profile.IntentExtraProvider;
import app.profile.ReadPhotoTimeoutJob;
import app.profile.ThrottleClickHandler;
import app.profile.ViewModelLambda;

import androidx.viewbinding.ViewBindings;

import viewbinding.ReadPhotoBinding;

import app.api.IncidentViewModel;

import xyz.dorvazo.hby.base.BaseBindingActivity;

/**
 * 阅读图片
 */
public final class ReadPhotoAct extends BaseBindingActivity {

    /**
     * IncidentViewModel is resolved on first getValue; ViewModelLambda index 3 supplies the store,
     * index 2 the factory, and the ActivityCreationExtrasProvider the creation extras.
     */
    public final ViewModelLazy viewModel;

    /**
     * Registered in setupPageData, so system back presses reach it instead of the default finish
     * while it is enabled.
     */
    public final BackPressAction backCallback;

    /**
     * Reads the intent extra chosen by index 1 of IntentExtraProvider, and only when first asked
     * for.
     */
    public final Lazy incidentId;

    public final Lazy imageId;

    //图片地址
    public final Lazy imageUrl;

    {
        // These are built at construction, before onCreate, so the extras must be read lazily
        // rather than here.
        incidentId = AppHelper.createLazy(new IntentExtraProvider(this, 1));
        imageId = AppHelper.createLazy(new IntentExtraProvider(this, 0));
        imageUrl = AppHelper.createLazy(new IntentExtraProvider(this, 2));

        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(IncidentViewModel.class), new ViewModelLambda(this, 3), new ViewModelLambda(this, 2), new ActivityCreationExtrasProvider(this, 16));
        backCallback = new BackPressAction(this, 1);
    }

    public boolean pageActive;

    /**
     * Static and public so handler objects outside this class can reach the typed binding; the
     * cast holds because createBinding always returns a ReadPhotoBinding.
     */
    public static final ReadPhotoBinding bindingOf(ReadPhotoAct act) {
        return (ReadPhotoBinding) act.getBinding();
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent. Each required child is then checked in turn, and id is
        // updated before each check so a failure names the first view that is absent.
        View view = getLayoutInflater().inflate(R.layout.activity_read_photo, null, false);
        int id = R.id.ivBack;
        ImageView ivBack = ViewBindings.findChildViewById(view, R.id.ivBack);
        if (ivBack != null) {
            id = R.id.pvIncidentImg;
            PhotoView pvIncidentImg = ViewBindings.findChildViewById(view, R.id.pvIncidentImg);
            if (pvIncidentImg != null) {
                id = R.id.tvTime;
                ShapeTextView tvTime = ViewBindings.findChildViewById(view, R.id.tvTime);
                if (tvTime != null) {
                    id = R.id.tvTips;
                    TextView tvTips = ViewBindings.findChildViewById(view, R.id.tvTips);
                    if (tvTips != null) {
                        id = R.id.vLoading;
                        SpinKitView vLoading = ViewBindings.findChildViewById(view, R.id.vLoading);
                        if (vLoading != null) {
                            return new ReadPhotoBinding((ConstraintLayout) view, ivBack, pvIncidentImg, tvTime, tvTips, vLoading);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds that view's resource id,
        // e.g. R.id.tvTips if only tvTips is missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void preSetContentView() {
        super.preSetContentView();
        // Runs before the content view is set, so the status-bar changes apply from the first
        // frame.
        AppHelper.setTransparentStatusBar(this);
        AppHelper.clearLightStatusBar(this);
    }

    @Override
    public final void setupPageData() {
        super.setupPageData();
        // The subscription is tied to this activity as owner; the false and 6 arguments are passed
        // through to StickyBus unchanged.
        StickyBus.observe(this, "tagRedIntervalSuccessful", false, new ReadPhotoTimeoutJob(this, null), 6);

        // Added without a lifecycle owner, so the callback stays registered until removed;
        // callbacks added later take precedence over earlier ones.
        getOnBackPressedDispatcher().addCallback(backCallback);
    }


    @Override
    public final void setupPageView() {
        super.setupPageView();

        //禁止截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        ImageView ivBack = ((ReadPhotoBinding) getBinding()).ivBack;
        ViewExtKt.setThrottleClickListener(ivBack, new ThrottleClickHandler(this, 1));

        SpinKitView vLoading = ((ReadPhotoBinding) getBinding()).vLoading;
        // Made visible before the load starts so something shows while the image is fetched.
        vLoading.setVisibility(View.VISIBLE);

        //加载图片
        PhotoView ivContent = ((ReadPhotoBinding) getBinding()).pvIncidentImg;
        // The URL comes from the imageUrl lazy, so this is where the intent extra is first read.
        AppHelper.loadImage(ivContent, (String) imageUrl.getValue(), new ThrottleClickHandler(this, 2));

        // The click handler gets both the activity and the PhotoView it is attached to.
        ViewExtKt.setThrottleClickListener(ivContent, new ClickLambda(9, this, ivContent));
    }
}
