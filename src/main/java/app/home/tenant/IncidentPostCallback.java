/*
 * One Function2 type whose index selects one of several callbacks for the incident posting screen,
 * and only the first argument is ever read. Index 0 configures the photo grid adapter, and index 1
 * handles the result of posting. Indexes 2 to 4 store the loaded warning-type, location and
 * event-type lists on the activity, and index 5 receives the uploaded photo list and submits the
 * post. Index 6 reports an upload failure. Any other index, 7 in IncidentPostClickListener,
 * receives storage credentials and starts the upload, chaining new instances with indexes 5 and 6.
 * Each branch casts the first argument to the type it expects, so the creator must pair the index
 * with the matching caller.
 */
package app.home.tenant;

import android.view.View;

import app.listener.ConstantIntLambda;
import app.push.util.MessagePushHelper;
import app.util2.CommonUtilsKt;

import com.drake.brv.BindingAdapter;
import com.hby.hby.R;

import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;

import upload.PopupManager;

import viewbinding.IncidentPostBinding;

import xyz.dorvazo.hby.ui.index.home.IncidentPostAct;
import xyz.dorvazo.hby.vm.model.ThirdPartyModel;

public final class IncidentPostCallback extends Lambda implements Function2 {
   public final int index;
   public final IncidentPostAct activity;

   public IncidentPostCallback(IncidentPostAct activity, int index) {
      super(2);
      this.index = index;
      this.activity = activity;
   }

   /**
    * Reached only for indexes 2 to 5. Index 5 falls into the default branch.
    */
   public final void applyList(List list) {
      int index = this.index;
      IncidentPostAct activity = this.activity;
      switch (index) {
         case 2:
            activity.warnTypes = list;
            return;
         case 3:
            activity.locations = list;
            return;
         case 4:
            activity.eventTypes = list;
            return;
         // The list here is the result of a successful upload, and it is handed to postIncident
         // unchanged.
         default: {
            // Uploaded image list: hide the progress overlay and submit the post
            View uploading = ((IncidentPostBinding)activity.getBinding()).vUploading;
            uploading.setVisibility(View.GONE);
            activity.postIncident(list);
            return;
         }
      }
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Unit unit = Unit.INSTANCE;
      int index = this.index;
      IncidentPostAct activity = this.activity;
      switch (index) {
         case 0: {
            BindingAdapter adapter = (BindingAdapter)first;
            // Register the photo item layout for String models
            Map types;
            KType type;
            ConstantIntLambda layout;
            // Interface types go to the adapter's interface pool and other types to its type pool.
            // String is a class, so it lands in the type pool.
            if (Modifier.isInterface(String.class.getModifiers())) {
               types = adapter.getInterfacePool();
               type = Reflection.typeOf(String.class);
               layout = new ConstantIntLambda(R.layout.item_photo, 8);
            } else {
               types = adapter.getTypePool();
               type = Reflection.typeOf(String.class);
               layout = new ConstantIntLambda(R.layout.item_photo, 9);
            }

            // Maps String models to the item_photo layout, so each photo path, and the trailing
            // take-photo tile, uses that layout.
            types.put(type, layout);
            // PhotoGridBinder with index 1 takes its default branch, which binds each grid item.
            adapter.onBind(new PhotoGridBinder(adapter, activity, 1));
            return unit;
         }
         case 1: {
            Boolean success = (Boolean)first;
            // areEqual treats null like false, so a missing result shows the failure popup instead
            // of closing the screen.
            if (Intrinsics.areEqual(success, Boolean.TRUE)) {
               activity.finish();
            } else {
               PopupManager.showCommonPopup(this.activity, "预警发出失败", null, "确定", null, null, null, 500);
            }

            return unit;
         }
         case 2:
         case 3:
         case 4:
         case 5: {
            List list = (List)first;
            this.applyList(list);
            return unit;
         }
         case 6: {
            // Hides the uploading overlay that was shown when submission started, so the user can
            // retry.
            MessagePushHelper.showMessageIfForeground(activity, "图片上传失败");
            View uploading = ((IncidentPostBinding)activity.getBinding()).vUploading;
            uploading.setVisibility(View.GONE);
            return unit;
         }
         default: {
            // Upload the selected photos with the received storage credentials
            ThirdPartyModel model = (ThirdPartyModel)first;
            // Without credentials (failed request) the upload fails at once. Index 5 handles the
            // uploaded list on success, and index 6 handles failure.
            if (model == null) {
               // A null model means the credential request failed, so the failure path with index
               // 6 runs directly.
               return new IncidentPostCallback(activity, 6).invoke(null, null);
            }
            // Uploads every path in uploadedPaths with the endpoint, bucket and temporary
            // credentials from the response.
            CommonUtilsKt.uploadFiles(activity.uploadedPaths,
                    model != null ? model.getOssEndPoint() : null,
                    model != null ? model.getBucketName() : null,
                    model != null ? model.getSecurityToken() : null,
                    model != null ? model.getAccessKeyId() : null,
                    model != null ? model.getAccessKeySecret() : null,
                    new IncidentPostCallback(activity, 5), new IncidentPostCallback(activity, 6));
            return unit;
         }
      }
   }
}
