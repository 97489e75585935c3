/*
 * Feeds the first-run intro pager: position n shows the drawable id at index n of images in a
 * full-size ImageView, so the page count is the list size and an empty list shows no pages.
 */
package app.ui.callback;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import xyz.dorvazo.hby.ui.auth.FirstInAct;

/**
 * Pages of the first-run intro: one full-size image per drawable id.
 */
public final class IntroImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FirstInAct activity;
    public final List<Integer> images;

    public IntroImageAdapter(FirstInAct activity, List<Integer> images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(activity);
        // The image fills its page in both directions; center crop scales it to cover the page,
        // cutting off edges rather than stretching it.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The holder carries no fields of its own; binding reaches the image through itemView.
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(images.get(position));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
