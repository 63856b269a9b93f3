/*
 * Shows a list of slides in a RecyclerView. Each item view is inflated from slidingimages_layout,
 * and its image view is filled for the slide at that position by Slide_Image_Adapter.loadImage,
 * which does the image loading for this adapter.
 */
package com.milavia.pattan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.milavia.pattan.R;
import com.milavia.pattan.model.SliderModel;

import java.util.List;

/**
 * Recycler adapter for the home slider. Each item is slidingimages_layout, of a fixed size,
 * showing the slide's image by the rule of Slide_Image_Adapter.
 */
public class CorosalAdapter extends RecyclerView.Adapter<CorosalAdapter.ViewHolder> {

    /**
     * Used only to load images. Item views are inflated from the parent's own context instead.
     */
    private Context context;
    /**
     * The caller's list is kept by reference. Its current size is the item count, so a caller that
     * changes it must notify the adapter.
     */
    private List<SliderModel> slides;

    public CorosalAdapter(Context context, List<SliderModel> slides) {
        this.context = context;
        this.slides = slides;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            // The image view is looked up once per holder, so binding does not search the view
            // tree again.
            image = itemView.findViewById(R.id.image);
        }
    }

    @Override
    public CorosalAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself. Passing parent
        // still gives the view that parent's layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.slidingimages_layout, parent, false);
        return new CorosalAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rebinding a recycled holder replaces the image with this position's slide.
        Slide_Image_Adapter.loadImage(context, slides.get(position), holder.image);
    }

    @Override
    public int getItemCount() {
        return slides.size();
    }
}
