/*
 * Builds and submits the feedback form. createBinding checks the layout's views and returns a
 * binding holding the edit fields, the title bar, the post area, the two lists, the input-limit
 * label and the upload spinner. setupPageView sets the title, the back and post handlers and a
 * watcher on the feedback text. It also fills a tag list, laid out by
 * ThreeLineFlexboxLayoutManager, from tagLabels and a horizontal-style photo list seeded from
 * placeholders. submitFeedback drops photo entries equal to the text "null" and launches
 * SubmitFeedbackBlock on the content view model, passing a TagListSetup as the callback.
 */
package xyz.dorvazo.hby.ui.index.me;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.ui.callback.ActivityCreationExtrasProvider;
import app.ui.callback.ActivityViewModelProvider;
import app.ui.callback.TextLimitWatcher;

import app.util.AppHelper;

import com.github.ybq.android.spinkit.SpinKitView;
import com.hby.hby.R;
import com.hjq.shape.view.ShapeTextView;

import app.coroutine.CoroutineUtils;

import utils.DensityUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Reflection;

import app.profile.FeedBackClickListener;
import app.profile.TagListSetup;

import app.ui.callback.DividerSpace;

import com.drake.brv.utils.RecyclerUtilsKt;

import viewbinding.ActivityFeedBackBinding;
import viewbinding.TitleBarBinding;

import app.api.ContentViewModel;
import viewmodel.SubmitFeedbackBlock;
import app.api.SummaryViewModel;

import androidx.viewbinding.ViewBindings;

import xyz.dorvazo.hby.base.BaseBindingActivity;

public final class FeedBackAct extends BaseBindingActivity {
   public static final int DEFAULT_VALUE = 0;
   /**
    * This is the model submitFeedback launches work on; it is created on its first getValue().
    */
   public final ViewModelLazy contentModel = new ViewModelLazy(
      Reflection.getOrCreateKotlinClass(ContentViewModel.class),
      new ActivityViewModelProvider(this, 19),
      new ActivityViewModelProvider(this, 18),
      new ActivityCreationExtrasProvider(this, 9)
   );
   public final ViewModelLazy summaryModel = new ViewModelLazy(
      Reflection.getOrCreateKotlinClass(SummaryViewModel.class),
      new ActivityViewModelProvider(this, 21),
      new ActivityViewModelProvider(this, 20),
      new ActivityCreationExtrasProvider(this, 10)
   );
   /**
    * Holds one element, so the photo list starts out with exactly one item.
    */
   public final ArrayList placeholders = AppHelper.collectToArrayList(new String[]{"just placeholder"});
   public final ArrayList selectedPhotos = new ArrayList();
   /**
    * Becomes the three models of the tag list in setupPageView.
    */
   public final ArrayList tagLabels = AppHelper.collectToArrayList(new String[]{"产品建议", "使用问题", "其他"});
   public String selectedTag = "";

