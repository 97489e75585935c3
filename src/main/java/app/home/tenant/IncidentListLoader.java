/*
 * Suspend lambda run when the "tagIncidentListData" sticky event reaches IncidentListFragment. It
 * empties the adapter, then launches a first-page request on the fragment's view model. The
 * fragment's type chooses between the user's own incidents and the general incidents, and only the
 * general request carries the search keyword. The body never suspends, so invoke runs it to
 * completion in one call.
 */
package app.home.tenant;

import androidx.recyclerview.widget.RecyclerView;

import app.api.IncidentPageRequest;
import app.api.IncidentViewModel;
import app.api.MyIncidentPageRequest;
import app.coroutine.CoroutineUtils;

import com.drake.brv.utils.RecyclerUtilsKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class IncidentListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final IncidentListFragment fragment;

   public IncidentListLoader(IncidentListFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Each run gets a fresh instance bound to the same fragment, as the coroutine machinery
      // requires.
      return new IncidentListLoader(this.fragment, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      IncidentListLoader loader = (IncidentListLoader)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      // The body has no suspension points, so Unit is returned directly rather than a suspended
      // marker.
      loader.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure result.
      ResultKt.throwOnFailure(result);
      IncidentListFragment fragment = this.fragment;
      RecyclerView recyclerView = IncidentListFragment.requireBinding(fragment).recyclerView;
      // Clearing the models first keeps stale rows from showing while page 1 loads.
      RecyclerUtilsKt.getBindingAdapter(recyclerView).setModels(null);
      // Reload the first page of the list that matches the fragment's incident type
      if (Intrinsics.areEqual(fragment.incidentType, "incidentTypeMine")) {
         IncidentViewModel viewModel = fragment.getViewModel();
         int pageSize = fragment.pageSize;
         // Page 1 with the fragment's page size, which is 10.
         CoroutineUtils.launch(viewModel, new MyIncidentPageRequest(viewModel, null, 1, pageSize, null));
      } else {
         IncidentViewModel viewModel = fragment.getViewModel();
         int pageSize = fragment.pageSize;
         // The search keyword is resolved lazily here, on the first general-list reload.
         String keyword = (String)fragment.searchKeyword.getValue();
         CoroutineUtils.launch(viewModel, new IncidentPageRequest(viewModel, null, 1, pageSize, keyword, null));
      }

      return Unit.INSTANCE;
   }
}
