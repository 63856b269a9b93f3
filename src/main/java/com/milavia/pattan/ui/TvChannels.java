/*
 * Full-screen ExoPlayer activity that plays the whole Videomodel list as one queue and shows the
 * current item's title. onCreate sets up the window and views, reads the selected model and list
 * from the Videomodel singleton, and reads the start position from the "index" intent extra. Each
 * onResume calls playTv to build a fresh player. Back press, onPause and onDestroy release it
 * through resetPlayer. The playback listener shares index and end with the activity and can
 * rebuild the player itself.
 */
package com.milavia.pattan.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.milavia.pattan.R;
import com.milavia.pattan.database.DatabaseAdapter;
import com.milavia.pattan.model.Videomodel;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.List;

public class TvChannels extends AppCompatActivity {
    Videomodel videomodel;
    ExoPlayer player;
    PlayerView playerView;
    ProgressBar pbLoading;
    TextView name;
    ImageButton language;
    List<Videomodel> list;
    int playIndex;
    TextView tv;
    /**
     * List position used by the state listener when stepping channels; it starts at 0 whatever the
     * "index" extra says, so it moves apart from playIndex.
     */
    int index = 0;
    /**
     * Set true when the player reports STATE_ENDED and cleared again on each resume.
     */
    boolean end = false;
    public SharedPreferences  pref;
    public SharedPreferences.Editor  editor;
    private long playbackPosition = 0;
    private static final String PLAYBACK_POSITION_KEY = "playback_position";
@Override
public void onBackPressed() {

    super.onBackPressed();

    resetPlayer();



}
@Override
protected void onResume() {
    super.onResume();
    // A new player is built on every resume because onPause has already released the previous one.
    end = false;
    playTv(videomodel);
}
    /**
     * The field is set to null after release, so repeated calls from back press, onPause and
     * onDestroy do nothing after the first.
     */
    private void resetPlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop();
            player.release();
            player = null;
        }
    }
    DefaultTrackSelector trackSelector;
    DatabaseAdapter database;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.tv_channel);
        database = new DatabaseAdapter(getApplicationContext());
        pref = getApplicationContext().getSharedPreferences("My Pref", MODE_PRIVATE);
        editor = pref.edit();
        pbLoading = findViewById(R.id.pbVideoLoading);
        playerView = findViewById(R.id.playerView);
        language = playerView.findViewById(R.id.exo_audio_track);
        name = findViewById(R.id.name);

        Intent incomingIntent = getIntent();
        // The item and the list come from the Videomodel singleton, not from the intent; only the
        // start position and the "type" flag are read from extras.
        videomodel = Videomodel.getInstance().getResourceModel();
        list = Videomodel.getInstance().getallResourceModel();
        playIndex = incomingIntent.getIntExtra("index", 0);

        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        tv = playerView.findViewById(R.id.name);
    }

    /**
     * The model argument only supplies the initial title text; the queue is always built from the
     * whole list and starts at playIndex.
     */
    private void playTv(Videomodel model)
    {
        try
        {
            trackSelector = new DefaultTrackSelector(this);

            // If the intent has no "type" extra, equals is called on null, and the catch shows the
            // toast instead of setting the title.
            if(getIntent().getStringExtra("type").equals("tv"))
                playerView.findViewById(R.id.seekbar).setVisibility(View.INVISIBLE);

            tv.setText(model.getVideoName());
        }
        catch (Exception e)
        {
            Toast.makeText(this, "Error connecting", Toast.LENGTH_SHORT).show();
        }
        player = new ExoPlayer.Builder(getApplicationContext()).build();
        try
        {
            // Each entry becomes a MediaItem whose title is its video name, so
            // onMediaItemTransition can show it; an exception stops the loop and keeps the items
            // already added.
            for(int i = 0; i < list.size(); i++)
            {
                MediaItem mediaItem = new MediaItem.Builder().setUri(list.get(i).getDownloadLink()).setMediaMetadata(new MediaMetadata.Builder().setTitle(list.get(i).getVideoName()).build()).build();
                player.addMediaItem(mediaItem);
            }
        }
        catch (Exception e){}

        playerView.setPlayer(player);

        player.prepare();
        // Starts at queue item playIndex, position 0; for example, an "index" extra of 2 begins on
        // the third list entry.
        player.seekTo(playIndex,0);
        player.setPlayWhenReady(true);

        player.addListener(new Player.Listener()
        {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState)
            {
                if(playbackState == Player.STATE_ENDED)
                    end = true;
                // 10 steps to the next channel, 9 to the previous one
                if (playbackState == 10)
                {
                    // index is moved before the lookup, so from 0 the next call plays list.get(1);
                    // playTv then rebuilds the full queue, and that model only changes the title.
                    if(index < list.size())
                    {
                        resetPlayer();
                        playTv(list.get(++index));
                    }
                }
                else if(playbackState == 9)
                {
                    if(index != 0)
                    {
                        resetPlayer();
                        playTv(list.get(--index));
                    }
                }

                // The progress bar shows only while buffering and is hidden in every other state.
                if (playbackState == Player.STATE_BUFFERING) {
                    pbLoading.setVisibility(View.VISIBLE);
                } else {
                    pbLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                // Items without metadata titles leave the previous title on screen.
                if (mediaItem == null || mediaItem.mediaMetadata.title == null) {
                    return;
                }
                tv.setText(mediaItem.mediaMetadata.title);
            }
            @Override
            public void onPlayerError(PlaybackException error) {
                // Playback errors are only reported with a toast; the player is neither released
                // nor rebuilt here.
                Toast.makeText(getApplicationContext(), "error " + error.getCause(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        resetPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        resetPlayer();
    }
}