   @Override
   public final ViewBinding createBinding() {
      View root = this.getLayoutInflater().inflate(R.layout.activity_feed_back, null, false);
      int missingId = R.id.etContact;
      AppCompatEditText etContact = ViewBindings.findChildViewById(root, R.id.etContact);
      if (etContact != null) {
         missingId = R.id.etFeedBack;
         AppCompatEditText etFeedBack = ViewBindings.findChildViewById(root, R.id.etFeedBack);
         if (etFeedBack != null) {
            missingId = R.id.includeTitle;
            View includeTitle = ViewBindings.findChildViewById(root, R.id.includeTitle);
            if (includeTitle != null) {
               TitleBarBinding titleBar = TitleBarBinding.bind(includeTitle);
               missingId = R.id.layPost;
               // The layout's views are checked in this order, and missingId always names the one
               // currently being checked.
               ConstraintLayout layPost = ViewBindings.findChildViewById(root, R.id.layPost);
               if (layPost != null) {
                  missingId = R.id.rvPhoto;
                  RecyclerView rvPhoto = ViewBindings.findChildViewById(root, R.id.rvPhoto);
                  if (rvPhoto != null) {
                     missingId = R.id.rvTag;
                     RecyclerView rvTag = ViewBindings.findChildViewById(root, R.id.rvTag);
                     if (rvTag != null) {
                        missingId = R.id.tvInputLimit;
                        AppCompatTextView tvInputLimit = ViewBindings.findChildViewById(root, R.id.tvInputLimit);
                        if (tvInputLimit != null) {
                           missingId = R.id.tvPhotoTitle;
                           // tvPhotoTitle and tvPost must exist but are not stored in the binding;
                           // the post click is attached to layPost instead.
                           if ((TextView)ViewBindings.findChildViewById(root, R.id.tvPhotoTitle) != null) {
                              missingId = R.id.tvPost;
                              if ((ShapeTextView)ViewBindings.findChildViewById(root, R.id.tvPost) != null) {
                                 missingId = R.id.vUploading;
                                 SpinKitView vUploading = ViewBindings.findChildViewById(root, R.id.vUploading);
                                 if (vUploading != null) {
                                    // The root must be a ConstraintLayout, because it is cast
                                    // before being stored.
                                    return new ActivityFeedBackBinding((ConstraintLayout)root, etContact, etFeedBack, titleBar, layPost, rvPhoto, rvTag, tvInputLimit, vUploading);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Any failed lookup ends here, with the message naming the resource entry of the missing
      // view.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * photos must not be null, because it is iterated directly.
    */
   public final void submitFeedback(String content, String contact, String category, List photos) {
      ArrayList uploaded = new ArrayList();
      Iterator iterator = photos.iterator();

      while (iterator.hasNext()) {
         Object photo = iterator.next();
         // Compares against the four-character text "null", not a null reference.
         // Intrinsics.areEqual is null-safe, so a real null element is kept. For example,
         // ["a.jpg", "null", "b.jpg"] becomes ["a.jpg", "b.jpg"]. Every element is cast to String,
         // so any other type throws.
         if (!Intrinsics.areEqual((String)photo, "null")) {
            uploaded.add(photo);
         }
      }

      ContentViewModel model = (ContentViewModel)this.contentModel.getValue();
      TagListSetup callback = new TagListSetup(this, 0);
      // The block receives the filtered list, not the caller's list, together with the
      // TagListSetup(this, 0) callback.
      CoroutineUtils.launch(model, new SubmitFeedbackBlock(model, callback, content, contact, category, uploaded, null));
   }

   @Override
   public final void setupPageView() {
      super.setupPageView();
      ((ActivityFeedBackBinding)this.getBinding()).includeTitle.tvTitle.setText("意见反馈");
      ((ActivityFeedBackBinding)this.getBinding()).includeTitle.ivBack.setOnClickListener(new FeedBackClickListener(this, 0));
      TextView etFeedBack = ((ActivityFeedBackBinding)this.getBinding()).etFeedBack;
      etFeedBack.addTextChangedListener(new TextLimitWatcher(this, 1));
      ((ActivityFeedBackBinding)this.getBinding()).layPost.setOnClickListener(new FeedBackClickListener(this, 1));
      // Caps the tag area at three flex lines, so labels that would wrap onto a fourth line are
      // not laid out.
      ThreeLineFlexboxLayoutManager layoutManager = new ThreeLineFlexboxLayoutManager(this);
      ((ActivityFeedBackBinding)this.getBinding()).rvTag.setLayoutManager(layoutManager);
      RecyclerView rvTag = ((ActivityFeedBackBinding)this.getBinding()).rvTag;
      // setup attaches the adapter, and setModels then fills it with the three tag labels.
      RecyclerUtilsKt.setup(rvTag, new TagListSetup(this, 2)).setModels(this.tagLabels);
      ((ActivityFeedBackBinding)this.getBinding())
         .rvPhoto
         .setPadding(0, DensityUtils.dpToPx(10), 0, DensityUtils.dpToPx(10));
      RecyclerView rvPhoto = ((ActivityFeedBackBinding)this.getBinding()).rvPhoto;
      // The layout manager and the 5dp spacing divider are set before setup attaches the adapter.
      RecyclerUtilsKt.linear(rvPhoto);
      RecyclerUtilsKt.divider(rvPhoto, new DividerSpace(DensityUtils.dpToPx(5)));
      TagListSetup photoSetup = new TagListSetup(this, 1);
      RecyclerUtilsKt.setup(rvPhoto, photoSetup);
      rvPhoto = ((ActivityFeedBackBinding)this.getBinding()).rvPhoto;
      // getBindingAdapter reads the adapter attached by setup two lines earlier, so this call must
      // stay after it.
      RecyclerUtilsKt.getBindingAdapter(rvPhoto).setModels(this.placeholders);
   }
}
