package xyz.dorvazo.hby.ui.index.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.n0_2;
import androidx.lifecycle.ViewModelLazy;

import binding.PageBinding;

import app.ui.callback.ActivityCreationExtrasProvider;

import com.hby.hby.R;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

import ext.KtExtensions;

import kotlin.jvm.internal.Reflection;

import app.profile.PhoneCodeSendHandler;
import app.profile.ViewModelLambda;

import views.ViewFinder;

import viewbinding.TitleBarBinding;
import viewbinding.UpdatePhoneBinding;

import app.api.PhoneCodeViewModel;

import xyz.dorvazo.hby.base.BaseBindingActivity;

/**
 * 修改手机号
 */
public final class UpdatePhoneAct extends BaseBindingActivity {

    public final ViewModelLazy viewModel;


    /**
     * Created in the initializer with index 2 and registered in setupPageData. While enabled, it
     * takes back presses.
     */
    public final n0_2 backCallback;

    public static final int defaultIndex = 0;


    {
        // ViewModelLazy creates PhoneCodeViewModel on first getValue.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PhoneCodeViewModel.class), new ViewModelLambda(this, 15), new ViewModelLambda(this, 14), new ActivityCreationExtrasProvider(this, 22));
        backCallback = new n0_2(this, 2);
    }

    /**
     * Static accessor so callbacks holding this activity can reach the typed binding. The cast
     * holds because createBinding only returns UpdatePhoneBinding.
     */
    public static final UpdatePhoneBinding bindingOf(UpdatePhoneAct act) {
        return (UpdatePhoneBinding) act.getBinding();
    }

    @Override
    public final PageBinding createBinding() {
        // Inflated with no parent. Nine views are checked in a fixed order, and id always names
        // the one being tried.
        View view = getLayoutInflater().inflate(R.layout.activity_update_phone, null, false);
        int id = R.id.edtCaptcha;
        ShapeEditText edtCaptcha = (ShapeEditText) ViewFinder.findChildViewById(R.id.edtCaptcha, view);
        if (edtCaptcha != null) {
            id = R.id.edtPhone;
            ShapeEditText edtPhone = (ShapeEditText) ViewFinder.findChildViewById(R.id.edtPhone, view);
            if (edtPhone != null) {
                id = R.id.includeTitle;
                View includeTitle = ViewFinder.findChildViewById(R.id.includeTitle, view);
                if (includeTitle != null) {
                    TitleBarBinding titleBar = TitleBarBinding.bind(includeTitle);
                    id = R.id.tvContent;
                    // tvContent is only checked for presence and is not kept in the binding.
                    if ((TextView) ViewFinder.findChildViewById(R.id.tvContent, view) != null) {
                        id = R.id.tvGetCaptcha;
                        TextView tvGetCaptcha = (TextView) ViewFinder.findChildViewById(R.id.tvGetCaptcha, view);
                        if (tvGetCaptcha != null) {
                            id = R.id.tvSubmit;
                            ShapeTextView tvSubmit = (ShapeTextView) ViewFinder.findChildViewById(R.id.tvSubmit, view);
                            if (tvSubmit != null) {
                                // This root-level tvTitle is only checked for presence. The page
                                // title text is set through titleBar.tvTitle.
                                id = R.id.tvTitle;
                                if ((TextView) ViewFinder.findChildViewById(R.id.tvTitle, view) != null) {
                                    id = R.id.vCaptchaLine;
                                    if (ViewFinder.findChildViewById(R.id.vCaptchaLine, view) != null) {
                                        id = R.id.vPhoneLine;
                                        if (ViewFinder.findChildViewById(R.id.vPhoneLine, view) != null) {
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
        // id is the first view not found. For example, a missing vPhoneLine fails with its
        // resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupPageData() {
        super.setupPageData();

        // System back presses reach backCallback while it is enabled. The title-bar arrow has its
        // own a_2 listener instead.
        getOnBackPressedDispatcher().addCallback(backCallback);
    }

    /**
     * 初始化视图
     */
    @Override
    public final void setupPageView() {
        super.setupPageView();

        //设置标题
        TextView tvTitle = (TextView) ((UpdatePhoneBinding) getBinding()).titleBar.tvTitle;
        tvTitle.setText("修改手机号");

        ImageView ivBack = (ImageView) ((UpdatePhoneBinding) getBinding()).titleBar.ivBack;
        ivBack.setOnClickListener(new com.luck.lib.camerax.a_2(this, 22));


        //获取验证码
        TextView tvGetCaptcha = ((UpdatePhoneBinding) getBinding()).tvGetCaptcha;
        // The get-captcha button uses PhoneCodeSendHandler index 0.
        KtExtensions.setOnSingleClick(tvGetCaptcha, new PhoneCodeSendHandler(this, 0));


        //提交
        ShapeTextView tvSubmit = ((UpdatePhoneBinding) getBinding()).tvSubmit;
        // Submit uses index 1 of the same handler. Swapping the indices swaps the two buttons'
        // actions.
        KtExtensions.setOnSingleClick(tvSubmit, new PhoneCodeSendHandler(this, 1));
    }
}
