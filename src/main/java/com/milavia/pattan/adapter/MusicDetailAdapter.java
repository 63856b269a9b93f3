/*
 * Binds a RecyclerView of Videomodel tracks, each row numbered from 1 before its name and holding
 * play and download icons. Each tap is passed to the OnClick callback with the row's position and
 * an action string: "online_play" for the play icon, "download" for the download icon and "play"
 * for the name. The play icon also asks the system to open the item's download link as audio in
 * another app.
 */
package com.milavia.pattan.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.milavia.pattan.R;
import com.milavia.pattan.model.Videomodel;
import com.milavia.pattan.reuseable.callback.OnClick;

import java.util.List;

public class MusicDetailAdapter extends RecyclerView.Adapter<MusicDetailAdapter.ViewHolder> {


    /**
     * Used to start the player activity and to show toasts.
     */
    Context context;
    Videomodel model;

    List<Videomodel> videomodels;
    OnClick onClickitem;


    public MusicDetailAdapter(Context context, List<Videomodel> videomodels, OnClick onClickitem) {
        this.context = context;
        this.videomodels = videomodels;
        this.onClickitem = onClickitem;

    }

    /**
     * The adapter does not override getItemViewType, whose RecyclerView default is 0, so the view
     * lookups below always run.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView play;
        TextView song_name;
        ImageView download;

        View parent;



        public ViewHolder(View parent, int viewType) {
            super(parent);
            if (viewType == 0) {
                play = parent.findViewById(R.id.play);
                song_name = parent.findViewById(R.id.song_name);
                download = parent.findViewById(R.id.download);

                this.parent = parent;
            }
        }

    }

    @Override
    public MusicDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.music_dec_customlayout, parent, false);
        return new MusicDetailAdapter.ViewHolder(itemView, viewType);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // For example, position 0 with the name "Song" shows "  1) Song". The label is 1-based,
        // while the position passed to the callback is 0-based.
        holder.song_name.setText("  " + (position+1) +")" + " " + videomodels.get(position).getVideoName());


        // The listeners capture the position from the time of binding. If items are inserted or
        // removed without a rebind, a tap reports the index the row had at binding time.
        holder.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The callback runs before the player activity is started, so the caller hears of
                // the play even if no app handles the intent; then a toast says so.
                onClickitem.onClick(v, position, "online_play");
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(videomodels.get(position).getDownloadLink()), "audio/*");
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the stored context is not
                // an Activity, such as an application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "No app can play this song", Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onClickitem.onClick(v,position,"download");
            }
        });

        holder.song_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickitem.onClick(v, position, "play");
            }
        });
    }

    @Override
    public int getItemCount() {
        // The constructor stores the caller's list as is. Later changes to that list are used
        // here, but they show on screen only after the adapter is notified.
        return videomodels.size();
    }




}
