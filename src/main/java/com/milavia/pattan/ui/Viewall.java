/*
 * Shows a three-column grid of channels fetched from the backend in one request of up to 500
 * entries, with an end-side drawer listing their distinct categories. onCreate calls getData,
 * which binds the views and listeners before getVideo sends the request. The searchQuery response
 * fills allvideo and allvideoTemp, binds the grid adapter to allvideoTemp and binds the drawer
 * adapter to catName. Picking a category refills allvideoTemp in place from allvideo and refreshes
 * the grid. Tapping a tile goes through the OnClick listener to descriptionPage, which stores the
 * item in the Videomodel singleton and opens the matching screen.
 */
package com.milavia.pattan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.milavia.pattan.R;
import com.milavia.pattan.adapter.ViewAllAdapter;
import com.milavia.pattan.database.DatabaseAdapter;
import com.milavia.pattan.model.SliderModel;
import com.milavia.pattan.model.Videomodel;
import com.milavia.pattan.reuseable.callback.OnClick;
import com.milavia.pattan.utilities.JSON;
import com.milavia.pattan.utilities.Requests;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Viewall extends AppCompatActivity {
    RecyclerView viewall_list;
    LinearLayoutManager myLayoutManager;
    ProgressBar viewall_progress;
    ViewAllAdapter adapter;
    /**
     * Full parsed list from the last searchQuery response. The drawer filter copies from it, and
     * the Music and other branches of descriptionPage index it by position.
     */
    List<Videomodel> allvideo;
    /**
     * The "next" value from the response's links object. The scroll listener treats both null and
     * the literal string "null" as meaning there is no further page.
     */
    String nextlink;
    String type;
    /**
     * Guards the scroll trigger so that only one page load is flagged at a time. update clears it
     * after appending a page.
     */
    boolean isupdating = false;
    String url = null;
    Intent i;
    OnClick listener;
    List<SliderModel> model;
    ArrayAdapter<String> adapter1;
    HorizontalScrollView selection_layout;
    Spinner qualityspinner, printspinner, generespinner, yearspinner, ratingspinner;
    List<String> quality;
    /**
     * Drawer entries: "All" followed by each distinct category name, in the order it first
     * appears.
     */
    List<String> catName;
    List<String> category;
    String[] printid;
    String[] categoryid;
    String selectedChannel;
    ArrayList<String> genere;
    ArrayList<String> yearlist;
    ArrayList<String> rating;
    boolean menuclick = false;
    ImageView categoryList;
    DatabaseAdapter database;
    DrawerLayout drawerLayout;
    ListView lstMenu;
    /**
     * The list the grid adapter is bound to. The drawer filter clears and refills this same
     * object, so the adapter shows the change after notifyDataSetChanged.
     */
    List<Videomodel> allvideoTemp;
    boolean searchClick = false;
    boolean searchData = false;

    private static int firstVisibleInListview;


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewall);
        i = getIntent();
        genere = new ArrayList<>();
        yearlist = new ArrayList<>();
        rating = new ArrayList<>();
        categoryList = findViewById(R.id.category);
        drawerLayout = findViewById(R.id.drawerLayout);
        model = new ArrayList<>();
        lstMenu = findViewById(R.id.lstMenu);
        catName = new ArrayList<>();
        // The views and lists above must exist before getData, because its listeners and request
        // callbacks read categoryList, drawerLayout, lstMenu and catName.
        getData("Channel");
        selectedChannel = "All";

    }
    @Override
    public void onBackPressed() {
        // While searchData is set, back reloads the full channel list instead of leaving the
        // screen. Otherwise back navigates as usual.
        if(searchData){
            searchClick = false;
            searchData = false;
            getVideo();

        }else{
            super.onBackPressed();
        }

    }

    /**
     * Order matters here: views are bound first, then listener() assigns the OnClick that the
     * adapter receives when searchQuery's response creates it, and only then is the request sent.
     */
    private void getData(String t) {
        type = t;
        initializeView();
        listener();
        getVideo();

    }

    private void listener() {

        categoryList.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                // Toggles the end-side drawer that holds the category list.
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END) ;
                } else {
                    drawerLayout.openDrawer(Gravity.END);
                }
            }
        });

        listener = new OnClick() {
            @Override
            public void onClick(View v, int position,  String pagename) {
                ImageView imageview = v.findViewById(R.id.movie_img);
                descriptionPage(imageview, position, pagename);

            }
        };


    }

    /**
     * pagename chooses the target screen. "Channel" opens liveStraming with the shown list and
     * position, and "Music" sends a view count and then opens MusicDes. Any other value opens
     * VideoDetail with pagename passed as the HSN extra; the non-channel branches index allvideo
     * rather than allvideoTemp.
     */
    public void descriptionPage(ImageView imageview, int position ,String pagename) {
        if (pagename.equals("Channel")) {
            Intent in = new Intent(getApplicationContext(), liveStraming.class);
            in.putExtra("LIST", (Serializable) allvideoTemp);
            in.putExtra("index", position);
            in.putExtra("type", "tv");
            // The grid adapter is built over allvideoTemp, so position indexes the list as
            // currently shown. The LIST extra carries that same list, which the player uses for
            // next/previous.
            Videomodel.getInstance().setResouceModel(allvideoTemp.get(position));
            startActivity(in);
        } else if (pagename.equals("Music")) {

            // Sends the view-count request for the chosen music item before leaving the screen.
            update_Click("http://backend.tvapp.example/api/v1/music/views/" + allvideo.get(position).getId());
            Intent in = new Intent(this, MusicDes.class);
            Videomodel.getInstance().setResouceModel(allvideo.get(position));
            startActivity(in);
        } else {
            Intent in = new Intent(this, VideoDetail.class);
            in.putExtra("HSN", pagename);
            Videomodel.getInstance().setResouceModel(allvideo.get(position));
            startActivity(in);
        }

    }

    private void initializeView() {
        viewall_list = findViewById(R.id.viewall_list);
        viewall_progress = findViewById(R.id.viewall_progress);
        // Three columns. GridLayoutManager extends LinearLayoutManager, so the cast in onScrolled
        // succeeds.
        viewall_list.setLayoutManager(new GridLayoutManager(this, 3));
        viewall_list.setItemAnimator(new DefaultItemAnimator());
        viewall_list.setHasFixedSize(true);
        viewall_list.setNestedScrollingEnabled(false);
        viewall_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int totalItemCount = recyclerView.getAdapter().getItemCount();

                // checks recycler view is at the end of the list
                myLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItemPosition = myLayoutManager.findLastVisibleItemPosition();
                // Near-end test with nine items of lookahead, which is three rows of this grid.
                // For example, 30 items with position 21 last visible gives 21 + 9 = 30 >= 30, so
                // the test is true.
                boolean isAtEndOfList = (lastVisibleItemPosition + 9) >= totalItemCount;

                // Requires a non-empty adapter, no load already flagged, and a next link that is
                // neither null nor "null". When all hold, it only sets isupdating.
                if (totalItemCount > 0 && isAtEndOfList && !isupdating && nextlink != null && !nextlink.equals("null")) {
                    isupdating = true;
                }
                Log.d("POS", String.valueOf(totalItemCount));
                Log.d("POS", String.valueOf(lastVisibleItemPosition));
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

    }

    private void getVideo() {
       // Newest first, ordered by date and then by id.
       url ="http://backend.tvapp.example/api/v1/channels?includes=categories&order_by=adate,desc|id,desc";
        searchQuery(url + "&limit=500");
    }

    /**
     * Parses a page with the parser chosen by type and appends it to allvideo; a type matching no
     * branch appends nothing. The type check is case-sensitive, so "music" matches but "Music"
     * does not. nextlink is refreshed only when the response has a links object.
     */
    private void update(String uri) {
        Requests.createDataFetchRequest(getApplicationContext(), uri, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    List<Videomodel> items = new ArrayList<>();
                    if (type.equals("Movies")) {
                        items = JSON.getallMovieBeanListFromJSONArray(JSON.getMovieJSON(jsonObject));

                    } else if (type.equals("Videos")) {
                        items = JSON.getVideoBeanListFromJSONArray(JSON.getMovieJSON(jsonObject));


                    } else if (type.equals("Channel")) {
                        items = JSON.getChannelBeanListFromJSONArray(JSON.getMovieJSON(jsonObject));


                    } else if (type.equals("music")) {
                        items = JSON.getMusicBeanListFromJSONArrayAlbum(JSON.getMovieJSON(jsonObject));


                    }


                    JSONObject links = null;
                    if (jsonObject.has("links")) {
                        links = jsonObject.getJSONObject("links");
                        nextlink = links.getString("next");
                    }

                    allvideo.addAll(items);
                    adapter.notifyDataSetChanged();
                    isupdating = false;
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
     * Spaces become %20 before the request is sent. On success the callback hides the progress
     * bar, replaces both lists and builds both adapters. On error it hides the progress bar and
     * toasts the error message.
     */
    private void searchQuery(String query) {
        String link = query.replaceAll(" ", "%20");
        Requests.createDataFetchRequest(getApplicationContext(), link, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    viewall_progress.setVisibility(View.GONE);
                    List<Videomodel> items = JSON.getChannelBeanListFromJSONArray(JSON.getMovieJSON(jsonObject));
                    allvideo = items;
                    // Parsed again from the same JSON instead of sharing the allvideo reference,
                    // so the filter below can clear this list while still reading allvideo.
                    allvideoTemp = JSON.getChannelBeanListFromJSONArray(JSON.getMovieJSON(jsonObject));

                    if (jsonObject.has("links")) {
                        JSONObject links = jsonObject.getJSONObject("links");
                        nextlink = links.getString("next");
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // If parsing threw, allvideo keeps its earlier value. When it is null or empty, a
                // "No result found" toast is shown and no adapter is set.
                if(allvideo != null && allvideo.size()!= 0) {
                    ArrayList<String> tempList = new ArrayList();
                    catName.add("All");
                    // Deduplicates in order. For example, categories News, Sport, News add All,
                    // News, Sport to catName.
                    for (int i = 0; i < allvideo.size(); i++) {
                        if (!tempList.contains(allvideo.get(i).getCategoryNmae())) {
                            catName.add(allvideo.get(i).getCategoryNmae());
                            tempList.add(allvideo.get(i).getCategoryNmae());
                        }
                    }
                    // Bound to allvideoTemp, so the positions passed to OnClick index that list.
                    adapter = new ViewAllAdapter(getApplicationContext(), allvideoTemp, listener);
                    viewall_list.setAdapter(adapter);
                    adapter1 = new ArrayAdapter<>(getApplicationContext(), R.layout.custom_name, R.id.customTextView, catName);
                    lstMenu.setAdapter(adapter1);
                }else{
                    Toast.makeText(getApplicationContext(),"No result found",Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("HSN", "", error);
                viewall_progress.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        // Registered on every searchQuery call, replacing the previous listener. It reads catName,
        // allvideo and allvideoTemp at the moment of the click.
        lstMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String itemValue = catName.get(position);
                TextView itemname = findViewById(R.id.name);
                itemname.setText(itemValue);
                // Cleared and refilled in place rather than replaced, because the adapter holds
                // this list object.
                allvideoTemp.clear();
                if (itemValue.equals("All")){
                    allvideoTemp.addAll(allvideo);
                }else{
                    for (int i = 0; i<allvideo.size();i++) {
                        // The category must match the drawer label exactly.
                        if (allvideo.get(i).getCategoryNmae().equals(itemValue)) {
                            allvideoTemp.add(allvideo.get(i));
                        }
                    }
                }


                adapter.notifyDataSetChanged();
                drawerLayout.closeDrawer(Gravity.END) ;
            }
        });


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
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
