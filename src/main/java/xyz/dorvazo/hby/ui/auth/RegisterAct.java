/*
 * Builds and wires the registration screen. createBinding inflates the layout, checks that every
 * required view exists and packs the ones it keeps into an ActivityRegisterBinding. setupPageView
 * attaches click listeners, each built from this activity or from an index. The static
 * getRegisterBinding hands the binding to code that holds this activity. togglePasswordVisibility
 * switches one password field and its eye icon between masked and plain text, and the agreed flag
 * and the lazily created PhoneCodeViewModel are public state on the activity.
 */
package xyz.dorvazo.hby.ui.auth;

import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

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

public final class RegisterAct extends BaseBindingActivity<ActivityRegisterBinding> {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Starts false and nothing in this class changes it; it is public, so any code holding this
     * activity, such as the click listeners below, can read or set it.
     */
    public boolean agreed;

    /**
     * Lazy holder for the screen's PhoneCodeViewModel. With the androidx ViewModelLazy
     * constructor, the three providers supply, in order, the store, the factory and the creation
     * extras, and the model is only created on the first read of its value.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PhoneCodeViewModel.class),
            new ActivityViewModelProvider(this, 3),
            new ActivityViewModelProvider(this, 2),
            new ActivityCreationExtrasProvider(this, 1)
    );

    /**
     * Gives the click listeners the screen's ActivityRegisterBinding.
     */
    public static final ActivityRegisterBinding getRegisterBinding(RegisterAct act) {
        return act.getBinding();
    }

    @Override
    public final ActivityRegisterBinding createBinding() {
        // Inflated with no parent and attachToRoot false, so the root comes back unattached; it
        // must be a ConstraintLayout because the binding constructor below casts it.
        View root = getLayoutInflater().inflate(R.layout.activity_register, null, false);
        // Each required id is looked up in turn, and the first missing one throws a
        // NullPointerException naming its resource, so a layout change fails at inflation rather
        // than at first use; id is reassigned each time so the message names the view just
        // checked.
        int id = R.id.edtAccount;
        ShapeEditText edtAccount = ViewBindings.findChildViewById(root, id);
        if (edtAccount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.edtCaptcha;
        ShapeEditText edtCaptcha = ViewBindings.findChildViewById(root, id);
        if (edtCaptcha == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.edtPassword;
        ShapeEditText edtPassword = ViewBindings.findChildViewById(root, id);
        if (edtPassword == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.edtPasswordAgain;
        ShapeEditText edtPasswordAgain = ViewBindings.findChildViewById(root, id);
        if (edtPasswordAgain == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.edtPhone;
        ShapeEditText edtPhone = ViewBindings.findChildViewById(root, id);
        if (edtPhone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.includeTitle;
        View includeTitle = ViewBindings.findChildViewById(root, id);
        if (includeTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The included title bar gets its own binding, which setupPageView later uses for the back
        // button.
        TitleBarBinding titleBar = TitleBarBinding.bind(includeTitle);
        id = R.id.ivAgainEye;
        ImageView ivAgainEye = ViewBindings.findChildViewById(root, id);
        if (ivAgainEye == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.ivAgree;
        ImageView ivAgree = ViewBindings.findChildViewById(root, id);
        if (ivAgree == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.ivEye;
        ImageView ivEye = ViewBindings.findChildViewById(root, id);
        if (ivEye == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // ivLogo, tvLogo and the five v*Line views are only checked for presence and are not
        // passed to the binding.
        id = R.id.ivLogo;
        if (ViewBindings.findChildViewById(root, id) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.tvAgreement;
        TextView tvAgreement = ViewBindings.findChildViewById(root, id);
        if (tvAgreement == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.tvGetCaptcha;
        TextView tvGetCaptcha = ViewBindings.findChildViewById(root, id);
        if (tvGetCaptcha == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.tvLogo;
        if (ViewBindings.findChildViewById(root, id) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.tvPolicy;
        TextView tvPolicy = ViewBindings.findChildViewById(root, id);
        if (tvPolicy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.tvRegister;
        ShapeTextView tvRegister = ViewBindings.findChildViewById(root, id);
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
        // The constructor takes fourteen arguments in a fixed order: root, the five edit fields,
        // the title bar, the three image views, then the four text views. Swapping two of the same
        // type still compiles but binds the wrong view.
        return new ActivityRegisterBinding((ConstraintLayout) root, edtAccount, edtCaptcha, edtPassword,
                edtPasswordAgain, edtPhone, titleBar, ivAgainEye, ivAgree, ivEye, tvAgreement, tvGetCaptcha,
                tvPolicy, tvRegister);
    }

    @Override
    public final void setupPageView() {
        super.setupPageView();

        // Each of the six controls gets its own RegisterClickListener built from this activity and
        // an index from 0 to 5: back, agree icon, get captcha, the two eye icons, and register;
        // the index is the only argument that differs between them.
        getBinding().includeTitle.ivBack.setOnClickListener(new RegisterClickListener(this, 0));
        getBinding().ivAgree.setOnClickListener(new RegisterClickListener(this, 1));
        getBinding().tvGetCaptcha.setOnClickListener(new RegisterClickListener(this, 2));
        getBinding().ivEye.setOnClickListener(new RegisterClickListener(this, 3));
        getBinding().ivAgainEye.setOnClickListener(new RegisterClickListener(this, 4));
        getBinding().tvRegister.setOnClickListener(new RegisterClickListener(this, 5));
        // The agreement and policy texts use NavClickListener with indices 4 and 5, and these
        // listeners are not given this activity.
        getBinding().tvAgreement.setOnClickListener(new NavClickListener(4));
        getBinding().tvPolicy.setOnClickListener(new NavClickListener(5));
    }

    @Override
    public final void setupPageData() {
        // Adds nothing to the base page data setup.
        super.setupPageData();
    }

    // Switches the field between hidden and visible password text and updates the eye icon
    public final void togglePasswordVisibility(EditText editText, ImageView imageView) {
        // Defaults to the display icon, which is the one left after switching to plain text; the
        // hide icon is chosen only when masking.
        int eyeIcon = R.drawable.icon_login_eye_display;
        // Only an exact input type of 145 counts as visible. Any other value, including whatever
        // the layout set, is treated as hidden, so the first tap makes the text visible.
        if ((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) == editText.getInputType()) {
            // Masking sets 129, the text class with the password variation, so the next call sees
            // a value other than 145 and shows the text again.
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); //设置为密码
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            eyeIcon = R.drawable.icon_login_eye_hide;
        } else {
            // 145 is the text class with the visible-password variation, and
            // HideReturnsTransformationMethod shows the characters as typed.
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // The icon follows the new state: icon_login_eye_hide after masking,
        // icon_login_eye_display after showing.
        imageView.setImageResource(eyeIcon);
        // Setting the transformation resets the cursor, so it is moved after the last character,
        // e.g. position 8 for an 8-character entry.
        editText.setSelection(editText.getText().toString().length());
    }
}
