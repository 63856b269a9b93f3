/*
 * Drives the home screen of a media streaming app: it requests a home feed, fills three horizontal
 * rows (movies, videos, channels) and an auto-scrolling banner carousel, and rebuilds two resume
 * rows from locally saved entries every time the screen resumes. onCreate binds views and fires
 * the feed request, while onResume reads the local database and calls listener(). listener() has
 * to run before the feed response reaches load(), because load() hands the current listener field
 * to each row adapter. Item taps and category headings pass the chosen item or genre lists to
 * other screens through the Videomodel and SliderModel singletons, not through intent extras. When
 * the feed reports a higher version code, the user is offered a download whose id is kept in
 * shared preferences under its file name.
 */
package com.milavia.pattan.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.milavia.pattan.R;
import com.milavia.pattan.adapter.CorosalAdapter;
import com.milavia.pattan.adapter.DrawerMenuAdapter;
import com.milavia.pattan.adapter.Videoadapter;
import com.milavia.pattan.adapter.resumeMovieAdatper;
import com.milavia.pattan.adapter.resumeVideoAdapter;
import com.milavia.pattan.database.DatabaseAdapter;
import com.milavia.pattan.database.MediaBean;
import com.milavia.pattan.model.MenuModel;
import com.milavia.pattan.model.SliderModel;
import com.milavia.pattan.model.Videomodel;
import com.milavia.pattan.reuseable.callback.OnClick;
import com.milavia.pattan.utilities.JSON;
import com.milavia.pattan.utilities.MediaDownloadManager;
import com.milavia.pattan.utilities.Requests;
import com.milavia.pattan.utilities.SDCardManager;
import com.milavia.pattan.utilities.Connectivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.mig35.carousellayoutmanager.CarouselLayoutManager;
import com.mig35.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.mig35.carousellayoutmanager.CenterScrollListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator2;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    /**
     * Request code sent by requestPermission and matched again in onRequestPermissionsResult; any
     * other code arriving there is ignored.
     */
    public static final int RequestPermissionCode = 1;
    /**
     * Builder reused for the update prompt in the feed response; its title, message and buttons
     * are set just before create() is called.
     */
    AlertDialog.Builder alertDialogBuilder;
    List<Videomodel> allvideo;
    TextView imdb, year, rating;
    LinearLayout before_populate;
    DatabaseAdapter database;
    /**
     * Rows read from the local media database on each resume; each row becomes one entry in either
     * resume_Movie or resume_Video.
     */
    List<MediaBean> been;

    RecyclerView recyclerView;

    public static List<Videomodel> movies;
    public static List<Videomodel> videos;
    public static List<Videomodel> channel;
    public static List<SliderModel> movies_cat, videos_cat, channel_cat;
    /**
     * Row data for the three home rows: either replaced wholesale by the parsed feed or appended
     * to with sample items on error, then bound by load().
     */
    ArrayList<Videomodel> movies_;
    ArrayList<Videomodel> videos_;
    ArrayList<Videomodel> channel_;
    ArrayList<Videomodel> music_;
    ArrayList<SliderModel> sliderModels;
    /**
     * Genre lists per category from the feed; modies_cat also gets an extra 'All Category' entry
     * at index 0. Until the feed succeeds they are the empty lists made in onCreate, so any screen
     * opened earlier receives empty lists.
     */
    ArrayList<SliderModel> modies_cat;
    ArrayList<SliderModel> video_cat;
    ArrayList<SliderModel> channel_cat_;
    /**
     * Resume rows split by media type and rebuilt in onResume. The adapters hold these same list
     * objects, so they are cleared and refilled in place and must never be reassigned.
     */
    ArrayList<Videomodel> resume_Movie;
    ArrayList<Videomodel> resume_Video;
    ArrayList<SliderModel> musci_cat;
    ImageView deletemovie;
    ImageView deletevideo;
    TextView movie_name;

    DrawerLayout drawerLayout;
    NestedScrollView nestedscroll;
    BottomNavigationView bottomNavigationView;
    public boolean scroll = false;
    TextView Movie_main_category, Video_main_category, Channel_main_category;

    ViewPager mPager;
    resumeMovieAdatper resumeMovie;
    resumeVideoAdapter resumeVideo;
    /**
     * Shared temporary used while building each row's layout manager; after onCreate it refers to
     * the last one created, the one for the channel row.
     */
    LinearLayoutManager layoutManager;
    private RecyclerView vr_mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView hr_mRecyclerView;
    private RecyclerView resume_recycler_view;
    private RecyclerView resume_video_recycler_view;
    private RecyclerView vrb_mRecyclerView;
    ImageView random_heading, latest_heading, game_heading;
    /**
     * Item click handler handed to the three row adapters; it is only created inside listener(),
     * which onResume calls.
     */
    OnClick listener;

    /**
     * Preference file that maps a download file name to its download manager id; startdownload
     * writes it and isMediaDownloading reads and prunes it.
     */
    public SharedPreferences pref;
    public SharedPreferences.Editor editor;
    /**
     * Posts the banner auto-scroll; created in getBanner and cleared in onDestroy.
     */
    Handler handler;


    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the database on every resume, so entries added or changed while this screen was
        // in the background are picked up.
        been = database.getMediaBeanList();
        // Clearing in place keeps the lists that the adapters already hold; without it every
        // resume would append a second copy of each entry.
        resume_Movie.clear();
        resume_Video.clear();
        if (been.size() > 0) {

            for (int i = 0; i < been.size(); i++) {
                Videomodel localvideomodel = new Videomodel();
                localvideomodel.setImgUrl(been.get(i).getImage());
                localvideomodel.setDownloadLink(been.get(i).getUrl());
                localvideomodel.setVideoName(been.get(i).getName());
                localvideomodel.setId(been.get(i).getId());
                localvideomodel.setDes(been.get(i).getDes());
                localvideomodel.setMaincategory(been.get(i).getType());
                localvideomodel.setResumePos(been.get(i).getLastPos());
                // Only the exact type string 'movie' goes to the movie row; any other type string
                // lands in the video row.
                if (been.get(i).getType().equals("movie")) {
                    resume_Movie.add(localvideomodel);
                } else {
                    resume_Video.add(localvideomodel);
                }
            }
            // When entries exist, a row is only ever made visible here. A row left without entries
            // keeps whatever visibility it had, since hiding happens only in the empty branch
            // below or through the delete buttons.
            if (resume_Movie.size() > 0) {
                findViewById(R.id.resume_movie).setVisibility(View.VISIBLE);
                resume_recycler_view.setVisibility(View.VISIBLE);
            }
            if (resume_Video.size() > 0) {
                findViewById(R.id.resume_Video).setVisibility(View.VISIBLE);
                resume_video_recycler_view.setVisibility(View.VISIBLE);
            }
        } else {
            findViewById(R.id.resume_movie).setVisibility(View.GONE);
            resume_recycler_view.setVisibility(View.GONE);
            findViewById(R.id.resume_Video).setVisibility(View.GONE);
            resume_video_recycler_view.setVisibility(View.GONE);
        }
        // Both adapters are notified even when nothing changed, so a row emptied by the clear
        // above redraws as empty.
        resumeMovie.notifyDataSetChanged();
        resumeVideo.notifyDataSetChanged();
        // Rebinds the click handlers and recreates the row item listener on every resume; load()
        // picks up whichever listener exists at the moment it runs.
        listener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new_design);

        // Runtime permissions exist only from API 23 onward; older versions grant them at install,
        // so only the else branch can ask.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Log.d("PERMISSION", "BELOW MARSHMELLOW");
        } else {
            if (checkPermission()) {
                Log.d("PERMISSION", "ABOVE MARSHMELLOW");
            } else {
                // Runs on every launch until all three permissions are granted, because
                // checkPermission is evaluated again each time onCreate runs.
                requestPermission();
            }
        }

        // Sets up the download helper that startdownload and isMediaDownloading later call, so it
        // has to happen before any update prompt can be answered.
        MediaDownloadManager.initDownloadManager(getApplicationContext());
        alertDialogBuilder = new AlertDialog.Builder(this);
        imdb = findViewById(R.id.imdb);
        year = findViewById(R.id.year);
        rating = findViewById(R.id.rating);
        before_populate = findViewById(R.id.before_populate);
        database = new DatabaseAdapter(getApplicationContext());
        recyclerView = findViewById(R.id.recycler);

        // Lists start empty so that load(), the error fallback and the menu handlers never see
        // null before the feed arrives.
        movies_ = new ArrayList<>();
        videos_ = new ArrayList<>();
        channel_ = new ArrayList<>();
        music_ = new ArrayList<>();
        sliderModels = new ArrayList<>();

        modies_cat = new ArrayList<>();
        video_cat = new ArrayList<>();
        musci_cat = new ArrayList<>();
        channel_cat_ = new ArrayList<>();

        // These must exist before the resume adapters are built below and before onResume clears
        // them.
        resume_Movie = new ArrayList<>();
        resume_Video = new ArrayList<>();
        deletemovie = findViewById(R.id.deletemovie);
        deletevideo = findViewById(R.id.deletevideo);

        drawerLayout = findViewById(R.id.drawerLayout);
        nestedscroll = findViewById(R.id.nestedscroll);

        bottomNavigationView = findViewById(R.id.bottom_navigation);
        Movie_main_category = findViewById(R.id.Movie_main_category);
        Video_main_category = findViewById(R.id.Video_main_category);
        Channel_main_category = findViewById(R.id.Channel_main_category);
        movie_name = findViewById(R.id.movie_name);
        random_heading = findViewById(R.id.random_heading);
        latest_heading = findViewById(R.id.latest_heading);
        game_heading = findViewById(R.id.game_heading);

        // The same preference file holds the download ids keyed by file name.
        pref = getApplicationContext().getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        editor = pref.edit();

        bottomNavigationView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Each bottom tab opens Viewall with its own Type string ('Movies', 'Channel',
                // 'Videos', 'music'); that exact spelling, including case, is what the receiving
                // screen gets.
                if (item.getTitle().equals("Movies")) {
                    Intent gallery_intent = new Intent(getApplicationContext(), Viewall.class);
                    gallery_intent.putExtra("Type", "Movies");
                    // All four genre lists are put into the SliderModel singleton before the
                    // start, because the next screen gets them from there rather than from the
                    // intent.
                    SliderModel.getInstance().setMovie_resourceModel(modies_cat);
                    SliderModel.getInstance().setVideo_resourceModel(video_cat);
                    SliderModel.getInstance().setChannel_resourceModel(channel_cat_);
                    SliderModel.getInstance().setMusic_resourceModel(musci_cat);
                    startActivity(gallery_intent);
                } else if (item.getTitle().equals("Channels")) {
                    Intent gallery_intent = new Intent(getApplicationContext(), Viewall.class);
                    gallery_intent.putExtra("Type", "Channel");
                    SliderModel.getInstance().setChannel_resourceModel(channel_cat_);
                    SliderModel.getInstance().setMovie_resourceModel(modies_cat);
                    SliderModel.getInstance().setVideo_resourceModel(video_cat);
                    SliderModel.getInstance().setMusic_resourceModel(musci_cat);
                    startActivity(gallery_intent);
                } else if (item.getTitle().equals("Videos")) {
                    Intent intent = new Intent(getApplicationContext(), Viewall.class);
                    intent.putExtra("Type", "Videos");
                    SliderModel.getInstance().setMovie_resourceModel(modies_cat);
                    SliderModel.getInstance().setVideo_resourceModel(video_cat);
                    SliderModel.getInstance().setChannel_resourceModel(channel_cat_);
                    SliderModel.getInstance().setMusic_resourceModel(musci_cat);
                    startActivity(intent);
                } else if (item.getTitle().equals("Music")) {
                    Intent intent = new Intent(getApplicationContext(), Viewall.class);
                    intent.putExtra("Type", "music");
                    SliderModel.getInstance().setMovie_resourceModel(modies_cat);
                    SliderModel.getInstance().setVideo_resourceModel(video_cat);
                    SliderModel.getInstance().setChannel_resourceModel(channel_cat_);
                    SliderModel.getInstance().setMusic_resourceModel(musci_cat);
                    startActivity(intent);
                }
                // Returning false tells the navigation bar not to mark the tapped item as
                // selected, so the bar works as a set of launch buttons.
                return false;
            }
        });


        mPager = findViewById(R.id.pager);

        vr_mRecyclerView = findViewById(R.id.vr_recycler_view);
        // Each row needs its own LinearLayoutManager, because one manager cannot be attached to
        // two RecyclerViews; hence a new instance each time.
        layoutManager = new LinearLayoutManager(MainActivity.this);
        vr_mRecyclerView.setLayoutManager(layoutManager);
        // Orientation is set after attaching, and it still applies because it changes the same
        // manager object.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        resume_recycler_view = findViewById(R.id.resume_recycler_view);

        layoutManager = new LinearLayoutManager(MainActivity.this);
        resume_recycler_view.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);


        resume_video_recycler_view = findViewById(R.id.resume_video_recycler_view);

        layoutManager = new LinearLayoutManager(MainActivity.this);
        resume_video_recycler_view.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);


        hr_mRecyclerView = findViewById(R.id.hr_recycler_view);

        layoutManager = new LinearLayoutManager(MainActivity.this);
        hr_mRecyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        vrb_mRecyclerView = findViewById(R.id.vrb_recycler_view);
        layoutManager = new LinearLayoutManager(MainActivity.this);
        vrb_mRecyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // The feed is only requested when a connection is present; otherwise confirming the dialog
        // closes every activity in this task through finishAffinity.
        if (Connectivity.isInternetOn(getApplicationContext(), false)) {
            getmovie();
        } else {
            new AlertDialog//
                    .Builder(MainActivity.this, android.R.style.Theme_Material_Dialog_Alert)//
                    .setTitle("Internet Error")//
                    .setMessage("Internet is not available")//
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            finishAffinity();
                        }
                    })//
                    .setIcon(android.R.drawable.ic_dialog_alert).show();
        }

        // Tapping a resume movie stores that entry in the Videomodel singleton and opens
        // liveStraming with type 'movie'; position indexes resume_Movie, the list this adapter
        // shares.
        resumeMovie = new resumeMovieAdatper(getApplicationContext(), resume_Movie, new OnClick() {
            @Override
            public void onClick(View v, int position, String type) {
                Intent intent = new Intent(getApplicationContext(), liveStraming.class);
                intent.putExtra("type", "movie");
                Videomodel.getInstance().setResouceModel(resume_Movie.get(position));
                startActivity(intent);
            }
        });

        resume_recycler_view.setAdapter(resumeMovie);

        // Same flow for the video row, with a short toast first and type 'video'; position indexes
        // resume_Video.
        resumeVideo = new resumeVideoAdapter(getApplicationContext(), resume_Video, new OnClick() {
            @Override
            public void onClick(View v, int position, String type) {
                Toast.makeText(getApplicationContext(), "video resume", Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(getApplicationContext(), liveStraming.class);
                intent.putExtra("type", "video");
                Videomodel.getInstance().setResouceModel(resume_Video.get(position));
                startActivity(intent);
            }
        });

        // Attach the adapter to the recyclerview to populate items
        resume_video_recycler_view.setAdapter(resumeVideo);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every pending auto-scroll post so the runnable stops touching the destroyed views;
        // handler is still null if getBanner never ran.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only a press with the drawer shut leaves, and
        // finishAffinity then also closes the activities below this one in the task.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            finishAffinity();
        }
    }

    /* Loads the home feed: movies, videos, channels, genres, slider and
     * update info. On error, sample items are shown instead. */
    private void getmovie() {
        Requests.createDataFetchRequest(
                getApplicationContext(),
                "http://api.example/api/v1/home",
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            // Everything below runs only when the embedded status equals 200; any
                            // other status leaves the placeholder visible and the rows empty.
                            if (200 == JSON.getJSONResponseStatus(response)) {
                                JSONObject parseObject = JSON.getMoviewdateJSONObject(response);

                                JSONObject movie_obj = JSON.getMovieJSONObject(parseObject);
                                JSONObject video_obj = JSON.getVideosJSONObject(parseObject);
                                JSONObject channel_obj = JSON.getChannelJSONObject(parseObject);
                                JSONObject music_obj = JSON.getMusicJSONObject(parseObject);
                                JSONObject slider_obj = JSON.getSliderJSONObject(parseObject);

                                // Genres sit under their own object with the same per-category
                                // keys as the content, so the same accessors are reused on it.
                                JSONObject genere_obj = JSON.geGenereJSONObject(parseObject);
                                JSONObject movie_genere = JSON.getMovieJSONObject(genere_obj);
                                JSONObject channel_genere = JSON.getChannelJSONObject(genere_obj);
                                JSONObject video_genere = JSON.getVideosJSONObject(genere_obj);
                                JSONObject music_genere = JSON.getMusicJSONObject(genere_obj);
                                modies_cat = JSON.getGenereListFromJSONArray(JSON.getMovieJSON(movie_genere));
                                // A synthetic entry with id '0' is put first, so the movie genre
                                // list always starts with 'All Category'; the other genre lists
                                // get no such entry.
                                SliderModel all = new SliderModel("0", "All Category", "");
                                modies_cat.add(0, all);
                                musci_cat = JSON.getGenereListFromJSONArray(JSON.getMovieJSON(music_genere));
                                channel_cat_ = JSON.getGenereListFromJSONArray(JSON.getMovieJSON(channel_genere));
                                video_cat = JSON.getGenereListFromJSONArray(JSON.getMovieJSON(video_genere));
                                // The casts require ArrayList instances; any other List type from
                                // the parser would throw ClassCastException here.
                                movies_ = (ArrayList<Videomodel>) JSON.getMovieBeanListFromJSONArray(JSON.getMovieJSON(movie_obj));
                                videos_ = (ArrayList<Videomodel>) JSON.getVideoBeanListFromJSONArray(JSON.getMovieJSON(video_obj));
                                channel_ = (ArrayList<Videomodel>) JSON.getChannelBeanListFromJSONArray(JSON.getMovieJSON(channel_obj));
                                // The placeholder is hidden only on this success path; the error
                                // path leaves it on screen.
                                before_populate.setVisibility(View.GONE);
                                load();

                                // The slider list is replaced here and then doubled inside
                                // getBanner.
                                sliderModels = JSON.getSliderBeanListFromJSONArray(JSON.getSliderJson(slider_obj));
                                getBanner();

                                // Update info carries a version and a download URL. A missing key
                                // throws JSONException, caught below, after the rows and the
                                // banner are already set.
                                JSONObject update_obj = JSON.getUpdate(parseObject);
                                JSONObject update_res = JSON.getMoviewdateJSONObject(update_obj);
                                final String version = update_res.getString("version");
                                final String url = update_res.getString("URL");
                                // Stays 0 if the package lookup fails, and in that case any
                                // positive remote version triggers the prompt.
                                int currentVerionCode = 0;
                                try {
                                    currentVerionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }

                                // Compared as integers: a remote '12' against an installed 10
                                // prompts, while '10' against 10 does not.
                                if (Integer.parseInt(version) > currentVerionCode) {
                                    alertDialogBuilder.setTitle("New Update Available!");
                                    // setCancelable(false) means back or an outside tap cannot
                                    // dismiss the prompt; only Yes or No closes it.
                                    alertDialogBuilder
                                            .setMessage("Do you want to update your application? \nCurrent version: " + currentVerionCode + "\n" + "Available version: " + version)
                                            .setCancelable(false)
                                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    // Yes hands the URL to startdownload with a fixed
                                                    // file name, which is also the preference key for
                                                    // the download id, so a second Yes while that
                                                    // download runs only shows a toast.
                                                    startdownload(url, "streamnet.apk");
                                                }
                                            })
                                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                }
                                            });
                                    AlertDialog alertDialog = alertDialogBuilder.create();
                                    alertDialog.show();
                                }
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On any network failure the user sees the alert, and the screen falls
                        // back to two sample items per row and two sample banner slides.
                        Log.e("HSN", "", error);
                        showAlertDialog();

                        Videomodel movie1 = new Videomodel(
                                35931,
                                "",
                                "m1",
                                "NXT Vengeance Day",
                                "Feb 06, 2024",
                                "Feb 05, 2024",
                                "7.2",
                                String.valueOf(21),
                                "56",
                                "56",
                                "56",
                                "India",
                                "Punjabi",
                                "India",
                                "N/A",
                                "N/A",
                                "directors",
                                "N/A",
                                "36",
                                "Punjabi Movies",
                                "1",
                                "16",
                                "Movie",
                                "",
                                "",
                                "https://media.example/bigbuckbunny.mp4",
                                "",
                                "N/A");

                        Videomodel movie2 = new Videomodel(
                                35931,
                                "",
                                "m2",
                                "NXT Vengeance Day",
                                "Feb 06, 2024",
                                "Feb 05, 2024",
                                "7.2",
                                String.valueOf(21),
                                "56",
                                "56",
                                "56",
                                "India",
                                "Punjabi",
                                "India",
                                "N/A",
                                "N/A",
                                "directors",
                                "N/A",
                                "36",
                                "Punjabi Movies",
                                "1",
                                "16",
                                "Movie",
                                "",
                                "",
                                "https://media.example/bigbuckbunny.mp4",
                                "",
                                "N/A");

                        // Appended rather than assigned, so the samples join whatever the lists
                        // already hold; straight after onCreate that is nothing.
                        movies_.add(movie1);
                        movies_.add(movie2);


                        Videomodel video1 = new Videomodel(
                                192479,
                                "v1",
                                "Shark Tank India - 5th February 2024",
                                "Feb 06, 2024",
                                "5",
                                "19",
                                "Shark Tank India",
                                "https://media.example/bigbuckbunny.mp4",
                                "9",
                                "Urdu Shows",
                                "1",
                                "",
                                "Video",
                                "");

                        Videomodel video2 = new Videomodel(
                                192478,
                                "v2",
                                "Taarak Mehta Ka Ooltah Chashmah - 5th February 2024",
                                "Feb 06, 2024",
                                "5",
                                "19",
                                "Shark Tank India",
                                "https://media.example/bigbuckbunny.mp4",
                                "9",
                                "Urdu Shows",
                                "1",
                                "",
                                "Video",
                                "");

                        // Two sample videos are added to the video row the same way.
                        videos_.add(video1);
                        videos_.add(video2);

                        // iptv
                        Videomodel channel1 = new Videomodel(
                                222,
                                "c1",
                                "Bravo Islamic",
                                "Oct 02, 2018",
                                "",
                                "",
                                "",
                                "https://media.example/bigbuckbunny.mp4",
                                "4",
                                "tvshow",
                                "1",
                                "1",
                                "Channel",
                                "");

                        Videomodel channel2 = new Videomodel(
                                221,
                                "c2",
                                "Bravo Naya",
                                "Oct 02, 2018",
                                "",
                                "",
                                "",
                                "https://media.example/bigbuckbunny.mp4",
                                "5",
                                "tvshow",
                                "1",
                                "1",
                                "Channel",
                                "");

                        // Two sample channels go into the channel row; descriptionPage sends every
                        // tap in this row down its channel branch.
                        channel_.add(channel1);
                        channel_.add(channel2);

                        // load() runs with the sample lists, giving each row two items and a
                        // heading taken from its first item.
                        load();

                        //menual slider
                        SliderModel s1 = new SliderModel("190", "Indiana Jones and the Dial of Destiny", "1");
                        SliderModel s2 = new SliderModel("189", "Satyaprem Ki Katha", "2");
                        sliderModels.add(s1);
                        sliderModels.add(s2);

                        // getBanner doubles these two slides to four before binding them.
                        getBanner();

                    }
                });
    }

    /**
     * Plain informational dialog used by the feed error path and by drawer entries that have no
     * target screen; Ok only dismisses it.
     */
    private void showAlertDialog() {
        new AlertDialog//
                .Builder(this)//
                .setTitle("Alert")//
                .setMessage("To enjoy this app you must be a Streamnet ISP (Internet Service Provider) user other wise you can not see the content")//
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })//
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Fetches the music list and stores it in allvideo; a failed request is only logged.
     */
    private void getMusicCategory() {
        // The query asks for categories and mirrors to be included and orders by date, then by id,
        // both descending.
        Requests.createDataFetchRequest(getApplicationContext(), "http://api.example/api/v1/music?includes=categories,mirrors&order_by=adate,desc|id,desc",
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A JSON failure leaves allvideo as it was before the call.
                            allvideo = JSON.getMusicBeanListFromJSONArray(JSON.getMovieJSON(response));

                            for (int ii = 0; ii < allvideo.size(); ii++) {
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("HSN", "", error);
                    }
                });
    }

    /**
     * Binds a fresh adapter to each of the three rows from the current lists; calling it again, as
     * the error path does, replaces the adapters rather than updating them.
     */
    private void load() {

        // A row with no items keeps its heading as it is.
        if (!movies_.isEmpty()) {
            // The heading becomes 'New ' plus the first item's main category, so a first item in
            // category 'Movies' gives 'New Movies'.
            Movie_main_category.setText("New " + movies_.get(0).getMaincategory());
        }
        // Each adapter keeps the listener value of this moment; a later listener() call assigns a
        // new object to the field, which adapters built earlier do not see.
        Videoadapter videoadapter = new Videoadapter(getApplicationContext(), movies_, listener);
        vr_mRecyclerView.setAdapter(videoadapter);

        if (!videos_.isEmpty()) {
            Video_main_category.setText("New "+videos_.get(0).getMaincategory());
        }
        videoadapter = new Videoadapter(getApplicationContext(), videos_, listener);
        hr_mRecyclerView.setAdapter(videoadapter);

        if (!channel_.isEmpty()) {
            Channel_main_category.setText("New "+channel_.get(0).getMaincategory());
        }
        videoadapter = new Videoadapter(getApplicationContext(), channel_, listener);
        vrb_mRecyclerView.setAdapter(videoadapter);


    }

    /**
     * Only valid after getBanner has installed a CarouselLayoutManager on recyclerView; before
     * that the layout manager is not a carousel and the call fails.
     */
    private int getCurrentItem() {
        return ((CarouselLayoutManager) recyclerView.getLayoutManager()).getCenterItemPosition();
    }

    private void getBanner() {
        // ArrayList.addAll on itself copies the current contents first, so the list doubles:
        // slides A,B become A,B,A,B, and every later call doubles it again.
        sliderModels.addAll(sliderModels);


        final CarouselLayoutManager layoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, true);
        // The zoom listener scales items by their distance from the center, and
        // CenterScrollListener brings the nearest item to the middle once scrolling stops.
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new CenterScrollListener());

        // The adapter receives the doubled list, and the auto-scroll below takes its modulo over
        // the same list.
        CorosalAdapter corosalAdapter = new CorosalAdapter(MainActivity.this, sliderModels);
        recyclerView.setAdapter(corosalAdapter);
        // PagerSnapHelper stops on one item per fling, and the indicator uses that same helper to
        // decide which dot to highlight.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        CircleIndicator2 indicator = findViewById(R.id.indicator);
        indicator.attachToRecyclerView(recyclerView, snapHelper);


        // Auto-scrolls the slider to the next item every 3 seconds, until the screen is destroyed
        handler = new Handler(Looper.getMainLooper());
        final Runnable r = new Runnable() {
            public void run() {

                // The next index wraps around the list size: with 4 slides and the center at 3,
                // 3+1 = 4 and 4 % 4 = 0 scrolls back to the first slide.
                int currentposition = layoutManager.getCenterItemPosition();
                currentposition = currentposition + 1;

                recyclerView.smoothScrollToPosition(currentposition % sliderModels.size());
                // Posting itself again keeps the loop going every 3000 ms until onDestroy removes
                // the callbacks.
                handler.postDelayed(this, 3000);
            }
        };
        // An empty list would make the modulo divide by zero, so the loop only starts when there
        // is at least one slide.
        if (!sliderModels.isEmpty()) {
            handler.postDelayed(r, 3000);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int currentItem = layoutManager.getCenterItemPosition();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    /**
     * Builds the drawer entries in a fixed order, and the click handler depends on it: positions 0
     * to 5 are HOME, MOVIES, MUSIC, VIDEOS, MY HISTORY and SUPPORT.
     */
    private void populateMenuList() {
        ListView menuList = findViewById(R.id.lstMenu);
        ArrayList<String> menu = new ArrayList<>();

        ArrayList<MenuModel> draweeitem = new ArrayList<>();

        MenuModel item = new MenuModel();
        item.setName("HOME");
        item.setImg(R.mipmap.home);
        draweeitem.add(item);

        item = new MenuModel();
        item.setName("MOVIES");
        item.setImg(R.mipmap.movie_icon);
        draweeitem.add(item);

        item = new MenuModel();
        item.setName("MUSIC");
        item.setImg(R.mipmap.music);
        draweeitem.add(item);

        item = new MenuModel();
        item.setName("VIDEOS");
        item.setImg(R.mipmap.video);
        draweeitem.add(item);

        item = new MenuModel();
        item.setName("MY HISTORY");
        item.setImg(R.mipmap.recent);
        draweeitem.add(item);


        item = new MenuModel();
        item.setName("SUPPORT");
        item.setImg(0);
        draweeitem.add(item);


        DrawerMenuAdapter drawerMenuAdapter = new DrawerMenuAdapter(draweeitem, this);
        menuList.setAdapter(drawerMenuAdapter);

        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position with no branch leaves intent null and falls through to the alert
                // dialog instead of starting a screen; SUPPORT at position 5 takes that path.
                Intent intent = null;
                if (position == 0) {

                    // HOME starts another instance of this same screen.
                    intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtra("Type", "Channel");


                } else if (position == 1) {
                    intent = new Intent(getApplicationContext(), Viewall.class);
                    intent.putExtra("Type", "Movies");
                    // Drawer entries pass one genre list through setAllResouceModelList, unlike
                    // the bottom bar, which sets all four per-category lists.
                    SliderModel.getInstance().setAllResouceModelList(modies_cat);

                } else if (position == 3) {
                    intent = new Intent(getApplicationContext(), Viewall.class);
                    intent.putExtra("Type", "Videos");
                    SliderModel.getInstance().setAllResouceModelList(video_cat);

                } else if (position == 4) {
                    // MY HISTORY opens Recent with the same Type extra that HOME uses.
                    intent = new Intent(getApplicationContext(), Recent.class);
                    intent.putExtra("Type", "Channel");
                } else if (position == 2) {
                    // Without any music genres, the MUSIC entry opens Recent instead of the list
                    // screen.
                    if (musci_cat.size() > 0) {
                        intent = new Intent(getApplicationContext(), Viewall.class);
                        SliderModel.getInstance().setAllResouceModelList(musci_cat);
                        intent.putExtra("Type", "music");
                    } else {
                        intent = new Intent(getApplicationContext(), Recent.class);
                        intent.putExtra("Type", "Channel");
                    }

                }
                else if (position == 6) {
                    intent = new Intent(getApplicationContext(), Suggestion.class);
                }

                if (intent != null) {
                    // The drawer closes before the new screen starts, so it is shut when the user
                    // returns.
                    drawerLayout.closeDrawer(GravityCompat.START);
                    startActivity(intent);
                } else {
                    showAlertDialog();
                }
            }
        });
    }

    private void requestPermission() {
        // Asks for the same three permissions that checkPermission tests, in this order; the
        // result array in onRequestPermissionsResult follows the same order.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE
        }, RequestPermissionCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case RequestPermissionCode:
                // An empty result array means the request was interrupted, so no result is read.
                if (grantResults.length > 0) {
                    // Indices 0, 1 and 2 correspond to read storage, write storage and network
                    // state, in the order they were requested.
                    boolean StoragePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean WritePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean NetworkPermission = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                }
                break;
        }
    }

    public boolean checkPermission() {
        int FirstPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int SecondPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int ThirdPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_NETWORK_STATE);
        // True only when all three are granted; a single denial sends onCreate back to
        // requestPermission.
        return FirstPermissionResult == PackageManager.PERMISSION_GRANTED &&
                SecondPermissionResult == PackageManager.PERMISSION_GRANTED &&
                ThirdPermissionResult == PackageManager.PERMISSION_GRANTED;
    }

    private void listener() {
        // Called from onResume, so the same views get new handlers each time; setOnClickListener
        // replaces the previous handler, so they do not pile up.
        deletemovie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes only rows of type 'movie', then empties the shared list and hides the
                // header and the row, so the screen matches storage without waiting for the next
                // onResume.
                database.deleteMediaByType("movie");
                resume_Movie.clear();
                findViewById(R.id.resume_movie).setVisibility(View.GONE);
                resume_recycler_view.setVisibility(View.GONE);
                resumeMovie.notifyDataSetChanged();
            }
        });
        deletevideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same for saved entries of type 'video', using the video row's header, list and
                // adapter.
                database.deleteMediaByType("video");
                resume_Video.clear();
                findViewById(R.id.resume_Video).setVisibility(View.GONE);
                resume_video_recycler_view.setVisibility(View.GONE);
                resumeVideo.notifyDataSetChanged();
            }
        });

        listener = new OnClick() {
            @Override
            public void onClick(View v, int position, String type) {
                // Looks up the item's image view inside the tapped view and forwards it with the
                // adapter position and type string.
                ImageView i = v.findViewById(R.id.movie_img);
                descriptionPage(i, position, type);
            }
        };

        // The three headings open Viewall for movies, videos and channels respectively, each
        // carrying only that category's genre list.
        random_heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Viewall.class);
                intent.putExtra("Type", "Movies");
                SliderModel.getInstance().setAllResouceModelList(modies_cat);
                startActivity(intent);
            }
        });

        latest_heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Viewall.class);
                intent.putExtra("Type", "Videos");
                SliderModel.getInstance().setAllResouceModelList(video_cat);
                startActivity(intent);
            }
        });

        game_heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Viewall.class);
                intent.putExtra("Type", "Channel");
                SliderModel.getInstance().setAllResouceModelList(channel_cat_);
                startActivity(intent);
            }
        });

    }

    private class SliderTimer extends TimerTask {

        @Override
        public void run() {
            // TimerTask runs on the Timer's own thread, so the page change is posted to the UI
            // thread.
            MainActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Advances one page and wraps to page 0 at the last slider index; with 4
                    // slides, page 3 goes back to 0.
                    if (mPager.getCurrentItem() < sliderModels.size() - 1) {
                        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    } else {
                        mPager.setCurrentItem(0);
                    }
                }
            });

        }
    }

    private void update_Click(String link) {
        // Only spaces are encoded, as %20, before the cached request; every other character is
        // passed through unchanged, and the response is only logged.
        link = link.replaceAll(" ", "%20");
        Requests.createCacheDataFetchRequest(getApplicationContext(), link,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Response", String.valueOf(response));
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("HSN", "", error);

                    }
                });

    }

    public void descriptionPage(ImageView img, int position, String type) {
        Intent intent = new Intent(this, VideoDetail.class);
        intent.putExtra("HSN", type);
        // type selects the source list: 'Video' uses videos_, 'Movie' uses movies_, and any other
        // string is treated as a channel. position must be an index into the matching list, or get
        // throws IndexOutOfBoundsException.
        if (type.equals("Video")) {
            Videomodel.getInstance().setResouceModel(videos_.get(position));
            startActivity(intent);
        } else if (type.equals("Movie")) {
            Videomodel.getInstance().setResouceModel(movies_.get(position));
            startActivity(intent);
        } else {
            // Channels open LiveChannel with the tapped index and the whole channel list, placed
            // both in the intent and in the Videomodel singleton.
            Intent intent1 = new Intent(getApplicationContext(), LiveChannel.class);
            // The list goes in as a Serializable extra, which only works if every Videomodel in it
            // can be serialized.
            intent1.putExtra("LIST", channel_);
            intent1.putExtra("index", position);
            intent1.putExtra("type", "tv");
            Videomodel.getInstance().setResouceModel(channel_.get(position));
            Videomodel.getInstance().setAllResouceModelList(channel_);
            startActivity(intent1);
        }
    }

    /**
     * Downloads an APK on a background thread behind a modal progress dialog; onPreExecute and
     * onPostExecute run on the UI thread before and after doInBackground.
     */
    class DownloadNewVersion extends AsyncTask<String, Integer, Boolean> {

        ProgressDialog bar;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog starts as an indeterminate spinner and cannot be cancelled or dismissed
            // by an outside tap while the download runs.
            bar = new ProgressDialog(MainActivity.this);
            bar.setCancelable(false);
            bar.setMessage("Downloading...");
            bar.setIndeterminate(true);
            bar.setCanceledOnTouchOutside(false);
            bar.show();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // The first progress value switches the dialog to a 0 to 100 bar; values above 99 show
            // 'Finishing...' instead of a percentage.
            bar.setIndeterminate(false);
            bar.setMax(100);
            bar.setProgress(values[0]);
            String msg = "";
            if (values[0] > 99) {
                msg = "Finishing... ";
            } else {
                msg = "Downloading... " + values[0] + "%";
            }
            bar.setMessage(msg);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // result is true once the file is written and the install screen has been started, and
            // false after any exception.
            bar.dismiss();
            if (result)
                Toast.makeText(getApplicationContext(), "Update Done", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(getApplicationContext(), "Error: Try Again", Toast.LENGTH_SHORT).show();

        }

        @Override
        protected Boolean doInBackground(String... arg0) {
            Boolean flag = false;

            try {
                URL url = new URL("URL../tutorial/app-debug.apk");

                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                c.setDoOutput(true);
                c.connect();

                // The file goes into the Download folder on external storage; the folder is
                // created if missing, and an earlier copy of the file is deleted first.
                String PATH = Environment.getExternalStorageDirectory() + "/Download/";
                File file = new File(PATH);
                file.mkdirs();
                File outputFile = new File(file, "app-debug.apk");
                if (outputFile.exists()) {
                    outputFile.delete();
                }
                FileOutputStream fos = new FileOutputStream(outputFile);

                InputStream is = c.getInputStream();

                // Copies in 1 KB chunks. per is the running byte total times 100 divided by a
                // fixed constant rather than by the length the response reports.
                byte[] buffer = new byte[1024];
                int len1 = 0;
                int per = 0;
                int total = 0;
                while ((len1 = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len1);
                    total += len1;
                    per = (total * 100) / 1431692;
                    publishProgress(per);
                }
                fos.close();
                is.close();

                // The install screen starts only after both streams are closed, so the whole file
                // is on disk first.
                OpenNewVersion(PATH);

                flag = true;
            } catch (Exception e) {
                Log.e("HSN", "Update Error: " + e.getMessage());
                flag = false;
            }
            return flag;
        }
    }

    /**
     * location must end with a slash, because the file name is appended to it directly, as PATH
     * does; the intent asks the system to view the file with the APK MIME type.
     */
    void OpenNewVersion(String location) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(location + "app-debug.apk")), "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void startdownload(String url, String path) {
        // path is only a file name; SDCardManager turns it into the full media path, and the same
        // name is the key for the stored download id.
        String mediapath = SDCardManager.getMediaPath(getApplicationContext(), path);

        // A download already running under the same name blocks a second one and only shows a
        // toast.
        if (!isMediaDownloading(path)) {

            Uri media = Uri.parse(mediapath);
            // Any earlier file at that location is removed before the new download starts.
            deleteFile(media);
            long downloadId = MediaDownloadManager.startDownload(path, url, mediapath);
            // Storing the id under the file name is what lets isMediaDownloading find this
            // download later.
            editor.putLong(path, downloadId).apply();
        } else {
            Toast.makeText(getApplicationContext(), "Please wait downloading is in progress", Toast.LENGTH_SHORT).show();
        }
    }

    public void deleteFile(Uri path) {
        // Only the path part of the Uri is used, and a missing file is skipped.
        File file = new File(path.getPath());
        if (file.exists())
            file.delete();
    }

    public boolean isMediaDownloading(String path) {
        boolean is_downloading = false;
        // Pending, paused and running count as downloading; any other status clears the stored id,
        // so the next startdownload goes ahead.
        if (pref.contains(path)) {
            // -1 stands for a missing or unusable id and skips the status check entirely.
            long d_id = pref.getLong(path, -1l);
            if (d_id > -1l) {
                //Check the download status of media using download id from shared pref
                switch (MediaDownloadManager.checkStatus(d_id)) {
                    case "status_pending":
                    case "status_paused":
                    case "status_running":
                        is_downloading = true;
                        break;
                    default:
                        break;
                }
                //Remove download id from shared pref incase download is complete/failed
                if (!is_downloading) {
                    // Pruning here keeps a finished or failed download from blocking the next
                    // update attempt under the same name.
                    pref.edit().remove(path).apply();
                }
            }
        }
        return is_downloading;
    }

}
