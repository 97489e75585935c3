/*
 * Function2 callbacks for FeedBackAct, chosen by kind. Kind 0 receives a success flag and a
 * message from submission: on success it shows a thank-you message and finishes the activity,
 * otherwise it shows the message. Kinds 1 and 2 configure a BRV BindingAdapter through setupList:
 * kind 1 maps String items to item_photo, and kind 2 falls into setupList's default branch and
 * maps them to item_advice_tag. Each adds a FeedBackMediaHandler as its bind callback. Any other
 * kind reports an upload failure and hides the uploading view.
 */
package app.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.hby.hby.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import java.lang.reflect.Modifier;
import java.util.Map;

import com.drake.brv.BindingAdapter;

import app.listener.ConstantIntLambda;

import app.push.util.MessagePushHelper;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KType;

import viewbinding.ActivityFeedBackBinding;

import xyz.dorvazo.hby.ui.index.me.FeedBackAct;

public final class TagListSetup extends Lambda implements Function2 {
    public final int kind;
    public final FeedBackAct activity;

    public TagListSetup(FeedBackAct activity, int kind) {
        super(2);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Called only from kinds 1 and 2, and kind 2 takes the default branch. The layout is
     * registered before onBind is attached.
     */
    public final void setupList(BindingAdapter listAdapter, RecyclerView recyclerView) {
        Map map;
        KType type;
        ConstantIntLambda layout;
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(listAdapter, "$this$setup");
                Intrinsics.checkNotNullParameter(recyclerView, "it");
                // String is a final class, not an interface, so isInterface is always false here
                // and the type pool branch always runs.
                if (Modifier.isInterface(String.class.getModifiers())) {
                    map = listAdapter.getInterfacePool();
                    type = Reflection.typeOf(String.class);
                    layout = new ConstantIntLambda(R.layout.item_photo, 12);
                } else {
                    map = listAdapter.getTypePool();
                    type = Reflection.typeOf(String.class);
                    layout = new ConstantIntLambda(R.layout.item_photo, 13);
                }
                // put replaces any earlier String mapping in the pool, so repeated setup leaves
                // one layout per type.
                map.put(type, layout);
                // The photo list uses the three-argument FeedBackMediaHandler with kind 1; the tag
                // list below uses the two-argument constructor.
                listAdapter.onBind(new FeedBackMediaHandler(listAdapter, this.activity, 1));
                return;
            default:
                Intrinsics.checkNotNullParameter(listAdapter, "$this$setup");
                Intrinsics.checkNotNullParameter(recyclerView, "it");
                if (Modifier.isInterface(String.class.getModifiers())) {
                    map = listAdapter.getInterfacePool();
                    type = Reflection.typeOf(String.class);
                    layout = new ConstantIntLambda(R.layout.item_advice_tag, 14);
                } else {
                    map = listAdapter.getTypePool();
                    type = Reflection.typeOf(String.class);
                    layout = new ConstantIntLambda(R.layout.item_advice_tag, 15);
                }
                map.put(type, layout);
                listAdapter.onBind(new FeedBackMediaHandler(this.activity, listAdapter));
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Boolean success = (Boolean) obj;
                String message = (String) obj2;
                // Comparing against TRUE treats a null flag as failure, so the message branch
                // runs.
                if (Intrinsics.areEqual(success, Boolean.TRUE)) {
                    MessagePushHelper.showMessageIfForeground(this.activity, "感谢你的反馈支持！");
                    this.activity.finish();
                } else {
                    // String.valueOf shows a null message as the text "null".
                    MessagePushHelper.showMessageIfForeground(this.activity, String.valueOf(message));
                }
                return unit;
            case 1:
                setupList((BindingAdapter) obj, (RecyclerView) obj2);
                return unit;
            case 2:
                setupList((BindingAdapter) obj, (RecyclerView) obj2);
                return unit;
            default:
                MessagePushHelper.showMessageIfForeground(this.activity, "图片上传失败");
                View view = ((ActivityFeedBackBinding) this.activity.getBinding()).vUploading;
                Intrinsics.checkNotNullExpressionValue(view, "binding.vUploading");
                // Hiding vUploading reverses the VISIBLE that FeedBackClickListener sets before it
                // starts the upload.
                view.setVisibility(View.GONE);
                return unit;
        }
    }
}
