package app.profile;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;

import java.util.Collection;
import java.util.List;

import adapters.RecyclerUtils;
import checks.Checks;
import clicks.ClickLambda;
import core.Unit;
import functions.IntervalCallback;
import app.list.ItemHolder;
import app.util.AppHelper;
import lambda.Lambda;
import viewbinding.ListBinding;
import viewbinding.OrgCardBinding;
import xyz.dorvazo.hby.base.BaseBindingFragment;
import xyz.dorvazo.hby.base.BaseResponse;
import xyz.dorvazo.hby.utils.view.CircleImageView;
import xyz.dorvazo.hby.vm.model.TenantModel;

// Kind 0 shows the loaded tenant list, the other kind binds one tenant item.
public final class TenantListLambda extends Lambda implements IntervalCallback {
    /**
     * Kind 0 takes a BaseResponse, and any other kind takes an ItemHolder.
     */
    public final int kind;
    public final TenantFragment fragment;

    public TenantListLambda(TenantFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        BaseBindingFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                BaseResponse response = (BaseResponse) obj;
                int defaultId = TenantFragment.DEFAULT_ID;
                View listData = ((ListBinding) fragment.getBinding()).rvTenant;
                // The list is shown only when the response and its data are non-null and the data
                // is not empty.
                Collection collection = response != null ? (List) response.getData() : null;
                listData.setVisibility(collection != null && !collection.isEmpty() ? 0 : 8);
                RecyclerView listData2 = ((ListBinding) fragment.getBinding()).rvTenant;
                List models = response != null ? (List) response.getData() : null;
                // The models are passed on even when they are null or empty, so the adapter always
                // gets the latest response.
                RecyclerUtils.bindingAdapter(listData2).setModels(models);
                return unit;
            }
            default: {
                ItemHolder holder = (ItemHolder) obj;
                // Each item's model must be a TenantModel, or this cast throws.
                TenantModel model = (TenantModel) holder.getModel();
                OrgCardBinding inflate = OrgCardBinding.bind(holder.itemView);
                CircleImageView ivOrgLogo = (CircleImageView) inflate.ivOrgLogo;
                AppHelper.loadCircleImage(ivOrgLogo, model.getLogo());
                ((AppCompatTextView) inflate.tvOrgName).setText(model.getName());
                View tvLeave = (ShapeTextView) inflate.tvLeave;
                // Every item shows the leave button. Its clicks are throttled and go to
                // ClickLambda kind 5 with this fragment and the item's tenant.
                tvLeave.setVisibility(0);
                Checks.setThrottleClickListener(tvLeave, new ClickLambda(5, fragment, model));
                return unit;
            }
        }
    }
}
