/*
 * Plays a live channel full screen with ExoPlayer and lets the user change channels with the
 * D-pad, the on-screen next and previous buttons, or a picker dialog. Every switch goes through
 * playTv, which releases the current player, sends a view count to the backend and builds a fresh
 * ExoPlayer for the channel's link. The player is released on back, in onPause and in onDestroy,
 * and playingChannel lets onResume rebuild it. searchQuery runs once, in onCreate, to fill the
 * channel list the picker needs.
 */
package com.milavia.pattan.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.milavia.pattan.R;
import com.milavia.pattan.adapter.DialogListAdapter;
import com.milavia.pattan.model.Videomodel;
import com.milavia.pattan.utilities.JSON;
import com.milavia.pattan.utilities.Requests;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Full-screen live player. The first channel comes from the Videomodel singleton, and
 * next/previous walk the LIST extra by index. The channel picker uses allChannel, which is fetched
 * separately; after a pick, next/previous walk allChannel.
 */
public class liveStraming extends AppCompatActivity {

    PlayerView playerView;

    /**
     * Position of the current channel in list. It is moved by playNext, playPrevious, the picker
     * and the player state listener.
     */
    int index = 0;
    ExoPlayer player;
    TextView name;
    LinearLayout back;
    /**
     * The last channel passed to playTv, which onResume replays after a release.
     */
    Videomodel playingChannel;
    LinearLayout forward;
    ProgressBar pbLoading;
    VideoView videoView;
    private List<Videomodel> list;
    ImageView exo_next;
    ImageView exo_prev;

