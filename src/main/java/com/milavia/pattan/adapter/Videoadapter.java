/*
 * Binds Videomodel cards inflated from video_layout and picks their look by getMaincategory.
 * "Video" cards are 175x140 dp with a name of at most two lines ending in an ellipsis. "Channel"
 * cards are 105x105 dp with no name. Every other category gets a 110x210 dp card with the rating
 * and year row shown. The image codes v1, v2, c1, c2, m1 and m2 select bundled images; any other
 * value is loaded by Picasso, with a per-category image shown while loading and on error. Tapping
 * the image passes the position and category to OnClick.
 */
package com.milavia.pattan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.milavia.pattan.R;
import com.milavia.pattan.model.Videomodel;
import com.milavia.pattan.reuseable.callback.OnClick;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Videoadapter extends RecyclerView.Adapter<Videoadapter.ViewHolder> {


    Context context;
    /**
     * Set at the start of each bind to the item being bound, then read for the rest of
     * onBindViewHolder. The click listener reads the list again instead of this field.
     */
    Videomodel model;

    List<Videomodel> videomodels;
    OnClick onClickitem;

    boolean istab;


    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout main_layout;
        ImageView movie_img;
        TextView video_name;
        TextView view;
        TextView download;
        ImageView logo;
        TextView type;
        LinearLayout holder_type;

        View parent;
        LinearLayout year_imdb_layout;
        TextView imdb,year;



        public ViewHolder(View parent, int viewType) {
            super(parent);
            // getItemViewType is not overridden, so its default of 0 applies and these lookups
            // always run.
            if (viewType == 0) {
                main_layout = parent.findViewById(R.id.main_layout);
                movie_img = parent.findViewById(R.id.movie_img);
                video_name = parent.findViewById(R.id.video_name);
                view = parent.findViewById(R.id.view);
                download = parent.findViewById(R.id.download);
                logo = parent.findViewById(R.id.logo);
                type = parent.findViewById(R.id.type);
                holder_type = parent.findViewById(R.id.holder_type);
                year_imdb_layout = parent.findViewById(R.id.year_imdb_layout);
                imdb = parent.findViewById(R.id.imdb);
                year = parent.findViewById(R.id.year);




                this.parent = parent;
            }
        }

    }

    @Override
    public Videoadapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All categories share one layout; their size and visible parts are changed only in
        // onBindViewHolder.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_layout, parent, false);
        return new Videoadapter.ViewHolder(itemView, viewType);
    }


    public Videoadapter(Context context, List<Videomodel> videomodels, OnClick onClickitem, boolean isTab) {
        this.context = context;
        this.videomodels = videomodels;
        this.onClickitem = onClickitem;
        this.istab = isTab;

    }

    public Videoadapter(Context context, List<Videomodel> videomodels, OnClick onClickitem) {
        this.context = context;
        this.videomodels = videomodels;
        this.onClickitem = onClickitem;
        istab = istab;
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        model = videomodels.get(position);
        // getMaincategory and getImgUrl must be non-null, because equals is called on them. Each
        // branch sets the card size, the visibility of the rating row and the name, so a recycled
        // holder does not keep the layout of another category.
        if (model.getMaincategory().equals("Video")) {
            holder.video_name.setText(model.getVideoName());
            holder.video_name.setMaxLines(2);
            holder.video_name.setEllipsize(TextUtils.TruncateAt.END);
            changeLayoutSize(holder.main_layout, 175, 140);
            holder.year_imdb_layout.setVisibility(View.GONE);

            if (model.getImgUrl().equals("v1")) {
                Picasso.with(context)
                        .load(R.mipmap.v1).error(R.mipmap.video_noimage).placeholder(R.mipmap.video_noimage)
                        .into(holder.movie_img);
            }else if (model.getImgUrl().equals("v2")) {
                Picasso.with(context)
                        .load(R.mipmap.v2).error(R.mipmap.video_noimage).placeholder(R.mipmap.video_noimage)
                        .into(holder.movie_img);
            }else {

                Picasso.with(context)
                        .load(model.getImgUrl())
                        .error(R.mipmap.video_noimage)
                        .placeholder(R.mipmap.video_noimage)
                        .into(holder.movie_img);
            }
        }else if (model.getMaincategory().equals("Channel")) {
            changeLayoutSize(holder.main_layout, 105, 105);
            holder.year_imdb_layout.setVisibility(View.GONE);
            // Channel cards show no name; a recycled card's name is cleared.
            holder.video_name.setText("");

            if (model.getImgUrl().equals("c1")) {
                Picasso.with(context)
                        .load(R.mipmap.c1).error(R.mipmap.webtv_noimage).placeholder(R.mipmap.webtv_noimage).into(holder.movie_img);
            }else if (model.getImgUrl().equals("c2")) {
                Picasso.with(context)
                        .load(R.mipmap.c2).error(R.mipmap.webtv_noimage).placeholder(R.mipmap.webtv_noimage).into(holder.movie_img);
            }else {
                Picasso.with(context)
                        .load(model.getImgUrl())
                        .error(R.mipmap.webtv_noimage)
                        .placeholder(R.mipmap.webtv_noimage)
                        .into(holder.movie_img);
            }
        }
        else {
            // Every category other than "Video" and "Channel" lands here, including any unknown
            // value.
            changeLayoutSize(holder.main_layout, 110, 210);
            holder.year_imdb_layout.setVisibility(View.VISIBLE);
            holder.video_name.setText(model.getVideoName());
            if (model.getImgUrl().equals("m1")) {
                Picasso.with(context)
                        .load(R.mipmap.m1)
                        .error(R.mipmap.placeholder)
                        .placeholder(R.mipmap.placeholder)
                        .into(holder.movie_img);
            }else if(model.getImgUrl().equals("m2")){
                Picasso.with(context)
                        .load(R.mipmap.m2)
                        .error(R.mipmap.placeholder)
                        .placeholder(R.mipmap.placeholder)
                        .into(holder.movie_img);
            }
            else {

                Picasso.with(context)
                        .load(model.getImgUrl())
                        .error(R.mipmap.placeholder)
                        .placeholder(R.mipmap.placeholder)
                        .into(holder.movie_img);
            }

            String rating ="";
            // getRating must be non-null. A rating of exactly "0" is widened to "0.0", and any
            // other string, such as "7.5", is shown unchanged.
            if (model.getRating().equals("0")){
                rating ="0.0";
            }else {
                rating =  model.getRating();
            }
            holder.imdb.setText(rating);
            String releaseYear;
            String dateSting = model.getReleaseDate();
            // The year is element 1 of the comma split: "a, b, c" shows " b", keeping the leading
            // space. A date with no comma is shown whole.
            String[] parts = dateSting.split(",");

            // YEAR
            releaseYear = parts.length > 1 ? parts[1] : dateSting;

            holder.year.setText(releaseYear);

        }
        // Any exception from getPrint or setText is caught, and a toast is shown instead of
        // failing the bind.
        try {
            holder.type.setText(model.getPrint());
        }catch (Exception e){
            Toast.makeText(context, "Some thing wrong", Toast.LENGTH_SHORT).show();
        }

        // The views count is set for every category, whichever branch ran above.
        holder.view.setText(model.getViews());

        videomodels.get(position).getDownload().equals("");

        holder.movie_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The list is read at click time, so the reported category is that of the item now
                // at the captured index.
                onClickitem.onClick(v, position,videomodels.get(position).getMaincategory());
            }
        });



    }

    @Override
    public int getItemCount() {
        return videomodels.size();
    }


    /**
     * The dp values are converted with the display density and truncated. For example, 175 dp at
     * density 2.625 gives 459.375, stored as 459 px. The cast below requires the layout's params
     * to be RelativeLayout.LayoutParams; otherwise it throws ClassCastException.
     */
    private void changeLayoutSize(RelativeLayout relativeLayout, int widthDp, int heightDp) {
        // Convert dp to pixels
        int widthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, context.getResources().getDisplayMetrics());
        int heightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, context.getResources().getDisplayMetrics());

        // Change the size of the RelativeLayout
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        layoutParams.width = widthPx;
        layoutParams.height = heightPx;
        // The params are set again so that the view requests a new layout and the new size takes
        // effect.
        relativeLayout.setLayoutParams(layoutParams);
    }

}
