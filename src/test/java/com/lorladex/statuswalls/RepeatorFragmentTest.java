/*
 * Opens the text repeater tab before each test. A helper then fills in the text and count fields,
 * taps the result button and reads the display. A valid request prints the text the given number
 * of times, each copy followed by a newline. An empty field, or a count above 9999, leaves the
 * display empty and shows a toast explaining why.
 */
package com.lorladex.statuswalls;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RepeatorFragmentTest extends AppTest {
    MainActivity activity;

    @Before
    public void openTextRepeater() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.repeator_b).performClick();
        // Idling commits the fragment transaction, so the repeater's fields exist before repeat()
        // looks them up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String repeat(String text, String count) {
        ((EditText) activity.findViewById(R.id.edtextEdit)).setText(text);
        ((EditText) activity.findViewById(R.id.edCountEdit)).setText(count);
        activity.findViewById(R.id.resultbutton).performClick();
        return ((TextView) activity.findViewById(R.id.tvDisplay)).getText().toString();
    }

    @Test
    public void repeatsTextThenCopiesAndSharesIt() {
        // Three copies of "hi", each ending in "\n", including the last one.
        assertEquals("hi\nhi\nhi\n", repeat("hi", "3"));
        assertOneRequestQueue(); // the tap also asked the ad server

        assertCopiesAndShares(activity, activity.findViewById(R.id.coppyRelative), activity.findViewById(R.id.shareRelative), "hi\nhi\nhi\n");
    }

    @Test
    public void refusesAnEmptyFieldAndMoreThan9999Repeats() {
        assertEquals("", repeat("", "3"));
        assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast());
        // 10000 is the smallest count over the 9999 limit.
        assertEquals("", repeat("hi", "10000"));
        assertEquals("You can repeat a maximum of 9999 times", ShadowToast.getTextOfLatestToast());
        // 12345678901 is larger than the int maximum of 2147483647, yet it gets the same limit
        // message instead of failing while the count is parsed.
        assertEquals("", repeat("hi", "12345678901"));
        assertEquals("You can repeat a maximum of 9999 times", ShadowToast.getTextOfLatestToast());
    }
}
