/*
 * Runs a full-screen live TV player on libVLC. onCreate starts a background fetch of the channel
 * catalogue into allChannel. It then binds views, builds the LibVLC instance and player, wires the
 * buttons, and reads the starting list and index from the intent. onResume plays list.get(index).
 * Next and previous release and rebuild the VLC objects before stepping through allChannel, while
 * the picker plays its choice on the current player. Tapping the video shows the control overlay,
 * which hides itself ten seconds later if playback is running.
 */
package com.milavia.pattan.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.milavia.pattan.R;
import com.milavia.pattan.adapter.DialogListAdapter;
import com.milavia.pattan.model.Videomodel;
import com.milavia.pattan.utilities.JSON;
import com.milavia.pattan.utilities.Requests;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IVLCVout;
import org.videolan.libvlc.util.VLCVideoLayout;

public class LiveChannel extends AppCompatActivity {


    /**
     * Holds the LibVLC options. A new list is made each time initVLC runs.
     */
    private ArrayList<String> args;
    private MediaPlayer mMediaPlayer;
    private LibVLC mLibVlc;
    private SurfaceView mVideoSurface;
    private Media media;
    private int mHeight;
    private int mWidth;
    /**
     * Starts as the serializable "LIST" extra and later becomes allChannel. onResume needs it to
     * be non-null, with index inside its range.
     */
    private List<Videomodel> list;
    /**
     * Stays null until the catalogue request succeeds. Until then, next and previous do nothing
     * and the picker only shows a "Please wait.." toast.
     */
    private List<Videomodel> allChannel;
    /**
     * index reads against list. Next, previous and the picker move it in allChannel and make list
     * allChannel, so onResume replays the channel they chose.
     */
    private int index = 0,currentChannel=0;
    private ProgressBar progress;
    private ImageButton vlc_button_play_pause, next, prevous, list_channel;
    private VLCVideoLayout videoLayout;
    private IVLCVout vlcVout;
    private FrameLayout sdk, vlc_overlay;
    private TextView name;
    private LinearLayout customlayout;

