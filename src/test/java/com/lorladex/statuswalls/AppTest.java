package com.lorladex.statuswalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.NetworkDispatcher;
import com.squareup.picasso.PicassoProvider;

import content.ContentServer;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Runs each test while the content server stand-in serves src/test/content, as the app's three hosts. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    ContentServer server;

    @Before
    public void serve() throws Exception {
        // The port is fixed, so each test's server must be stopped in stopServing before the next
        // test starts one.
        server = new ContentServer(new File(System.getProperty("content.root")),
                System.getProperty("content.keystore"), "changeit".toCharArray());
        // the host's part: a phone creates the manifest's provider, Robolectric does not
        Robolectric.setupContentProvider(PicassoProvider.class, "com.lorladex.statuswalls.com.squareup.picasso");
    }

    @After
    public void stopServing() {
        server.stop();
    }

    /** Runs the main looper until Volley's and Picasso's answers have made done true. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 15 seconds in all; each round sleeps 20 ms so network threads can post their answers,
        // then runs what they posted.
        long deadline = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Copy puts the text on the clipboard; Share starts a chooser that sends it as plain text. */
    static void assertCopiesAndShares(Activity activity, View copy, View share, String text) {
        copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the first item of the primary clip.
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());

        share.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The app's requests share one queue, so only its four network threads run, however many requests were made. */
    static void assertOneRequestQueue() {
        // Volley's default queue starts four network dispatchers; a second queue would make it
        // eight.
        assertEquals(4, Thread.getAllStackTraces().keySet().stream().filter(thread -> thread instanceof NetworkDispatcher).count());
    }

    /**
     * Clicks every ImageButton child; the toolbar's navigation arrow is one.
     */
    static void clickBackArrow(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
    }
}
