/*
 * Tests the status screens, reaching them from scratch each time. openSadStatuses starts
 * MainActivity so that ManageServer fills its lists, then opens the status category grid, taps
 * "Sad Status" and builds StatusActiviy2 from the intent that tap records. The tests check the
 * rows, with an empty row at position 1, and a row's copy, share and background buttons. They also
 * check that Save inserts a JPEG into MediaStore under Pictures. A last test checks the
 * no-internet dialog: Retry brings up a new MainActivity, and the close button finishes it.
 */
package com.lorladex.statuswalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StatusTest extends AppTest {
    StatusActiviy2 statuses;

    /** The start loads ManageServer; the status categories then open the one tapped. */
    private View openSadStatuses() throws Exception {
        // Emptying the static lists means the wait below passes only once this test's own answers
        // have refilled them.
        ManageServer.arrayList.clear();
        ManageServer.arrayListSad.clear();
        Robolectric.buildActivity(MainActivity.class).setup();
        // 2 and 3 are the row counts of the served category and sad files.
        waitFor(() -> ManageServer.arrayList.size() == 2 && ManageServer.arrayListSad.size() == 3);

        StatusCatagorActivityy categories = Robolectric.buildActivity(StatusCatagorActivityy.class).setup().get();
        GridView grid = categories.findViewById(R.id.gridView_s);
        assertEquals("Attitude Status", ((TextView) grid.getChildAt(0).findViewById(R.id.sTitile)).getText().toString());
        assertEquals("Sad Status", ((TextView) grid.getChildAt(1).findViewById(R.id.sTitile)).getText().toString());
        // The second cell is "Sad Status", checked just above; the click goes to the card inside
        // it.
        grid.getChildAt(1).findViewById(R.id.cardView_home).performClick();
        Intent intent = shadowOf(categories).getNextStartedActivity();
        assertEquals(StatusActiviy2.class.getName(), intent.getComponent().getClassName());

        statuses = Robolectric.buildActivity(StatusActiviy2.class, intent).setup().get();
        RecyclerView list = statuses.findViewById(R.id.recyclerview);
        // Waiting for the holder at position 2 means all three rows are bound.
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void categoryOpensItsStatusesWithEmptyAdRows() throws Exception {
        View first = openSadStatuses();
        assertEquals("Sad Status", ((MaterialToolbar) statuses.findViewById(R.id.materialtolbarStatus)).getTitle().toString());
        RecyclerView list = statuses.findViewById(R.id.recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Tears speak.", ((TextView) first.findViewById(R.id.sadStatusContent)).getText().toString());
        // Row 1 is a container with no children, unlike the status rows around it.
        assertEquals(0, ((ViewGroup) list.findViewHolderForAdapterPosition(1).itemView).getChildCount());
        View third = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Alone again.", ((TextView) third.findViewById(R.id.sadStatusContent)).getText().toString());
    }

    @Test
    public void statusCopiesSharesAndChangesItsBackground() throws Exception {
        View first = openSadStatuses();
        assertCopiesAndShares(statuses, first.findViewById(R.id.coppyButton), first.findViewById(R.id.shareButton), "Tears speak.");

        ImageView background = first.findViewById(R.id.imageViewTab);
        background.performClick();
        // Any of these ten is accepted, because the test does not fix which background the tap
        // picks.
        List<Integer> backgrounds = Arrays.asList(R.drawable.p1, R.drawable.p3, R.drawable.p4, R.drawable.p6,
                R.drawable.tab1, R.drawable.tab2, R.drawable.tab3, R.drawable.tab4, R.drawable.tab5, R.drawable.tab6);
        assertTrue(backgrounds.contains(shadowOf(background.getDrawable()).getCreatedFromResId()));
    }

    @Test
    public void saveWritesJpegIntoPicturesWithoutLegacyStoragePermission() throws Exception {
        View first = openSadStatuses();
        ShadowContentResolver resolver = shadowOf(statuses.getContentResolver());
        resolver.setNextDatabaseIdForInserts(0); // the host numbers the next insert 1
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Writes to the URI with id 1 land in this buffer, so the saved JPEG bytes can be checked.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), jpeg);
        first.findViewById(R.id.savedButton).performClick();

        // The first recorded insert is the save's MediaStore row.
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("Simple_image.jpg", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("image/jpeg", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        // A relative path under Pictures lets the insert go through MediaStore without the legacy
        // storage permission.
        assertEquals(Environment.DIRECTORY_PICTURES, values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertTrue(jpeg.size() > 0);
        assertEquals("Saved Image", ShadowToast.getTextOfLatestToast());
        assertOneRequestQueue(); // after the start's lists and the save's ad check
    }

    @Test
    public void noInternetDialogRetriesThenCloses() throws Exception {
        // With the server down, the category request opens the dialog, while the failed status
        // requests are only logged.
        server.stop();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity first = controller.get();
        // the dialog, and the Home tab's three failed requests
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && ShadowToast.shownToastCount() >= 3);
        // Retry recreates the activity, so the controller now holds a new MainActivity, as
        // assertNotSame checks below.
        ShadowDialog.getLatestDialog().findViewById(R.id.retryI).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, controller.get());

        // Six toasts means the recreated Home tab has failed its three requests too.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowToast.shownToastCount() >= 6);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.buttonI).performClick();
        // The close button both dismisses the dialog and finishes the activity.
        assertTrue(!dialog.isShowing() && controller.get().isFinishing());
    }
}