    ImageButton chanel_list;
    ImageButton language;
    DefaultTrackSelector trackSelector;
    TextView tv;
    /**
     * Position in allChannel of the channel whose name matches the on-screen title. The picker
     * uses it to highlight that channel and scroll to it.
     */
    private int currentChannel = 0;
    /**
     * Null until searchQuery's response is parsed; until then the picker only shows a wait toast.
     */
    private List<Videomodel> allChannel;



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removes the keep-screen-on flag that onCreate added, so it does not stay on after the
        // player closes.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        resetPlayer();

    }

    /**
     * Does nothing when player is null, so repeated calls after the first have no effect. Setting
     * player to null is what lets onResume detect that playback was released.
     */
    private void resetPlayer() {

        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop();
            player.release();
            player = null;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Hides the navigation and status bars for full-screen playback.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN);
        setContentView(R.layout.live_streaming);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        pbLoading = findViewById(R.id.pbVideoLoading);
        playerView = findViewById(R.id.playerView);
        language = playerView.findViewById(R.id.exo_audio_track);
        back = playerView.findViewById(R.id.back);
        forward = playerView.findViewById(R.id.forward);
        exo_next = playerView.findViewById(R.id.exo_next);
        exo_prev = playerView.findViewById(R.id.exo_prev);
        View seekbar = playerView.findViewById(R.id.seekbar);
        seekbar.setVisibility(View.INVISIBLE);
        name = findViewById(R.id.name);
        Intent intent = getIntent();

        // Unchecked cast. The value is null when the caller sent no LIST extra, and playNext then
        // does nothing.
        list = (List<Videomodel>) intent.getSerializableExtra("LIST");
        index = intent.getIntExtra("index", 0);
        // Starts the channel from the singleton straight away, before searchQuery's channel list
        // arrives.
        playTv(Videomodel.getInstance().getResourceModel());
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        playerView.setControllerShowTimeoutMs(5000);
        back.setVisibility(View.GONE);
        forward.setVisibility(View.GONE);
        searchQuery();




        exo_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playNext();
            }
        });
        exo_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playPrevious();
            }
        });
        language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    showCustomListDialog();

            }
        });

    }
    /**
     * While the controller is visible, keys go to the focused view so the D-pad moves between
     * controls. Otherwise a right/left press (its key down) switches channels, and down shows the
     * controller and consumes the key.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }
            if (playerView.isControllerVisible()) {
                View current = getCurrentFocus();
                if (current != null && current.isFocusable()) {
                    return current.dispatchKeyEvent(event);
                }
            }
            // A key press delivers both a down and an up event, so acting only on ACTION_DOWN
            // changes one channel per press.
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
                playNext();
            }

            else if(event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN){
                playPrevious();
            }
        else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                if (!playerView.isControllerVisible()) {
                    playerView.showController();


                    return true;
                }
            }
        return super.dispatchKeyEvent(event);
    }

    private void playNext(){
        // Next and previous stop at the ends of list and do not wrap; without a list there is no next.
        if (list != null && list.size() > 1){
            if (index < list.size() - 1){
                playTv(list.get(++index));
            }
        }
    }
    /**
     * Stops at position 0 and does not wrap around.
     */
    private void playPrevious(){
        if (index > 0){
            playTv(list.get(--index));
        }
    }



    private void playTv(Videomodel videomodel) {
        // The old player is released before a new one is built, so only one instance holds the
        // stream. playingChannel keeps the channel for onResume.
        resetPlayer();
        playingChannel = videomodel;
        update_Click("http://backend.tvapp.example/api/v1/channels/views/"+videomodel.getId());
        // With auto-show off, the controller stays hidden when playback starts and appears only
        // when it is shown explicitly, such as by D-pad down.
        playerView.setControllerAutoShow(false);

        if (playerView.isControllerVisible()) {
            playerView.hideController();
        }
        try {
            // A new track selector is built on every call, and only the non-HLS player uses it.
            trackSelector = new DefaultTrackSelector(this);
            tv = playerView.findViewById(R.id.name);
            tv.setText(videomodel.getVideoName());
        } catch (Exception e) {
            Toast.makeText(this, "Error connecting", Toast.LENGTH_SHORT).show();
        }

        // Links containing "m3u8" get an HLS source over a default HTTP data source. Other links
        // become a plain media item on a player that uses the track selector and is set to play
        // when ready.
        if (videomodel.getDownloadLink().contains("m3u8")) {
            DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
            HlsMediaSource hlsMediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(videomodel.getDownloadLink()));
            player = new ExoPlayer.Builder(getApplicationContext()).build();
            player.setMediaSource(hlsMediaSource);
            player.prepare();
        } else {
            player = new ExoPlayer.Builder(getApplicationContext()).setTrackSelector(trackSelector).build();
            player.setPlayWhenReady(true);
            MediaItem mediaItem = MediaItem.fromUri(videomodel.getDownloadLink());
            player.setMediaItem(mediaItem);
        }

        // Each entry of list is appended after the current item as a further media item. When list
        // is null the exception is swallowed, and only the current item is queued.
        try{
            for (int i = 0; i < list.size(); i++) {
                MediaItem mediaItem2 = MediaItem.fromUri(list.get(i).getDownloadLink());
                player.addMediaItem(mediaItem2);

            }
        }catch (Exception e){
        }
        // Prepares and starts the player, then attaches it to the view so the stream is drawn.
        player.prepare();
        player.play();
        playerView.setPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Hides the controller as soon as the stream reaches the ready state.
                if (playbackState == player.STATE_READY) {
                    playerView.hideController();
                }
                if (playbackState == 10) {
                    if (index < list.size()) {
                        resetPlayer();
                        playTv(list.get(++index));
                    }
                } else if (playbackState == 9) {
                    if (index != 0) {
                        resetPlayer();
                        playTv(list.get(--index));
                    }
                }
                // The loading spinner is shown only while the player is buffering and hidden for
                // every other state.
                if (playbackState == player.STATE_BUFFERING) {
                    pbLoading.setVisibility(View.VISIBLE);
                } else {
                    pbLoading.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // Playback errors are only shown as a toast with their cause.
                Toast.makeText(getApplicationContext(), "error" + " " + error.getCause(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Releases the player whenever the activity leaves the foreground; onResume rebuilds it through
     * playTv.
     */
    @Override
    protected void onPause() {
        super.onPause();
        resetPlayer();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // After onPause has released the player, it is null, so playback is rebuilt from
        // playingChannel. On first start onCreate has already built a player, so this step is
        // skipped.
        if (player == null) {
            playTv(playingChannel);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        resetPlayer();

    }
    private void showCustomListDialog() {
        // Mark the channel that is currently playing
        for (int i = 0; allChannel != null && i<allChannel.size();i++) {
            if (allChannel.get(i).getVideoName().equals(tv.getText().toString())) {
                currentChannel = i;
            }
        }
        if (allChannel != null &&  allChannel.size() > 0){
            DialogListAdapter finalAdapter = new DialogListAdapter(liveStraming.this, allChannel,  currentChannel);
            // Create the AlertDialog object using the Builder class
            AlertDialog.Builder builder = new AlertDialog.Builder(liveStraming.this);
            builder.setAdapter(finalAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int select) {
                    // select is a position in allChannel, so next/previous walk allChannel from here.
                    index = select;
                    list = allChannel;
                    playTv(allChannel.get(index));
                }});

            final AlertDialog dialog = builder.create();
            Window mywindow = dialog.getWindow();
            if (mywindow != null) {
                // Makes the dialog window fill the screen, aligned to the left edge, with a custom
                // background.
                WindowManager.LayoutParams layout = new WindowManager.LayoutParams();
                layout.copyFrom(mywindow.getAttributes());
                layout.width = WindowManager.LayoutParams.MATCH_PARENT;
                layout.height = WindowManager.LayoutParams.MATCH_PARENT;
                layout.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                layout.x = 0;
                layout.y = 0;
                mywindow.setAttributes(layout);
                mywindow.setBackgroundDrawableResource(R.drawable.dialog_background);
            }
            dialog.show();
            final ListView listView = dialog.getListView();
            final int position = currentChannel;
            // Posted to the list's message queue, so the selection is applied after show() has set
            // up the list.
            listView.post(() -> listView.setSelection(position));
        }else{
            Toast.makeText(getApplicationContext(), "Please wait..", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Fetches up to 250 channels, newest first, into allChannel for the picker. A parse failure
     * leaves allChannel unchanged, and network errors are only logged.
     */
    private void searchQuery() {
        String url = "http://backend.tvapp.example/api/v1/channels?includes=categories&order_by=adate,desc|id,desc&order_by=adate,desc|id,desc&limit=250";
        url = url.replaceAll(" ", "%20");
        Requests.createDataFetchRequest(getApplicationContext(), url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    allChannel = JSON.getChannelBeanListFromJSONArray(JSON.getMovieJSON(jsonObject));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("HSN", "", error);
            }
        });



    }

    /**
     * Sends a view count with the cache-backed request variant. The response and any error are
     * only logged.
     */
    private void update_Click(String uri) {
        String link = uri.replaceAll(" ", "%20");
        Requests.createCacheDataFetchRequest(getApplicationContext(), link, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {

                Log.d("Response", String.valueOf(jsonObject));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("HSN", "", error);
            }
        });

    }

}
