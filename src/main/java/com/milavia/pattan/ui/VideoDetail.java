/*
 * Shows the detail screen for one item read from the shared Videomodel singleton, and fills the
 * layout through populate. populate takes one branch for the "Video" main category and another for
 * everything else. Related items come from a paged request (getmovie, then update on scroll) into
 * allvideo and appear in a horizontal RecyclerView. Tapping a related item goes through the
 * OnClick listener to descriptionPage, which swaps videomodel and refills this same screen. The
 * download and torrent buttons hand URLs to MediaDownloadManager and store each download id in
 * SharedPreferences under its file name, which isMediaDownloading reads to refuse duplicates. View
 * and download counters are sent to the server through update_Click, whose replies are only
 * logged.
 */
package com.milavia.pattan.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.milavia.pattan.R;
import com.milavia.pattan.adapter.Videoadapter;
import com.milavia.pattan.adapter.ViewAllAdapter;
import com.milavia.pattan.database.DatabaseAdapter;
import com.milavia.pattan.model.Videomodel;
import com.milavia.pattan.reuseable.Toolbar;
import com.milavia.pattan.reuseable.callback.OnClick;
import com.milavia.pattan.utilities.JSON;
import com.milavia.pattan.utilities.MediaDownloadManager;
import com.milavia.pattan.utilities.Requests;
import com.milavia.pattan.utilities.SDCardManager;
import com.milavia.pattan.utilities.Connectivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoDetail extends AppCompatActivity {
    Videomodel videomodel;
    TextView tralor_btn,watch_,genre_,language_;
    DatabaseAdapter database;
    VideoView videoview;
    MediaController mediaController;
    ImageView videoimage, vidoe_playholder;
    /**
     * Backs the related list. getmovie replaces it with each first page, update appends later
     * pages to it, and descriptionPage empties it before refilling the screen.
     */
    List<Videomodel> allvideo;
    LinearLayout video_detail, video_des, trailor,download_layout_,videodetail_temp,torrent_layout,watch_layout;
    ProgressBar progressbar,viewall_progress;
    RecyclerView related_list;
    Videoadapter videoadapter, movieadapter;
    RelativeLayout rated_layout,view_down,movie_layout,genere_layout;
    TextView video_name, rating_, release_, length_, description_, reted, sub_category, main_category,torrent_download;
    OnClick listener;
    TextView detail_download_temp,detail_view_temp,detail_download,detail_view,quality_,country_,torrent_txt,added_,total_download,total_view,download_msg,watchonline_txt,download_txt;
    ImageView wath_online,play_icon,change_img;
    TextView realeated_header;
    TextView year,imdb;
    TextView download;
    LinearLayout header;
    ViewAllAdapter adapter;
    ArrayList<Videomodel> movies;
    /**
     * Link to the next page of related items, taken from the response's links.next. When it is
     * null or the text "null", no further page is requested.
     */
    String nextlink;
    ScrollView lockablescroll;
    TextView writer_;
    ImageView play_;
    RelativeLayout parent1;
    String mainCat;
    Intent i;
    View view_;
    /**
     * Preferences file "My Pref", used here as a map from a download's file name to its download
     * id, so the id outlives this activity.
     */
    public SharedPreferences pref;
    public SharedPreferences.Editor editor;
    long refrenceId = -1L;
    /**
     * Set just before update is called and cleared on each of update's success, parse-failure and
     * error paths. onScrolled fires many times per gesture, and this flag keeps it from starting
     * overlapping page loads.
     */
    boolean isupdating = false;
    LinearLayoutManager myLayoutManager;
    LinearLayout torent_download;
    final boolean mScrollable = true;
    Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.video_detail);
        // The download manager is initialised before any button can be tapped, because
        // startdownload and isMediaDownloading both call into it.
        MediaDownloadManager.initDownloadManager(getApplicationContext());
        database = new DatabaseAdapter(getApplicationContext());
        // initialize has to run before listener(), which attaches handlers to views looked up
        // here. The related adapter built in getmovie's response uses the listener field, which is
        // already set because Volley delivers responses later on the main thread.
        initialize();
        listener();
        toolbar = new Toolbar(this);
        toolbar.initializeView("Detail");
        TextView tlbr_title = findViewById(R.id.toolbar_title);
        tlbr_title.setText("Detail");
    }


    private void initialize() {
        download_msg = findViewById(R.id.download_msg);

        lockablescroll = findViewById(R.id.lockablescroll);
        realeated_header = findViewById(R.id.realeated_header);
        viewall_progress = findViewById(R.id.viewall_progress);
        related_list = findViewById(R.id.related_list);

        year = findViewById(R.id.year);
        imdb = findViewById(R.id.imdb);
        related_list.setItemAnimator(new DefaultItemAnimator());
        related_list.setNestedScrollingEnabled(false);
        // Paging trigger for the related list. With 20 items loaded and the last visible position
        // at 11, 20 <= 20 holds and the next page is requested. At position 10, 20 <= 19 fails and
        // nothing happens.
        related_list.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);

                int totalItemCount = recyclerView.getAdapter().getItemCount();
                myLayoutManager = ((LinearLayoutManager)recyclerView.getLayoutManager());

                int lastVisibleItemPosition = myLayoutManager.findLastVisibleItemPosition();
                // load the next page once the end is within 9 items
                boolean lastvis = totalItemCount <= (lastVisibleItemPosition+9);
                if (totalItemCount > 0  && lastvis )
                {


                    // The last page's links.next is JSON null, which org.json's getString returns
                    // as the text "null", so that string is treated as the end as well.
                    if (!isupdating && nextlink != null && !nextlink.equals("null"))
                    {

                        isupdating = true;
                        viewall_progress.setVisibility(View.VISIBLE);
                        update(nextlink);



                    }

                }
                Log.d("POS", String.valueOf(totalItemCount) );
                Log.d("POS", String.valueOf(lastVisibleItemPosition) );
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });
        allvideo = new ArrayList<>();
        genere_layout = findViewById(R.id.genere_layout);

        detail_download_temp = findViewById(R.id.detail_download_temp);
        detail_view_temp = findViewById(R.id.detail_view_temp);
        videodetail_temp = findViewById(R.id.videodetail_temp);
        watch_layout = findViewById(R.id.watch_layout);
        detail_download = findViewById(R.id.detail_download);
        detail_view = findViewById(R.id.detail_view);
        related_list = findViewById(R.id.related_list);
        videoimage = findViewById(R.id.videoimage);
        video_detail = findViewById(R.id.video_detail);
        rated_layout = findViewById(R.id.rated_layout);
        // The item to show is taken from the Videomodel singleton, which must be set before this
        // activity starts.
        videomodel = Videomodel.getInstance().getResourceModel();
        reted = findViewById(R.id.reted);
        pref=getApplicationContext().getSharedPreferences("My Pref", MODE_PRIVATE);
        editor=pref.edit();
        torrent_download = findViewById(R.id.torrent_download);
        wath_online = findViewById(R.id.wath_online);
        download = findViewById(R.id.download);
        sub_category = findViewById(R.id.sub_category);
        main_category = findViewById(R.id.main_category);
        video_name = findViewById(R.id.video_name);
        rating_ = findViewById(R.id.rating_);
        release_ = findViewById(R.id.release_);
        length_ = findViewById(R.id.length_);
        description_ = findViewById(R.id.description_);



        // populate starts getmovie, whose reply arrives only after this method returns, so the
        // layout manager set below is in place before any adapter is attached.
        populate(videomodel);

        related_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Counts one view for the item when the screen opens. "Video" uses the videos endpoint and
        // every other category uses the movies one. Items opened through descriptionPage are not
        // counted.
        if(videomodel.getMaincategory().equals("Video"))
        {
            update_Click("http://api.mediaservice.example/api/v1/videos/views/"+videomodel.getId());
        }
        else {
            update_Click("http://api.mediaservice.example/api/v1/movies/views/"+videomodel.getId());
        }

    }

    /**
     * Fills every field for one item and starts loading its related list. It is called once at
     * start and again for each related tap, so it resets visibilities as well as setting them.
     */
    private void populate(Videomodel videomodel) {

        if (videomodel.getMaincategory().equals("Movie")) {
            download_msg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }

        // Every main category other than "Video", not only "Movie", takes this branch.
        if (!videomodel.getMaincategory().equals("Video"))
        {

            try {
                int imgid = 0;
                if (videomodel.getImgUrl().equals("m1")) {
                    imgid = R.mipmap.m1;
                } else if (videomodel.getImgUrl().equals("m2")) {
                    imgid = R.mipmap.m2;
                } else if (videomodel.getImgUrl().equals("v1")) {
                    imgid = R.mipmap.v1;
                } else if (videomodel.getImgUrl().equals("v2")) {
                    imgid = R.mipmap.v2;
                }

                // The backdrop is tried first. If Picasso fails to load it, the poster from
                // getImgUrl is tried, then the placeholder. The surrounding catch covers
                // exceptions thrown while the request is being set up, such as a null image URL
                // reaching the equals checks above.
                Picasso.with(getApplication()).load(videomodel.getBackdrop()).into(videoimage, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        Picasso.with(getApplication()).load(videomodel.getImgUrl()).error(R.mipmap.placeholder).into(videoimage);


                    }
                });
            } catch (Exception e) {

                Picasso.with(getApplication()).load(R.mipmap.placeholder).error(R.mipmap.placeholder).into(videoimage);

            }
            // The image area is sized to half the screen height, so a 1920 px tall display gives a
            // 960 px area.
            WindowManager windowManager =
                    (WindowManager) getSystemService(Context.WINDOW_SERVICE);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            height = height/2;
            RelativeLayout play_bg = findViewById(R.id.play_bg);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams)play_bg.getLayoutParams();
            layoutParams1.height = height ;
            videoimage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            play_bg.setLayoutParams(layoutParams1);


            // Related movies come from the same category in random server order, and getmovie
            // shuffles the first page again.
            getmovie("http://api.mediaservice.example/api/v1/movies?includes=categories&order_by=random&category="+videomodel.getCategoryId());


            // All three are shown again first, as a related tap reuses this screen. With no direct
            // link, both the download button and the watch section are hidden and the torrent
            // button is left as it is. With a direct link, the torrent button is hidden only when
            // its link is empty.
            download.setVisibility(View.VISIBLE);
            watch_layout.setVisibility(View.VISIBLE);
            torrent_download.setVisibility(View.VISIBLE);
            if (videomodel.getDownloadLink().equals("")) {
                download.setVisibility(View.GONE);
                watch_layout.setVisibility(View.GONE);
            } else {
                if (videomodel.getTorrentLink().equals("")) {
                    torrent_download.setVisibility(View.GONE);
                }
            }
            try {
                // A comma-separated genre list gets ", " after every entry, so "Action,Drama" is
                // shown as "Action, Drama, " with a trailing separator. A single genre is shown
                // unchanged. If an exception is thrown, the text is left as it was.
                if(videomodel.getGener().contains(","))
                {
                    String gnr[] = videomodel.getGener().split(",");
                    String cur_gnr = "";
                    for (int i=0;i<gnr.length;i++)
                    {
                        cur_gnr=cur_gnr+gnr[i]+", ";
                    }
                    main_category.setText(cur_gnr);
                }
                else
                {
                    main_category.setText(videomodel.getGener());
                }
            } catch (Exception e) {
                // Do nothing here
            }

            // An empty rating hides the badge. The rated text also goes into rating_, while the
            // numeric score from getRating goes into imdb.
            if (videomodel.getRated().equals(""))
            {
                reted.setVisibility(View.GONE);
            }
            else
            {
               reted.setVisibility(View.VISIBLE);
               reted.setText(videomodel.getRated());
            }

            sub_category.setText(videomodel.getCategoryNmae());
            video_name.setText(videomodel.getVideoName());
            rating_.setText(videomodel.getRated());
            imdb.setText(videomodel.getRating());
            String sbd = videomodel.getReleaseDate();
            // The year is the text after the first comma of the release date; "March 5, 2019"
            // gives " 2019", leading space included. A date with no comma is shown whole.
            String splitsbd[] = sbd.split(",");
            year.setText(splitsbd.length > 1 ? splitsbd[1] : sbd);
            release_.setText(videomodel.getReleaseDate());
            length_.setText(videomodel.getDuration());

            if(videomodel.getActor().contains(","))
            {
                String actor[] = videomodel.getActor().split(",");
                String cur_actor = "";

                for(int i=0;i<actor.length;i++)
                {
                    cur_actor=cur_actor+actor[i]+", ";
                }
            }
            if(videomodel.getDirectors().contains(","))
            {
                String directors[] = videomodel.getDirectors().split(",");
                String cur_directors = "";
                for(int i=0;i<directors.length;i++)
                {
                    cur_directors=cur_directors+directors[i]+", ";
                }
            }

            // Strips the characters & ; | ? * < " : > + [ ] / and ' and then turns every "quot"
            // into two single quotes, so "&quot;Hi&quot;" becomes "''Hi''".
            String desc = videomodel.getDescritption().replaceAll("[&;|?*<\":>+\\[\\]/']","");
            String rplce = desc.replaceAll("quot","''");
            description_.setText(rplce);
            detail_view.setText(videomodel.getViews());
            detail_download.setText(videomodel.getDownload());

        } else {
            // Video branch: only the poster is tried, with its own no-image fallback, and the
            // image area is fixed at 500 pixels high.
            int imgid = 0;
            try {
                if (videomodel.getImgUrl().equals("m1")) {
                    imgid = R.mipmap.m1;
                } else if (videomodel.getImgUrl().equals("m2")) {
                    imgid = R.mipmap.m2;
                } else if (videomodel.getImgUrl().equals("v1")) {
                    imgid = R.mipmap.v1;
                } else if (videomodel.getImgUrl().equals("v2")) {
                    imgid = R.mipmap.v2;
                }
                Picasso.with(getApplication()).load(videomodel.getImgUrl()).error(R.mipmap.video_noimage).into(videoimage);

            } catch (Exception e) {
                Picasso.with(getApplication()).load(R.mipmap.placeholder).error(R.mipmap.video_noimage).into(videoimage);
            }
            videoimage.setScaleType(ImageView.ScaleType.FIT_XY);
            RelativeLayout play_bg = findViewById(R.id.play_bg);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams)play_bg.getLayoutParams();
            layoutParams1.height = 500 ;
            play_bg.setLayoutParams(layoutParams1);
            // Related videos are looked up by album name. The trimmed name may still contain inner
            // spaces, which getmovie encodes as %20.
            getmovie("http://api.mediaservice.example/api/v1/videos?albumName="+videomodel.getAlbum().trim());
            // Movie-only sections are hidden. video_detail is made INVISIBLE rather than GONE, so
            // it keeps its space, and the counters are written to the _temp views instead.
            genere_layout.setVisibility(View.GONE);
            reted.setVisibility(View.GONE);
            video_name.setText(videomodel.getVideoName());
            rated_layout.setVisibility(View.GONE);
            video_detail.setVisibility(View.INVISIBLE);
            torrent_download.setVisibility(View.GONE);
            detail_view_temp.setText(videomodel.getViews());
            detail_download_temp.setText(videomodel.getDownload());



        }




    }



    /**
     * Both paths pass the event to the superclass, so the activity's touch handling is the default
     * one.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    return super.onTouchEvent(event);
            }

            return super.onTouchEvent(event);
        }


    private void listener() {

        // Returning false leaves the scroll view to handle its own touches.
        lockablescroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                return false;
            }
        });
        // This callback is given to ViewAllAdapter in getmovie. It always passes "Movie" as the
        // type, and descriptionPage uses only the position.
        listener = new OnClick() {
            @Override
            public void onClick(final View view, int position, String type) {

                ImageView img = view.findViewById(R.id.movie_img);
                descriptionPage(img, position,"Movie");

            }
        };
        // Watching online records a download count, not a view, before the player opens.
        // videomodel is written back to the singleton because it may now be a related item chosen
        // on this screen.
        wath_online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(),liveStraming.class);
                if (videomodel.getMaincategory().equals("Video"))
                {

                    update_Click("http://api.mediaservice.example/api/v1/videos/download/"+videomodel.getId());
                    i.putExtra("type","video");
                }
                else
                {
                    update_Click("http://api.mediaservice.example/api/v1/movies/download/"+videomodel.getId());
                    i.putExtra("type","movie");
                }
                Videomodel.getInstance().setResouceModel(videomodel);

                startActivity(i);
            }
        });
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(Connectivity.isInternetOn(getApplicationContext(), false))
                {
                    // The extension is the text after the last dot in the link. "…/film.mp4" with
                    // the name "Film" gives "Film.mp4". A link with no dot uses the whole link as
                    // the extension.
                    String ext[] = videomodel.getDownloadLink().split("\\.");
                    String fileName = videomodel.getVideoName()+"."+ext[ext.length-1];

                    // The file name is the key under which startdownload stores the download id,
                    // so the same name cannot be downloaded twice while the earlier download is
                    // still pending, paused or running.
                    if (!isMediaDownloading(fileName))
                    {


                        if (videomodel.getMaincategory().equals("Video"))

                        {
                            update_Click("http://api.mediaservice.example/api/v1/videos/download/"+videomodel.getId());
                        }
                        else
                        {
                            update_Click("http://api.mediaservice.example/api/v1/movies/download/"+videomodel.getId());
                        }


                        startdownload(videomodel.getDownloadLink(),videomodel.getVideoName()+"."+ext[ext.length-1]);
                    }
                    else

                    {

                        Toast.makeText(getApplicationContext(),"Please wait downlaod is in process", Toast.LENGTH_SHORT).show();
                    }
                }

                else
                {
                    Toast.makeText(getApplicationContext(),"Internet is not connected", Toast.LENGTH_SHORT).show();
                }



            }
        });


        // The torrent button always reports to the movies download counter and saves the file as
        // the video name plus ".torrent".
        torrent_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Connectivity.isInternetOn(getApplicationContext(), false)) {

                    if(!isMediaDownloading(videomodel.getVideoName()+".torrent"))
                    {
                        update_Click("http://api.mediaservice.example/api/v1/movies/download/"+videomodel.getId());
                        startdownload(videomodel.getTorrentLink(),videomodel.getVideoName()+".torrent");
                    }
                    else
                    {
                        Toast.makeText(getApplicationContext(),"Please wait downlaod is in process", Toast.LENGTH_SHORT).show();
                    }
                }

                else
                {
                    Toast.makeText(getApplicationContext(),"Internet is not connected", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }



    /**
     * Loads the first page of related items and installs a new adapter over them. Only spaces in
     * the URL are encoded, so "Top Hits" becomes "Top%20Hits".
     */
    private void getmovie(String url) {
        String link = url.replaceAll(" ", "%20");

        Requests.createDataFetchRequest(getApplicationContext(), link, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {


                        try {

                        // Videos use the album name as the list header and the video parser. Other
                        // items use the movie parser and a shuffled order.
                        if(videomodel.getMaincategory().equals("Video"))
                        {
                            realeated_header.setText(videomodel.getAlbum());
                            allvideo = JSON.getVideoBeanListFromJSONArray(JSON.getMovieJSON(response));
                        }
                        else
                        {
                            realeated_header.setText("You Might Also Like");
                            allvideo = JSON.getallMovieBeanListFromJSONArray(JSON.getMovieJSON(response));
                            Collections.shuffle(allvideo);
                        }

                        // nextlink is updated only when the response carries a links object, and
                        // it then drives the paging in onScrolled.
                        if (response.has("links"))
                        {
                            JSONObject object = response.getJSONObject("links");
                            nextlink =object.getString("next");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // A fresh adapter is made for each first page, which is how the list refills
                    // after descriptionPage clears it. An empty result shows a toast and attaches
                    // no new adapter.
                    if (allvideo.size()!=0)
                    {
                        adapter = new ViewAllAdapter(getApplicationContext(), allvideo, listener);
                        related_list.setAdapter(adapter);

                    }

                    else
                    {
                        Toast.makeText(getApplicationContext(), "No result found", Toast.LENGTH_SHORT).show();
                    }

                    viewall_progress.setVisibility(View.GONE);

                }



        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the header and spinner are hidden, and the list keeps whatever it
                // showed before.
                Log.e("HSN", "", error);

                realeated_header.setVisibility(View.GONE);
                viewall_progress.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Sends a counter request and ignores its content. Success and failure are both only logged,
     * so nothing on screen depends on it.
     */
    private void update_Click(String url) {
        String link = url.replaceAll(" ", "%20");

        Requests.createCacheDataFetchRequest(getApplicationContext(), link, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("Response",String.valueOf(response) );



            }



        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("HSN", "", error);


            }
        });
    }

    /**
     * Loads the page at nextlink and appends it to allvideo. The URL comes straight from the
     * server, so no space encoding is applied. Later pages are not shuffled.
     */
    private void update(String url) {
        Requests.createDataFetchRequest(getApplicationContext(), url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    List<Videomodel> allmovies = new ArrayList<>();
                    if(videomodel.getMaincategory().equals("Video"))
                    {
                        allmovies = JSON.getVideoBeanListFromJSONArray(JSON.getMovieJSON(response));
                    }
                    else
                    {
                        allmovies = JSON.getallMovieBeanListFromJSONArray(JSON.getMovieJSON(response));
                    }



                    if (response.has("links"))
                    {
                        JSONObject object = response.getJSONObject("links");
                        nextlink =object.getString("next");
                    }
                    // The new items are added to the list the current adapter was built over, so
                    // notifyDataSetChanged is enough to show them.
                    allvideo.addAll(allmovies);
                    adapter.notifyDataSetChanged();

                    isupdating = false;
                    viewall_progress.setVisibility(View.GONE);

                } catch (JSONException e) {
                    e.printStackTrace();
                    isupdating = false;
                    viewall_progress.setVisibility(View.GONE);
                }
            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("HSN", "", error);
                isupdating = false;
                viewall_progress.setVisibility(View.GONE);

            }
        });
    }



    public void descriptionPage(ImageView movie_img, int pos, String type)
    {

        // The chosen item is read before the list is cleared, because clearing first would lose
        // it. Scrolling to the top then shows the refilled header area.
        videomodel = allvideo.get(pos);
        allvideo.clear();
        adapter.notifyDataSetChanged();
        lockablescroll.scrollTo(0,0);
        populate(videomodel);

    }


    /**
     * Starts a system download into the path from SDCardManager and stores the returned id under
     * the file name. It repeats the caller's duplicate check before starting.
     */
    private void startdownload(String link, String fname) {


        String path = SDCardManager.getMediaPath(getApplicationContext(), fname);
        if(!isMediaDownloading(fname))
        {
            long downloadID = MediaDownloadManager.startDownload(fname, link, path);

            // apply writes the preference asynchronously, but the in-memory value is visible at
            // once to the next isMediaDownloading call.
            editor.putLong(fname, downloadID).apply();
        }

        else
        {
            Toast.makeText(getApplicationContext(),"Please wait downloading is in progress", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        supportFinishAfterTransition();
    }

    /**
     * Reports whether a stored download for this file name is still pending, paused or running.
     * For example, a stored id 42 with status "status_running" returns true and keeps the key.
     * With "status_failed" or any unknown status it returns false and removes the key, so the file
     * can be downloaded again.
     */
    public boolean isMediaDownloading(String media) {
        boolean isActiveDownload = false;

        // check if a download id was stored for this media
        if (pref.contains(media)) {
            long downloadId = pref.getLong(media, -1);

            if (downloadId > -1) {
                String status = MediaDownloadManager.checkStatus(downloadId);
                switch (status) {
                    case "status_pending":
                    case "status_paused":
                    case "status_running":
                        isActiveDownload = true;
                        break;

                    case "status_empty":
                    case "status_successful":
                    case "status_failed":
                    default:
                        break;

                }

                // drop the stored id once the download is no longer active
                if (!isActiveDownload) {
                    pref.edit().remove(media).apply();
                }
            }
        }

        return isActiveDownload;
    }
}
