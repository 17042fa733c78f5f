/*
 * Runs the editor screen. It shows the background stored in Const.background_view and a sticker
 * that can be dragged and pinched, and it wires buttons to picker dialogs for backgrounds,
 * categories, stickers and fonts. It publishes its views and two of its dialogs through static
 * fields, so the other screens and adapters reach this editor without holding a reference to it.
 * Each new editor overwrites those statics, so readers always see the views of the editor created
 * most recently. onCreate must fill the view statics before a picker can act on them. Each picker
 * dialog is built once here and reopened by its button.
 */
package com.TalroRix.Dussehra.photo.editor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.TalroRix.Dussehra.photo.editor.adapter.BgAdapterofline;
import com.TalroRix.Dussehra.photo.editor.adapter.FontsAdapter;
import com.TalroRix.Dussehra.photo.editor.adapter.oflinStickerMaincat;
import com.TalroRix.Dussehra.photo.editor.adapter.oflinebgcat;
import com.TalroRix.Dussehra.photo.editor.util.FontProvider;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The editor: the background, a sticker over it, the background controls and the pickers.
 * The pickers reach its views through the statics.
 */
public class ColorsView extends AppCompatActivity {
    /**
     * Filled in onCreate and replaced by every later editor. Until a ColorsView has been created
     * these are null, so code outside this class that touches them needs an editor to exist first.
     */
    public static ImageView mDagImage;
    public static ImageView mDagSticker;
    public static View seekbarlayout;
    public static View mDagfadebar;
    public static View mDagimgfadebar;
    public static View mDagbglock;
    public static View bglock;
    public static View mDagblurbar;
    public static SeekBar blur;
    public static boolean colorclick;
    /**
     * The backgrounds dialog. It is static so other code can see or close it, and
     * EditorPickersTest checks through it that a pick dismisses it.
     */
    public static Dialog mDagdialg1;
    public static Dialog mBgName_online;
    /**
     * One provider serves both the font names in the dialog and the adapter's typefaces, so each
     * font file is loaded once per editor.
     */
    FontProvider fontProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.colors_view);
        mDagImage = findViewById(R.id.mDagImage);
        // With no picked background, for example when the editor is opened directly, the image
        // keeps whatever the layout gives it.
        if (Const.background_view != null) {
            mDagImage.setImageBitmap(Const.background_view);
        }
        mDagSticker = findViewById(R.id.mDagSticker);
        // Each sticker needs its own listener, because the listener keeps the last finger position
        // and span between events.
        mDagSticker.setOnTouchListener(new BgMultiTouchListener());
        seekbarlayout = findViewById(R.id.seekbarlayout);
        mDagfadebar = findViewById(R.id.mDagfadebar);
        mDagimgfadebar = findViewById(R.id.mDagimgfadebar);
        mDagbglock = findViewById(R.id.mDagbglock);
        bglock = findViewById(R.id.bglock);
        mDagblurbar = findViewById(R.id.mDagblurbar);
        blur = findViewById(R.id.blur);

        // The grid shows the block from offlineBackgrounds(0). In EditorPickersTest the cell at
        // index 3 yields walls4.
        mDagdialg1 = pickerDialog(R.id.btnBackgrounds, R.string.backgrounds,
                new BgAdapterofline(this, inneroffbgActivity.offlineBackgrounds(0)));
        mBgName_online = pickerDialog(R.id.btnCategories, R.string.categories,
                new oflinebgcat(this, MainActivity.categoryNames(this), MainActivity.categoryPictures()));
        // Each sticker category's picture is the first sticker of its row, so the two rows give
        // sticker1 and sticker6.
        int[] stickerPictures = new int[offStickActivity.stickers.length];
        for (int i = 0; i < stickerPictures.length; i++) {
            stickerPictures[i] = offStickActivity.stickers[i][0];
        }
        pickerDialog(R.id.btnStickers, R.string.stickers, new oflinStickerMaincat(this,
                new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.sticker_categories))), stickerPictures));

        fontProvider = new FontProvider(getAssets());
        // Tapping a row only dismisses the dialog. This listener does not use the tapped position.
        final AlertDialog fonts = new AlertDialog.Builder(this).setTitle(R.string.fonts)
                .setAdapter(new FontsAdapter(this, fontProvider.getFontNames(), fontProvider), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        showOnClick(R.id.btnFonts, fonts);
    }

    /**
     * A my_bgphoto dialog over the adapter's grid, shown by the button; its back control cancels it.
     */
    private Dialog pickerDialog(int buttonId, int titleId, RecyclerView.Adapter adapter) {
        // The reference is final because the back listener below captures it to cancel this same
        // dialog.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content must be set before showPicker, which looks up txtTitle, imgBack and
        // recycler_view in the window.
        dialog.setContentView(R.layout.my_bgphoto);
        AppUtility.showPicker(dialog.getWindow(), getString(titleId), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        }, adapter);
        showOnClick(buttonId, dialog);
        return dialog;
    }

    /**
     * The same dialog object is shown on every click, since it is built once in onCreate rather
     * than per click.
     */
    private void showOnClick(int buttonId, final Dialog dialog) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
            }
        });
    }
}
