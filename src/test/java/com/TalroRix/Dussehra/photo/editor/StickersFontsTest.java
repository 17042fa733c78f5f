/*
 * Drives the editor's sticker and font buttons through Robolectric and checks where each choice
 * leads. For an offline category, the intent's extras carry the id and name into offStickActivity.
 * That activity shows the stickers, and a tap on one writes into the editor's static sticker view.
 * An online category only recreates the editor. The fonts dialog is checked for row order, each
 * row's typeface and closing on a pick.
 */
package com.TalroRix.Dussehra.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The editor's sticker pickers and fonts list.
 */
@RunWith(RobolectricTestRunner.class)
public class StickersFontsTest {

    @Test
    public void offlineStickerCategoryShowsItsStickersAndATapPutsOneOnTheEditor() throws Exception {
        Screens.offline();
        ColorsView editor = Robolectric.setupActivity(ColorsView.class);
        // mDagSticker is static, so the sticker list can change the editor's view without a
        // reference to the editor; here it starts hidden.
        assertEquals(View.GONE, ColorsView.mDagSticker.getVisibility());
        editor.findViewById(R.id.btnStickers).performClick();
        Dialog categories = ShadowDialog.getLatestDialog();
        // Row 1 is tapped through its moviename view, and the checks below pin that row to id 1,
        // name "Symbols" and the static Const.stickercatid.
        Screens.item(categories.getWindow().getDecorView(), 1).findViewById(R.id.moviename).performClick();
        Intent picked = shadowOf(editor).getNextStartedActivity();
        assertEquals(offStickActivity.class.getName(), picked.getComponent().getClassName());
        assertEquals(1, picked.getIntExtra("stickcatId", -1));
        assertEquals("Symbols", picked.getStringExtra("stickcatname"));
        assertEquals(1, Const.stickercatid);

        // As when the app is restored straight into the sticker list, before Picasso is built.
        java.lang.reflect.Field picasso = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        // A null target is allowed because the field is static.
        picasso.set(null, null);
        // Built from the captured intent so the sticker list gets the same extras the editor sent.
        offStickActivity stickers = Robolectric.buildActivity(offStickActivity.class, picked).setup().get();
        View root = stickers.getWindow().getDecorView();
        assertEquals("Symbols", ((TextView) root.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(5, Screens.grid(root).getChildCount());
        // Position 2 must yield R.drawable.sticker8, and the editor's sticker view must become
        // visible.
        Screens.item(root, 2).performClick();
        assertEquals(View.VISIBLE, ColorsView.mDagSticker.getVisibility());
        assertEquals(R.drawable.sticker8, shadowOf(ColorsView.mDagSticker.getDrawable()).getCreatedFromResId());
        // After a pick the list finishes itself, leaving the editor in front.
        assertTrue(stickers.isFinishing());
    }

    @Test
    public void onlineStickerCategoryTapRecreatesTheEditor() {
        ActivityController<ColorsView> controller = Robolectric.buildActivity(ColorsView.class).setup();
        ColorsView first = controller.get();
        first.findViewById(R.id.btnStickers).performClick();
        // This time row 0 is tapped on its image view rather than on its moviename text.
        Screens.item(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0).findViewById(R.id.image).performClick();
        assertNull(shadowOf(first).getNextStartedActivity());
        // The recreation shows only after the main looper runs its pending work, so this idle must
        // come before the check below.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, controller.get());
    }

    @Test
    public void fontsDialogListsEachFontInItsOwnTypeface() {
        ColorsView editor = Robolectric.setupActivity(ColorsView.class);
        editor.findViewById(R.id.btnFonts).performClick();
        AlertDialog fonts = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(fonts.isShowing());
        ListView list = fonts.getListView();
        assertEquals(2, list.getAdapter().getCount());
        TextView[] rows = new TextView[2];
        for (int i = 0; i < 2; i++) {
            // A null convertView makes the adapter build a fresh row. assertSame demands the very
            // object the provider returns for that row's name, not just an equal face.
            rows[i] = (TextView) list.getAdapter().getView(i, null, list);
            assertSame(editor.fontProvider.getTypeface(rows[i].getText().toString()), rows[i].getTypeface());
        }
        assertEquals("DejaVuSans", rows[0].getText().toString());
        assertEquals("DejaVuSerif", rows[1].getText().toString());
        // Fails if the provider returns one face for both names.
        assertNotSame(rows[0].getTypeface(), rows[1].getTypeface());
        // A click on the second row must close the dialog.
        shadowOf(list).performItemClick(1);
        assertFalse(fonts.isShowing());
    }
}
