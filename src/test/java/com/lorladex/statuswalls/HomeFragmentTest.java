/*
 * Starts MainActivity before each test and waits until Home shows its two categories and both
 * image lists show the served 4x3 image in their first two rows. The tests then check the category
 * titles and where they lead, the slider's size, and the wallpaper grid's layout. Tapping a
 * top-row or wallpaper item must open a viewer showing the very Bitmap object that the item shows.
 * The viewers read a static HomeFragment field, so assertSame proves the image was handed over
 * that way and not loaded again.
 */
package com.lorladex.statuswalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeFragmentTest extends AppTest {
    MainActivity activity;

    @Before
    public void startHome() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView categories = activity.findViewById(R.id.gridView_home);
        // Waiting on child views rather than adapter counts means the category cells have been
        // laid out, so the tests can read their text and click them directly.
        waitFor(() -> categories.getChildCount() == 2 && loaded(R.id.recyclerviewTob, R.id.imageViewTop)
                && loaded(R.id.gridViewWalperer, R.id.imagevIEWaLL));
    }

    /** True when the list's first two items show the served 4x3 image, not the placeholder. */
    private boolean loaded(int list, int image) {
        RecyclerView recyclerView = activity.findViewById(list);
        for (int position = 0; position < 2; position++) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            // A row whose holder is still null has not been laid out yet. A width other than 4
            // means the row still shows a placeholder or fallback image, not the served one.
            if (holder == null || bitmapOf(holder.itemView.findViewById(image)).getWidth() != 4) {
                return false;
            }
        }
        return true;
    }

    private static Bitmap bitmapOf(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        // The fallback is a new 1x1 bitmap. Its width of 1 keeps loaded() waiting, and because it
        // is a fresh object the assertSame in assertTapShowsImage fails.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    private Intent click(View item, int card) {
        item.findViewById(card).performClick();
        // Robolectric only records the started intent without opening the screen, so callers build
        // that screen themselves from the returned intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void categoriesOpenStatusesAndQuotesAndSliderHoldsFourSlides() {
        GridView categories = activity.findViewById(R.id.gridView_home);
        assertEquals("Status", ((TextView) categories.getChildAt(0).findViewById(R.id.catTitle)).getText().toString());
        assertEquals("Quotes", ((TextView) categories.getChildAt(1).findViewById(R.id.catTitle)).getText().toString());
        // The click goes to the card inside the grid cell, because the card, not the cell, starts
        // the screen.
        assertEquals(StatusCatagorActivityy.class.getName(), click(categories.getChildAt(0), R.id.cardView_home).getComponent().getClassName());
        assertEquals(QuotesActivity.class.getName(), click(categories.getChildAt(1), R.id.cardView_home).getComponent().getClassName());

        ViewGroup slider = activity.findViewById(R.id.image_slider);
        // The slider's first child is its ViewPager2, and that pager's adapter holds the four
        // slides.
        assertEquals(4, ((ViewPager2) slider.getChildAt(0)).getAdapter().getItemCount());
    }

    /** Tapping the item's card opens the screen, which shows the item's loaded image. */
    private void assertTapShowsImage(View item, int card, int image, Class<? extends Activity> screen, int shownImage) {
        Intent intent = click(item, card);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building the screen from the recorded intent is what runs its onCreate, which reads the
        // static bitmap.
        Activity opened = Robolectric.buildActivity(screen, intent).setup().get();
        Bitmap shown = bitmapOf(opened.findViewById(shownImage));
        // Same instance, not just equal pixels.
        assertSame(bitmapOf(item.findViewById(image)), shown);
        assertEquals(4, shown.getWidth());
    }

    @Test
    public void wallpaperGridOpensTheTappedWallpaper() {
        RecyclerView wallpapers = activity.findViewById(R.id.gridViewWalperer);
        // Span count 3 means three wallpapers per row.
        assertEquals(3, ((GridLayoutManager) wallpapers.getLayoutManager()).getSpanCount());
        View second = wallpapers.findViewHolderForAdapterPosition(1).itemView;
        // Adapter position 1 shows "Position 2", so the titles count from one.
        assertEquals("Position 2", ((TextView) second.findViewById(R.id.titileText)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text2).getVisibility());
        assertTapShowsImage(second, R.id.cardViewWallp, R.id.imagevIEWaLL, SeeWallapaperActivity.class, R.id.imageviewWall);
        assertOneRequestQueue(); // after Home's three lists and the tap's ad check
    }

    @Test
    public void topRowOpensTheTappedImage() {
        RecyclerView top = activity.findViewById(R.id.recyclerviewTob);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text1).getVisibility());
        View first = top.findViewHolderForAdapterPosition(0).itemView;
        // The top row uses a different card id and opens MainActivity2, which reads topBitmap
        // instead of wallpaperBitmap.
        assertTapShowsImage(first, R.id.carviewReadd, R.id.imageViewTop, MainActivity2.class, R.id.imageViewRead);
    }
}
