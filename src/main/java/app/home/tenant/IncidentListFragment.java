package app.home.tenant;

import android.view.View;

import androidx.fragment.app.n1_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.b1_2;
import androidx.lifecycle.u0_2;
import androidx.lifecycle.z_2;
import androidx.recyclerview.widget.RecyclerView;

import app.api.IncidentViewModel;
import app.context.ContextOperation;
import app.toolkit.StickyBus;
import app.ui.callback.FunctionWrapper;
import app.util.AppHelper;
import app.util2.RequestTagC;

import bindings.PageBinding;

import com.drake.brv.PageRefreshLayout;
import com.hby.hby.R;

import display.DensityUtils;

import kotlinsupport.KotlinSupport;

import lang.LazyValue;

import lifecycleutil.AndroidUtils;

import recycler.AdapterUtilsKt;

import reflect.ClassReferences;

import support.ViewFinder;

import viewbinding.RefreshBinding;

import xyz.dorvazo.hby.base.BaseBindingFragment;

/**
 * One incident list tab. An incidentType of "incidentTypeMine" shows the user's own incidents. Any
 * other value, null included, shows the general list filtered by the search keyword.
 */
public final class IncidentListFragment extends BaseBindingFragment {
   public final String incidentType;
   public final int pageSize;
   public final LazyValue searchKeyword;
   public final b1_2 viewModel;

   /**
    * A fragment built this way has a null incidentType and therefore always shows the general
    * list.
    */
   public IncidentListFragment() {
      this(null);
   }

   public IncidentListFragment(String incidentType) {
      this.incidentType = incidentType;
      this.searchKeyword = AppHelper.createStrategy(new u0_2(this, 10));
      n1_2 ownerProducer = new n1_2(this, 4);
      LazyValue owner = AppHelper.createStrategy(new OwnerStoreLambda(ownerProducer, 3));
      this.viewModel = RequestTagC.viewModels(this, ClassReferences.getKotlinClass(IncidentViewModel.class), new ViewModelStoreLambda(owner, 3), new CreationExtrasLambda(owner, 3), new FragmentFactoryLambda(this, owner, 3));
      // Every page request uses this size, including the first-page reload in IncidentListLoader.
      this.pageSize = 10;
   }

   /**
    * Casts the base binding to the type createBinding returns. IncidentListLoader uses it to reach
    * the RecyclerView.
    */
   public static final RefreshBinding requireBinding(IncidentListFragment fragment) {
      return (RefreshBinding)fragment.getBinding();
   }

   @Override
   public final PageBinding createBinding() {
      View view = this.getLayoutInflater().inflate(R.layout.fragment_incident_list, null, false);
      // The inflated root is the refresh layout itself, so the same view fills both layout slots
      // of RefreshBinding.
      PageRefreshLayout layout = (PageRefreshLayout)view;
      RecyclerView recyclerView = (RecyclerView)ViewFinder.findView(R.id.rv, view);
      // Fails at once, naming the missing id, when the layout has no R.id.rv.
      if (recyclerView == null) {
         String resourceName = view.getResources().getResourceName(R.id.rv);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         return new RefreshBinding(layout, layout, recyclerView);
      }
   }

   public final IncidentViewModel getViewModel() {
      return (IncidentViewModel)this.viewModel.getValue();
   }

   @Override
   public final void setupData() {
      super.setupData();
      // Uses the same incidentType test as IncidentListLoader, so the observed source and the
      // launched request stay paired.
      z_2 incidents = KotlinSupport.areEqual(this.incidentType, "incidentTypeMine") ? this.getViewModel().myIncidents : this.getViewModel().incidents;
      // The view lifecycle ties the observer to this view instance, not to the fragment, which can
      // outlive its view.
      LifecycleOwner owner = this.getViewLifecycleOwner();
      IncidentRefreshLambda refresh = new IncidentRefreshLambda(this, 1);
      incidents.e(owner, new FunctionWrapper(2, refresh));
      // A sticky-bus post under this tag triggers a full reload of page 1.
      StickyBus.observe(this, "tagIncidentListData", false, new IncidentListLoader(this, null), 6);
   }

   @Override
   public final void setupView() {
      super.setupView();
      PageRefreshLayout refreshLayout = ((RefreshBinding)this.getBinding()).loadLayout;
      IncidentRefreshLambda refresh = new IncidentRefreshLambda(this, 0);
      refreshLayout.A1 = refresh;
      KotlinSupport.launch(AndroidUtils.lifecycleScope(this), null, new TabLifecycleWatcher(this, null), 3);
      ((RefreshBinding)this.getBinding()).recyclerView.setPadding(DensityUtils.dp(16), DensityUtils.dp(10), DensityUtils.dp(16), DensityUtils.dp(10));
      RecyclerView recyclerView = ((RefreshBinding)this.getBinding()).recyclerView;
      AdapterUtilsKt.setupLinear(recyclerView);
      AdapterUtilsKt.addDivider(recyclerView, DensityUtils.dp(10));
      AdapterUtilsKt.attachSetup(recyclerView, ContextOperation.SETUP_INCIDENT);
   }
}
