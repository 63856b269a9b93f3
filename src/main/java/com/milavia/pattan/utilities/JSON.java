/*
 * Parses backend responses in two stages. The getters step into the envelope by key and return the
 * named object or the "data" array. The list builders then turn each element of such an array into
 * a model object. getInt, getJSONObject, getJSONArray and getString throw JSONException when a key
 * is missing or of the wrong type. optString yields an empty string for a missing key. As a
 * result, an item's id is its only required field, and a single bad id aborts the whole list.
 */
package com.milavia.pattan.utilities;

import com.milavia.pattan.model.SliderModel;
import com.milavia.pattan.model.Videomodel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the backend envelope: {"status":200,"data":{...}}, the named objects inside it, and
 * the "data" arrays of items. Item lists are ArrayLists built with the Videomodel constructor
 * the sample items use for their kind.
 */
public class JSON {

    /**
     * Read with getInt, so a missing or non-numeric "status" throws rather than defaulting to 0.
     */
    public static int getJSONResponseStatus(JSONObject response) throws JSONException {
        return response.getInt("status");
    }

    /**
     * Unwraps the envelope's "data" object. Each getter below reads one key of whatever object it
     * is given and throws if that key is absent or not an object.
     */
    public static JSONObject getMoviewdateJSONObject(JSONObject object) throws JSONException {
        return object.getJSONObject("data");
    }

    public static JSONObject getMovieJSONObject(JSONObject object) throws JSONException {
        return object.getJSONObject("movies");
    }

    public static JSONObject getVideosJSONObject(JSONObject object) throws JSONException {
        return object.getJSONObject("videos");
    }

    public static JSONObject getChannelJSONObject(JSONObject object) throws JSONException {
        return object.getJSONObject("channels");
    }

    public static JSONObject getMusicJSONObject(JSONObject object) throws JSONException {
        return object.getJSONObject("music");
    }

    public static JSONObject getSliderJSONObject(JSONObject object) throws JSONException {
        return object.getJSONObject("slider");
    }

    public static JSONObject geGenereJSONObject(JSONObject object) throws JSONException {
        return object.getJSONObject("genres");
    }

    public static JSONObject getUpdate(JSONObject object) throws JSONException {
        return object.getJSONObject("update");
    }

    /**
     * The key is "data" here too, but read as an array. Called on an object whose "data" is an
     * object, it throws JSONException.
     */
    public static JSONArray getMovieJSON(JSONObject object) throws JSONException {
        return object.getJSONArray("data");
    }

    /**
     * Slider sections use the same "data" array key, so this simply delegates.
     */
    public static JSONArray getSliderJson(JSONObject object) throws JSONException {
        return getMovieJSON(object);
    }

    /**
     * Genres and slides share one shape: id, title and image.
     */
    public static ArrayList<SliderModel> getGenereListFromJSONArray(JSONArray array) throws JSONException {
        // A fresh list is built on each call, and an empty array gives an empty list.
        ArrayList<SliderModel> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            // getString coerces a numeric id to text, so {"id":5} gives "5". title and image
            // become "" when absent.
            list.add(new SliderModel(item.getString("id"), item.optString("title"), item.optString("image")));
        }
        return list;
    }

    public static ArrayList<SliderModel> getSliderBeanListFromJSONArray(JSONArray array) throws JSONException {
        return getGenereListFromJSONArray(array);
    }

    public static List<Videomodel> getMovieBeanListFromJSONArray(JSONArray array) throws JSONException {
        List<Videomodel> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            // getInt also accepts a numeric string id such as "12". A missing id throws out of the
            // loop, so no partial list is returned. The literal "Movie" marks the item's kind, in
            // the slot where getItemList puts its maincategory argument. The empty literals fill
            // constructor slots that the JSON does not supply.
            list.add(new Videomodel(item.getInt("id"), item.optString("backdrop"), item.optString("poster"),
                    item.optString("name"), item.optString("release_date"), item.optString("added_date"),
                    item.optString("rating"), item.optString("downloads"), item.optString("views"),
                    item.optString("print"), item.optString("duration"), item.optString("genre"),
                    item.optString("language"), item.optString("country"), item.optString("description"),
                    item.optString("actors"), item.optString("directors"), item.optString("writers"),
                    item.optString("category_id"), item.optString("category_name"), "", "", "Movie", "",
                    item.optString("trailer"), item.optString("download_link"), item.optString("torrent_link"),
                    item.optString("rated")));
        }
        return list;
    }

    public static List<Videomodel> getallMovieBeanListFromJSONArray(JSONArray array) throws JSONException {
        return getMovieBeanListFromJSONArray(array);
    }

    public static List<Videomodel> getVideoBeanListFromJSONArray(JSONArray array) throws JSONException {
        // Each of the three kinds differs only in the marker word passed down.
        return getItemList(array, "Video");
    }

    public static List<Videomodel> getChannelBeanListFromJSONArray(JSONArray array) throws JSONException {
        return getItemList(array, "Channel");
    }

    public static List<Videomodel> getMusicBeanListFromJSONArray(JSONArray array) throws JSONException {
        return getItemList(array, "Music");
    }

    public static List<Videomodel> getMusicBeanListFromJSONArrayAlbum(JSONArray array) throws JSONException {
        // Albums parse exactly like music items.
        return getMusicBeanListFromJSONArray(array);
    }

    /**
     * Videos, channels and music share one item shape; maincategory tells them apart.
     */
    private static List<Videomodel> getItemList(JSONArray array, String maincategory) throws JSONException {
        List<Videomodel> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            // Unlike movies, only poster, name, dates, counts, album, download_link and category
            // are read. Every item of one call gets the same maincategory, for example "Channel"
            // for getChannelBeanListFromJSONArray.
            list.add(new Videomodel(item.getInt("id"), item.optString("poster"), item.optString("name"),
                    item.optString("added_date"), item.optString("downloads"), item.optString("views"),
                    item.optString("album"), item.optString("download_link"), item.optString("category_id"),
                    item.optString("category_name"), "", "", maincategory, ""));
        }
        return list;
    }
}
