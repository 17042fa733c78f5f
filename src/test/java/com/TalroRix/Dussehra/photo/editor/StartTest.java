/*
 * Robolectric tests of the start screen and the screens it opens. Offline, a category tap starts
 * offbgActivity with that category's extras, and a background tap there starts an editor showing
 * the decoded drawable. When not set offline, a tap recreates the start screen instead. The last
 * test feeds hand-built touch events to BgMultiTouchListener and checks the drag and pinch
 * arithmetic.
 */
package com.TalroRix.Dussehra.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start screen, a category's backgrounds, and the editor they open.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void offlineCategoryTapOpensItsBackgroundsAndABackgroundOpensTheEditor() {
        // The network is set offline first so that a category tap starts offbgActivity.
        Screens.offline();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View root = main.getWindow().getDecorView();
        assertEquals(10, Screens.grid(root).getChildCount());
        assertEquals("Durga Puja", ((TextView) Screens.item(root, 2).findViewById(R.id.moviename)).getText().toString());

        Screens.item(root, 2).findViewById(R.id.image).performClick();
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals(offbgActivity.class.getName(), category.getComponent().getClassName());
        // The intent must carry bgid 100, the category index 2 and its name, and the tap must also
        // store 2 in Const.bgcatid.
        assertEquals(100, category.getIntExtra("bgid", 0));
        assertEquals(2, category.getIntExtra("bgcatId", -1));
        assertEquals("Durga Puja", category.getStringExtra("bgcatname"));
        assertEquals(2, Const.bgcatid);

        offbgActivity backgrounds = Robolectric.buildActivity(offbgActivity.class, category).setup().get();
        View list = backgrounds.getWindow().getDecorView();
        assertEquals("Durga Puja", ((TextView) list.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(10, Screens.grid(list).getChildCount());
        assertEquals(R.drawable.walls81, Screens.item(list, 0).getTag());
        // The tenth cell's text label is "10".
        assertEquals("10", ((TextView) Screens.item(list, 9).findViewById(R.id.text)).getText().toString());

        Screens.item(list, 4).performClick();
        Intent editor = shadowOf(backgrounds).getNextStartedActivity();
        assertEquals(ColorsView.class.getName(), editor.getComponent().getClassName());
        // The editor is built from the started intent. Its onCreate reads Const.background_view,
        // which the tap has just set.
        Robolectric.buildActivity(ColorsView.class, editor).setup();
        assertSame(Const.background_view, ((BitmapDrawable) ColorsView.mDagImage.getDrawable()).getBitmap());
        // The fifth cell of category 2, whose first is walls81, is decoded from walls85.
        assertEquals(R.drawable.walls85, shadowOf(Const.background_view).getCreatedFromResId());
    }

    @Test
    public void onlineCategoryTapRecreatesTheStartScreen() {
        // Screens.offline() is not called here. The tap on the name must start nothing, and once
        // the looper has run, the controller must hold a different MainActivity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity first = controller.get();
        Screens.item(first.getWindow().getDecorView(), 0).findViewById(R.id.moviename).performClick();
        assertNull(shadowOf(first).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, controller.get());
    }

    @Test
    public void oneFingerDragsAndTwoFingersPinchScale() {
        // The view is laid out at 200x200 so that its coordinates and the pinch midpoint are
        // known.
        View view = new View(Robolectric.setupActivity(MainActivity.class));
        view.layout(0, 0, 200, 200);
        BgMultiTouchListener listener = new BgMultiTouchListener();
        long now = SystemClock.uptimeMillis();
        // The down event is at (50,50) and the move at (80,40). With no offset, raw equals local,
        // so the translation becomes (30,-10).
        listener.onTouch(view, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        listener.onTouch(view, MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 80, 40, 0));
        assertEquals(30f, view.getTranslationX(), 0.01f);
        assertEquals(-10f, view.getTranslationY(), 0.01f);

        // The second pointer goes down at index 1, packed into the action. Fingers at x 50 and 150
        // give a span of 100 at scale 1, so lastSpan is 100, and the pivots move to 0.
        listener.onTouch(view, twoFingers(now, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50));
        // The new span is 200, so the scale becomes 1 × 200 / 100 = 2. The midpoint is (100,100),
        // so each translation grows by (1 - 2) × 100 = -100, giving -70 and -110.
        listener.onTouch(view, twoFingers(now, MotionEvent.ACTION_MOVE, 100));
        assertEquals(2f, view.getScaleX(), 0.01f);
        assertEquals(2f, view.getScaleY(), 0.01f);
        // The midpoint (100, 100) of the view keeps its place.
        assertEquals(30f - 100f, view.getTranslationX(), 0.01f);
        assertEquals(-10f - 100f, view.getTranslationY(), 0.01f);
    }

    /** Two fingers on a horizontal line through (100, 100), each at the given distance from it. */
    private static MotionEvent twoFingers(long time, int action, float half) {
        // Two pointers with ids 0 and 1. The second needs an explicit id, because a new
        // PointerProperties starts at 0.
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        properties[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = 100 - half;
        coords[1].x = 100 + half;
        coords[0].y = coords[1].y = 100;
        // The arguments after the coordinates are metaState 0, buttonState 0, x and y precision 1,
        // then deviceId, edgeFlags, source and flags, all 0.
        return MotionEvent.obtain(time, time, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
