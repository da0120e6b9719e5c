/*
 * Shows the bitmap held in HomeFragment's static topBitmap field; nothing comes from the intent,
 * so that field must be set before this screen starts.
 */
package com.lorladex.statuswalls;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        ImageView imageView = findViewById(R.id.imageViewRead);
        imageView.setImageBitmap(HomeFragment.topBitmap);
    }
}
