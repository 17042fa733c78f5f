package com.TalroRix.Dussehra.photo.editor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the tests read off a screen, and the network and looper controls they share.
 */
final class Screens {
    private Screens() {
    }

    static ViewGroup grid(View root) {
        return (ViewGroup) ((ViewGroup) root.findViewById(R.id.recycler_view)).getChildAt(0);
    }

    static View item(View root, int position) {
        return grid(root).getChildAt(position);
    }

    static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round advances the main looper's clock by 50 ms and runs what is due, then sleeps
        // 10 ms of real time so other threads can post.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // The test fails if the condition still does not hold after 500 rounds.
        assertTrue(condition.getAsBoolean());
    }
}
