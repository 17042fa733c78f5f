/*
 * Shows the bundled backgrounds of the category given by the "bgcatId" extra, titled by
 * "bgcatname" and labelled with FileNameStringsnm1. A tap decodes the chosen drawable into
 * Const.background_view and starts a new editor, which reads that bitmap in its onCreate. In
 * StartTest category 2 starts at walls81, and its fifth cell gives walls85.
 */
package com.TalroRix.Dussehra.photo.editor;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

import com.TalroRix.Dussehra.photo.editor.adapter.oflinNamesBgcatAdapter;

/**
 * The bundled backgrounds of one category; a tap opens the editor with that background.
 */
public class offbgActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.my_bgphoto);
        oflinNamesBgcatAdapter adapter = new oflinNamesBgcatAdapter(this,
                inneroffbgActivity.offlineBackgrounds(getIntent().getIntExtra("bgcatId", 0)),
                inneroffbgActivity.FileNameStringsnm1);
        adapter.setOnItemClickListener(new oflinNamesBgcatAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int drawableId, String ctId) {
                // Must run before startActivity, because the new editor reads
                // Const.background_view when it is created. The resource is decoded at its full
                // size with no resizing.
                Const.background_view = BitmapFactory.decodeResource(getResources(), drawableId);
                // Unlike the sticker picker, this screen does not finish, so back from the editor
                // returns here.
                startActivity(new Intent(offbgActivity.this, ColorsView.class));
            }
        });
        AppUtility.showPicker(getWindow(), getIntent().getStringExtra("bgcatname"), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, adapter);
    }
}
