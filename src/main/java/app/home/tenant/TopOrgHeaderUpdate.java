/*
 * Fills the home screen's top header, a name label and a round logo, from
 * CoroutineUtilsKt.currentUser while running as a coroutine. If the user has a current tenant, the
 * tenant's name and logo are shown and the text label over the logo is hidden. If there is a user
 * but no tenant, the user's nickname is shown with the avatar, or, when the avatar is blank, with
 * a coloured circle and a short label made from the nickname. With no current user nothing is
 * changed. The body never suspends and writes views directly.
 */
package app.home.tenant;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.SharedLambda;

import app.toolkit.ViewExtKt;
import app.util.AppHelper;
import app.util2.CoroutineUtilsKt;

import com.hby.hby.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import text.NameUtils;

import viewbinding.TopOrgBinding;

import xyz.dorvazo.hby.utils.view.CircleImageView;
import xyz.dorvazo.hby.vm.model.TenantModel;
import xyz.dorvazo.hby.vm.model.UserModel;

/**
 * The whole update runs at once in invokeSuspend, and create carries over only the fragment.
 */
public final class TopOrgHeaderUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

   /**
    * The binding is read from this fragment for every view that gets updated.
    */
   public final HomeFragment fragment;

   public TopOrgHeaderUpdate(HomeFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new TopOrgHeaderUpdate(this.fragment, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((TopOrgHeaderUpdate)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // This local only picks the branch. Later steps read CoroutineUtilsKt.currentUser again
      // instead of reusing it.
      UserModel user = CoroutineUtilsKt.currentUser;

      TenantModel tenant = user != null ? user.getCurrentTenant() : null;
      if (tenant == null) {
         // No tenant selected: show the user's own name and avatar
         if (CoroutineUtilsKt.currentUser != null) {
            // This is reached only when the user exists, so the tenant-less case still needs a
            // logged-in user.
            AppCompatTextView nameView = ((TopOrgBinding) this.fragment.getBinding()).tvTopOrgName;
            Intrinsics.checkNotNullExpressionValue(nameView, "binding.tvTopOrgName");
            UserModel nameUser = CoroutineUtilsKt.currentUser;
            // A null nickname is passed through unchanged, with the same limit of 8 as the tenant
            // name.
            ViewExtKt.setTextWithLimit(nameView, nameUser != null ? nameUser.getNickname() : null, 8);

            UserModel avatarUser = CoroutineUtilsKt.currentUser;
            String avatar = avatarUser != null ? avatarUser.getAvatar() : null;
            boolean noAvatar;
            // Blank includes whitespace only, so an avatar of "  " is treated the same as a
            // missing one.
            if (avatar != null && !StringsKt.isBlank(avatar)) {
               noAvatar = false;
            } else {
               noAvatar = true;
            }

            AppCompatTextView logoText;
            if (!noAvatar) {
               CircleImageView logo = ((TopOrgBinding) this.fragment.getBinding()).ivTopOrgLogo;
               Intrinsics.checkNotNullExpressionValue(logo, "binding.ivTopOrgLogo");
               UserModel logoUser = CoroutineUtilsKt.currentUser;
               AppHelper.loadCircleImage(logo, logoUser != null ? logoUser.getAvatar() : null);
               logoText = ((TopOrgBinding) this.fragment.getBinding()).ivTopOrgLogoDes;
               Intrinsics.checkNotNullExpressionValue(logoText, "binding.ivTopOrgLogoDes");
            } else {
               // Without an avatar, a coloured circle with text derived from the nickname is shown
               CircleImageView logo = ((TopOrgBinding) this.fragment.getBinding()).ivTopOrgLogo;
               Intrinsics.checkNotNullExpressionValue(logo, "binding.ivTopOrgLogo");
               // A colour resource stands in for the image when no avatar can be loaded.
               AppHelper.loadImage(logo, R.color.color_1c76e6, SharedLambda.NO_OP_IMAGE_18);
               logoText = ((TopOrgBinding) this.fragment.getBinding()).ivTopOrgLogoDes;
               UserModel labelUser = CoroutineUtilsKt.currentUser;
               String logoLabel = null;
               if (labelUser != null) {
                  String nickname = labelUser.getNickname();
                  if (nickname != null) {
                     // The label is computed only for a non-null nickname. Otherwise the text is
                     // set to null.
                     logoLabel = NameUtils.shortName(nickname);
                  }
               }

               logoText.setText(logoLabel);
            }
            // The text label appears only in the no-avatar case.
            logoText.setVisibility(noAvatar ? View.VISIBLE : View.GONE);
         }
      } else {
         // Here the name and logo are both taken from the current tenant, read again through
         // currentUser.
         AppCompatTextView nameView = ((TopOrgBinding) this.fragment.getBinding()).tvTopOrgName;
         Intrinsics.checkNotNullExpressionValue(nameView, "binding.tvTopOrgName");
         UserModel nameUser = CoroutineUtilsKt.currentUser;
         String tenantName;
         if (nameUser != null) {
            TenantModel currentTenant = nameUser.getCurrentTenant();
            if (currentTenant != null) {
               tenantName = currentTenant.getName();
            } else {
               tenantName = null;
            }
         } else {
            tenantName = null;
         }

         ViewExtKt.setTextWithLimit(nameView, tenantName, 8);
         CircleImageView logo = ((TopOrgBinding) this.fragment.getBinding()).ivTopOrgLogo;
         Intrinsics.checkNotNullExpressionValue(logo, "binding.ivTopOrgLogo");
         UserModel logoUser = CoroutineUtilsKt.currentUser;
         String tenantLogo;
         if (logoUser != null) {
            TenantModel currentTenant = logoUser.getCurrentTenant();
            if (currentTenant != null) {
               tenantLogo = currentTenant.getLogo();
            } else {
               tenantLogo = null;
            }
         } else {
            tenantLogo = null;
         }
         // If the tenant is gone by the time of this read, null is passed as the logo.
         AppHelper.loadCircleImage(logo, tenantLogo);
         ((TopOrgBinding) this.fragment.getBinding()).ivTopOrgLogoDes.setVisibility(View.GONE);
      }
      return Unit.INSTANCE;
   }
}
