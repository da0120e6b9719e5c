/*
 * Fetches seven JSON arrays over Volley into public static lists that other screens read: one
 * category list and six status lists. loadServer queues every request at once on a single shared
 * RequestQueue, and each answer arrives later on the main thread. Each answer clears its list and
 * refills it with one map per array element, keeping only the requested keys. A failed category
 * request opens the no-internet dialog on the constructor's activity. A failed status request is
 * only logged, so that list keeps whatever it held before.
 */
package com.lorladex.statuswalls;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lorladex.statuswalls.utils.CommonFunction;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManageServer {
    /**
     * Category rows, each with the keys cat_titile and cat_photo; the six lists below hold status
     * rows, each with the keys item and status.
     */
    public static ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> arrayListAttitude = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> arrayListBreakup = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> arrayListFriends = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> arrayListRelationship = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> arrayListSad = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> arrayListStudy = new ArrayList<>();
    public static InterstitialAd mInterstitialAd;
    private static RequestQueue queue;

    String statusUrl = "https://content.example/Statuswall/Status%20Catagory/";
    Activity activity;
    /**
     * Reassigned with a new map for every element, so a map already added to a list is never
     * changed afterwards.
     */
    HashMap<String, String> hashMap;

    public ManageServer(Activity activity) {
        this.activity = activity;
    }

    /** The app's one request queue: a queue per request would start dispatcher threads that are never stopped. */
    public static RequestQueue getQueue(Context context) {
        if (queue == null) {
            // The application context keeps this static queue, which outlives every screen, from
            // holding on to an Activity.
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }

    public void loadServer() {
        serverList("catagory.json", arrayList, new String[]{"cat_titile", "cat_photo"}, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the category request opens this dialog, so at most one dialog comes from a
                // single loadServer call.
                new CommonFunction().showNoInternetDialog(activity);
            }
        });
        Response.ErrorListener statusError = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Status list not loaded: " + error.getMessage());
            }
        };
        // All six status files share this key pair and the single listener above, so a failure is
        // logged without saying which file failed.
        String[] statusKeys = {"item", "status"};
        serverList("attitude.json", arrayListAttitude, statusKeys, statusError);
        serverList("breakup.json", arrayListBreakup, statusKeys, statusError);
        serverList("friends.json", arrayListFriends, statusKeys, statusError);
        serverList("relationship.json", arrayListRelationship, statusKeys, statusError);
        serverList("sad.json", arrayListSad, statusKeys, statusError);
        serverList("study.json", arrayListStudy, statusKeys, statusError);
    }

    private void serverList(String file, ArrayList<HashMap<String, String>> list, String[] keys, Response.ErrorListener errorListener) {
        // The URL is the base folder plus the file name, so "sad.json" is fetched from the same
        // folder as "catagory.json"; the body is null because this is a GET.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, statusUrl + file, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Clearing first makes a repeated loadServer replace the list instead of appending
                // to it.
                list.clear();
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        hashMap = new HashMap<>();
                        for (String key : keys) {
                            // Any other fields are dropped, so {"item":"a","status":"b","x":"c"}
                            // becomes a map with only item and status; a missing key makes
                            // getString throw at this element, and the rows added before it stay
                            // in the list.
                            hashMap.put(key, jsonObject.getString(key));
                        }
                        list.add(hashMap);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }, errorListener);
        // The activity only supplies a context here; getQueue switches to the application context
        // before it builds the queue.
        getQueue(activity).add(jsonArrayRequest);
    }
}
