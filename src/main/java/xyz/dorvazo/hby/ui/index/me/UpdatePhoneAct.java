/*
 * Form for changing the phone number with a captcha. Both the get-captcha text and the submit
 * button use throttled PhoneCodeSendHandler instances, index 0 and index 1 respectively.
 * setupPageData registers backCallback with the back dispatcher, while the title-bar arrow uses
 * its own ScreenClickListener. bindingOf exposes the typed binding to those helper objects.
 * createBinding requires several labels and lines that it only checks for presence, keeping just
 * the two fields, the title bar, the get-captcha text and the submit button.
 */
package xyz.dorvazo.hby.ui.index.me;

import app.ui.callback.ScreenClickListener;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.ui.callback.BackPressAction;
import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBinding;

import app.ui.callback.ActivityCreationExtrasProvider;

import com.hby.hby.R;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

import app.toolkit.ViewExtKt;

import kotlin.jvm.internal.Reflection;

import app.profile.PhoneCodeSendHandler;
import app.profile.ViewModelLambda;

import androidx.viewbinding.ViewBindings;

import viewbinding.TitleBarBinding;
import viewbinding.UpdatePhoneBinding;

import app.api.PhoneCodeViewModel;

import xyz.dorvazo.hby.base.BaseBindingActivity;

/**
 * 修改手机号
 */
public final class UpdatePhoneAct extends BaseBindingActivity {

    /**
     * Resolved lazily with ViewModelLambda 15 as store and 14 as factory.
     */
    public final ViewModelLazy viewModel;


    /**
     * Index 2 of BackPressAction, built in the initializer so it exists before setupPageData
     * registers it.
     */
    public final BackPressAction backCallback;

    /**
     * Public constant set to 0; not read here.
     */
    public static final int defaultIndex = 0;


    {
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PhoneCodeViewModel.class), new ViewModelLambda(this, 15), new ViewModelLambda(this, 14), new ActivityCreationExtrasProvider(this, 22));
        backCallback = new BackPressAction(this, 2);
    }

    /**
     * Static accessor so handlers such as PhoneCodeSendHandler can reach the edit fields; the cast
     * holds because createBinding only returns UpdatePhoneBinding.
     */
    public static final UpdatePhoneBinding bindingOf(UpdatePhoneAct act) {
        return (UpdatePhoneBinding) act.getBinding();
    }

    @Override
    public final ViewBinding createBinding() {
        // Nine children are checked in order, and id is set before each check so the thrown
        // message names the first one missing.
        View view = getLayoutInflater().inflate(R.layout.activity_update_phone, null, false);
        int id = R.id.edtCaptcha;
        ShapeEditText edtCaptcha = ViewBindings.findChildViewById(view, R.id.edtCaptcha);
        if (edtCaptcha != null) {
            id = R.id.edtPhone;
            ShapeEditText edtPhone = ViewBindings.findChildViewById(view, R.id.edtPhone);
            if (edtPhone != null) {
                id = R.id.includeTitle;
                View includeTitle = ViewBindings.findChildViewById(view, R.id.includeTitle);
                if (includeTitle != null) {
                    TitleBarBinding titleBar = TitleBarBinding.bind(includeTitle);
                    id = R.id.tvContent;
                    // tvContent is a presence check only and is not stored in the binding.
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tvContent) != null) {
                        id = R.id.tvGetCaptcha;
                        TextView tvGetCaptcha = ViewBindings.findChildViewById(view, R.id.tvGetCaptcha);
                        if (tvGetCaptcha != null) {
                            id = R.id.tvSubmit;
                            ShapeTextView tvSubmit = ViewBindings.findChildViewById(view, R.id.tvSubmit);
                            if (tvSubmit != null) {
                                id = R.id.tvTitle;
                                // This tvTitle lookup is on the root layout and is separate from
                                // the title bar's tvTitle used in setupPageView.
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                                    id = R.id.vCaptchaLine;
                                    if (ViewBindings.findChildViewById(view, R.id.vCaptchaLine) != null) {
                                        id = R.id.vPhoneLine;
                                        if (ViewBindings.findChildViewById(view, R.id.vPhoneLine) != null) {
                                            return new UpdatePhoneBinding((ConstraintLayout) view, edtCaptcha, edtPhone, titleBar, tvGetCaptcha, tvSubmit);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some required child was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupPageData() {
        super.setupPageData();

        // System back presses reach backCallback while it is enabled. The title-bar arrow has its
        // own ScreenClickListener instead.
        getOnBackPressedDispatcher().addCallback(backCallback);
    }

    /**
     * 初始化视图
     */
    @Override
    public final void setupPageView() {
        super.setupPageView();

        //设置标题
        TextView tvTitle = ((UpdatePhoneBinding) getBinding()).includeTitle.tvTitle;
        tvTitle.setText("修改手机号");

        View ivBack = ((UpdatePhoneBinding) getBinding()).includeTitle.ivBack;
        ivBack.setOnClickListener(new ScreenClickListener(this, 22));


        //获取验证码
        TextView tvGetCaptcha = ((UpdatePhoneBinding) getBinding()).tvGetCaptcha;
        // Index 0 handles sending the captcha; throttling limits how often repeated taps can
        // trigger it.
        ViewExtKt.setThrottleClickListener(tvGetCaptcha, new PhoneCodeSendHandler(this, 0));


        //提交
        ShapeTextView tvSubmit = ((UpdatePhoneBinding) getBinding()).tvSubmit;
        // Index 1 is the submit path; it is the same handler class as the captcha button, told
        // apart only by the index.
        ViewExtKt.setThrottleClickListener(tvSubmit, new PhoneCodeSendHandler(this, 1));
    }
}
