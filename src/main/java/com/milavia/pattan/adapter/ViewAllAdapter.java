/*
 * Binds Videomodel items to video_layout cards in a RecyclerView and branches on getMaincategory.
 * "Video" and "Music" items show their name, and only Video names are limited to two lines with an
 * ellipsis. "Channel" items show no name. Every other category shows the name plus the rating and
 * year row. Card size is left as the layout sets it. The codes v1, v2, c1, c2, m1 and m2 pick
 * bundled images; other values are loaded by Picasso with a per-category image while loading and
 * on error. Tapping the image passes the position and category to OnClick.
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

import androidx.recyclerview.widget.RecyclerView;

import com.milavia.pattan.R;
import com.milavia.pattan.model.Videomodel;
import com.milavia.pattan.reuseable.callback.OnClick;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ViewAllAdapter extends RecyclerView.Adapter<ViewAllAdapter.ViewHolder> {

    Context context;
    Videomodel model;

    List<Videomodel> videomodels;
    OnClick onClickitem;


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
        LinearLayout download_layout;
        LinearLayout year_imdb_layout;
        TextView imdb,year;


        public ViewHolder(View parent, int viewType) {
            super(parent);

            // getItemViewType is not overridden, so viewType is always 0 and every view is looked
            // up.
            if (viewType == 0) {
                main_layout = parent.findViewById(R.id.main_layout);
                movie_img = parent.findViewById(R.id.movie_img);
                video_name = parent.findViewById(R.id.video_name);
                view = parent.findViewById(R.id.view);
                download = parent.findViewById(R.id.download);
                logo = parent.findViewById(R.id.logo);
                type = parent.findViewById(R.id.type);
                holder_type = parent.findViewById(R.id.holder_type);
                download_layout =parent.findViewById(R.id.download_layout);
                year_imdb_layout = parent.findViewById(R.id.year_imdb_layout);
                imdb = parent.findViewById(R.id.imdb);
                year = parent.findViewById(R.id.year);


                this.parent = parent;
            }
        }

    }

    @Override
    public ViewAllAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All categories share one layout; only the visibility and text set in onBindViewHolder
        // differ.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_layout, parent, false);
        return new ViewAllAdapter.ViewHolder(itemView, viewType);
    }


    public ViewAllAdapter(Context context, List<Videomodel> videomodels, OnClick onClickitem) {
        this.context = context;
        this.videomodels = videomodels;
        this.onClickitem = onClickitem;



    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // getMaincategory must be non-null, because equals is called on it. An unknown category
        // falls to the final branch.
        if (videomodels.get(position).getMaincategory().equals("Video") || videomodels.get(position).getMaincategory().equals("Music")) {
            holder.video_name.setText(videomodels.get(position).getVideoName());
            if (videomodels.get(position).getMaincategory().equals("Video")) {
                holder.video_name.setMaxLines(2);
                holder.video_name.setEllipsize(TextUtils.TruncateAt.END);
            }
            holder.year_imdb_layout.setVisibility(View.GONE);

            // getImgUrl must be non-null in every branch, because equals is called on it first.
            if (videomodels.get(position).getImgUrl().equals("v1")) {
                Picasso.with(context)
                        .load(R.mipmap.v1).placeholder(R.mipmap.video_noimage).error(R.mipmap.video_noimage)
                        .into(holder.movie_img);
            }else if (videomodels.get(position).getImgUrl().equals("v2")) {
                Picasso.with(context)
                        .load(R.mipmap.v2).placeholder(R.mipmap.video_noimage).error(R.mipmap.video_noimage)
                        .into(holder.movie_img);
            }else {

                Picasso.with(context)
                        .load(videomodels.get(position).getImgUrl()).placeholder(R.mipmap.video_noimage)

                        .error(R.mipmap.video_noimage)
                        .into(holder.movie_img);
            }
        }else if (videomodels.get(position).getMaincategory().equals("Channel")) {
            // Channel cards hide the rating and year row, as video and music cards do.
            holder.year_imdb_layout.setVisibility(View.GONE);
            // Channel cards show no name; a recycled card's name is cleared.
            holder.video_name.setText("");

            if (videomodels.get(position).getImgUrl().equals("c1")) {
                Picasso.with(context)
                        .load(R.mipmap.c1).placeholder(R.mipmap.webtv_noimage).error(R.mipmap.webtv_noimage).into(holder.movie_img);
            }else if (videomodels.get(position).getImgUrl().equals("c2")) {
                Picasso.with(context)
                        .load(R.mipmap.c2).placeholder(R.mipmap.webtv_noimage).error(R.mipmap.webtv_noimage).into(holder.movie_img);
            }else {
                Picasso.with(context)
                        .load(videomodels.get(position).getImgUrl()).placeholder(R.mipmap.webtv_noimage)
                        .error(R.mipmap.webtv_noimage)
                        .into(holder.movie_img);
            }
        }
        else {

            // The rating and year row is set to VISIBLE again, because a recycled holder may have
            // hidden it for a card of another category.
            holder.year_imdb_layout.setVisibility(View.VISIBLE);
            holder.video_name.setText(videomodels.get(position).getVideoName());

            if (videomodels.get(position).getImgUrl().equals("m1")) {
                Picasso.with(context)
                        .load(R.mipmap.m1).placeholder(R.mipmap.placeholder)
                        .error(R.mipmap.placeholder)
                        .into(holder.movie_img);
            }else if(videomodels.get(position).getImgUrl().equals("m2")){
                Picasso.with(context)
                        .load(R.mipmap.m2).placeholder(R.mipmap.placeholder).error(R.mipmap.placeholder)
                        .into(holder.movie_img);
            }
            else {

                Picasso.with(context)
                        .load(videomodels.get(position).getImgUrl()).placeholder(R.mipmap.placeholder)

                        .error(R.mipmap.placeholder)
                        .into(holder.movie_img);
            }

            String rating ="";
            // The null check lets a missing rating reach setText as null, which a TextView shows
            // as empty text. "0" becomes "0.0", and "8.1" is shown unchanged.
            if (videomodels.get(position).getRating() != null&&videomodels.get(position).getRating().equals("0")){
                rating ="0.0";
            }else {
                rating =  videomodels.get(position).getRating();
            }
            holder.imdb.setText(rating);
            String releaseYear;
            String dateSting = videomodels.get(position).getReleaseDate();
            // The year is element 1 of the comma split: "a, b" shows " b". A date with no comma
            // is shown whole, and a missing one as nothing.
            String[] parts = dateSting == null ? new String[0] : dateSting.split(",");

            // YEAR
            releaseYear = parts.length > 1 ? parts[1] : dateSting;

            holder.year.setText(releaseYear);

        }

        // The captured position is used at click time to read the current item's category from the
        // list.
        holder.movie_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onClickitem.onClick(v, position,videomodels.get(position).getMaincategory());
            }
        });



    }

    @Override
    public int getItemCount() {
        return videomodels.size();
    }


    private void changeLayoutSize(RelativeLayout relativeLayout, int widthDp, int heightDp) {
        // Convert dp to pixels
        int widthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, context.getResources().getDisplayMetrics());
        int heightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, context.getResources().getDisplayMetrics());

        // Change the size of the RelativeLayout
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        layoutParams.width = widthPx;
        layoutParams.height = heightPx;
        relativeLayout.setLayoutParams(layoutParams);
    }



}
