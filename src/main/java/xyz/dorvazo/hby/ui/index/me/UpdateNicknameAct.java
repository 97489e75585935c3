/*
 * Edit screen for a nickname of up to 16 characters as shown by the counter. setupPageView fills
 * the field from the "nickname" intent extra, shows "length/16", focuses the field and moves the
 * cursor to the end. It then sets the title and back arrow and attaches a throttled submit
 * handler, ActionLambda 17. A TextLimitWatcher with index 3 is attached to the field after the
 * initial text is set, so it reacts only to later edits. The StatusViewModel is lazy and is not
 * read by the methods here.
 */
package xyz.dorvazo.hby.ui.index.me;

import app.ui.callback.ScreenClickListener;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBinding;

import app.ui.callback.ActivityCreationExtrasProvider;
import app.ui.callback.TextLimitWatcher;

import com.hby.hby.R;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

import app.dispatch.ActionLambda;

import app.toolkit.ViewExtKt;

import kotlin.jvm.internal.Reflection;

import app.profile.ViewModelLambda;

import androidx.viewbinding.ViewBindings;

import viewbinding.ActivityUpdateNicknameBinding;
import viewbinding.TitleBarBinding;

import app.api.StatusViewModel;

import xyz.dorvazo.hby.base.BaseBindingActivity;

/**
 * 修改昵称
 */
public final class UpdateNicknameAct extends BaseBindingActivity {

    /**
     * Public constant set to 0; not read in this class.
     */
    public static final int defaultIndex = 0;

    public final ViewModelLazy viewModel;

    /**
     * Holds the intent extra as received and may be null when no extra was passed.
     */
    public String nickname;

    {
        // Store from ViewModelLambda 11, factory from 10.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(StatusViewModel.class), new ViewModelLambda(this, 11), new ViewModelLambda(this, 10), new ActivityCreationExtrasProvider(this, 20));
    }

    @Override
    public final ViewBinding createBinding() {
        // Required children are looked up in order; id always holds the one being checked.
        View view = getLayoutInflater().inflate(R.layout.activity_update_nickname, null, false);
        int id = R.id.edtNickname;
        ShapeEditText edtNickname = ViewBindings.findChildViewById(view, R.id.edtNickname);
        if (edtNickname != null) {
            id = R.id.includeTitle;
            View includeTitle = ViewBindings.findChildViewById(view, R.id.includeTitle);
            if (includeTitle != null) {
                TitleBarBinding titleBar = TitleBarBinding.bind(includeTitle);
                id = R.id.tvSubmit;
                ShapeTextView tvSubmit = ViewBindings.findChildViewById(view, R.id.tvSubmit);
                if (tvSubmit != null) {
                    id = R.id.tvSurplusText;
                    TextView tvSurplusText = ViewBindings.findChildViewById(view, R.id.tvSurplusText);
                    if (tvSurplusText != null) {
                        id = R.id.vBg;
                        // vBg only has to exist; it is not kept in the binding.
                        if (ViewBindings.findChildViewById(view, R.id.vBg) != null) {
                            return new ActivityUpdateNicknameBinding((ConstraintLayout) view, edtNickname, titleBar, tvSubmit, tvSurplusText);
                        }
                    }
                }
            }
        }
        // Only reached when a lookup failed, with id naming that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupPageData() {
        // No data to observe; only the base setup runs.
        super.setupPageData();
    }

    /**
     * 初始化视图
     */
    @Override
    public final void setupPageView() {
        super.setupPageView();

        // With no extra, the field stays empty and the counter reads "0/16". A nickname of
        // "Tom" gives "3/16". After focus, the cursor is placed at the end of whatever text was
        // set.
        nickname = getIntent().getStringExtra("nickname");
        ((ActivityUpdateNicknameBinding) getBinding()).edtNickname.setText(nickname);
        ((ActivityUpdateNicknameBinding) getBinding()).tvSurplusText.setText((nickname != null ? nickname.length() : 0) + "/16");

        ((ActivityUpdateNicknameBinding) getBinding()).edtNickname.requestFocus();
        ((ActivityUpdateNicknameBinding) getBinding()).edtNickname.setSelection(((ActivityUpdateNicknameBinding) getBinding()).edtNickname.getText().length());

        //设置标题
        ((ActivityUpdateNicknameBinding) getBinding()).includeTitle.tvTitle.setText("修改昵称");
        ((ActivityUpdateNicknameBinding) getBinding()).includeTitle.ivBack.setOnClickListener(new ScreenClickListener(this, 20));

        //确认
        ShapeTextView tvSubmit = ((ActivityUpdateNicknameBinding) getBinding()).tvSubmit;
        // Throttled so rapid taps do not submit more than once in quick succession.
        ViewExtKt.setThrottleClickListener(tvSubmit, new ActionLambda(this, 17));

        //监听输入的变化
        TextView edtNickname = ((ActivityUpdateNicknameBinding) getBinding()).edtNickname;
        // Added after setText so filling in the initial value does not trigger it.
        edtNickname.addTextChangedListener(new TextLimitWatcher(this, 3));
    }
}
