/*
 * Bundles many small callbacks into one class: each instance keeps an id, and invoke(Object)
 * switches on that id to run one body, such as creating a SavedStateHandlesVM, passing strings
 * through, picking dispatchers out of coroutine context elements, preparing a log directory,
 * fetching a vibrator, binding list rows, configuring image requests, logging failures or
 * null-checking network request builders. The helpers vibrator, configurePost, configureGet,
 * configureImage and bindRow switch on the same id again, so one id decides both which helper runs
 * and which branch runs inside it. The two-argument invoke forwards to the one-argument form.
 * Beyond the final id, instances declare no state of their own.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.hby.hby.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

import androidx.viewbinding.ViewBindings;

import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;

import com.drake.brv.BindingAdapter;
import com.drake.net.request.BodyRequest;
import com.drake.net.request.UrlRequest;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import okhttp3.OkHttpClient;

import xyz.dorvazo.hby.ui.auth.LoginAct;
import xyz.dorvazo.hby.vm.model.IncidentModel;
import xyz.dorvazo.hby.vm.model.ReplyRespModel;

import app.dispatch.ActionLambda;
import app.list.ItemHolder;
import app.toolkit.AppLogger;
import app.profile.PhotoLoadCallback;
import app.push.util.MessagePushHelper;

// One-argument lambdas; each instance runs the body selected by its id.
public final class SharedLambda extends Lambda implements Function1, Function2 {
   /**
    * Shared instances; each constant's id selects its branch in invoke, and ids 1, 2 and 7 are
    * reached only through instances built with those ids directly.
    */
   public static final SharedLambda HANDLES_VM_INITIALIZER = new SharedLambda(0);
   public static final SharedLambda LINE_IDENTITY = new SharedLambda(3);
   public static final SharedLambda CHAR_SEQUENCE_TO_STRING = new SharedLambda(4);
   public static final SharedLambda AS_DISPATCHER = new SharedLambda(5);
   public static final SharedLambda AS_EXECUTOR_DISPATCHER = new SharedLambda(6);
   public static final SharedLambda LOG_CACHE_DIR = new SharedLambda(8);
   public static final SharedLambda VIBRATOR_FROM_MANAGER = new SharedLambda(9);
   public static final SharedLambda PLAIN_VIBRATOR = new SharedLambda(10);
   public static final SharedLambda NOT_LOGIN_SCREEN = new SharedLambda(11);
   public static final SharedLambda BIND_INCIDENT_ROW = new SharedLambda(12);
   public static final SharedLambda ROUNDED_CORNERS = new SharedLambda(13);
   public static final SharedLambda BIND_REPLY_ROW = new SharedLambda(14);
   public static final SharedLambda PHOTO_PLACEHOLDER = new SharedLambda(15);
   public static final SharedLambda NO_MORE_PAGES = new SharedLambda(16);
   public static final SharedLambda LOG_FAILURE = new SharedLambda(17);
   public static final SharedLambda NO_OP_IMAGE_18 = new SharedLambda(18);
   public static final SharedLambda NO_OP_IMAGE_19 = new SharedLambda(19);
   public static final SharedLambda NO_OP_IMAGE_20 = new SharedLambda(20);
   public static final SharedLambda NO_OP_IMAGE_21 = new SharedLambda(21);
   public static final SharedLambda NO_OP_POST_22 = new SharedLambda(22);
   public static final SharedLambda NO_OP_POST_23 = new SharedLambda(23);
   public static final SharedLambda NO_OP_POST_24 = new SharedLambda(24);
   public static final SharedLambda NO_OP_GET_25 = new SharedLambda(25);
   public static final SharedLambda NO_OP_POST_26 = new SharedLambda(26);
   public static final SharedLambda NO_OP_GET_27 = new SharedLambda(27);
   public static final SharedLambda NO_OP_GET_28 = new SharedLambda(28);
   public static final SharedLambda NO_OP_GET_29 = new SharedLambda(29);
   /**
    * Branch selector read by invoke and by every helper; fixed at construction, so one instance
    * always runs the same body.
    */
   public final int id;

   public SharedLambda(int id) {
      // Arity one matches invoke(Object); the Function2 form works only by forwarding to it.
      super(1);
      this.id = id;
   }

   /**
    * Returns null when the system service is absent or of an unexpected type, so callers must
    * handle a missing vibrator.
    */
   public final Vibrator vibrator(Application application) {
      int kind = this.id;
      Vibrator vibrator = null;
      VibratorManager manager;
      switch(kind) {
      case 9:
         Intrinsics.checkNotNullParameter(application, "application");
         // The instanceof check below yields a null manager rather than a ClassCastException when
         // the service is not a VibratorManager.
         Object managerService = application.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
         manager = null;
         if (managerService instanceof VibratorManager) {
            manager = (VibratorManager)managerService;
         }

         if (manager != null) {
            vibrator = manager.getDefaultVibrator();
         }
         break;
      default:
         Intrinsics.checkNotNullParameter(application, "application");
         // Ids other than 9 take this branch, so every id except 9 uses the older single-vibrator
         // service.
         Object service = application.getSystemService(Context.VIBRATOR_SERVICE);
         if (service instanceof Vibrator) {
            vibrator = (Vibrator)service;
         }
      }

      return vibrator;
   }

   public final void configurePost(BodyRequest request) {
      // Every branch runs the same receiver null check under the same label and sets nothing, so
      // for any id the request goes on unchanged.
      switch(this.id) {
      case 22:
         Intrinsics.checkNotNullParameter(request, "$this$Post");
         break;
      case 23:
         Intrinsics.checkNotNullParameter(request, "$this$Post");
         break;
      case 24:
         Intrinsics.checkNotNullParameter(request, "$this$Post");
         break;
      default:
         Intrinsics.checkNotNullParameter(request, "$this$Post");
      }

   }

   public final void configureGet(UrlRequest request) {
      // As in configurePost, each branch only null-checks the receiver, so ids 25, 27, 28 and any
      // other id behave the same.
      switch(this.id) {
      case 25:
         Intrinsics.checkNotNullParameter(request, "$this$Get");
         break;
      case 27:
         Intrinsics.checkNotNullParameter(request, "$this$Get");
         break;
      case 28:
         Intrinsics.checkNotNullParameter(request, "$this$Get");
         break;
      default:
         Intrinsics.checkNotNullParameter(request, "$this$Get");
      }

   }

   public final void configureImage(ImageRequest.Builder builder) {
      switch(this.id) {
      case 13:
         Intrinsics.checkNotNullParameter(builder, "$this$loadDefaultOss");
         // Both transformations give a radius of 20 on every corner, so the image passes through
         // two equal roundings in list order.
         builder.transformations(new RoundedCornersTransformation(20), new RoundedCornersTransformation(20.0F, 20.0F, 20.0F, 20.0F));
         break;
      case 15:
         Intrinsics.checkNotNullParameter(builder, "$this$loadDefaultOss");
         // The placeholder colour shows until the image loads; the listener is built around this
         // same builder.
         builder.placeholder(R.color.white0);
         builder.listener(new PhotoLoadCallback(builder));
         break;
      case 18:
      case 19:
      case 20:
         // Ids 18 to 20 and, through the default branch, 21 only check the builder and add no
         // options.
         Intrinsics.checkNotNullParameter(builder, "$this$null");
         break;
      default:
         Intrinsics.checkNotNullParameter(builder, "$this$null");
      }

   }

   /**
    * Throws NullPointerException when the item view lacks any expected child; a successful bind
    * returns early, so reaching the throw means a lookup failed.
    */
   public final void bindRow(ItemHolder holder) {
      int kind = this.id;
      String noText = null;
      int missingId;
      View itemView;
      switch(kind) {
      case 12: {
         Intrinsics.checkNotNullParameter(holder, "$this$onBind");
         // The cast assumes rows bound with id 12 hold IncidentModel data, and any other type
         // fails here with ClassCastException.
         IncidentModel incident = (IncidentModel)holder.getData();
         itemView = holder.itemView;
         // missingId is set before each lookup, so if tvEventName returns null the loop exits with
         // missingId equal to R.id.tvEventName and the exception names that view.
         missingId = R.id.ivEventStatus;
         AppCompatImageView ivEventStatus = (AppCompatImageView)ViewBindings.findChildViewById(itemView, R.id.ivEventStatus);
         if (ivEventStatus != null) {
            missingId = R.id.tvEventName;
            TextView tvEventName = (AppCompatTextView)ViewBindings.findChildViewById(itemView, R.id.tvEventName);
            if (tvEventName != null) {
               missingId = R.id.tvGmtCreate;
               TextView tvGmtCreate = (AppCompatTextView)ViewBindings.findChildViewById(itemView, R.id.tvGmtCreate);
               if (tvGmtCreate != null) {
                  missingId = R.id.tvLocationName;
                  TextView tvLocationName = (AppCompatTextView)ViewBindings.findChildViewById(itemView, R.id.tvLocationName);
                  if (tvLocationName != null) {
                     missingId = R.id.tvWarnName;
                     TextView tvWarnName = (AppCompatTextView)ViewBindings.findChildViewById(itemView, R.id.tvWarnName);
                     if (tvWarnName != null) {
                        ShapeConstraintLayout root = (ShapeConstraintLayout)itemView;
                        tvWarnName.setText(incident.getWarnName());
                        tvEventName.setText(incident.getEventName());
                        tvLocationName.setText(incident.getLocationName());
                        String gmtCreate = incident.getGmtCreate();
                        // dropLast(3) trims the last three characters, so "10:30:45" shows as
                        // "10:30"; a value of three or fewer characters becomes empty, and null
                        // sets null text.
                        tvGmtCreate.setText(gmtCreate != null ? StringsKt.dropLast(gmtCreate, 3) : noText);
                        // A status that equals the fixed string gets the in-progress icon, and any
                        // other value, including null, gets the finished icon.
                        ivEventStatus.setImageResource(Intrinsics.areEqual("\u54cd\u5e94\u4e2d", incident.getEventStatusDesc())
                              ? R.drawable.ic_status_ing : R.drawable.ic_status_finish);
                        View clickView = holder.itemView;
                        Intrinsics.checkNotNullExpressionValue(clickView, "itemView");
                        // The click handler gets the bound incident and the throttled setter, so
                        // rapid repeated taps on the row are limited.
                        app.toolkit.ViewExtKt.setThrottleClickListener(clickView, new ActionLambda(incident, 11));
                        return;
                     }
                  }
               }
            }
         }
         break;
      }
      default: {
         Intrinsics.checkNotNullParameter(holder, "$this$onBind");
         // Every id except 12 reaches this branch, so rows must carry ReplyRespModel data or the
         // cast fails.
         ReplyRespModel reply = (ReplyRespModel)holder.getData();
         itemView = holder.itemView;
         missingId = R.id.ivStatus;
         ImageView ivStatus = (ImageView)ViewBindings.findChildViewById(itemView, R.id.ivStatus);
         if (ivStatus != null) {
            missingId = R.id.tvGmtCreate;
            TextView tvGmtCreate = (TextView)ViewBindings.findChildViewById(itemView, R.id.tvGmtCreate);
            if (tvGmtCreate != null) {
               missingId = R.id.tvNickname;
               TextView tvNickname = (TextView)ViewBindings.findChildViewById(itemView, R.id.tvNickname);
               if (tvNickname != null) {
                  missingId = R.id.tvRejectReason;
                  TextView tvRejectReason = (TextView)ViewBindings.findChildViewById(itemView, R.id.tvRejectReason);
                  if (tvRejectReason != null) {
                     missingId = R.id.tvStatus;
                     TextView tvStatus = (TextView)ViewBindings.findChildViewById(itemView, R.id.tvStatus);
                     if (tvStatus != null) {
                        ConstraintLayout root = (ConstraintLayout)itemView;
                        // Joins name, phone number and job with a separator character; a null part
                        // appears as the text "null" through string concatenation.
                        tvNickname.setText(reply.getName() + "\u00b7" + reply.getPhoneNumber() + "\u00b7"
                              + reply.getJob());
                        String gmtCreate = reply.getGmtCreate();
                        tvGmtCreate.setText(gmtCreate != null ? StringsKt.dropLast(gmtCreate, 3) : noText);
                        // The reason row is hidden only when the reason equals the empty string.
                        tvRejectReason.setVisibility(!Intrinsics.areEqual(reply.getRejectReason(), "") ? View.VISIBLE : View.GONE);
                        tvRejectReason.setText(reply.getRejectReason());
                        // The engage value serves both as the displayed status text and, below, as
                        // the key for colour and icon.
                        tvStatus.setText(reply.isEngage());
                        String engage = reply.isEngage();
                        int statusIcon;
                        // Either of the two fixed rejection strings picks red text and the reject
                        // icon; any other value, including null, picks green and the join icon.
                        if (Intrinsics.areEqual(engage, "\u62d2\u7edd\u542f\u52a8") || Intrinsics.areEqual(engage, "\u62d2\u7edd\u53c2\u4e0e")) {
                           tvStatus.setTextColor(MessagePushHelper.getResourceColor(R.color.color_ff6363));
                           statusIcon = R.drawable.icon_reply_reject;
                        } else {
                           tvStatus.setTextColor(MessagePushHelper.getResourceColor(R.color.color_30b063));
                           statusIcon = R.drawable.icon_reply_join;
                        }

                        ivStatus.setImageResource(statusIcon);
                        return;
                     }
                  }
               }
            }
         }
         break;
      }
      }

      // Reached only after a failed lookup breaks out of a case, so missingId always names the
      // first view that was not found.
      String resourceName = itemView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final Object invoke(Object o) {
      Unit unit = Unit.INSTANCE;
      int kind = this.id;
      // Kept null and returned by ids 5 and 6 when the element has the wrong type.
      CoroutineDispatcher none = null;
      switch(kind) {
      case 0:
         Intrinsics.checkNotNullParameter((CreationExtras)o, "$this$initializer");
         // A new view model is returned on every call; the creation extras are only null-checked,
         // never read.
         return new SavedStateHandlesVM();
      case 1: {
         BindingAdapter adapter = (BindingAdapter)o;
         Boolean result;
         // This inner switch sees kind equal to 1 here, so it always returns TRUE.
         switch(kind) {
         case 1:
            Intrinsics.checkNotNullParameter(adapter, "$this$null");
            result = Boolean.TRUE;
            break;
         default:
            Intrinsics.checkNotNullParameter(adapter, "$this$addData");
            result = Boolean.FALSE;
         }

         return result;
      }
      case 2:
         // Id 2 only null-checks the client builder and returns Unit without changing it.
         Intrinsics.checkNotNullParameter((OkHttpClient.Builder)o, "$this$null");
         return unit;
      case 3: {
         String line = (String)o;
         Intrinsics.checkNotNullParameter(line, "line");
         // Returns the same string after the null check, leaving line text as it is.
         return line;
      }
      case 4: {
         CharSequence sequence = (CharSequence)o;
         Intrinsics.checkNotNullParameter(sequence, "it");
         // Converts any CharSequence, such as a StringBuilder, into an immutable String.
         return sequence.toString();
      }
      case 5: {
         CoroutineContext.Element element = (CoroutineContext.Element)o;
         // Returns the element only when it is a CoroutineDispatcher, otherwise null.
         return element instanceof CoroutineDispatcher ? (CoroutineDispatcher)element : none;
      }
      case 6: {
         CoroutineContext.Element element = (CoroutineContext.Element)o;
         // Returns the element only when it is an ExecutorCoroutineDispatcher, otherwise null.
         return element instanceof ExecutorCoroutineDispatcher ? (ExecutorCoroutineDispatcher)element : none;
      }
      case 7: {
         Throwable error = (Throwable)o;
         // Id 7 ignores the throwable and returns null instead of Unit.
         return null;
      }
      case 8: {
         Context context = (Application)o;
         Intrinsics.checkNotNullParameter(context, "application");
         File cacheDir = context.getCacheDir();
         // The directory sits under the app cache directory, so the system may clear it with other
         // cached files.
         File logDir = new File(cacheDir, "log_cache");
         // mkdirs also creates missing parents; its result is not checked, and the path is
         // returned either way.
         if (!logDir.exists()) {
            logDir.mkdirs();
         }

         return logDir.getAbsolutePath();
      }
      // Id 9 uses the VibratorManager path in vibrator(Application).
      case 9:
         return this.vibrator((Application)o);
      // Id 10 falls to the default branch of vibrator(Application) and uses the plain vibrator service.
      case 10:
         return this.vibrator((Application)o);
      case 11: {
         Activity activity = (Activity)o;
         Intrinsics.checkNotNullParameter(activity, "it");
         // True for any activity except LoginAct and its subclasses, so callers can skip the login
         // screen.
         return !(activity instanceof LoginAct);
      }
      case 12:
         // Id 12 takes the incident branch of bindRow, which needs IncidentModel row data.
         this.bindRow((ItemHolder)o);
         return unit;
      case 13:
         // Id 13 applies the two rounded-corner transformations.
         this.configureImage((ImageRequest.Builder)o);
         return unit;
      // Id 14 takes the default branch of bindRow, so its rows must carry ReplyRespModel data.
      case 14:
         this.bindRow((ItemHolder)o);
         return unit;
      case 15:
         // Id 15 sets the placeholder colour and the load listener.
         this.configureImage((ImageRequest.Builder)o);
         return unit;
      case 16: {
         BindingAdapter adapter = (BindingAdapter)o;
         Boolean result;
         // Kind is 16 here, so the default branch runs and the result is always FALSE.
         switch(kind) {
         case 1:
            Intrinsics.checkNotNullParameter(adapter, "$this$null");
            result = Boolean.TRUE;
            break;
         default:
            Intrinsics.checkNotNullParameter(adapter, "$this$addData");
            result = Boolean.FALSE;
         }

         return result;
      }
      case 17: {
         Throwable error = (Throwable)o;
         AppLogger logger = AppLogger.INSTANCE;
         // A null throwable writes nothing and still returns Unit.
         if (error != null) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            // The full stack trace is printed into the string writer, and flushing makes sure all
            // of it reaches the buffer before toString.
            error.printStackTrace(printWriter);
            printWriter.flush();
            // Writes at error level with the label onFailed and the caller's location taken at
            // this point.
            AppLogger.writeLog(Log.ERROR, stringWriter.toString(), "onFailed", AppLogger.callerLocation(), false);
         }

         return unit;
      }
      case 18:
      case 19:
      case 20:
      case 21:
         // Ids 18 to 21 only null-check the image builder and add no options.
         this.configureImage((ImageRequest.Builder)o);
         return unit;
      case 22:
      case 23:
      case 24:
         // Ids 22 to 24 match explicit branches of configurePost, but each branch only null-checks
         // the body request.
         this.configurePost((BodyRequest)o);
         return unit;
      case 25:
         this.configureGet((UrlRequest)o);
         return unit;
      case 26:
         // Id 26 reaches the default branch of configurePost, which does the same null check.
         this.configurePost((BodyRequest)o);
         return unit;
      case 27:
      case 28:
         // Ids 27 and 28 hit explicit branches of configureGet, and each only null-checks.
         this.configureGet((UrlRequest)o);
         return unit;
      // Id 29 and any unlisted id treat the argument as a UrlRequest. Any other argument type throws
      // ClassCastException.
      default:
         this.configureGet((UrlRequest)o);
         return unit;
      }
   }

   /**
    * Two-argument form, used where a page list asks whether more pages follow (ids 1 and 16 as
    * addData's hasMore): the adapter is the first argument, the page data is not read.
    */
   @Override
   public final Object invoke(Object adapter, Object data) {
      // The second argument is dropped, so every id returns the same value as its one-argument
      // call; for id 16 that is FALSE.
      return this.invoke(adapter);
   }
}
