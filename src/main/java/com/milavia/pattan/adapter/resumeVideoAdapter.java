/*
 * Binds a list of Videomodel items to resume cards in a RecyclerView. onCreateViewHolder inflates
 * resume_video_layout. onBindViewHolder then resizes each card to 175 by 100 dp, fills a circular
 * progress from the resume position against a total read from getDes(), loads the thumbnail with
 * Picasso and passes image clicks to the OnClick callback with the position and main category. The
 * bound item is kept in the shared model field, which each bind overwrites.
 */
package com.milavia.pattan.adapter;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.milavia.pattan.R;
import com.milavia.pattan.model.Videomodel;
import com.milavia.pattan.reuseable.callback.OnClick;
import com.milavia.pattan.utilities.CustomProgress;
import com.squareup.picasso.Picasso;

import java.util.List;

public class resumeVideoAdapter extends RecyclerView.Adapter<resumeVideoAdapter.ViewHolder> {
    /**
     * Held as passed in, not copied, so changes the caller makes to it show on screen only after
     * the adapter is notified.
     */
    List<Videomodel> videomodels;
    Context context;
    OnClick onClickitem;
    Videomodel model;
    boolean istab;
    public resumeVideoAdapter(Context context, List<Videomodel> videomodels, OnClick onClickitem, boolean istab) {
        this.context = context;
        this.videomodels = videomodels;
        this.onClickitem = onClickitem;
        this.istab = istab;
    }
    public resumeVideoAdapter(Context context, List<Videomodel> videomodels, OnClick onClickitem) {
        this.context = context;
        this.videomodels = videomodels;
        this.onClickitem = onClickitem;
        istab = istab;
    }
    @NonNull
    @Override
    public resumeVideoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.resume_video_layout, parent, false);
        // getItemViewType is not overridden here, so viewType is the RecyclerView default of 0,
        // the only value for which ViewHolder looks up its views.
        return new resumeVideoAdapter.ViewHolder(v,viewType);
    }



    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Overwritten on every bind, so code that reads model later sees whichever item was bound
        // last, not necessarily the one at a given position.
        model = videomodels.get(position);
        changeLayoutSize(holder.main_layout_video,175,100);

        holder.circularProgressView.setMaxProgress(100);
        // getDes() is parsed as the total, in the same unit as getResumePos(). For example, resume
        // 30000 of total 120000 gives 25.0. A total that is 0 or not a whole number shows no
        // progress.
        double percentage = 0;
        try {
            percentage = calculatePercentage(model.getResumePos(), Long.parseLong(model.getDes()));
        } catch (IllegalArgumentException e) {
            // NumberFormatException is an IllegalArgumentException too
        }
        // The cast drops the fraction, so 1 of 3 shows 33, and a resume position past the total
        // passes a value above the max of 100.
        holder.circularProgressView.setProgress((int) percentage);
        holder.circularProgressView.setProgressStrokeWidth(65);
        holder.circularProgressView.setProgressColor(Color.parseColor("#e9a615"));
        holder.circularProgressView.setBackgroundColor(Color.LTGRAY);
        Picasso.with(context).load(model.getImgUrl()).error(R.mipmap.video_noimage).placeholder(R.mipmap.video_noimage).into(holder.movie_img_video);

        // The listener keeps the position from this bind and reads the list again when clicked, so
        // it reports whatever item sits at that index at click time.
        holder.movie_img_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickitem.onClick(v,position,videomodels.get(position).getMaincategory());
            }
        });

    }
    /**
     * Casts to double before dividing so the division is not integer division, where 1/3 with
     * longs would give 0. Throwing on a zero total lets the caller's catch leave the percentage at
     * 0; a double division by zero would otherwise yield Infinity or NaN.
     */
    private double calculatePercentage(long obtained, long total) {
        if (total == 0) {
            throw new IllegalArgumentException("Whole cannot be zero");
        }
        return (double) obtained / total * 100;
    }

    /**
     * Converts dp to pixels with the screen density, so 175 dp at density 2.0 gives 350 px, and
     * the int cast drops any fraction. The cast to RelativeLayout.LayoutParams holds only while
     * the view's parent is a RelativeLayout; any other parent makes it throw ClassCastException.
     */
    private void changeLayoutSize(RelativeLayout layoutView, int newWidth, int newHeight) {
        // Convert dp to pixels
        int widthInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, newWidth, context.getResources().getDisplayMetrics());
        int heightInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, newHeight, context.getResources().getDisplayMetrics());

        // Get the current layout parameters of the specific layout
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutView.getLayoutParams();

        // Set the new width and height
        layoutParams.width = widthInPixels;
        layoutParams.height = heightInPixels;

        // Apply the updated layout parameters
        layoutView.setLayoutParams(layoutParams);
    }
    @Override
    public int getItemCount() {
        return videomodels.size();
    }
    /**
     * Lookups run only for item type 0. For any other type every view field stays null, and
     * onBindViewHolder throws NullPointerException on the first one it touches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        RelativeLayout main_layout_video;
        ImageView movie_img_video;
        LinearLayout holder_type;
        TextView type;
        ImageView logo;
        TextView video_name, download,view,imdb,year;
        RelativeLayout main_layout;
        CustomProgress circularProgressView;
        LinearLayout year_imdb_layout;
        ImageView movie_img;
        public ViewHolder(@NonNull View itemView, int item_type) {
            super(itemView);
            if (item_type==0){
                main_layout_video=itemView.findViewById(R.id.main_layout_video);
                circularProgressView=itemView.findViewById(R.id.circularProgressView_video);
                movie_img_video = itemView.findViewById(R.id.movie_img_video);
                video_name = itemView.findViewById(R.id.video_name);
                view = itemView.findViewById(R.id.view);
                download = itemView.findViewById(R.id.download);
                logo= itemView.findViewById(R.id.logo);
                type = itemView.findViewById(R.id.type);
                holder_type = itemView.findViewById(R.id.holder_type);
                year_imdb_layout = itemView.findViewById(R.id.year_imdb_layout);
                imdb = itemView.findViewById(R.id.imdb);
                year = itemView.findViewById(R.id.year);
                parent = itemView;
            }
        }
    }
}
