/*
 * Click handler for one photo grid item. On the trailing take-photo tile it opens the camera
 * unless the limit is reached. On any other item it opens PhotoCheckActivity for that image with a
 * shared-element transition. The camera result is delivered through ResultCallback to
 * PhotoGridBinder index 0, which inserts the new photo into the grid.
 */
package app.home.tenant;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityOptionsCompat;

import app.list.ItemHolder;
import app.push.util.MessagePushHelper;
import app.push.util.ResultCallback;

import com.drake.brv.BindingAdapter;

import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import viewbinding.ImageItemBinding;

import xyz.dorvazo.hby.ui.index.home.IncidentPostAct;
import xyz.dorvazo.hby.ui.index.home.PhotoCheckActivity;

public final class PhotoItemClickListener implements View.OnClickListener {
   public final BindingAdapter adapter;
   public final IncidentPostAct activity;
   public final ImageItemBinding itemBinding;
   public final String imgUrl;
   public final ItemHolder holder;

   public PhotoItemClickListener(ItemHolder holder, BindingAdapter adapter, IncidentPostAct activity, ImageItemBinding itemBinding, String imgUrl) {
      this.holder = holder;
      this.adapter = adapter;
      this.activity = activity;
      this.itemBinding = itemBinding;
      this.imgUrl = imgUrl;
   }

   @Override
   public final void onClick(View view) {
      ItemHolder holder = this.holder;
      BindingAdapter adapter = this.adapter;
      IncidentPostAct activity = this.activity;
      ImageItemBinding itemBinding = this.itemBinding;
      String imgUrl = this.imgUrl;
      // The last item is the "take photo" tile; the others open the photo preview
      if (holder.getModelPosition() == adapter.getModelCount() - 1) {
         // The count includes the tile. With 5 photos the count is 6, which blocks adding; with 4
         // photos the count is 5, so a fifth may be taken.
         if (adapter.getModelCount() > 5) {
            MessagePushHelper.showMessageIfForeground(holder, "最多添加5张照片");
         } else {
            PhotoGridBinder onPicked = new PhotoGridBinder(adapter, activity, 0);
            PictureSelectionCameraModel model = PictureSelector.create((Context)activity).openCamera(SelectMimeType.ofImage()).setCompressEngine(new MessagePushHelper());
            // Camera output is written to the app's cache directory.
            model.setOutputCameraDir(activity.getCacheDir().getAbsolutePath());
            model.forResult(new ResultCallback(0, onPicked));
         }
      } else {
         // The shared element is the tapped photo under the name "ivShare", which the opened
         // screen's view must also use for the transition to connect.
         ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, (AppCompatImageView)itemBinding.ivPhoto, "ivShare");
         // The image path is passed to the preview as the "imgUrl" extra.
         activity.startActivity(new Intent(activity, PhotoCheckActivity.class).putExtra("imgUrl", imgUrl), options.toBundle());
      }

   }
}
