/*
 * Form for entering a new password twice, with a throttled submit button, ActionLambda 18.
 * setupPageView sets the title and back arrow, then reads the launch intent. It reads
 * "updatePasswordType" (default 1), reads "phone" only for type 1, and always reads "captcha".
 * These fields are public state that the submit handler can read once setup has finished.
 * createBinding requires two divider lines in the layout but keeps only the two password fields,
 * the title bar and the submit button.
 */
package xyz.dorvazo.hby.ui.index.me;

import app.ui.callback.ScreenClickListener;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBinding;

import app.ui.callback.ActivityCreationExtrasProvider;

import com.hby.hby.R;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

import app.dispatch.ActionLambda;

import app.toolkit.ViewExtKt;

import kotlin.jvm.internal.Reflection;

import app.profile.ViewModelLambda;

import androidx.viewbinding.ViewBindings;

import viewbinding.TitleBarBinding;
import viewbinding.UpdatePasswordBinding;

import app.api.PhoneCodeViewModel;

import xyz.dorvazo.hby.base.BaseBindingActivity;

/**
 * 修改密码
 */
public final class UpdatePasswordAct extends BaseBindingActivity {

    /**
     * Public constant set to 0; the type field itself starts at 1 and the intent default is also
     * 1.
     */
    public static final int defaultType = 0;

    public String phone;
    /**
     * Replaced in setupPageView by the intent value; keeps 1 only until then.
     */
    public int updatePasswordType = 1;
    /**
     * Set from the "captcha" extra in setupPageView; null if the extra is absent.
     */
    public String captcha;

    public final ViewModelLazy viewModel;

    {
        // Store from ViewModelLambda 13, factory from 12.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PhoneCodeViewModel.class), new ViewModelLambda(this, 13), new ViewModelLambda(this, 12), new ActivityCreationExtrasProvider(this, 21));
    }

    @Override
    public final ViewBinding createBinding() {
        // Each child is checked in order with id updated first, so the exception names the first
        // one absent.
        View view = getLayoutInflater().inflate(R.layout.activity_update_password, null, false);
        int id = R.id.edtPassword;
        ShapeEditText edtPassword = ViewBindings.findChildViewById(view, R.id.edtPassword);
        if (edtPassword != null) {
            id = R.id.edtPasswordAgain;
            ShapeEditText edtPasswordAgain = ViewBindings.findChildViewById(view, R.id.edtPasswordAgain);
            if (edtPasswordAgain != null) {
                id = R.id.includeTitle;
                View includeTitle = ViewBindings.findChildViewById(view, R.id.includeTitle);
                if (includeTitle != null) {
                    TitleBarBinding titleBar = TitleBarBinding.bind(includeTitle);
                    id = R.id.tvSubmit;
                    ShapeTextView tvSubmit = ViewBindings.findChildViewById(view, R.id.tvSubmit);
                    if (tvSubmit != null) {
                        // Both line views are presence checks only and are not part of the
                        // binding.
                        id = R.id.vCaptchaLine;
                        if (ViewBindings.findChildViewById(view, R.id.vCaptchaLine) != null) {
                            id = R.id.vPasswordLine;
                            if (ViewBindings.findChildViewById(view, R.id.vPasswordLine) != null) {
                                return new UpdatePasswordBinding((ConstraintLayout) view, edtPassword, edtPasswordAgain, titleBar, tvSubmit);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * 初始化视图
     */
    @Override
    public final void setupPageView() {
        super.setupPageView();

        //设置标题
        TextView tvTitle = ((UpdatePasswordBinding) getBinding()).includeTitle.tvTitle;
        tvTitle.setText("修改密码");

        View ivBack = ((UpdatePasswordBinding) getBinding()).includeTitle.ivBack;
        ivBack.setOnClickListener(new ScreenClickListener(this, 21));

        Intent intent = getIntent();

        // With no extra this yields 1 and phone is read. With, say, 2 the switch matches no case
        // and phone stays null.
        updatePasswordType = intent.getIntExtra("updatePasswordType", 1);
        switch (updatePasswordType) {
            case 1:
                phone = intent.getStringExtra("phone");
                break;
        }

        // Read for every type, not only type 1.
        captcha = intent.getStringExtra("captcha");

        ShapeTextView tvSubmit = ((UpdatePasswordBinding) getBinding()).tvSubmit;
        // Registered last, after phone, captcha and the type are set, so a tap sees them filled
        // in.
        ViewExtKt.setThrottleClickListener(tvSubmit, new ActionLambda(this, 18));
    }
}
