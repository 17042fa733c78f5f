package com.TalroRix.Dussehra.photo.editor;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * Helpers for the picker screens.
 */
public class AppUtility {
    private Context context;

    public AppUtility(Context context) {
        this.context = context;
    }

    /**
     * Fills a window showing my_bgphoto: its title, what its back control does, and a 2-column
     * grid of the adapter.
     */
    public static void showPicker(Window window, CharSequence title, View.OnClickListener back, RecyclerView.Adapter adapter) {
        ((TextView) window.findViewById(R.id.txtTitle)).setText(title);
        // MainActivity passes null here, which leaves the back control with no action.
        window.findViewById(R.id.imgBack).setOnClickListener(back);
        RecyclerView recyclerView = window.findViewById(R.id.recycler_view);
        // Always two columns, whatever the screen width.
        recyclerView.setLayoutManager(new GridLayoutManager(window.getContext(), 2));
        recyclerView.setAdapter(adapter);
    }
}