    /**
     * Adapts VLC's player to MediaController's interface. VLC reports position as a fraction, and
     * length in milliseconds.
     */
    private MediaController.MediaPlayerControl playerInterface = new MediaController.MediaPlayerControl() {
        @Override
        public int getCurrentPosition() {
            // This turns the fraction into milliseconds. For example, position 0.25 of a 60000 ms
            // stream gives 15000.
            return (int) (mMediaPlayer.getPosition() * getDuration());
        }

        @Override
        public int getDuration() {
            return (int) mMediaPlayer.getLength();
        }

        @Override
        public boolean isPlaying() {
            return mMediaPlayer.isPlaying();
        }

        @Override
        public void pause() {
            mMediaPlayer.pause();
        }

        @Override
        public void seekTo(int pos) {
            // This is the inverse conversion. For example, seekTo(30000) on a 60000 ms stream sets
            // the position to 0.5.
            mMediaPlayer.setPosition((float) pos / getDuration());
        }

        @Override
        public void start() {
            mMediaPlayer.play();
        }

        @Override
        public boolean canPause() {
            return true;
        }

        @Override
        public boolean canSeekBackward() {
            return true;
        }

        @Override
        public boolean canSeekForward() {
            return true;
        }

        @Override
        public int getAudioSessionId() {
            return 0;
        }

        @Override
        public int getBufferPercentage() {
            return 0;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, so this must stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        setContentView(R.layout.show__array);
        // Only starts the request. allChannel is filled later on the response callback.
        searchQuery();
        // initViews must run before initVLC, because initVLC reads videoLayout's size and attaches
        // the player to it.
        initViews();
        initVLC();
        setupListeners();
        Intent intent=getIntent();
        // An unchecked cast of the launching intent's extra. If "index" is missing it defaults to
        // 0.
        list= (List<Videomodel>) intent.getSerializableExtra("LIST");
        index=intent.getIntExtra("index",0);
    }

    private void initViews() {
        customlayout = findViewById(R.id.custom_layout);
        mVideoSurface = findViewById(R.id.video_surface);
        progress = findViewById(R.id.progress);
        vlc_overlay = findViewById(R.id.vlc_overlay);
        name = findViewById(R.id.name);
        vlc_button_play_pause = findViewById(R.id.vlc_button_play_pause);
        next = findViewById(R.id.next);
        prevous = findViewById(R.id.previous);
        videoLayout = this.findViewById(R.id.video_layout);
        list_channel = this.findViewById(R.id.list_channel);
    }

    /**
     * Creates a fresh LibVLC and MediaPlayer and attaches the player to videoLayout. Next and
     * previous call it right after resetVLC, because playTv needs a live mLibVlc to build its
     * Media.
     */
    private void initVLC() {
        this.args = new ArrayList<>();
        this.args.add("-vvv");
        this.mLibVlc = new LibVLC(this, this.args);
        this.mMediaPlayer = new MediaPlayer(this.mLibVlc);
        vlcVout = this.mMediaPlayer.getVLCVout();
        sdk = findViewById(R.id.sdk);
        // In onCreate the layout has not been measured yet, so getWidth and getHeight return 0 at
        // that point.
        vlcVout.setWindowSize(videoLayout.getWidth(), videoLayout.getHeight());
        this.mMediaPlayer.attachViews(videoLayout, null, false, false);

    }

    private void setupListeners() {
        list_channel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCustomListDialog();
            }
        });

        vlc_button_play_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePlayPause();
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playNext();
            }
        });

        prevous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playPrevious();
            }
        });

        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vlc_overlay.setVisibility(View.VISIBLE);
                // Each tap posts a separate hide task, so earlier taps can still hide the overlay
                // before the latest tap's ten seconds are up.
                hideController();
            }
        });
    }

    /**
     * The icon shows the action the button will take next: a play icon while paused, and a pause
     * icon while playing.
     */
    private void togglePlayPause() {
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            vlc_button_play_pause.setImageDrawable(getResources().getDrawable(R.drawable.play_circle_24));
        } else {
            mMediaPlayer.play();
            hideController();
            vlc_button_play_pause.setImageDrawable(getResources().getDrawable(R.drawable.pause_circle_24));
        }
    }

    private void playNext() {
        // Moves only while a later entry exists. With 5 channels, index 3 steps to 4, but index 4
        // does nothing.
        if (allChannel != null && allChannel.size() > 1 && index < allChannel.size() - 1) {
            // The old player and LibVLC are released and rebuilt, so each channel starts on a new
            // player.
            resetVLC();
            initVLC();
            list = allChannel;
            playTv(allChannel.get(++index));
        }
    }

    private void playPrevious() {
        if (allChannel != null && index > 0) {
            resetVLC();
            initVLC();
            list = allChannel;
            playTv(allChannel.get(--index));
        }
    }

    /**
     * Releases the player and the LibVLC instance but leaves the fields pointing at them. initVLC
     * has to run before the next playTv.
     */
    private void resetVLC() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            vlcVout.detachViews();
            mLibVlc.release();
        }
    }

    private void playTv(Videomodel videomodel) {
        // An empty link leaves the current playback untouched and shows a toast instead.
        if (!videomodel.getDownloadLink().isEmpty()) {
            media = new Media(mLibVlc, Uri.parse(videomodel.getDownloadLink()));
            media.setHWDecoderEnabled(true, false);
            mMediaPlayer.setVideoScale(MediaPlayer.ScaleType.SURFACE_FILL);
            mMediaPlayer.setMedia(media);
            name.setText(videomodel.getVideoName());
            mMediaPlayer.play();
            // The player already has the media from setMedia, so this releases only the activity's
            // own reference.
            media.release();
            // The listener is set again on every play, so a player rebuilt by initVLC also drives
            // the progress spinner.
            mMediaPlayer.setEventListener(this::handlePlayerEvent);
            vlc_button_play_pause.setImageDrawable(getResources().getDrawable(R.drawable.pause_circle_24));
        } else {
            Toast.makeText(getApplicationContext(), "URL EMPTY", Toast.LENGTH_LONG).show();
        }
    }

    private void hideController() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // The check runs 10000 ms after posting. If playback is paused by then, the
                    // overlay stays visible.
                    if(mMediaPlayer.isPlaying()){
                        vlc_overlay.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    // the player may already be released
                }


            }
        }, 10000);

    }

    private void handlePlayerEvent(MediaPlayer.Event event) {
        // Buffering shows the spinner, and Playing or EndReached hides it. Any other event leaves
        // it as it is.
        switch (event.type) {
            case MediaPlayer.Event.Playing:
                progress.setVisibility(View.GONE);
                break;
            case MediaPlayer.Event.Buffering:
                progress.setVisibility(View.VISIBLE);
                break;
            case MediaPlayer.Event.EndReached:
                progress.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, playing list.get(index) with the index as next, previous or the
        // picker left it. onStop detached the views, so they are attached again first.
        if (!vlcVout.areViewsAttached()) {
            mMediaPlayer.attachViews(videoLayout, null, false, false);
        }
        // Builds a new Media each time, so returning to the screen restarts the stream rather than
        // continuing it.
        playTv(list.get(index));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping here and detaching the views lets onResume reattach them and start playback
        // again.
        this.mMediaPlayer.stop();
        this.mMediaPlayer.getVLCVout().detachViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stop and release the MediaPlayer instance
        if (mMediaPlayer != null) {
            // The fields are set to null after release, so these guards skip anything already
            // released.
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        // Release LibVLC instance
        if (mLibVlc != null) {
            mLibVlc.release();
            mLibVlc = null;
        }
        // Clear the FLAG_KEEP_SCREEN_ON flag when the activity is destroyed
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Finds the playing channel by comparing names with the title text. With duplicate names the
     * last match wins. If nothing matches, currentChannel keeps its earlier value, which starts at
     * 0.
     */
    private void showCustomListDialog() {
        if (allChannel != null) {
            for(int i=0;i<allChannel.size();i++){
                if(allChannel.get(i).getVideoName().equals(name.getText().toString())){
                    currentChannel=i;
                }
            }
        }
        if (allChannel!= null && allChannel.size() > 0) {
            final DialogListAdapter finalAdapter = new DialogListAdapter(this,allChannel,currentChannel);

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder
                    .setAdapter(finalAdapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int position) {
                            // Unlike next and previous, a pick plays on the existing player
                            // without resetting VLC.
                            index = position;
                            list = allChannel;
                            playTv(allChannel.get(index));
                        }
                    });

            AlertDialog alertDialog = alertDialogBuilder.create();

            // Makes the dialog fill the screen from the left edge, with the dialog background
            // drawable applied.
            Window window = alertDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(window.getAttributes());
                layoutParams.width =  WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height =  WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                layoutParams.x = 0;
                layoutParams.y = 0;
                window.setAttributes(layoutParams);
                 window.setBackgroundDrawableResource(R.drawable.dialog_background);
            }

            alertDialog.show();
            final ListView listView = alertDialog.getListView();
            final int position = currentChannel;

            // Posting the call delays the scroll until the shown list can take it, which brings
            // the current channel into view.
            listView.post(() -> listView.setSelection(position));
        } else {
            Toast.makeText(getApplicationContext(), "Please wait..", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Stores the display size in mHeight and mWidth. The surface is then set to MATCH_PARENT in
     * both directions whatever those values are.
     */
    void Resize_video() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mHeight = dm.heightPixels;
        mWidth = dm.widthPixels;
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
        this.mVideoSurface.setLayoutParams(layoutParams);
    }
    private void searchQuery() {
        String url = "http://api.channels.example/api/v1/channels?includes=categories&order_by=adate,desc|id,desc&order_by=adate,desc|id,desc&limit=250";
        // Encodes any spaces in the address as %20 before the request is made.
        url = url.replaceAll(" ", "%20");
        Requests.createDataFetchRequest(getApplicationContext(), url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    // Replaces allChannel with the parsed catalogue. If parsing throws, the
                    // previous value stays, which is null on the first load.
                    allChannel = JSON.getChannelBeanListFromJSONArray(JSON.getMovieJSON(jsonObject));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network error allChannel stays as it was, so the channel controls keep
                // waiting for data.
                Log.e("HSN", "", volleyError);
            }
        });
    }




}
