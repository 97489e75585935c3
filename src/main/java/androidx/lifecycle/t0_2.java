package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Vibrator;
import android.os.VibratorManager;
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

// Group of one-argument lambdas; each instance runs the body selected by its id in field a.
public final class t0_2 extends Lambda implements Function1, Function2 {
   /**
    * Shared stateless instances, one per id, so callers can reuse them instead of allocating.
    */
   public static final t0_2 b = new t0_2(0);
   public static final t0_2 c = new t0_2(3);
   public static final t0_2 d = new t0_2(4);
   public static final t0_2 e = new t0_2(5);
   public static final t0_2 f = new t0_2(6);
   public static final t0_2 g = new t0_2(8);
   public static final t0_2 h = new t0_2(9);
   public static final t0_2 i = new t0_2(10);
   public static final t0_2 j = new t0_2(11);
   public static final t0_2 k = new t0_2(12);
   public static final t0_2 l = new t0_2(13);
   public static final t0_2 m = new t0_2(14);
   public static final t0_2 n = new t0_2(15);
   public static final t0_2 o = new t0_2(16);
   public static final t0_2 p = new t0_2(17);
   public static final t0_2 q = new t0_2(18);
   public static final t0_2 r = new t0_2(19);
   public static final t0_2 s = new t0_2(20);
   public static final t0_2 t = new t0_2(21);
   public static final t0_2 u = new t0_2(22);
   public static final t0_2 v = new t0_2(23);
   public static final t0_2 w = new t0_2(24);
   public static final t0_2 x = new t0_2(25);
   public static final t0_2 y = new t0_2(26);
   public static final t0_2 z = new t0_2(27);
   public static final t0_2 A = new t0_2(28);
   public static final t0_2 B = new t0_2(29);
   public final int a;

   /**
    * The id picks which body invoke and the helper methods run. Arity 1 matches Function1.
    */
   public t0_2(int id) {
      super(1);
      this.a = id;
   }

   /**
    * Id 9 goes through VibratorManager's default vibrator; any other id, 10 in practice, reads the
    * plain vibrator service. Returns null when the service is absent or of another type.
    */
   public final Vibrator a(Application application) {
      int kind = this.a;
      Vibrator vibrator = null;
      VibratorManager manager;
      switch(kind) {
      case 9:
         Intrinsics.checkNotNullParameter(application, "application");
         Object managerService = application.getSystemService("vibrator_manager");
         manager = null;
         // The instanceof test also rejects null, so an absent service yields null rather than a
         // cast failure.
         if (managerService instanceof VibratorManager) {
            manager = (VibratorManager)managerService;
         }

         if (manager != null) {
            vibrator = manager.getDefaultVibrator();
         }
         break;
      default:
         Intrinsics.checkNotNullParameter(application, "application");
         Object service = application.getSystemService("vibrator");
         if (service instanceof Vibrator) {
            vibrator = (Vibrator)service;
         }
      }

      return vibrator;
   }

