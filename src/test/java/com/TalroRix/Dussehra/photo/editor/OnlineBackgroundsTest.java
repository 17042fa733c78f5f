/*
 * Serves two images over HTTP from a temporary folder through PhotoService, then opens
 * inneroffbgActivity from the editor's categories dialog with its url pointed at that local
 * address. One test checks that the fetched names fill the grid and that a tap puts the picked
 * image on the editor. The other points at a closed port and expects an error log and an empty
 * grid. Both wait on the main looper, because loading does not finish inside setup().
 */
package com.TalroRix.Dussehra.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.file.Files;

import photoservice.PhotoService;

/**
 * inneroffbgActivity online: the photo service's images, through the stand-in in stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineBackgroundsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private PhotoService service;
    private ColorsView editor;

    @Before
    public void startService() throws Exception {
        // The images sit in subfolder "0", and the tests expect cells named after the files
        // without ".png" (diya, ravan).
        File subcategory = folder.newFolder("0");
        copy(R.drawable.walls1, new File(subcategory, "diya.png"));
        copy(R.drawable.walls2, new File(subcategory, "ravan.png"));
        // Port 0 is passed, and the tests read the port actually in use from service.port().
        service = new PhotoService(folder.getRoot(), 0);
        editor = Robolectric.setupActivity(ColorsView.class);
        // Cleared after the editor is set up, so waiting for a non-null background only succeeds
        // once the tapped image has arrived.
        Const.background_view = null;
    }

    @After
    public void stopService() {
        service.stop();
    }

    private void copy(int drawable, File to) throws Exception {
        // openRawResource yields the drawable file's bytes unchanged. try-with-resources closes
        // the stream even if the copy fails.
        try (InputStream in = org.robolectric.RuntimeEnvironment.getApplication().getResources().openRawResource(drawable)) {
            Files.copy(in, to.toPath());
        }
    }

    /** Picks the first category in the editor's categories dialog and builds the picker it opens. */
    private ActivityController<inneroffbgActivity> openPicker(String url) {
        editor.findViewById(R.id.btnCategories).performClick();
        Screens.item(ColorsView.mBgName_online.getWindow().getDecorView(), 0).findViewById(R.id.image).performClick();
        Intent picked = shadowOf(editor).getNextStartedActivity();
        ActivityController<inneroffbgActivity> controller = Robolectric.buildActivity(inneroffbgActivity.class, picked);
        // Set on the instance before setup(), which runs onCreate, so the fetch goes to the given
        // address instead of the field's starting value.
        controller.get().url = url;
        return controller.setup();
    }

    @Test
    public void serviceImagesFillTheGridAndATapPutsOneOnTheEditor() throws Exception {
        View root = openPicker("http://127.0.0.1:" + service.port() + "/service/webservice/get_appimages.php")
                .get().getWindow().getDecorView();
        // The grid fills only after the response is handled on the main looper, which waitFor
        // keeps running.
        Screens.waitFor(() -> Screens.grid(root).getChildCount() == 2);
        assertEquals("diya", ((TextView) Screens.item(root, 0).findViewById(R.id.moviename)).getText().toString());
        assertEquals("ravan", ((TextView) Screens.item(root, 1).findViewById(R.id.moviename)).getText().toString());

        Screens.item(root, 1).findViewById(R.id.image).performClick();
        System.gc();
        Screens.waitFor(() -> Const.background_view != null);
        // The editor must show the very bitmap stored in Const, and its pixels must match walls2,
        // the file served as ravan.png.
        assertEquals(Const.background_view, ((BitmapDrawable) ColorsView.mDagImage.getDrawable()).getBitmap());
        assertTrue(Const.background_view.sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.walls2)));
    }

    @Test
    public void aServiceThatDoesNotAnswerLeavesTheGridEmpty() throws Exception {
        int closedPort;
        // The socket binds a free port and is closed at once, so nothing is expected to listen
        // there when the picker connects.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ShadowLog.clear();
        View root = openPicker("http://127.0.0.1:" + closedPort + "/get_appimages.php").get().getWindow().getDecorView();
        // Waits for a log whose tag starts with "error: " before checking the grid, so the failed
        // request has surely been handled.
        Screens.waitFor(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.tag.startsWith("error: ")));
        assertEquals(0, Screens.grid(root).getChildCount());
    }
}
