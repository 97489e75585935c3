/*
 * Runs the phone-verification screen. createBinding uses the same missing-ID check as the other
 * screens and keeps the edit fields, title bar, buttons and phone underline. setupPageView reads
 * checkType from the launching intent and uses it to show or hide the phone input. It then wires
 * the captcha and next buttons to two PhoneCheckClickListener instances that differ only in their
 * integer argument. bindingOf gives code outside the class the typed binding without repeating the
 * cast.
 */
package xyz.dorvazo.hby.ui.index.me;

import app.ui.callback.ScreenClickListener;
import app.toolkit.ViewExtKt;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBinding;

import app.ui.callback.ActivityCreationExtrasProvider;
import app.ui.callback.ActivityViewModelProvider;

import com.hby.hby.R;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

import kotlin.jvm.internal.Reflection;

import app.profile.PhoneCheckClickListener;

import viewbinding.CheckPhoneBinding;
import viewbinding.TitleBarBinding;

import app.api.PhoneCodeViewModel;

import androidx.viewbinding.ViewBindings;

import xyz.dorvazo.hby.base.BaseBindingActivity;

public final class CheckPhoneAct extends BaseBindingActivity {
   public static final int DEFAULT_VALUE = 0;
   /**
    * PhoneCodeViewModel is resolved lazily, with the store, factory and extras providers in
    * ViewModelLazy's argument order.
    */
   public final ViewModelLazy viewModel = new ViewModelLazy(
      Reflection.getOrCreateKotlinClass(PhoneCodeViewModel.class),
      new ActivityViewModelProvider(this, 17),
      new ActivityViewModelProvider(this, 16),
      new ActivityCreationExtrasProvider(this, 8)
   );
   /**
    * Stays 1 until setupPageView overwrites it from the intent.
    */
   public int checkType = 1;

   /**
    * Valid only after the base class has created the binding; before that getBinding() has nothing
    * to return.
    */
   public static final CheckPhoneBinding bindingOf(CheckPhoneAct act) {
      return (CheckPhoneBinding)act.getBinding();
   }

   @Override
   public final ViewBinding createBinding() {
      View root = this.getLayoutInflater().inflate(R.layout.activity_check_phone, null, false);
      // missingId is updated before each lookup, so the final throw names the first view that
      // could not be found.
      int missingId = R.id.edtCaptcha;
      ShapeEditText edtCaptcha = ViewBindings.findChildViewById(root, R.id.edtCaptcha);
      if (edtCaptcha != null) {
         missingId = R.id.edtPhone;
         ShapeEditText edtPhone = ViewBindings.findChildViewById(root, R.id.edtPhone);
         if (edtPhone != null) {
            missingId = R.id.includeTitle;
            View includeTitle = ViewBindings.findChildViewById(root, R.id.includeTitle);
            if (includeTitle != null) {
               TitleBarBinding titleBar = TitleBarBinding.bind(includeTitle);
               missingId = R.id.tvContent;
               // tvContent, tvTitle and vCaptchaLine are only checked for presence; the binding
               // keeps edtCaptcha, edtPhone, the title bar, tvGetCaptcha, tvNext and vPhoneLine.
               if ((TextView)ViewBindings.findChildViewById(root, R.id.tvContent) != null) {
                  missingId = R.id.tvGetCaptcha;
                  TextView tvGetCaptcha = ViewBindings.findChildViewById(root, R.id.tvGetCaptcha);
                  if (tvGetCaptcha != null) {
                     missingId = R.id.tvNext;
                     ShapeTextView tvNext = ViewBindings.findChildViewById(root, R.id.tvNext);
                     if (tvNext != null) {
                        missingId = R.id.tvTitle;
                        if ((TextView)ViewBindings.findChildViewById(root, R.id.tvTitle) != null) {
                           missingId = R.id.vCaptchaLine;
                           if (ViewBindings.findChildViewById(root, R.id.vCaptchaLine) != null) {
                              missingId = R.id.vPhoneLine;
                              View vPhoneLine = ViewBindings.findChildViewById(root, R.id.vPhoneLine);
                              if (vPhoneLine != null) {
                                 // The argument order must match the CheckPhoneBinding
                                 // constructor, because several arguments share a view type.
                                 return new CheckPhoneBinding((ConstraintLayout)root, edtCaptcha, edtPhone, titleBar, tvGetCaptcha, tvNext, vPhoneLine);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Failure path for every lookup above. getResourceName turns the numeric ID into its
      // package:type/entry name for the message.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void setupPageView() {
      super.setupPageView();
      // When the extra is missing, the fallback of 1 matches the field default. A plain intent
      // shows the phone field, while for example checkType 2 hides it.
      this.checkType = this.getIntent().getIntExtra("checkType", 1);
      ((CheckPhoneBinding)this.getBinding()).includeTitle.tvTitle.setText("验证手机号");
      ((CheckPhoneBinding)this.getBinding()).includeTitle.ivBack.setOnClickListener(new ScreenClickListener(this, 10));
      // Only the value 1 shows the phone input and its underline. Any other value hides both
      // with GONE, so they take no space.
      if (this.checkType == 1) {
         ((CheckPhoneBinding)this.getBinding()).edtPhone.setVisibility(View.VISIBLE);
         ((CheckPhoneBinding)this.getBinding()).vPhoneLine.setVisibility(View.VISIBLE);
      } else {
         ((CheckPhoneBinding)this.getBinding()).edtPhone.setVisibility(View.GONE);
         ((CheckPhoneBinding)this.getBinding()).vPhoneLine.setVisibility(View.GONE);
      }

      // Both action buttons use the same listener class and the throttled helper, and are told
      // apart only by the second constructor argument (0 for get-captcha, 1 for next).
      TextView tvGetCaptcha = ((CheckPhoneBinding)this.getBinding()).tvGetCaptcha;
      ViewExtKt.setThrottleClickListener(tvGetCaptcha, new PhoneCheckClickListener(this, 0));
      ShapeTextView tvNext = ((CheckPhoneBinding)this.getBinding()).tvNext;
      ViewExtKt.setThrottleClickListener(tvNext, new PhoneCheckClickListener(this, 1));
   }
}
