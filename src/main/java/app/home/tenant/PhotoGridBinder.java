/*
 * Handles the photo grid on the incident posting screen, with the index choosing the role. Index 0
 * receives a camera result and adds the photo path to the front of the adapter and to the
 * activity's uploadedPaths. Any other index binds one grid item. The last model position is always
 * the take-photo tile, which gets the camera icon and no delete button, and every other position
 * shows its stored path. Adding new photos at position 0 keeps the tile last.
 */
package app.home.tenant;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.list.ItemHolder;
import app.listener.ClickHandler;
import app.toolkit.AppLogger;
import app.toolkit.GsonHolder;
import app.util.AppHelper;

import com.drake.brv.BindingAdapter;
import com.hby.hby.R;
import com.luck.picture.lib.entity.LocalMedia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import viewbinding.ImageItemBinding;

import xyz.dorvazo.hby.ui.index.home.IncidentPostAct;

public final class PhotoGridBinder extends Lambda implements Function1 {
   public final int index;
   public final BindingAdapter adapter;
   public final IncidentPostAct activity;

   public PhotoGridBinder(BindingAdapter adapter, IncidentPostAct activity, int index) {
      super(1);
      this.index = index;
      this.adapter = adapter;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      int index = this.index;
      IncidentPostAct activity = this.activity;
      BindingAdapter adapter = this.adapter;
      switch (index) {
         case 0: {
            // Camera result: add the new photo in front of the list
            LocalMedia media = (LocalMedia)value;
            // The media is logged as JSON before the null check, so a null result is logged too.
            AppLogger.logInfo(AppLogger.INSTANCE, GsonHolder.gson.toJson(media));
            if (media != null) {
               String availablePath = media.getAvailablePath();
               // A result with no usable path is ignored, and neither the grid nor the upload list
               // changes.
               if (availablePath != null) {
                  // Inserted at index 0, so the take-photo tile stays last.
                  adapter.addModels(AppHelper.collectToArrayList(new String[]{availablePath}), false, 0);
                  // Recorded for upload. IncidentPostClickListener checks this list to decide
                  // whether to upload before posting.
                  activity.uploadedPaths.add(availablePath);
               }
            }

            return unit;
         }
         default: {
            ItemHolder holder = (ItemHolder)value;
            String path = (String)holder.getData();
            ImageItemBinding itemBinding = ImageItemBinding.bind(holder.itemView);
            AppCompatImageView photo = (AppCompatImageView)itemBinding.ivPhoto;
            // The tile is chosen by position, not by its data. With 3 models, position 2 shows the
            // camera icon, and positions 0 and 1 load their paths with 4-pixel rounded corners.
            AppHelper.loadImageWithRadius(photo, holder.getModelPosition() == adapter.getModelCount() - 1 ? Integer.valueOf(R.drawable.ic_take_photo_svg) : path, 4.0F);
            View delete = itemBinding.ivDelete;
            // Hidden only on the tile, so the tile itself cannot be deleted.
            delete.setVisibility(holder.getModelPosition() == adapter.getModelCount() - 1 ? View.GONE : View.VISIBLE);
            delete.setOnClickListener(new ClickHandler(activity, adapter, holder, 3));
            View itemView = holder.itemView;
            // The listener is rebuilt on each bind, so it captures the path and binding that are
            // current for this holder.
            itemView.setOnClickListener(new PhotoItemClickListener(holder, this.adapter, this.activity, itemBinding, path));
            return unit;
         }
      }
   }
}
