/*
 * Shows a static about screen whose toolbar navigation button closes the activity by calling
 * finish().
 */
package com.lorladex.statuswalls;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;

public class Abouts_us extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abouts_us);
        // The toolbar with id metaAba must exist in activity_abouts_us, or findViewById returns
        // null and attaching the listener fails.
        MaterialToolbar materialToolbar=findViewById(R.id.metaAba);
        materialToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
