/*
 * Shows the stickers of one category, chosen by the "stickcatId" extra and titled by
 * "stickcatname". Each sticker is labelled by the matching entry of FileNameStringsnm1. A tap puts
 * that drawable into the current editor's static sticker view, makes it visible and closes this
 * screen. The back control also just closes it.
 */
package com.TalroRix.Dussehra.photo.editor;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

import com.TalroRix.Dussehra.photo.editor.adapter.oflinNamesStickcatAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The stickers of one category; a tap puts that sticker on the editor.
 */
public class offStickActivity extends AppCompatActivity {
    // The stickers of each category, in the order of the sticker_categories names.
    static final int[][] stickers = {
            {R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3, R.drawable.sticker4, R.drawable.sticker5},
            {R.drawable.sticker6, R.drawable.sticker7, R.drawable.sticker8, R.drawable.sticker9, R.drawable.sticker10}};

    public static class InternetConnection extends inneroffbgActivity.InternetConnection {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.my_bgphoto);
        // With only two rows, any id other than 0 or 1 ends in an ArrayIndexOutOfBoundsException.
        // A missing extra falls back to row 0.
        int[] category = stickers[getIntent().getIntExtra("stickcatId", 0)];
        // Takes one label per sticker, so FileNameStringsnm1 needs at least as many entries as the
        // row (five here). The copy into an ArrayList turns the fixed-size subList view into a
        // list of its own.
        ArrayList<String> labels = new ArrayList<>(Arrays.asList(inneroffbgActivity.FileNameStringsnm1).subList(0, category.length));
        oflinNamesStickcatAdapter adapter = new oflinNamesStickcatAdapter(category, labels);
        adapter.setOnItemClickListener(new oflinNamesStickcatAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int drawableId, String ctId) {
                // Needs an editor to have been created first, because mDagSticker is only set in
                // ColorsView.onCreate.
                ColorsView.mDagSticker.setImageResource(drawableId);
                ColorsView.mDagSticker.setVisibility(View.VISIBLE);
                // Finishing returns to the screen below, which is the editor when this screen was
                // opened from it.
                finish();
            }
        });
        AppUtility.showPicker(getWindow(), getIntent().getStringExtra("stickcatname"), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, adapter);
    }
}
