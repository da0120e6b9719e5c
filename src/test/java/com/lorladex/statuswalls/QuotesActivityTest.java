/*
 * Opens QuotesActivity against the served quote list and checks its rows, its long-press copy and
 * its answer to a server that is down. In the served list, rows 0 and 2 are quotes with a writer,
 * and row 1 has no quote text view at all. A long press copies the quote and its writer together.
 * When the request fails, a toast says so and the progress bar is hidden.
 */
package com.lorladex.statuswalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class QuotesActivityTest extends AppTest {

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void listsQuotesWithWritersAndLongPressCopiesOne() throws Exception {
        QuotesActivity activity = Robolectric.buildActivity(QuotesActivity.class).setup().get();
        RecyclerView quotes = activity.findViewById(R.id.recyclerview);
        // A holder at position 2 means all three served rows are bound, and the progress bar
        // should already be gone by then.
        waitFor(() -> quotes.findViewHolderForAdapterPosition(2) != null);
        assertEquals(View.GONE, activity.findViewById(R.id.progresbarCat).getVisibility());
        View first = quotes.findViewHolderForAdapterPosition(0).itemView;
        View third = quotes.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Be kind.", text(first, R.id.qTitle));
        assertEquals("Ann", text(first, R.id.qWriter));
        assertEquals("Keep going.", text(third, R.id.qTitle));
        assertEquals("Bo", text(third, R.id.qWriter));
        // Row 1 is laid out from a different view that has no qTitle, so looking up that id
        // returns null.
        assertNull(quotes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.qTitle));
        assertOneRequestQueue();

        first.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is the quote, a blank line, then the writer: "Be kind." + "\n\n" + "Ann".
        assertEquals("Be kind.\n\nAnn", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text copied to clipboard!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverDownSaysSoAndHidesProgress() throws Exception {
        // Stopping the server before the activity starts makes its first and only request fail.
        server.stop();
        QuotesActivity activity = Robolectric.buildActivity(QuotesActivity.class).setup().get();
        View progress = activity.findViewById(R.id.progresbarCat);
        waitFor(() -> progress.getVisibility() == View.GONE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Server is down"));
    }
}
