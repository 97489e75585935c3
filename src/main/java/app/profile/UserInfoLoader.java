/*
 * Reads the shared currentUser once and writes it into the mine header; a missing user or field
 * yields empty text, and either the avatar image or the text avatar is shown, never both.
 */
package app.profile;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.util.AppHelper;
import app.util2.CoroutineUtilsKt;
import text.NameUtils;
import viewbinding.FragmentMineBinding;
import xyz.dorvazo.hby.vm.model.UserModel;

/**
 * MineFragment's "tagUpdaterUserUi" receiver: fills the header (name, job, avatar or text avatar)
 * from the current user.
 */
public final class UserInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MineFragment fragment;

    public UserInfoLoader(MineFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UserInfoLoader(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserInfoLoader) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // currentUser may be null, so each read below is guarded, and a null user clears name and
        // job to empty strings.
        UserModel user = CoroutineUtilsKt.currentUser;
        FragmentMineBinding binding = (FragmentMineBinding) this.fragment.getBinding();
        String nickname = user != null ? user.getNickname() : null;
        binding.tvName.setText(nickname == null ? "" : nickname);
        String job = user != null ? user.getJob() : null;
        binding.tvJob.setText(job == null ? "" : job);
        // Only null counts as no avatar; an empty avatar string still takes the image branch and
        // hides the text avatar.
        if ((user != null ? user.getAvatar() : null) != null) {
            AppHelper.loadCircleImage(binding.ivHead, user.getAvatar());
            binding.tvHeadName.setVisibility(View.GONE);
        } else {
            // The text avatar is NameUtils.shortName of the nickname; with no nickname its text is
            // set to null, but the view is still made visible.
            binding.tvHeadName.setText(nickname != null ? NameUtils.shortName(nickname) : null);
            binding.tvHeadName.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
