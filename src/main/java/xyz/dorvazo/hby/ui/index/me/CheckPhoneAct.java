package xyz.dorvazo.hby.ui.index.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import binding.PageBinding;

import app.ui.callback.ActivityCreationExtrasProvider;
import app.ui.callback.ActivityViewModelProvider;

import com.hby.hby.R;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

import n5.o_2;

import app.profile.PhoneCheckClickListener;

import viewbinding.CheckPhoneBinding;
import viewbinding.TitleBarBinding;

import app.api.PhoneCodeViewModel;

import views.ViewFinder;

import xyz.dorvazo.hby.base.BaseBindingActivity;

/**
 * Phone verification page. The checkType extra decides whether the phone number input is shown
 * along with the captcha input.
 */
public final class CheckPhoneAct extends BaseBindingActivity {
   public static final int DEFAULT_VALUE = 0;
   public final ViewModelLazy viewModel = new ViewModelLazy(
      o_2.a(PhoneCodeViewModel.class),
      new ActivityViewModelProvider(this, 17),
      new ActivityViewModelProvider(this, 16),
      new ActivityCreationExtrasProvider(this, 8)
   );
   /**
    * Defaults to 1, which shows the phone input. It is replaced from the intent in setupPageView.
    */
   public int checkType = 1;

   /**
    * Static accessor so code holding only the activity can reach its typed binding.
    */
   public static final CheckPhoneBinding bindingOf(CheckPhoneAct act) {
      return (CheckPhoneBinding)act.getBinding();
   }

   @Override
   public final PageBinding createBinding() {
      View root = this.getLayoutInflater().inflate(R.layout.activity_check_phone, null, false);
      // Same lookup chain as the other pages. tvContent, tvTitle and vCaptchaLine must exist but
      // are not kept in the binding.
      int missingId = R.id.edtCaptcha;
      ShapeEditText edtCaptcha = (ShapeEditText)ViewFinder.findChildViewById(R.id.edtCaptcha, root);
      if (edtCaptcha != null) {
         missingId = R.id.edtPhone;
         ShapeEditText edtPhone = (ShapeEditText)ViewFinder.findChildViewById(R.id.edtPhone, root);
         if (edtPhone != null) {
            missingId = R.id.includeTitle;
            View includeTitle = ViewFinder.findChildViewById(R.id.includeTitle, root);
            if (includeTitle != null) {
               TitleBarBinding titleBar = TitleBarBinding.bind(includeTitle);
               missingId = R.id.tvContent;
               if ((TextView)ViewFinder.findChildViewById(R.id.tvContent, root) != null) {
                  missingId = R.id.tvGetCaptcha;
                  TextView tvGetCaptcha = (TextView)ViewFinder.findChildViewById(R.id.tvGetCaptcha, root);
                  if (tvGetCaptcha != null) {
                     missingId = R.id.tvNext;
                     ShapeTextView tvNext = (ShapeTextView)ViewFinder.findChildViewById(R.id.tvNext, root);
                     if (tvNext != null) {
                        missingId = R.id.tvTitle;
                        if ((TextView)ViewFinder.findChildViewById(R.id.tvTitle, root) != null) {
                           missingId = R.id.vCaptchaLine;
                           if (ViewFinder.findChildViewById(R.id.vCaptchaLine, root) != null) {
                              missingId = R.id.vPhoneLine;
                              View vPhoneLine = ViewFinder.findChildViewById(R.id.vPhoneLine, root);
                              if (vPhoneLine != null) {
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

      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void setupPageView() {
      super.setupPageView();
      // A missing extra falls back to 1, the same as the field default.
      this.checkType = this.getIntent().getIntExtra("checkType", 1);
      ((TextView)((CheckPhoneBinding)this.getBinding()).titleBar.tvTitle).setText("验证手机号");
      ((ImageView)(((CheckPhoneBinding)this.getBinding()).titleBar.ivBack)).setOnClickListener(new com.luck.lib.camerax.a_2(this, 10));
      // Only the value 1 shows the phone input and its underline (VISIBLE, 0). Any other value
      // hides both with GONE (8), so they take no space.
      if (this.checkType == 1) {
         ((CheckPhoneBinding)this.getBinding()).edtPhone.setVisibility(0);
         ((CheckPhoneBinding)this.getBinding()).vPhoneLine.setVisibility(0);
      } else {
         ((CheckPhoneBinding)this.getBinding()).edtPhone.setVisibility(8);
         ((CheckPhoneBinding)this.getBinding()).vPhoneLine.setVisibility(8);
      }

      TextView tvGetCaptcha = ((CheckPhoneBinding)this.getBinding()).tvGetCaptcha;
      // Both buttons use PhoneCheckClickListener and differ only in the int argument: 0 for the
      // captcha button, 1 for next.
      s2.a_2.A(tvGetCaptcha, new PhoneCheckClickListener(this, 0));
      ShapeTextView tvNext = ((CheckPhoneBinding)this.getBinding()).tvNext;
      s2.a_2.A(tvNext, new PhoneCheckClickListener(this, 1));
   }
}
