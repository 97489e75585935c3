/*
 * Shows a paged, pull-to-refresh list of incidents, either the user's own incidents or the general
 * list, depending on the type string passed at construction. setupData picks one of the view
 * model's two LiveData lists and observes it. It also subscribes to the sticky event
 * "tagIncidentListData", whose handler, IncidentListLoader, clears the list and requests the first
 * page again. setupView wires the refresh callback, starts a coroutine tied to the fragment's
 * lifecycle and styles the RecyclerView. The view model and search keyword are lazy and resolve on
 * first use, so they are only touched after the fragment is attached.
 */
package app.home.tenant;

import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.FragmentOwnerProducer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.TargetLambda;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.api.IncidentViewModel;
import app.context.ContextOperation;
import app.toolkit.StickyBus;
import app.ui.callback.FunctionWrapper;
import app.util.AppHelper;

import com.drake.brv.PageRefreshLayout;
import com.drake.brv.utils.RecyclerUtilsKt;
import com.hby.hby.R;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import utils.DensityUtils;

import viewbinding.RefreshBinding;

import xyz.dorvazo.hby.base.BaseBindingFragment;

public final class IncidentListFragment extends BaseBindingFragment {
   /**
    * Only the exact value "incidentTypeMine" selects the user's own list; any other value,
    * including null, selects the general list.
    */
   public final String incidentType;
   /**
    * Page size used for every first-page request made by IncidentListLoader.
    */
   public final int pageSize;
   public final Lazy searchKeyword;
   public final Lazy viewModel;

   public IncidentListFragment() {
      // Passes null, so a fragment built this way always shows the general list.
      this(null);
   }

   public IncidentListFragment(String incidentType) {
      this.incidentType = incidentType;
      this.searchKeyword = AppHelper.createLazy(new TargetLambda(this, 10));
      FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this, 4);
      Lazy owner = AppHelper.createLazy(new OwnerStoreLambda(ownerProducer, 3));
      // The view model is created on the first getViewModel call, not here.
      this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(IncidentViewModel.class), new ViewModelStoreLambda(owner, 3), new CreationExtrasLambda(owner, 3), new FragmentFactoryLambda(this, owner, 3));
      this.pageSize = 10;
   }

   /**
    * Static accessor so IncidentListLoader can reach the binding's views from outside the
    * fragment.
    */
   public static final RefreshBinding requireBinding(IncidentListFragment fragment) {
      return (RefreshBinding)fragment.getBinding();
   }

   @Override
   public final ViewBinding createBinding() {
      // Inflated without a parent. The cast below requires the layout's root to be a
      // PageRefreshLayout, or it throws ClassCastException.
      View view = this.getLayoutInflater().inflate(R.layout.fragment_incident_list, null, false);
      PageRefreshLayout layout = (PageRefreshLayout)view;
      RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rv);
      // A layout without the rv child fails fast, with the missing ID's resource name in the
      // message.
      if (recyclerView == null) {
         String resourceName = view.getResources().getResourceName(R.id.rv);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         // The root view is passed twice because the refresh layout is also the binding root.
         return new RefreshBinding(layout, layout, recyclerView);
      }
   }

   public final IncidentViewModel getViewModel() {
      return (IncidentViewModel)this.viewModel.getValue();
   }

   @Override
   public final void setupData() {
      super.setupData();
      // Intrinsics.areEqual is null-safe, so a null type falls through to the general incidents
      // list.
      LiveData incidents = Intrinsics.areEqual(this.incidentType, "incidentTypeMine") ? this.getViewModel().myIncidents : this.getViewModel().incidents;
      // Observing with the view lifecycle owner drops the observer when the view is destroyed, so
      // a recreated view does not get duplicate updates.
      LifecycleOwner owner = this.getViewLifecycleOwner();
      IncidentRefreshLambda refresh = new IncidentRefreshLambda(this, 1);
      incidents.observe(owner, new FunctionWrapper(2, refresh));
      StickyBus.observe(this, "tagIncidentListData", false, new IncidentListLoader(this, null), 6);
   }

   @Override
   public final void setupView() {
      super.setupView();
      PageRefreshLayout refreshLayout = ((RefreshBinding)this.getBinding()).loadLayout;
      IncidentRefreshLambda refresh = new IncidentRefreshLambda(this, 0);
      refreshLayout.onRefresh(refresh);
      // The coroutine runs in the fragment's lifecycleScope and is cancelled when the fragment is
      // destroyed.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TabLifecycleWatcher(this, null));
      ((RefreshBinding)this.getBinding()).recyclerView.setPadding(DensityUtils.dp(16), DensityUtils.dp(10), DensityUtils.dp(16), DensityUtils.dp(10));
      RecyclerView recyclerView = ((RefreshBinding)this.getBinding()).recyclerView;
      RecyclerUtilsKt.linear(recyclerView);
      // Adds a 10dp gap between rows of the linear list.
      RecyclerUtilsKt.divider(recyclerView, decoration -> { decoration.setDivider(DensityUtils.dp(10), false); return Unit.INSTANCE; });
      RecyclerUtilsKt.setup(recyclerView, ContextOperation.SETUP_INCIDENT);
   }
}
