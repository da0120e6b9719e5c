/*
 * Builds the home screen. When its view is created it queues three Volley GET requests through
 * ManageServer's queue, one each for the category cards, a horizontal top list and a wallpaper
 * grid, and it fills an image slider from fixed addresses. Each success listener clears its own
 * list of string maps, refills it from the JSON array and attaches an adapter, and that adapter
 * reads the list live by position. Taps open other activities and hand the tapped image over
 * through public static bitmap fields. They also bump per-section counters that decide when
 * showFullscreenAd runs, and that method asks the server whether ads are on before showing the
 * interstitial held in ManageServer.
 */
package com.lorladex.statuswalls;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {
    GridView gridView;
    /**
     * Category rows for the grid, each map holding "ct" for the title and "ci" for the image
     * address; homeAdapter reads them.
     */
    ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
    /**
     * Top rows with keys "item" and "url"; getItemViewType checks "item" for the substring "sq".
     */
    ArrayList<HashMap<String, String>> arrayListTop = new ArrayList<>();
    /**
     * Wallpaper rows, each map holding only a "link" key.
     */
    ArrayList<HashMap<String, String>> arrayListWallpaper = new ArrayList<>();

    /**
     * Scratch field reused by all three response loops; each row gets a fresh map before it is
     * added, so list entries are never the same map.
     */
    HashMap<String, String> hashMap;
    ProgressBar progressBarHome;
    RecyclerView recyclerViewTop;
    TextView textViewTop, textViewWallpaper;
    /**
     * Holds the image address of whichever category card homeAdapter bound last, so its value
     * follows draw order.
     */
    public static String myUrl = null;
    RecyclerView gridViewWallpaper;
    /**
     * Static, so it keeps counting across fragment instances; ads are requested only while the
     * value after increment is 1 or 2, and only when that tap is on position 0 or 1.
     */
    public static int homequotesCount=0;
    /**
     * Both fields are written just before an activity is launched and carry the tapped image,
     * since those Intents have no extras; topBitmap starts as the static default null.
     */
    public static Bitmap topBitmap, wallpaperBitmap=null;
    /**
     * Starts one below a multiple of five, so the first top-item tap makes it 5 and requests an
     * ad, then every fifth tap after that (10, 15 and so on).
     */
    int topCount = 4;
    /**
     * Starts at 3, so the first wallpaper that opens makes it 4 and requests an ad, then again at
     * 8, 12 and so on.
     */
    int wallCount = 3;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View homeView = inflater.inflate(R.layout.fragment_home, container, false);

        // If inflation gives null, only a toast is shown and null is returned as the fragment
        // view.
        if (homeView == null) {
            Toast.makeText(getContext(), "Can not load", Toast.LENGTH_SHORT).show();
        } else {
            //gridView Initialize
            gridView = homeView.findViewById(R.id.gridView_home);
            // All views are looked up before the requests below are queued, because their
            // listeners write to progressBarHome, both headings and both lists.
            progressBarHome = homeView.findViewById(R.id.progresbarHome);
            recyclerViewTop = homeView.findViewById(R.id.recyclerviewTob);
            gridViewWallpaper = homeView.findViewById(R.id.gridViewWalperer);
            textViewTop = homeView.findViewById(R.id.text1);
            textViewWallpaper = homeView.findViewById(R.id.text2);
            //load the home, wallpaper and top lists from the server
            serverHome();
            serverWallpaper();
            serverTop();
            //image slider settup;
            ImageSlider imageSlider = homeView.findViewById(R.id.image_slider);
            // The slides are fixed in code rather than loaded from the server like the other three
            // sections.
            ArrayList<SlideModel> imageList = new ArrayList<>();

            imageList.add(new SlideModel("https://content.example/Statuswall/Image%20silder%20/quotesI.png", ScaleTypes.CENTER_CROP));
            imageList.add(new SlideModel("https://content.example/Statuswall/Image%20silder%20/repet.png", ScaleTypes.CENTER_CROP));
            imageList.add(new SlideModel("https://content.example/Statuswall/Top%20Status%20and%20quotes/Image/as2.jpg", ScaleTypes.CENTER_CROP));
            imageList.add(new SlideModel("https://content.example/Statuswall/Image%20silder%20/catandview.png", ScaleTypes.CENTER_CROP));

            imageSlider.setImageList(imageList);
        }


        return homeView;
    }

    private void serverWallpaper() {
        String wUrl="https://content.example/Statuswall/As%20Wallpaper/wallpaper.json";
        // Expects a JSON array of objects, each with a "wp" string; the list is cleared first, so
        // a repeated response replaces the rows instead of appending to them.
        JsonArrayRequest jsonArrayRequest= new JsonArrayRequest(Request.Method.GET, wUrl, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // The heading is made visible on any successful response, even for an
                        // empty array.
                        textViewWallpaper.setVisibility(View.VISIBLE);
                        arrayListWallpaper.clear();
                        for (int b = 0; b < response.length(); b++) {
                            try {
                                JSONObject jsonObject = response.getJSONObject(b);
                                String wpLink = jsonObject.getString("wp");
                                hashMap = new HashMap<>();
                                hashMap.put("link", wpLink);
                                arrayListWallpaper.add(hashMap);
                                // A new adapter and a three-column grid manager are set on each
                                // iteration; because the adapter reads arrayListWallpaper live,
                                // the last one set shows every row, and with an empty array none
                                // is set.
                                wallAdapter wallAdapter = new wallAdapter();
                                gridViewWallpaper.setAdapter(wallAdapter);
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
                                gridViewWallpaper.setLayoutManager(gridLayoutManager);
                            } catch (JSONException e) {
                                // A missing or non-string "wp" ends the loop with an unchecked
                                // exception, so later entries are not added.
                                throw new RuntimeException(e);
                            }

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // isAdded guards the toast, because the response can arrive after the fragment is
                // detached, when getContext has no host.
                if (isAdded()) {
                    Toast.makeText(getContext(), ""+error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The fragment is attached when this runs, since the call comes from onCreateView, so
        // getContext has a host here.
        RequestQueue requestQueue= ManageServer.getQueue(getContext());
        requestQueue.add(jsonArrayRequest);
    }

    private void serverTop() {
        // Each entry needs an "sq" field, stored as "item" to choose the row type, and a "url" for
        // the image.
        String url = "https://content.example/Statuswall/Top%20Status%20and%20quotes/image.json";
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                textViewTop.setVisibility(View.VISIBLE);
                arrayListTop.clear();
                for (int b = 0; b < response.length(); b++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(b);
                        String item = jsonObject.getString("sq");
                        String url = jsonObject.getString("url");
                        hashMap = new HashMap<>();
                        hashMap.put("item", item);
                        hashMap.put("url", url);
                        arrayListTop.add(hashMap);
                        topAdapter topAdapter = new topAdapter();
                        recyclerViewTop.setAdapter(topAdapter);
                        // Laid out as one horizontal, non-reversed row.
                        recyclerViewTop.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isAdded()) {
                    // Unlike the other two requests, this one shows a fixed message instead of the
                    // Volley error text.
                    Toast.makeText(getContext(), "Something is wrong", Toast.LENGTH_SHORT).show();
                }
            }
        });
        RequestQueue requestQueue = ManageServer.getQueue(getContext());
        requestQueue.add(jsonArrayRequest);
    }

    private void serverHome() {

        // Each entry needs "catImage" and "catTitle"; only this request hides the progress bar,
        // and it does so on both success and error.
        String homUrl = "https://content.example/Statuswall/Home%20page%20Catagory/homepages.json/catHome.json";
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, homUrl, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                progressBarHome.setVisibility(View.GONE);
                arrayList.clear();
                for (int b = 0; b < response.length(); b++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(b);
                        String catImage = jsonObject.getString("catImage");
                        String catTitle = jsonObject.getString("catTitle");
                        hashMap = new HashMap<>();
                        hashMap.put("ct", catTitle);
                        hashMap.put("ci", catImage);
                        arrayList.add(hashMap);
                        //call our custom adapter
                        homeAdapter homeAdapter = new homeAdapter();
                        // The GridView reads arrayList through homeAdapter, so after each added
                        // row the grid shows every row loaded so far.
                        gridView.setAdapter(homeAdapter);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Hidden on error as well, so the spinner does not stay up after this request
                // fails.
                progressBarHome.setVisibility(View.GONE);
                if (isAdded()) {
                    Toast.makeText(getActivity(), "" + error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        RequestQueue requestQueue = ManageServer.getQueue(getContext());
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Binds arrayListWallpaper rows to cards with a 1-based caption and a Picasso-loaded image; a
     * tap opens the full view only once a bitmap is on screen.
     */
    private class wallAdapter extends RecyclerView.Adapter<wallAdapter.wallHolder> {
        @NonNull
        @Override
        public wallHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Uses the host activity's inflater, so the fragment must be attached when rows are
            // created.
            LayoutInflater layoutInflater = getActivity().getLayoutInflater();
            View myWallView = layoutInflater.inflate(R.layout.wallpepar_item, parent, false);
            return new wallHolder(myWallView);
        }

        @Override
        public void onBindViewHolder(@NonNull wallHolder holder, int position) {
            // Captions are 1-based: position 0 shows "Position 1".
            int a = position + 1;
            holder.textView.setText("Position " + a);
            String wallpaperLink = arrayListWallpaper.get(position).get("link");
            Picasso.get().load(wallpaperLink).placeholder(R.drawable.p6).into(holder.imageView);
            holder.cardViewp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bitmap is taken from whatever the ImageView currently shows; if that
                    // drawable is not a BitmapDrawable, the field stays null.
                    Drawable drawable=holder.imageView.getDrawable();
                    wallpaperBitmap=null;
                    if (drawable instanceof BitmapDrawable){
                        wallpaperBitmap=((BitmapDrawable)drawable).getBitmap();
                    }
                    // With a null bitmap only a toast appears: no activity starts, the counter
                    // does not advance and no ad is requested.
                    if(wallpaperBitmap==null){
                        Toast.makeText(getContext(), "wait for loading", Toast.LENGTH_SHORT).show();
                    }else {
                        startActivity(new Intent(getActivity(),SeeWallapaperActivity.class));
                        // Incremented after the launch, so the check sees the new value; from the
                        // start of 3, the 1st, 5th and 9th opened wallpapers reach 4, 8 and 12.
                        wallCount++;
                        if(wallCount%4==0){
                            showFullscreenAd();
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return arrayListWallpaper.size();
        }

        /**
         * Holds the caption, the image and the clickable card for one wallpaper cell.
         */
        private class wallHolder extends RecyclerView.ViewHolder {
            TextView textView;
            ImageView imageView;
            CardView cardViewp;

            public wallHolder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.titileText);
                imageView = itemView.findViewById(R.id.imagevIEWaLL);
                cardViewp = itemView.findViewById(R.id.cardViewWallp);
            }
        }
    }

    /**
     * Chooses a row type from each top item's "item" text; type 0 gets the sandq_item layout, a
     * Picasso image and a tap handler.
     */
    private class topAdapter extends RecyclerView.Adapter {
        /**
         * View type codes returned by getItemViewType and compared in onCreateViewHolder and
         * onBindViewHolder.
         */
        int sandq_item = 0;
        int other_item = 1;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = getActivity().getLayoutInflater();
            if (viewType == sandq_item) {
                View sqView = layoutInflater.inflate(R.layout.sandq_item, parent, false);
                return new sandqViewHolder(sqView);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            sandqViewHolder sandqViewHolder = (sandqViewHolder) holder;
            if (getItemViewType(position) == sandq_item) {
                // The image comes from the row's "url" key, with p3 shown while it loads.
                String url = arrayListTop.get(position).get("url");
                Picasso.get().load(url).placeholder(R.drawable.p3).into(sandqViewHolder.imageView);
                sandqViewHolder.cardViewRead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bitmap can be null if loading has not finished; unlike the wallpaper
                        // grid, MainActivity2 still starts in that case.
                        Drawable drawable=sandqViewHolder.imageView.getDrawable();
                        topBitmap=null;
                        if (drawable instanceof BitmapDrawable){
                            topBitmap=((BitmapDrawable)drawable).getBitmap();
                        }
                        Intent intent = new Intent(getActivity(), MainActivity2.class);
                        startActivity(intent);
                        // Checked after incrementing: from the start of 4, the first tap reaches 5
                        // and requests an ad, and so does every fifth tap after it.
                        topCount++;
                        if (topCount % 5 == 0) {
                            showFullscreenAd();
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return arrayListTop.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Any "item" containing "sq" anywhere, such as "sq" or "xsq2", maps to type 0; every
            // other value maps to type 1.
            String item = arrayListTop.get(position).get("item");
            if (item.contains("sq")) {
                return sandq_item;
            } else {
                return other_item;
            }
        }

        private class othersViewHolder extends RecyclerView.ViewHolder {
            public othersViewHolder(@NonNull View itemView) {
                super(itemView);

            }
        }

        /**
         * Holds the image and the clickable card for one top row.
         */
        private class sandqViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            CardView cardViewRead;

            public sandqViewHolder(@NonNull View itemView) {
                super(itemView);

                imageView = itemView.findViewById(R.id.imageViewTop);
                cardViewRead = itemView.findViewById(R.id.carviewReadd);
            }
        }
    }

    /**
     * Feeds arrayList into the category GridView; each getView call builds a card and wires its
     * click to that card's position.
     */
    private class homeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new item view is inflated on every call, and convertView is not reused.
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View homeItemView = layoutInflater.inflate(R.layout.home_item, parent, false);
            HashMap<String, String> hashMap1 = arrayList.get(position);
            String getImage = hashMap1.get("ci");
            String getTitle = hashMap1.get("ct");
            // Overwrites the static myUrl with this card's image address each time the card is
            // drawn.
            myUrl = getImage;
            //intializing and tieup
            ImageView imageView = homeItemView.findViewById(R.id.catImage);
            TextView textView = homeItemView.findViewById(R.id.catTitle);
            CardView cardView = homeItemView.findViewById(R.id.cardView_home);

            textView.setText(getTitle);
            Picasso.get().load(getImage).placeholder(R.drawable.p4).into(imageView);
            SharedPreferences myPrefs = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Counted on every tap whatever the position, so taps on cards past index 1
                    // also use up the two ad-eligible taps.
                    homequotesCount++;
                    // Only the first two cards open screens: position 0 opens
                    // StatusCatagorActivityy and position 1 opens QuotesActivity; other positions
                    // only raise the count.
                    if (position == 0) {
                        startActivity(new Intent(getActivity(), StatusCatagorActivityy.class));
                        // The count is 1 or 2 on the first two taps, so an ad is requested then;
                        // from 3 onward no ad is requested.
                        if (homequotesCount < 3) {
                            showFullscreenAd();
                        }
                    } else if (position == 1) {
                        startActivity(new Intent(getActivity(), QuotesActivity.class));
                        if (homequotesCount < 3) {
                            showFullscreenAd();
                        }
                    }
                }
            });
            return homeItemView;
        }
    }
    /**
     * Asks the server for an ad switch on every call; the interstitial is shown only if the reply
     * text contains "on" and ManageServer already holds an ad.
     */
    private void showFullscreenAd(){
        String url="https://content.example/Statuswall/Admob%20Ads%20Control/fullscreenads.php";
        StringRequest stringRequest=new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // contains matches the substring anywhere in the reply, so any text including "on"
                // turns the ad on.
                if(response.contains("on")){
                    if (ManageServer.mInterstitialAd != null) {
                        // Shown over the host activity returned by getActivity when the reply
                        // arrives.
                        ManageServer.mInterstitialAd.show(getActivity());
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                }
            }
        }, new Response.ErrorListener() {
            // Errors are ignored: when the request fails, no ad is shown.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestQueue queue = ManageServer.getQueue(getContext());
        queue.add(stringRequest);
    }

}
