package xyz.dorvazo.hby.ui.index.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import b2.PageBinding;

import app.api.FormViewModel;

import com.hby.hby.R;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

import app.dispatch.ActionLambda;

import n5.Reflection;

import viewbinding.ActivityJoinTenantBinding;
import viewbinding.TitleBarBinding;

import s2.CommonExt;

import app.ui.callback.ActivityCreationExtrasProvider;
import app.ui.callback.ActivityViewModelProvider;

import v5.ViewFinder;

import xyz.dorvazo.hby.base.BaseBindingActivity;

/**
 * Join page with nickname and tenant id fields. Its only action, tvJoin, goes through
 * setThrottleClick.
 */
public final class JoinTenantAct extends BaseBindingActivity {
   public final ViewModelLazy joinViewModel$delegate;

   public JoinTenantAct() {
      ActivityViewModelProvider joinFactory = new ActivityViewModelProvider(this, 28);
      this.joinViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FormViewModel.class), new ActivityViewModelProvider(this, 29), joinFactory, new ActivityCreationExtrasProvider(this, 14));
   }

   @Override
   public final PageBinding createBinding() {
      View root = this.getLayoutInflater().inflate(R.layout.activity_join_tenant, null, false);
      // missingId is updated before each lookup, so the thrown message names the view that was
      // being looked up.
      int missingId = R.id.edtNickname;
      // stops at the first required view that is missing from the layout
      bind: {
         ShapeEditText edtNickname = (ShapeEditText)ViewFinder.findChildViewById(R.id.edtNickname, root);
         if (edtNickname == null) break bind;
         missingId = R.id.edtTenantId;
         ShapeEditText edtTenantId = (ShapeEditText)ViewFinder.findChildViewById(R.id.edtTenantId, root);
         if (edtTenantId == null) break bind;
         missingId = R.id.includeTitle;
         View titleView = ViewFinder.findChildViewById(R.id.includeTitle, root);
         if (titleView == null) break bind;
         TitleBarBinding includeTitle = TitleBarBinding.bind(titleView);
         missingId = R.id.tvContent;
         if ((TextView)ViewFinder.findChildViewById(R.id.tvContent, root) == null) break bind;
         missingId = R.id.tvJoin;
         ShapeTextView tvJoin = (ShapeTextView)ViewFinder.findChildViewById(R.id.tvJoin, root);
         if (tvJoin == null) break bind;
         // This is the layout-level tvTitle, checked but not kept. The page title set in
         // setupPageView goes to the tvTitle inside includeTitle.
         missingId = R.id.tvTitle;
         if ((TextView)ViewFinder.findChildViewById(R.id.tvTitle, root) == null) break bind;
         // tvContent and tvTitle are only presence checks. The layout still has to contain them or
         // this method throws.
         return new ActivityJoinTenantBinding((ConstraintLayout)root, edtNickname, edtTenantId, includeTitle, tvJoin);
      }
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void setupPageData() {
      super.setupPageData();
   }

   @Override
   public final void setupPageView() {
      super.setupPageView();
      ((TextView)((ActivityJoinTenantBinding)this.getBinding()).includeTitle.tvTitle).setText("企业号加入");
      ((ImageView)((ActivityJoinTenantBinding)this.getBinding()).includeTitle.ivBack).setOnClickListener(new com.luck.lib.camerax.a_2(this, 14));
      ShapeTextView tvJoin = ((ActivityJoinTenantBinding)this.getBinding()).tvJoin;
      CommonExt.setThrottleClick(tvJoin, new ActionLambda(this, 14));
   }
}
