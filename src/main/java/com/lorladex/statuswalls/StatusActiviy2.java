/*
 * Shows a scrolling list of status texts, each with copy, share and save-as-image actions and a
 * randomly picked background picture. onCreate blocks screenshots, takes the toolbar title from
 * StatusCatagorActivityy.toolbarTitle, and binds an adapter to the static arrayListStatus. The
 * list therefore shows whatever that shared list holds when the activity opens. Rows whose "item"
 * value contains "status" get the full layout; all others get an empty native row. The copy and
 * save actions each keep a counter that triggers a server-gated full-screen ad check.
 */
package com.lorladex.statuswalls;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Layout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.appbar.MaterialToolbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class StatusActiviy2 extends AppCompatActivity {
    MaterialToolbar materialToolbar;
    RecyclerView recyclerView;
    public static Layout layoutStatic = null;
    /**
     * Static and shared: the adapter keeps this same list object, so changes made to it later
     * reach the adapter but only appear once it is notified.
     */
    public static ArrayList<HashMap<String, String>> arrayListStatus = new ArrayList<>();
    HashMap<String, String> hashMap;
    /**
     * copyCount starts at 3, so the first copy makes it 4 and fires the ad check, then every
     * fourth copy does (8, 12, ...); downloadCount starts at 1, so the first save makes it 2, then
     * every second save does.
     */
    int copyCount=3 , downloadCount=1;
    /**
     * Ten local drawables from which each row's background picture is drawn at random.
     */
    private int[] imageList1 = { R.drawable.p1, R.drawable.p3, R.drawable.p4, R.drawable.p6, R.drawable.tab6, R.drawable.tab5, R.drawable.tab4, R.drawable.tab3, R.drawable.tab2, R.drawable.tab1 };

    String[] imageList = {
            "https://media-host.example/Statuswall/Random%20Image%20/tab1.jpg",
            "https://media-host.example/Statuswall/Random%20Image%20/tab2.jpg",
            "https://media-host.example/Statuswall/Random%20Image%20/tab3.jpg",
            "https://media-host.example/Statuswall/Random%20Image%20/tab4.png",
            "https://media-host.example/Statuswall/Random%20Image%20/tab5.jpg",
            "https://media-host.example/Statuswall/Random%20Image%20/tab6.jpg",
            "https://media-host.example/Statuswall/Random%20Image%20/tab7.jpg",
            "https://media-host.example/Statuswall/Random%20Image%20/tab8.jpg",
            "https://media-host.example/Statuswall/Random%20Image%20/tab9.jpg",
            "https://media-host.example/Statuswall/Random%20Image%20/tab10.jpg",};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and screen recordings and blanks it in
        // the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_status_activiy2);
        materialToolbar = findViewById(R.id.materialtolbarStatus);
        recyclerView = findViewById(R.id.recyclerview);
        materialToolbar.setTitle(StatusCatagorActivityy.toolbarTitle);
        materialToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The adapter receives the list object itself rather than a copy.
        statusAdapter statusAdapter = new statusAdapter(arrayListStatus);
        recyclerView.setAdapter(statusAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Sends a status text through the system chooser as plain text.
     */
    private void shareText(String textToShare) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, textToShare);
        sendIntent.setType("text/plain");
        Intent shareIntent = Intent.createChooser(sendIntent, null);
        startActivity(shareIntent);
    }
    /**
     * Queues a GET on the ManageServer queue; the ad shows later in onResponse only if the body
     * contains "on" and an interstitial is already loaded, and request errors are ignored.
     */
    private void showFullscreenAd() {

        String url = "https://media-host.example/Statuswall/Admob%20Ads%20Control/fullscreenads.php";
        final StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response.contains("on")) {
                    if (ManageServer.mInterstitialAd != null) {
                        ManageServer.mInterstitialAd.show(StatusActiviy2.this);
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                }
            }
        }, new
                Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        RequestQueue queue =
                ManageServer.getQueue(this);
        queue.add(stringRequest);
    }

    /**
     * Two view types: status_item (0) inflates status_item2 and binds text and actions, while
     * native_item (1) inflates naive_item and binds nothing.
     */
    private class statusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        ArrayList<HashMap<String, String>> arrayListStatus;
        int status_item = 0;
        int native_item = 1;

        public statusAdapter(ArrayList<HashMap<String, String>> arrayListStatus) {
            this.arrayListStatus = arrayListStatus;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            if (viewType == status_item) {
                View sView = layoutInflater.inflate(R.layout.status_item2, parent, false);
                return new StatusActiviy2.statusAdapter.statusHolder(sView);
            } else {
                View nView = layoutInflater.inflate(R.layout.naive_item, parent, false);
                return new StatusActiviy2.statusAdapter.nativeHolder(nView);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The view type is worked out again from the data, so the cast to statusHolder matches
            // what onCreateViewHolder built for this position.
            if (getItemViewType(position) == status_item) {
                statusHolder statusHolder = (statusHolder) holder;
                HashMap<String, String> hashMap = arrayListStatus.get(position);

                if (hashMap != null && !hashMap.isEmpty()) {

                    // content is read once at bind time; the share button uses this captured
                    // value, while copy reads the TextView at click time.
                    String content = hashMap.get("status");
                    statusHolder.textView.setText(content);
                    Log.d("helo", "succes to me: ");
                    // Listeners are set again on every bind, so a recycled holder acts only on the
                    // row it currently shows.
                    statusHolder.savedButton.setOnClickListener(v -> {
                        // Android 13 and later never grant the legacy storage permission; MediaStore needs none
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(StatusActiviy2.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // This branch only asks for the permission under request code 1;
                            // nothing is saved on this tap, so the user must tap again after
                            // granting.
                            ActivityCompat.requestPermissions(StatusActiviy2.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    1);
                        } else {
                            try {
                                // Counted before the save, so a save that ends in IOException
                                // still advances the counter, although the ad check for that tap
                                // is skipped.
                                downloadCount++;
                                // Create bitmap from the view
                                Bitmap bitmap = Bitmap.createBitmap(statusHolder.bodyDownload.getWidth(),
                                        statusHolder.bodyDownload.getHeight(),
                                        Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(bitmap);
                                // The bitmap has the current on-screen size of bodyDownload, so
                                // the saved image matches the row as it is drawn right now.
                                statusHolder.bodyDownload.draw(canvas);

                                if (bitmap == null) {
                                    Toast.makeText(StatusActiviy2.this, "Failed to create bitmap!", Toast.LENGTH_SHORT).show();
                                    Log.e("Bitmap Error", "Bitmap is null.");
                                    return;
                                }

                                OutputStream fos;

                                // Check the Android version
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    ContentResolver resolver = getContentResolver();
                                    ContentValues contentValues = new ContentValues();
                                    // On Android 10 and later the image is written through
                                    // MediaStore under a fixed display name in Pictures, and this
                                    // path needs no storage permission.
                                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "Simple_image.jpg");
                                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES); // Use Pictures directory
                                    Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                                    if (imageUri != null) {
                                        fos = resolver.openOutputStream(imageUri);
                                    } else {
                                        // Throwing here lands in the catch below, which shows the
                                        // message in a toast and logs it.
                                        throw new IOException("Failed to create new MediaStore record.");
                                    }
                                } else {
                                    // Save in Pictures directory for Android versions below 10
                                    String root = Environment.getExternalStorageDirectory().getAbsolutePath();
                                    File file = new File(root + "/Pictures");
                                    if (!file.exists()) {
                                        file.mkdirs();
                                    }
                                    // Older versions name the file Simple_image_<current
                                    // millis>.jpg, so each save normally gets a new file.
                                    File myFile = new File(file, "Simple_image_" + System.currentTimeMillis() + ".jpg");
                                    if (myFile.exists()) {
                                        myFile.delete();
                                    }
                                    fos = new FileOutputStream(myFile);
                                }

                                // Compress and save the image
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                // Quality 100 is the highest JPEG setting; the stream is flushed
                                // and closed so the written bytes reach the file or MediaStore
                                // entry.
                                fos.flush();
                                fos.close();

                                Toast.makeText(StatusActiviy2.this, "Saved Image", Toast.LENGTH_SHORT).show();
                                Log.d("Save Status", "Bitmap saved successfully.");

                                // Reached only after a successful save, so failed saves never show
                                // an ad.
                                if (downloadCount % 2 == 0){
                                    showFullscreenAd();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(StatusActiviy2.this, "Error saving image: " + e.getMessage(), Toast.LENGTH_LONG).show();
                                Log.e("Save Error", "Error in FileOutputStream: " + e.getMessage());
                            }
                        }
                    });

                    statusHolder.copyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Counted on every tap, even when the text is empty and nothing is
                            // copied.
                            copyCount++;

                            String myText = statusHolder.textView.getText().toString();
                            if (!myText.isEmpty()) {

                                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

                                ClipData clip = ClipData.newPlainText("Copied Text", myText);
                                clipboard.setPrimaryClip(clip);

                                Toast.makeText(StatusActiviy2.this, "Text Copied", Toast.LENGTH_SHORT).show();
                                if (copyCount % 4 == 0)
                                {
                                    showFullscreenAd();
                                }

                            } else {

                                Toast.makeText(StatusActiviy2.this, "Something is wrong", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    statusHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Uses the content captured at bind time, not the TextView's current
                            // text.
                            if (!content.isEmpty()) {
                                shareText(content);
                            }
                        }
                    });

                    // A new random picture is chosen on every bind, so a row scrolled away and
                    // back may show a different background.
                    Random random = new Random();
                    int randomIndex = random.nextInt(imageList1.length);
                    statusHolder.imageViewTab.setImageResource(imageList1[randomIndex]);

                    // Tapping the picture picks again; each pick is independent, so the same
                    // picture can come up twice in a row.
                    statusHolder.imageViewTab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Random random = new Random();
                            int randomIndex = random.nextInt(imageList1.length);
                            statusHolder.imageViewTab.setImageResource(imageList1[randomIndex]);
                        }
                    });

                } else {
                    Toast.makeText(StatusActiviy2.this, "Data not received", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public int getItemCount() {
            return arrayListStatus.size();
        }

        /**
         * Any "item" value containing "status" makes a status row; a null map, a missing key or
         * any other value makes a native row.
         */
        @Override
        public int getItemViewType(int position) {
            HashMap<String, String> hashMap = arrayListStatus.get(position);
            String item = null;
            if (hashMap != null) {
                item = hashMap.get("item");
            }
            if (item != null && item.contains("status")) {
                return status_item;
            } else {
                return native_item;
            }
        }

        /**
         * Holds the views of status_item2; bodyDownload is the layout captured into the saved
         * image.
         */
        private class statusHolder extends RecyclerView.ViewHolder {

            TextView textView;
            LinearLayout copyButton, shareButton , savedButton;
            public CardView cardViewFinal;
            ImageView imageViewTab;
            RelativeLayout bodyDownload ;

            public statusHolder(@NonNull View itemView) {
                super(itemView);

                textView = itemView.findViewById(R.id.sadStatusContent);
                copyButton = itemView.findViewById(R.id.coppyButton);
                shareButton = itemView.findViewById(R.id.shareButton);
                imageViewTab = itemView.findViewById(R.id.imageViewTab);

                bodyDownload = itemView.findViewById(R.id.bodyDownload);
                cardViewFinal = itemView.findViewById(R.id.cardViewSFainal);
                savedButton = itemView.findViewById(R.id.savedButton);

            }
        }

        /**
         * Holds a naive_item row; it keeps no view references because this type binds nothing.
         */
        private class nativeHolder extends RecyclerView.ViewHolder {
            public nativeHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }
}
