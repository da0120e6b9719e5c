/*
 * Shows the bitmap held in HomeFragment's static wallpaperBitmap field; nothing comes from the
 * intent, so that field must be set before this screen opens.
 */
package com.lorladex.statuswalls;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class SeeWallapaperActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_wallapaper);
        ImageView imageView = findViewById(R.id.imageviewWall);
        imageView.setImageBitmap(HomeFragment.wallpaperBitmap);
    }
}
