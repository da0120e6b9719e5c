/*
 * Fetches a JSON array of quote records over Volley, turns each record into a string map in
 * arrayList, and shows the list in a RecyclerView through the inner QAdapter. onCreate finds the
 * views and sets the toolbar back action, then calls serverQuotes. The response listener fills
 * arrayList and attaches the adapter, and the error listener hides the spinner and shows a toast.
 * The adapter reads arrayList by position both to choose a view type and to bind, so that list is
 * the state the two parts share. Quote rows get a random local picture and a random background
 * colour on every bind, and a long press copies the quote and writer to the clipboard with a
 * one-second highlight.
 */
package com.lorladex.statuswalls;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuotesActivity extends AppCompatActivity {

    /**
     * One map per JSON record, with keys item, Quotes and Writer; the adapter's count, view types
     * and bound text all come from here by index.
     */
    ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
    /**
     * Holds the most recently built record map; each loop pass replaces it with a fresh map before
     * adding it, so the entries in arrayList are distinct objects.
     */
    HashMap<String, String> hashMap;

    ProgressBar progressBarCat;
    MaterialToolbar materialToolbar;
    RecyclerView recyclerView;

    /**
     * Local drawable ids that the adapter picks from at random for each quote row's picture; its
     * length bounds the random index.
     */
    private int[] imageList1 = {R.drawable.p1, R.drawable.p3, R.drawable.p4, R.drawable.p6, R.drawable.tab1, R.drawable.tab2, R.drawable.tab3, R.drawable.tab4, R.drawable.tab5, R.drawable.tab6};

    String[] imageList = {
            "https://content-host.example/Statuswall/Random%20Image%20/tab1.jpg",
            "https://content-host.example/Statuswall/Random%20Image%20/tab2.jpg",
            "https://content-host.example/Statuswall/Random%20Image%20/tab3.jpg",
            "https://content-host.example/Statuswall/Random%20Image%20/tab4.png",
            "https://content-host.example/Statuswall/Random%20Image%20/tab5.jpg",
            "https://content-host.example/Statuswall/Random%20Image%20/tab6.jpg",
            "https://content-host.example/Statuswall/Random%20Image%20/tab7.jpg",
            "https://content-host.example/Statuswall/Random%20Image%20/tab8.jpg",
            "https://content-host.example/Statuswall/Random%20Image%20/tab9.jpg",
            "https://content-host.example/Statuswall/Random%20Image%20/tab10.jpg"

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);
        progressBarCat = findViewById(R.id.progresbarCat);
        materialToolbar = findViewById(R.id.materialtolbarQues);
        recyclerView = findViewById(R.id.recyclerview);




        materialToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Called only after the views are found, because both listeners touch progressBarCat and
        // the response listener touches recyclerView.
        serverQuotes();



    }

    /**
     * Sends a GET for a JSON array and leaves all further work to the Volley callbacks, which run
     * on the main thread and so can update views directly.
     */
    private void serverQuotes() {

        String qUrl = "https://content-host.example/Statuswall/Quotes/quotes.php";


        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, qUrl, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        progressBarCat.setVisibility(View.GONE);
                        // An empty array leaves arrayList empty and sets no adapter, so the only
                        // visible change is that the spinner disappears.
                        for (int i = 0; i < response.length(); i++) {

                            try {
                                JSONObject jsonObject = response.getJSONObject(i);
                                String item = jsonObject.getString("item");
                                String quotes = jsonObject.getString("quotes");
                                // Reads the key spelled witer; getString throws JSONException if
                                // any of the three keys is absent, and the catch rethrows it
                                // unchecked, which ends the loop.
                                String writer = jsonObject.getString("witer");

                                hashMap = new HashMap<>();
                                hashMap.put("item", item);
                                hashMap.put("Quotes", quotes);
                                hashMap.put("Writer", writer);
                                arrayList.add(hashMap);
                                // A new adapter and layout manager are attached on every pass, so
                                // after the loop the last adapter shows the full list.
                                QAdapter adapter = new QAdapter();
                                recyclerView.setAdapter(adapter);
                                recyclerView.setLayoutManager(new LinearLayoutManager(QuotesActivity.this));

                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBarCat.setVisibility(View.GONE);
                // String concatenation turns a null message into the text null, so the toast still
                // shows.
                Toast.makeText(QuotesActivity.this, "Server is down\n" + error.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });


        // The queue comes from ManageServer.getQueue; the network call starts only when the
        // request is added to it.
        RequestQueue requestQueue = ManageServer.getQueue(QuotesActivity.this);

        requestQueue.add(jsonArrayRequest);

    }


    /**
     * Two row kinds share one list: view type 0 for quote rows and 1 for native rows, chosen per
     * position by getItemViewType.
     */
    private class QAdapter extends RecyclerView.Adapter {

        int quotes_item = 0;
        int native_item = 1;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

            if (viewType == quotes_item) {
                View qView = layoutInflater.inflate(R.layout.quotes_item2, parent, false);
                return new quotesHolder(qView);
            } else if (viewType == native_item) {
                View nView = layoutInflater.inflate(R.layout.naive_item, parent, false);
                return new nativeHolder(nView);
            } else {
                // getItemViewType returns only 0 or 1, so this branch is not reached by the
                // adapter's own types.
                throw new IllegalArgumentException("Unexpected viewType: " + viewType);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            // Only quote rows are bound; native rows keep whatever the naive_item layout inflates
            // with.
            if (getItemViewType(position) == quotes_item) {
                quotesHolder quotesHolder1 = (quotesHolder) holder;

                HashMap<String, String> hashMap = arrayList.get(position);

                String quotesTitle = hashMap.get("Quotes");
                String quotesWriter = hashMap.get("Writer");


                quotesHolder1.qTitle.setText(quotesTitle);
                quotesHolder1.qWriter.setText(quotesWriter);
                Random random  = new Random();
                // nextInt(10) gives 0 to 9, which is always a valid index into imageList1. Because
                // a fresh pick is made on each bind, a row scrolled away and back can show a
                // different picture.
                int randomIndex =random.nextInt(imageList1.length);
                quotesHolder1.imageViewquotes.setImageResource(imageList1[randomIndex]);

                // random color for the body
                Random rnd = new Random();
                // Full alpha with each channel drawn from 0 to 255; for example, red 12, green 200
                // and blue 90 give an opaque green.
                int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));

                quotesHolder1.write_body.setBackgroundColor(color);

                // Save the original text color and background in variables
                final int originalColor = quotesHolder1.qTitle.getCurrentTextColor();
                // Captured before the long press changes them, so the delayed restore puts back
                // the values seen at bind time.
                final Drawable originalBackground = quotesHolder1.qTitle.getBackground();

                // Set again on every bind, which replaces any listener left from an earlier
                // position held by this recycled holder.
                quotesHolder1.relativeLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {


                        quotesHolder1.qTitle.setTextColor(Color.WHITE);
                        quotesHolder1.qTitle.setBackgroundColor(Color.BLUE);


                        // Copies the text currently shown, quote first and then writer, separated
                        // by a blank line.
                        String stringbody = quotesHolder1.qTitle.getText().toString() + "\n\n" + quotesHolder1.qWriter.getText().toString();
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("label", stringbody);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(getApplicationContext(), "Text copied to clipboard!", Toast.LENGTH_SHORT).show();




                        // A Handler built with no argument uses the calling thread's looper, here
                        // the main thread; 1000 ms later the title's colour and background are
                        // restored.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Restore the original text color and background
                                quotesHolder1.qTitle.setTextColor(originalColor);
                                quotesHolder1.qTitle.setBackground(originalBackground);

                            }
                        }, 1000);


                        // Returning true consumes the long press, so no click follows it.
                        return true;
                    }
                });


            }

        }


        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        @Override
        public int getItemViewType(int position) {

            // Any item value containing the substring quotes, for example quotes or myquotes,
            // makes a quote row, and anything else makes a native row. A missing item key would
            // throw here, but the loader stores one in every map.
            if (arrayList.get(position).get("item").contains("quotes")) {
                return quotes_item;
            } else {
                return native_item;
            }
        }

        private class nativeHolder extends RecyclerView.ViewHolder {
            public nativeHolder(View view) {
                super(view);
            }
        }


        /**
         * Looks up the row's views once per inflation, so each bind can use the stored references
         * instead of repeating findViewById.
         */
        private class quotesHolder extends RecyclerView.ViewHolder {
            TextView qTitle, qWriter;
            RelativeLayout relativeLayout, write_body;
            ImageView imageViewquotes;

            public quotesHolder(View itemView) {
                super(itemView);
                imageViewquotes = itemView.findViewById(R.id.imageViewquotes);
                write_body = itemView.findViewById(R.id.write_body);
                qTitle = itemView.findViewById(R.id.qTitle);
                qWriter = itemView.findViewById(R.id.qWriter);
                relativeLayout = itemView.findViewById(R.id.relativeLayot);
            }

            public void setBackground(int originalBackground) {

            }
        }
    }
}
