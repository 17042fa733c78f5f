package com.TalroRix.Dussehra.photo.editor;

import android.support.v7.app.AppCompatActivity;

/**
 * Screen that the category pickers keep a reference to; it is never started.
 */
public class MybgActivity extends AppCompatActivity {
}