   /**
    * Each branch only null-checks the scope and applies no settings to the request.
    */
   public final void b(BodyRequest request) {
      switch(this.a) {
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

   /**
    * Each branch only null-checks the scope and applies no settings to the request.
    */
   public final void c(UrlRequest request) {
      switch(this.a) {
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

   public final void e(ImageRequest.Builder builder) {
      switch(this.a) {
      case 13:
         Intrinsics.checkNotNullParameter(builder, "$this$loadDefaultOss");
         // Both transformations use the same radius of 20, so corners match on every side.
         builder.transformations(new RoundedCornersTransformation(20), new RoundedCornersTransformation(20.0F, 20.0F, 20.0F, 20.0F));
         break;
      case 15:
         Intrinsics.checkNotNullParameter(builder, "$this$loadDefaultOss");
         builder.placeholder(R.color.white0);
         // The callback is built from the builder it is attached to.
         builder.listener(new PhotoLoadCallback(builder));
         break;
      case 18:
      case 19:
      case 20:
         Intrinsics.checkNotNullParameter(builder, "$this$null");
         break;
      default:
         Intrinsics.checkNotNullParameter(builder, "$this$null");
      }

   }

   /**
    * Binds a list row. Id 12 binds an IncidentModel row; every other id, 14 in practice, binds a
    * ReplyRespModel row. Throws NullPointerException naming the view if any required child view is
    * missing.
    */
   public final void f(ItemHolder holder) {
      int kind = this.a;
      String noText = null;
      int missingId;
      View itemView;
      switch(kind) {
      case 12: {
         Intrinsics.checkNotNullParameter(holder, "$this$onBind");
         IncidentModel incident = (IncidentModel)holder.getData();
         itemView = holder.itemView;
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
                        // A null creation time sets null text, which leaves the TextView empty.
                        tvGmtCreate.setText(gmtCreate != null ? StringsKt.dropLast(gmtCreate, 3) : noText);
                        // Only an exact match with this status text shows the in-progress icon;
                        // any other value shows the finished icon.
                        ivEventStatus.setImageResource(Intrinsics.areEqual("\u54cd\u5e94\u4e2d", incident.getEventStatusDesc())
                              ? R.drawable.ic_status_ing : R.drawable.ic_status_finish);
                        View clickView = holder.itemView;
                        Intrinsics.checkNotNullExpressionValue(clickView, "itemView");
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
                        // Joined with middle dots, e.g. "Ann·555·Driver". Java string
                        // concatenation writes a null part as "null".
                        tvNickname.setText(reply.getName() + "\u00b7" + reply.getPhoneNumber() + "\u00b7"
                              + reply.getJob());
                        String gmtCreate = reply.getGmtCreate();
                        tvGmtCreate.setText(gmtCreate != null ? StringsKt.dropLast(gmtCreate, 3) : noText);
                        // 0 is View.VISIBLE and 8 is View.GONE. The reason row is hidden only when
                        // the reason equals the empty string.
                        tvRejectReason.setVisibility(!Intrinsics.areEqual(reply.getRejectReason(), "") ? 0 : 8);
                        tvRejectReason.setText(reply.getRejectReason());
                        tvStatus.setText(reply.isEngage());
                        String engage = reply.isEngage();
                        int statusIcon;
                        // Either of these two status texts gives the reject color and icon; every
                        // other value gives the join color and icon.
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

      // Reached only when a lookup returned null. Each step sets missingId before its lookup, so
      // it names the first absent view, e.g. R.id.tvNickname when ivStatus and tvGmtCreate were
      // found but tvNickname was not.
      String resourceName = itemView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final Object invoke(Object o) {
      // Dispatches on the id. Cases that act only through side effects return Unit.
      Unit unit = Unit.INSTANCE;
      int kind = this.a;
      CoroutineDispatcher none = null;
      switch(kind) {
      case 0:
         Intrinsics.checkNotNullParameter((CreationExtras)o, "$this$initializer");
         return new SavedStateHandlesVM();
      case 1: {
         BindingAdapter adapter = (BindingAdapter)o;
         Boolean result;
         // The inner switch re-reads the same id, so in this case it always takes the first branch
         // and returns TRUE.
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
         Intrinsics.checkNotNullParameter((OkHttpClient.Builder)o, "$this$null");
         return unit;
      case 3: {
         String line = (String)o;
         Intrinsics.checkNotNullParameter(line, "line");
         return line;
      }
      case 4: {
         CharSequence sequence = (CharSequence)o;
         Intrinsics.checkNotNullParameter(sequence, "it");
         return sequence.toString();
      }
      case 5: {
         CoroutineContext.Element element = (CoroutineContext.Element)o;
         // Returns the element only when it is a DispatcherElement, otherwise null.
         return element instanceof CoroutineDispatcher ? (CoroutineDispatcher)element : none;
      }
      case 6: {
         CoroutineContext.Element element = (CoroutineContext.Element)o;
         // Returns the element only when it is an ExecutorElement, otherwise null.
         return element instanceof ExecutorCoroutineDispatcher ? (ExecutorCoroutineDispatcher)element : none;
      }
      case 7: {
         Throwable error = (Throwable)o;
         return null;
      }
      case 8: {
         Context context = (Application)o;
         Intrinsics.checkNotNullParameter(context, "application");
         File cacheDir = context.getCacheDir();
         File logDir = new File(cacheDir, "log_cache");
         // The result of mkdirs is not checked, so the path is returned whether or not the
         // directory now exists.
         if (!logDir.exists()) {
            logDir.mkdirs();
         }

         return logDir.getAbsolutePath();
      }
      // Id 9 uses the VibratorManager path in a(Application).
      case 9:
         return this.a((Application)o);
      // Id 10 falls to the default branch of a(Application) and uses the plain vibrator service.
      case 10:
         return this.a((Application)o);
      case 11: {
         Activity activity = (Activity)o;
         Intrinsics.checkNotNullParameter(activity, "it");
         // True for every activity except LoginAct.
         return !(activity instanceof LoginAct);
      }
      case 12:
         this.f((ItemHolder)o);
         return unit;
      case 13:
         this.e((ImageRequest.Builder)o);
         return unit;
      // Id 14 takes the default branch of f, so its rows must carry ReplyRespModel data.
      case 14:
         this.f((ItemHolder)o);
         return unit;
      case 15:
         this.e((ImageRequest.Builder)o);
         return unit;
      case 16: {
         BindingAdapter adapter = (BindingAdapter)o;
         Boolean result;
         // The id here is 16, so the inner switch always takes the default branch and returns
         // FALSE.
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
         // A null throwable writes nothing. Otherwise the full stack trace is captured as text
         // before logging.
         if (error != null) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            error.printStackTrace(printWriter);
            // Flushes so the StringWriter holds the whole trace before it is read.
            printWriter.flush();
            AppLogger.writeLog(6, stringWriter.toString(), "onFailed", AppLogger.callerLocation(), false);
         }

         return unit;
      }
      case 18:
      case 19:
      case 20:
      case 21:
         this.e((ImageRequest.Builder)o);
         return unit;
      case 22:
      case 23:
      case 24:
         this.b((BodyRequest)o);
         return unit;
      case 25:
         this.c((UrlRequest)o);
         return unit;
      case 26:
         this.b((BodyRequest)o);
         return unit;
      case 27:
      case 28:
         this.c((UrlRequest)o);
         return unit;
      // Id 29 and any unlisted id treat the argument as a UrlRequest. Any other argument type throws
      // ClassCastException.
      default:
         this.c((UrlRequest)o);
         return unit;
      }
   }

   /**
    * Two-argument form, used where a page list asks whether more pages follow (ids 1 and 16 as
    * addData's hasMore): the adapter is the first argument, the page data is not read.
    */
   @Override
   public final Object invoke(Object adapter, Object data) {
      return this.invoke(adapter);
   }
}
