/*
 * Robolectric tests that drive the editor's backgrounds and categories dialogs into
 * inneroffbgActivity and check what a pick does to the editor's statics. Further tests pin down
 * inneroffbgActivity's low-memory path, its connectivity rule, its column count, its resizing and
 * its recursive delete. The state flows through statics: Const.background_view and ColorsView's
 * view fields carry the pick from picker to editor. That is why the tests that depend on them
 * reset Const.background_view before acting.
 */
package com.TalroRix.Dussehra.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The editor's background pickers, and the rules inneroffbgActivity rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorPickersTest {
    /**
     * Gives each test a fresh directory that is deleted afterwards, used here by the deleteDir
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void backgroundDialogPickSetsTheEditorBackgroundAndCloses() {
        ColorsView editor = Robolectric.setupActivity(ColorsView.class);
        editor.findViewById(R.id.btnBackgrounds).performClick();
        assertTrue(ColorsView.mDagdialg1.isShowing());

        // Cell 3 must give walls4 and not walls5, which pins this dialog's cells to walls1 onward
        // at that position.
        Screens.item(ColorsView.mDagdialg1.getWindow().getDecorView(), 3).findViewById(R.id.item_sticker).performClick();
        assertTrue(Const.background_view.sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.walls4)));
        assertFalse(Const.background_view.sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.walls5)));
        // assertSame requires the editor to show the stored bitmap itself, not a decoded copy.
        assertSame(Const.background_view, ((BitmapDrawable) ColorsView.mDagImage.getDrawable()).getBitmap());
        assertFalse(ColorsView.mDagdialg1.isShowing());
    }

    @Test
    public void categoryDialogOpensItsBackgroundsAndATapPutsOneOnTheEditor() {
        // Offline, so the picker lists bundled backgrounds. The first check confirms the
        // background controls start hidden.
        Screens.offline();
        ColorsView editor = Robolectric.setupActivity(ColorsView.class);
        assertEquals(View.GONE, ColorsView.seekbarlayout.getVisibility());
        editor.findViewById(R.id.btnCategories).performClick();
        // Category at index 9. Its picker is expected to show ten cells starting with walls21.
        Screens.item(ColorsView.mBgName_online.getWindow().getDecorView(), 9).findViewById(R.id.image).performClick();
        assertFalse(ColorsView.mBgName_online.isShowing());
        Intent picked = shadowOf(editor).getNextStartedActivity();
        assertEquals(inneroffbgActivity.class.getName(), picked.getComponent().getClassName());

        inneroffbgActivity picker = Robolectric.buildActivity(inneroffbgActivity.class, picked).setup().get();
        View root = picker.getWindow().getDecorView();
        assertEquals(10, Screens.grid(root).getChildCount());
        assertEquals(R.drawable.walls21, Screens.item(root, 0).getTag());

        // A non-zero progress set before the tap lets the later check for 0 prove that a pick
        // resets the blur bar.
        ColorsView.blur.setProgress(7);
        Screens.item(root, 1).performClick();
        // getCreatedFromResId names the resource the bitmap was decoded from, so cell 1 must map
        // to walls22.
        assertEquals(R.drawable.walls22, shadowOf(((BitmapDrawable) ColorsView.mDagImage.getDrawable()).getBitmap()).getCreatedFromResId());
        assertEquals(View.VISIBLE, ColorsView.seekbarlayout.getVisibility());
        assertEquals(View.INVISIBLE, ColorsView.mDagfadebar.getVisibility());
        assertEquals(View.INVISIBLE, ColorsView.mDagimgfadebar.getVisibility());
        assertEquals(View.VISIBLE, ColorsView.mDagbglock.getVisibility());
        assertEquals(View.VISIBLE, ColorsView.mDagblurbar.getVisibility());
        assertEquals(0, ColorsView.blur.getProgress());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void lowMemoryOnlyShowsMemoryFull() {
        // A low-memory report must make a tap show only the "Memory Full" toast, leave the
        // background unchanged and keep the picker open.
        Screens.offline();
        inneroffbgActivity picker = Robolectric.setupActivity(inneroffbgActivity.class);
        ActivityManager.MemoryInfo low = new ActivityManager.MemoryInfo();
        low.lowMemory = true;
        shadowOf((ActivityManager) picker.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(low);
        // Cleared so the later null check proves that the tap decoded nothing.
        Const.background_view = null;

        Screens.item(picker.getWindow().getDecorView(), 0).performClick();
        assertEquals("Memory Full", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Const.background_view);
        assertFalse(picker.isFinishing());
    }

    @Test
    public void onlyWifiAndMobileCountAsConnected() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each type is reported as connected in turn. WIFI and MOBILE must count, ETHERNET must
        // not, and a null active network must also give false.
        int[] types = {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_ETHERNET};
        boolean[] connected = {true, true, false};
        for (int i = 0; i < types.length; i++) {
            shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, types[i], 0, true, NetworkInfo.State.CONNECTED));
            assertEquals(connected[i], inneroffbgActivity.InternetConnection.checkConnection(context));
        }
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(inneroffbgActivity.InternetConnection.checkConnection(context));
    }

    @Test
    @Config(qualifiers = "w360dp-xxhdpi")
    public void columnsOfHundredDpFitTheScreen() {
        assertEquals(3, inneroffbgActivity.Utility.calculateNoOfColumns(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void resizingKeepsTheRatioWithTheLongerSideAtMaxSize() {
        inneroffbgActivity picker = new inneroffbgActivity();
        // 2000x1000 with max 500 has ratio 2, so 500x250, and the tall case mirrors it. The
        // 300x300 square shows that smaller images are enlarged to 500x500.
        Bitmap wide = picker.getResizedBitmap(Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888), 500);
        assertEquals(500, wide.getWidth());
        assertEquals(250, wide.getHeight());
        Bitmap tall = picker.getResizedBitmap(Bitmap.createBitmap(1000, 2000, Bitmap.Config.ARGB_8888), 500);
        assertEquals(250, tall.getWidth());
        assertEquals(500, tall.getHeight());
        Bitmap square = picker.getResizedBitmap(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888), 500);
        assertEquals(500, square.getWidth());
        assertEquals(500, square.getHeight());
    }

    @Test
    public void deleteDirRemovesANestedTreeAndFailsOnAMissingPath() throws Exception {
        File top = folder.newFolder("cache");
        File inner = new File(top, "a/b");
        assertTrue(inner.mkdirs());
        assertTrue(new File(inner, "f.txt").createNewFile());
        inneroffbgActivity picker = new inneroffbgActivity();
        assertTrue(picker.deleteDir(top));
        assertFalse(top.exists());
        assertFalse(picker.deleteDir(new File(folder.getRoot(), "missing")));
    }
}
