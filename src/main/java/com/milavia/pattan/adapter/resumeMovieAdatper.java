/*
 * Binds cards from resume_movie_layout that show the item's image with a circular CustomProgress
 * ring. The ring shows getResumePos as a percentage of getDes, computed by calculatePercentage; a
 * zero or unparseable getDes leaves the ring at 0. Each card is sized to 110x170 dp on bind, and
 * its image is loaded from getImgUrl alone. Tapping the image passes the position and category to
 * OnClick.
 */
package com.milavia.pattan.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.milavia.pattan.utilities.CustomProgress;
import com.squareup.picasso.Picasso;

import java.util.List;

public class resumeMovieAdatper extends RecyclerView.Adapter<resumeMovieAdatper.ViewHolder> {

    Context context;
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
        CustomProgress circularProgressView;

        RelativeLayout main_layout_video;
        CustomProgress circularProgressView_video;
        ImageView movie_img_video;


        public ViewHolder(View parent, int viewType) {
            super(parent);
            // getItemViewType is not overridden, so the default viewType of 0 applies and these
            // lookups run for every holder.
            if (viewType == 0) {
                main_layout = parent.findViewById(R.id.main_layout);
                circularProgressView = parent.findViewById(R.id.circularProgressView);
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
    public resumeMovieAdatper.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.resume_movie_layout, parent, false);
        return new resumeMovieAdatper.ViewHolder(itemView, viewType);
    }


    public resumeMovieAdatper(Context context, List<Videomodel> videomodels, OnClick onClickitem, boolean isTab) {
        this.context = context;
        this.videomodels = videomodels;
        this.onClickitem = onClickitem;
        this.istab = isTab;

    }

    public resumeMovieAdatper(Context context, List<Videomodel> videomodels, OnClick onClickitem) {
        this.context = context;
        this.videomodels = videomodels;
        this.onClickitem = onClickitem;
        istab = istab;
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        model = videomodels.get(position);

            // The size is set on every bind, so every card is 110x170 dp whatever the layout
            // declares.
            changeLayoutSize(holder.main_layout, 110, 170);
        // A maximum of 100 matches the percentage scale, so the computed percent can be used as
        // the progress value directly.
        holder.circularProgressView.setMaxProgress(100);
        // getDes is a whole number in the same unit as the resume position. For example, 45000 of
        // 180000 gives 25.0. A duration that is zero or not a whole number shows no progress.
        double percentage = 0;
        try {
            percentage= calculatePercentage(model.getResumePos(),Long.parseLong(model.getDes()));
        } catch (IllegalArgumentException e) {
            // NumberFormatException is an IllegalArgumentException too
        }
        // The cast truncates, so 33.9 becomes 33. A resume position past getDes gives a value
        // above 100, and a negative position gives a negative value.
        holder.circularProgressView.setProgress((int)percentage);
        // Stroke width, colors and background are set again on every bind, so a recycled ring
        // looks the same as a new one.
        holder.circularProgressView.setProgressStrokeWidth(65);
        holder.circularProgressView.setProgressColor(Color.parseColor("#e9a615"));
        holder.circularProgressView.setBackgroundColor(Color.LTGRAY);

            // No bundled-image codes are checked here; getImgUrl is always passed to Picasso, and
            // the placeholder shows while loading and on failure.
            Picasso.with(context)
                    .load(model.getImgUrl())
                    .error(R.mipmap.placeholder)
                    .placeholder(R.mipmap.placeholder)
                    .into(holder.movie_img);


        holder.movie_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The list is read at click time, so the category reported is that of the item now
                // at the captured position.
                onClickitem.onClick(v, position,videomodels.get(position).getMaincategory());
            }
        });

    }
    /**
     * Returns part divided by whole, times 100, as a double; for example, 30 of 120 gives 25.0. A
     * zero whole throws IllegalArgumentException, which onBindViewHolder catches so the ring stays
     * at 0. The result is not clamped to 0 to 100.
     */
    private double calculatePercentage(long part, long whole) {
        if (whole == 0) {
           throw new IllegalArgumentException("Whole cannot be zero");
       }
        return ((double) part / whole) * 100;
    }

    @Override
    public int getItemCount() {
        return videomodels.size();
    }


    /**
     * The dp values are converted with the display density and truncated. For example, 170 dp at
     * density 3.0 gives 510 px. The card's parent must supply RelativeLayout.LayoutParams, or the
     * cast throws ClassCastException.
     */
    private void changeLayoutSize(RelativeLayout relativeLayout, int widthDp, int heightDp) {
        // Convert dp to pixels
        int widthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, context.getResources().getDisplayMetrics());
        int heightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, context.getResources().getDisplayMetrics());

        // Change the size of the RelativeLayout
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        layoutParams.width = widthPx;
        layoutParams.height = heightPx;
        // The params are set again so that the view requests a new layout with the new size.
        relativeLayout.setLayoutParams(layoutParams);
    }

}
