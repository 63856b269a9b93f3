package com.milavia.pattan.utilities;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

/**
 * GET requests for a JSON object, all on one request queue that the app shares.
 */
public class Requests {

    private static RequestQueue requestQueue;

    /**
     * Always asks the server; Volley's cache is bypassed.
     */
    public static Request<JSONObject> createDataFetchRequest(Context context, String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        return add(context, url, false, listener, errorListener);
    }

    /**
     * Goes through Volley's cache (the view and download counters).
     */
    public static Request<JSONObject> createCacheDataFetchRequest(Context context, String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        return add(context, url, true, listener, errorListener);
    }

    private static synchronized Request<JSONObject> add(Context context, String url, boolean cache, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, listener, errorListener);
        request.setShouldCache(cache);
        return requestQueue.add(request);
    }
}
