/*
 * Builds a join form whose binding keeps two edit fields, the title bar and the join button, and
 * which requires tvContent and tvTitle to exist as well. Its FormViewModel is created lazily and
 * is not read by any method shown here. setupPageView sets the title text and the back action and
 * attaches the join listener, while setupPageData adds nothing beyond the base class.
 */
package xyz.dorvazo.hby.ui.index.me;

import app.ui.callback.ScreenClickListener;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBinding;

import app.api.FormViewModel;

import com.hby.hby.R;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

import app.dispatch.ActionLambda;

import kotlin.jvm.internal.Reflection;

import viewbinding.ActivityJoinTenantBinding;
import viewbinding.TitleBarBinding;

import app.toolkit.ViewExtKt;

import app.ui.callback.ActivityCreationExtrasProvider;
import app.ui.callback.ActivityViewModelProvider;

import androidx.viewbinding.ViewBindings;

import xyz.dorvazo.hby.base.BaseBindingActivity;

/**
 * Join page with nickname and tenant id fields. Its only action, tvJoin, goes through
 * setThrottleClickListener.
 */
public final class JoinTenantAct extends BaseBindingActivity {
   public final ViewModelLazy joinViewModel;

   public JoinTenantAct() {
      // Here the store producer is provider 29 and the factory producer is 28, following
      // ViewModelLazy's order of class, store, factory, extras. Nothing is created until getValue
      // is first called.
      this.joinViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FormViewModel.class), new ActivityViewModelProvider(this, 29), new ActivityViewModelProvider(this, 28), new ActivityCreationExtrasProvider(this, 14));
   }

   @Override
   public final ViewBinding createBinding() {
      View root = this.getLayoutInflater().inflate(R.layout.activity_join_tenant, null, false);
      // missingId names the next view to check. For example, an absent edtTenantId ends with a
      // message for that id. tvContent and tvTitle must exist but are not kept.
      int missingId = R.id.edtNickname;
      // stops at the first required view that is missing from the layout
      bind: {
         ShapeEditText edtNickname = ViewBindings.findChildViewById(root, R.id.edtNickname);
         if (edtNickname == null) break bind;
         missingId = R.id.edtTenantId;
         ShapeEditText edtTenantId = ViewBindings.findChildViewById(root, R.id.edtTenantId);
         if (edtTenantId == null) break bind;
         missingId = R.id.includeTitle;
         View titleView = ViewBindings.findChildViewById(root, R.id.includeTitle);
         if (titleView == null) break bind;
         TitleBarBinding includeTitle = TitleBarBinding.bind(titleView);
         missingId = R.id.tvContent;
         if ((TextView)ViewBindings.findChildViewById(root, R.id.tvContent) == null) break bind;
         missingId = R.id.tvJoin;
         ShapeTextView tvJoin = ViewBindings.findChildViewById(root, R.id.tvJoin);
         if (tvJoin == null) break bind;
         missingId = R.id.tvTitle;
         if ((TextView)ViewBindings.findChildViewById(root, R.id.tvTitle) == null) break bind;
         // The root cast needs the layout's top-level view to be a ConstraintLayout. The title bar
         // is passed as its own nested binding.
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
      ((ActivityJoinTenantBinding)this.getBinding()).includeTitle.tvTitle.setText("企业号加入");
      ((ActivityJoinTenantBinding)this.getBinding()).includeTitle.ivBack.setOnClickListener(new ScreenClickListener(this, 14));
      ShapeTextView tvJoin = ((ActivityJoinTenantBinding)this.getBinding()).tvJoin;
      // The handler is an ActionLambda built with this activity and its own int, wrapped by the
      // throttled listener helper.
      ViewExtKt.setThrottleClickListener(tvJoin, new ActionLambda(this, 14));
   }
}
