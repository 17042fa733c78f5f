/*
 * Runs the start screen. It shows a two-column grid of the ten offline background categories, each
 * named from bg_categories and pictured by the first background of its block. The two static
 * helpers are shared with the editor's categories dialog, so both screens list the same names and
 * pictures.
 */
package com.TalroRix.Dussehra.photo.editor;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.TalroRix.Dussehra.photo.editor.adapter.oflinbgMaincat;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The start: the background categories.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Adds nothing, so it behaves exactly as inneroffbgActivity.InternetConnection.
     */
    public static class InternetConnection extends inneroffbgActivity.InternetConnection {
    }

    /**
     * The names of the offline background categories.
     */
    public static ArrayList<String> categoryNames(Context context) {
        return new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.bg_categories)));
    }

    /**
     * Each category's picture: the first background of its block.
     */
    public static int[] categoryPictures() {
        // The count is fixed at ten. offlineBackgrounds must accept each index from 0 to 9 and
        // return a non-empty array, or the [0] lookup throws.
        int[] pictures = new int[10];
        for (int i = 0; i < pictures.length; i++) {
            pictures[i] = inneroffbgActivity.offlineBackgrounds(i)[0];
        }
        return pictures;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.my_bgphoto);
        // Passing null leaves the back control with no click listener on this screen.
        AppUtility.showPicker(getWindow(), getString(R.string.app_name), null,
                new oflinbgMaincat(this, categoryNames(this), categoryPictures()));
    }
}
