package xyz.dorvazo.hby.ui.auth;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBinding;

import app.ui.callback.ActivityCreationExtrasProvider;
import app.ui.callback.ActivityViewModelProvider;
import app.ui.callback.NavClickListener;
import app.ui.callback.RegisterClickListener;

import com.hby.hby.R;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

import kotlin.jvm.internal.Reflection;

import viewbinding.ActivityRegisterBinding;
import viewbinding.TitleBarBinding;

import androidx.viewbinding.ViewBindings;

import app.api.PhoneCodeViewModel;

import xyz.dorvazo.hby.base.BaseBindingActivity;

/**
 * Registration screen. It builds its binding by hand, attaches the click handlers and switches the
 * two password fields between hidden and visible.
 */
public final class RegisterAct extends BaseBindingActivity {

    public static final int DEFAULT_FLAG = 0;

    public boolean agreed;

    /**
     * Resolved lazily, so the view model is not created until something first reads it.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PhoneCodeViewModel.class),
            new ActivityViewModelProvider(this, 3),
            new ActivityViewModelProvider(this, 2),
            new ActivityCreationExtrasProvider(this, 1)
    );

    /**
     * The cast holds because createBinding always returns an ActivityRegisterBinding.
     */
    public static final ActivityRegisterBinding getRegisterBinding(RegisterAct act) {
        return (ActivityRegisterBinding) act.getBinding();
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and not attached, so the result is the layout's own root. The
        // ConstraintLayout cast at the end fails if the layout's root element changes type.
        View root = getLayoutInflater().inflate(R.layout.activity_register, null, false);
        // Every lookup below follows one rule: a missing ID throws NullPointerException naming the
        // resource. A layout edit therefore fails here at inflation, not later when the view is
        // first used.
        int id = R.id.edtAccount;
        ShapeEditText edtAccount = (ShapeEditText) ViewBindings.findChildViewById(root, id);
        if (edtAccount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.edtCaptcha;
        ShapeEditText edtCaptcha = (ShapeEditText) ViewBindings.findChildViewById(root, id);
        if (edtCaptcha == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.edtPassword;
        ShapeEditText edtPassword = (ShapeEditText) ViewBindings.findChildViewById(root, id);
        if (edtPassword == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.edtPasswordAgain;
        ShapeEditText edtPasswordAgain = (ShapeEditText) ViewBindings.findChildViewById(root, id);
        if (edtPasswordAgain == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.edtPhone;
        ShapeEditText edtPhone = (ShapeEditText) ViewBindings.findChildViewById(root, id);
        if (edtPhone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The included title bar is bound as its own TitleBarBinding and reaches the page binding
        // as titleBar.
        id = R.id.includeTitle;
        View includeTitle = ViewBindings.findChildViewById(root, id);
        if (includeTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        TitleBarBinding titleBar = TitleBarBinding.bind(includeTitle);
        id = R.id.ivAgainEye;
        ImageView ivAgainEye = (ImageView) ViewBindings.findChildViewById(root, id);
        if (ivAgainEye == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.ivAgree;
        ImageView ivAgree = (ImageView) ViewBindings.findChildViewById(root, id);
        if (ivAgree == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.ivEye;
        ImageView ivEye = (ImageView) ViewBindings.findChildViewById(root, id);
        if (ivEye == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // ivLogo, tvLogo and the five line views are only checked for presence. They are not kept
        // in the binding.
        id = R.id.ivLogo;
        if (ViewBindings.findChildViewById(root, id) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.tvAgreement;
        TextView tvAgreement = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvAgreement == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.tvGetCaptcha;
        TextView tvGetCaptcha = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvGetCaptcha == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.tvLogo;
        if (ViewBindings.findChildViewById(root, id) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.tvPolicy;
        TextView tvPolicy = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvPolicy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.tvRegister;
        ShapeTextView tvRegister = (ShapeTextView) ViewBindings.findChildViewById(root, id);
        if (tvRegister == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.vAccountLine;
        if (ViewBindings.findChildViewById(root, id) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.vCaptchaLine;
        if (ViewBindings.findChildViewById(root, id) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.vPasswordAgainLine;
        if (ViewBindings.findChildViewById(root, id) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.vPasswordLine;
        if (ViewBindings.findChildViewById(root, id) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.vPhoneLine;
        if (ViewBindings.findChildViewById(root, id) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return new ActivityRegisterBinding((ConstraintLayout) root, edtAccount, edtCaptcha, edtPassword,
                edtPasswordAgain, edtPhone, titleBar, ivAgainEye, ivAgree, ivEye, tvAgreement, tvGetCaptcha,
                tvPolicy, tvRegister);
    }

    @Override
    public final void setupPageView() {
        // Base setup runs before any listener is attached. Each RegisterClickListener gets its own
        // index from 0 to 5. The agreement and policy texts use NavClickListener instead, so its 4
        // and 5 are separate from the register indices.
        super.setupPageView();

        ((ImageView) ((ActivityRegisterBinding) getBinding()).includeTitle.ivBack).setOnClickListener(new RegisterClickListener(this, 0));
        ((ActivityRegisterBinding) getBinding()).ivAgree.setOnClickListener(new RegisterClickListener(this, 1));
        ((ActivityRegisterBinding) getBinding()).tvGetCaptcha.setOnClickListener(new RegisterClickListener(this, 2));
        ((ActivityRegisterBinding) getBinding()).ivEye.setOnClickListener(new RegisterClickListener(this, 3));
        ((ActivityRegisterBinding) getBinding()).ivAgainEye.setOnClickListener(new RegisterClickListener(this, 4));
        ((ActivityRegisterBinding) getBinding()).tvRegister.setOnClickListener(new RegisterClickListener(this, 5));
        ((ActivityRegisterBinding) getBinding()).tvAgreement.setOnClickListener(new NavClickListener(4));
        ((ActivityRegisterBinding) getBinding()).tvPolicy.setOnClickListener(new NavClickListener(5));
    }

    @Override
    public final void setupPageData() {
        super.setupPageData();
    }

    // Switches the field between hidden and visible password text and updates the eye icon
    public final void togglePasswordVisibility(EditText text, ImageView imageView) {
        // The icon defaults to the display drawable, which is used when the text becomes visible.
        // Only the hide branch swaps it.
        int dr = R.drawable.icon_login_eye_display;
        // Only an exact input type of 145 counts as visible. Any other value, including whatever
        // the layout set, is treated as hidden, so the first tap makes the text visible.
        if (145 == text.getInputType()) {
            text.setInputType(129); //设置为密码
            text.setTransformationMethod(PasswordTransformationMethod.getInstance());
            dr = R.drawable.icon_login_eye_hide;
        } else {
            // 145 is the text class with the visible-password variation, and
            // HideReturnsTransformationMethod shows the characters as typed.
            text.setInputType(145);
            text.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        imageView.setImageResource(dr);
        // Puts the cursor after the last character once the mode changes; for "abc" it lands at 3.
        text.setSelection(text.getText().toString().length());
    }
}
