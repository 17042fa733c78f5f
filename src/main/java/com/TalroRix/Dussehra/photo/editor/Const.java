package com.TalroRix.Dussehra.photo.editor;

import android.graphics.Bitmap;

/**
 * State shared between the pickers and the editor.
 */
public class Const {
    // The editor's current background.
    public static Bitmap background_view;
    public static int nav;
    public static int bglock;
    public static int position;
    public static int stickercatid;
    /**
     * The start screen sets this to the tapped category's index, for example 2 for the third.
     */
    public static int bgcatid;
}
