/*
 * Binds background-category rows from a names list and an image resource array. Each image is
 * loaded with Picasso over a random colour placeholder. The inner ViewHolder handles a tap on a
 * row's name or image. If MainActivity.InternetConnection.checkConnection returns true, the
 * hosting Activity is recreated. Otherwise the position is stored in the static Const.bgcatid, and
 * offbgActivity is started with the position, the row's name and a fixed id. names sets the row
 * count, and context must be an Activity for the recreate cast.
 */
package com.TalroRix.Dussehra.photo.editor.adapter;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.TalroRix.Dussehra.photo.editor.Const;
import com.TalroRix.Dussehra.photo.editor.MainActivity;
import com.TalroRix.Dussehra.photo.editor.R;
import com.TalroRix.Dussehra.photo.editor.offbgActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Random;

public class oflinbgMaincat extends RecyclerView.Adapter<oflinbgMaincat.ViewHolder> implements View.OnClickListener {

    private ArrayList<String> names;
    private int image[];
    public WallpaperManager wallpaperManager;
    private Bitmap mDagDag_fr;
    private Bitmap bitm;
    public Context context;
    private int[] mResIds;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Eight placeholder colours, one chosen at random per bind.
     */
    private ColorDrawable[] vibrantLightColorList = {
            new ColorDrawable(Color.parseColor("#9ACCCD")),
            new ColorDrawable(Color.parseColor("#8FD8A0")),
            new ColorDrawable(Color.parseColor("#CBD890")),
            new ColorDrawable(Color.parseColor("#DACC8F")),
            new ColorDrawable(Color.parseColor("#D9A790")),
            new ColorDrawable(Color.parseColor("#D18FD9")),
            new ColorDrawable(Color.parseColor("#FF6772")),
            new ColorDrawable(Color.parseColor("#DDFB5C"))
    };

    // construct of adapter
    public oflinbgMaincat( Context context, ArrayList<String> names,int image[] ){
        this.context = context;
        // The row count comes from names, so image must have at least as many entries.
        this.names = names;
        this.image =image;
        Log.d(String.valueOf(context), "names: "+names);
    }

    // create view holder
    @Override
    public oflinbgMaincat.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.catagaries, parent, false);
        return new ViewHolder(v);
    }

    // binding data
    @Override
    public void onBindViewHolder(oflinbgMaincat.ViewHolder holder, int position) {

        holder.movieName.setText(names.get(position));
        holder.movieName.setTag(names.get(position));
        // The resource is shown immediately. Picasso then requests the same id and displays the
        // placeholder until its load finishes.
        holder.image.setImageResource(image[position]);

        Picasso.with(context).load(image[position]).placeholder(getRandomDrawbleColor()).into(holder.image);
        // This boxed id is what the adapter-level onClick casts back to Integer.
        holder.image.setTag(image[position]);
        Log.d("image.get(position): "+image[position], "image.get(position): " + position);

    }
    public ColorDrawable getRandomDrawbleColor() {
        // nextInt(vibrantLightColorList.length) returns 0 to 7, which always indexes within the
        // array.
        return vibrantLightColorList[new Random().nextInt(vibrantLightColorList.length)];
    }

    @Override
    public void onClick(View v) {
        // Without a listener set, nothing happens.
        if (mOnItemClickListener != null){
            mOnItemClickListener.onItemClick(v,(Integer) v.getTag());
        }
    }
    @Override
    public int getItemCount() {
        // An empty list gives no rows, and image is then never read.
        return names.size();
    }

    public void setOnItemClickListener(oflinbgMaincat.OnRecyclerViewItemClickListener listener){
        this.mOnItemClickListener = listener;
    }
    /**
     * Only mResIds changes; rows still bind from names and image.
     */
    public void setData(int[] resIds) {
        mResIds = resIds;
        notifyDataSetChanged();
    }
    /**
     * This overload does nothing and does not clear the registered listener.
     */
    public void setOnItemClickListener() {

    }
    // item click listener interface
    public static interface OnRecyclerViewItemClickListener{
        void onItemClick(View v, int catId);
    }

    /**
     * The holder is an inner class so its onClick can read the adapter's context and names.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView movieName;
        public ImageView image;
        public ViewHolder(View view){
            super(view);
            movieName = view.findViewById(R.id.moviename);
            image = view.findViewById(R.id.image);
            // Name and image share one listener, so both lead to the same navigation.
            movieName.setOnClickListener(this);
            image.setOnClickListener(this);


        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder has no
            // current adapter position. This value is then used as an index and as an extra.
            int position = getAdapterPosition();

            // When this returns true, the current Activity is recreated and no screen is opened.
            if (MainActivity.InternetConnection.checkConnection(context)) {

                ((Activity) context).recreate();
            }else {

                // The position is kept in shared static state and also sent as the bgcatId extra.
                Const.bgcatid = position;

                Intent innerintent = new Intent(context, offbgActivity.class);
                // CLEAR_TOP reuses an existing offbgActivity in the task by removing what is above
                // it. NEW_TASK permits starting from the stored context.
                innerintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                innerintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // bgid is always 100; only bgcatId and bgcatname depend on the tapped row.
                innerintent.putExtra("bgid", 100);
                innerintent.putExtra("bgcatId", position);
                innerintent.putExtra("bgcatname", names.get(position));
                context.startActivity(innerintent);
            }
        }
    }
}
