/*
 * Tests MainActivity through three cases. At start, Home fills from the served content, and the
 * repeater button swaps in RepeatorFragment. Home's requests can be held on the shared queue until
 * after the user leaves Home, and their late failures still leave the app running. The toolbar
 * menu opens the about screen, whose back arrow finishes it.
 */
package com.lorladex.statuswalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.google.android.material.appbar.MaterialToolbar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppTest {

    @Test
    public void startShowsHomeFilledFromServerAndTextRepeaterTab() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView categories = activity.findViewById(R.id.gridView_home);
        RecyclerView top = activity.findViewById(R.id.recyclerviewTob);
        RecyclerView wallpapers = activity.findViewById(R.id.gridViewWalperer);
        // The adapter null checks are needed because the adapters are set only once the answers
        // arrive. A size of 2 in ManageServer.arrayList shows the category answer has been stored
        // as well as shown.
        waitFor(() -> categories.getCount() == 2 && top.getAdapter() != null && top.getAdapter().getItemCount() == 2
                && wallpapers.getAdapter() != null && wallpapers.getAdapter().getItemCount() == 2
                && ManageServer.arrayList.size() == 2);
        // Home is the fragment placed in framlayout1 at start.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.framlayout1) instanceof HomeFragment);

        activity.findViewById(R.id.repeator_b).performClick();
        // Idling the main looper lets the fragment transaction commit before the container is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.framlayout1) instanceof RepeatorFragment);
        assertTrue(activity.findViewById(R.id.resultbutton).isShown());
    }

    @Test
    public void leavingHomeBeforeItsRequestsFailKeepsTheAppRunning() throws Exception {
        // The stopped server makes every request fail. Stopping the app's own shared queue (the
        // static one getQueue returns) holds those requests until after the user has left Home.
        server.stop();
        RequestQueue queue = ManageServer.getQueue(RuntimeEnvironment.getApplication());
        queue.stop(); // a slow network: Home's requests are still out when the user leaves Home
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View progress = activity.findViewById(R.id.progresbarHome);
        activity.findViewById(R.id.repeator_b).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Restarting the queue delivers the failures only now, while RepeatorFragment is on
        // screen.
        queue.start();
        waitFor(() -> progress.getVisibility() == View.GONE); // Home's failed request is answered
        // The repeater's button is still shown, so the late failures did not take down the
        // activity.
        assertTrue(activity.findViewById(R.id.resultbutton).isShown());
    }

    @Test
    public void aboutUsOpensFromMenuAndBackArrowFinishesIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MaterialToolbar toolbar = activity.findViewById(R.id.materialToolbar);
        // Runs the same handler a tap on the About item would run.
        toolbar.getMenu().performIdentifierAction(R.id.about_as, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Abouts_us.class.getName(), intent.getComponent().getClassName());

        Abouts_us about = Robolectric.buildActivity(Abouts_us.class, intent).setup().get();
        MaterialToolbar aboutToolbar = about.findViewById(R.id.metaAba);
        assertEquals("About us", aboutToolbar.getTitle().toString());
        // clickBackArrow clicks every ImageButton child of the toolbar, which includes its
        // navigation arrow.
        clickBackArrow(aboutToolbar);
        assertTrue(about.isFinishing());
    }
}
