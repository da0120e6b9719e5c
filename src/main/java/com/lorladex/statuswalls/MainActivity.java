/*
 * Runs the app's single main screen. A toolbar menu item opens the about screen, and a bottom
 * navigation bar swaps HomeFragment or RepeatorFragment into the framlayout1 container. onCreate
 * inflates the layout first because the view lookups and listeners below depend on it. It then
 * calls ManageServer's loadServer on every creation, and shows HomeFragment only on a fresh start.
 */
package com.lorladex.statuswalls;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

public class MainActivity extends AppCompatActivity {
    MaterialToolbar materialToolbar;
    BottomNavigationView bottomNavigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        materialToolbar = findViewById(R.id.materialToolbar);
        bottomNavigationView = findViewById(R.id.bottomnavigation);
        new ManageServer(this).loadServer();
        // On recreation the fragment manager restores the previous fragment itself, so adding
        // HomeFragment again would replace the restored tab.
        if (savedInstanceState == null) {
            loadFragment(new HomeFragment());
        }

        materialToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.about_as) {
                    startActivity(new Intent(MainActivity.this, Abouts_us.class));
                }
                return true;
            }
        });
        bottomNavigationView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                if (item.getItemId() == R.id.home_b) {
                    loadFragment(new HomeFragment());
                } else if (item.getItemId() == R.id.repeator_b) {
                    loadFragment(new RepeatorFragment());
                }
                // Returning true, even for unmatched items, makes the bar show the tapped item as
                // selected.
                return true;
            }
        });
    }

    /**
     * Each selection replaces the current fragment with a fresh instance, without a back stack
     * entry, so Back leaves the activity instead of returning to the previous tab.
     */
    private void loadFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.framlayout1, fragment).commit();
    }
}
