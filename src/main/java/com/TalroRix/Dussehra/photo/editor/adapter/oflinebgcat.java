/*
 * Binds background-category rows from names and an image resource array, with Picasso loading each
 * image over a random colour placeholder. A tap on a row's name or image stores the position in
 * the static Const.bgcatid. It then starts inneroffbgActivity with the position, the name and a
 * fixed id, and afterwards dismisses the shared ColorsView.mBgName_online. Unlike the other
 * category lists, no connectivity check or intent flags are involved.
 */
package com.TalroRix.Dussehra.photo.editor.adapter;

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

import com.TalroRix.Dussehra.photo.editor.ColorsView;
import com.TalroRix.Dussehra.photo.editor.Const;
import com.TalroRix.Dussehra.photo.editor.MybgActivity;
import com.TalroRix.Dussehra.photo.editor.R;
import com.TalroRix.Dussehra.photo.editor.inneroffbgActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Random;

public class oflinebgcat extends RecyclerView.Adapter<oflinebgcat.ViewHolder> implements View.OnClickListener {

    private ArrayList<String> names;
    private int image[];
    public WallpaperManager wallpaperManager;
    private Bitmap mDagDag_fr;
    private Bitmap bitm;
    public Context context;
    private int[] mResIds;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Placeholder colours; a random one is chosen on each bind.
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
    public oflinebgcat( Context context, ArrayList<String> names,int image[] ){
        this.context = context;
        // names sets the row count; image is indexed by the same positions.
        this.names = names;
        this.image =image;
        Log.d(String.valueOf(context), "names: "+names);
    }

    // create view holder
    @Override
    public oflinebgcat.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.catagaries, parent, false);
        return new ViewHolder(v);
    }

    // binding data
    @Override
    public void onBindViewHolder(oflinebgcat.ViewHolder holder, int position) {

        holder.movieName.setText(names.get(position));
        holder.movieName.setTag(names.get(position));
        // Shown at once; Picasso's request for the same id below displays the placeholder until it
        // completes.
        holder.image.setImageResource(image[position]);

        Picasso.with(context).load(image[position]).placeholder(getRandomDrawbleColor()).into(holder.image);
        // The adapter-level onClick reads this tag as an Integer.
        holder.image.setTag(image[position]);
        Log.d("image.get(position): "+image[position], "image.get(position): " + position);

    }
    public ColorDrawable getRandomDrawbleColor() {
        // Indexes 0 to 7 come from nextInt(8), matching the eight entries.
        return vibrantLightColorList[new Random().nextInt(vibrantLightColorList.length)];
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null){
            // Called only when a listener has been registered.
            mOnItemClickListener.onItemClick(v,(Integer) v.getTag());
        }
    }
    @Override
    public int getItemCount() {
        // The row count is names.size(); with 4 names, image[0] to image[3] are read.
        return names.size();
    }

    public void setOnItemClickListener(oflinebgcat.OnRecyclerViewItemClickListener listener){
        this.mOnItemClickListener = listener;
    }
    /**
     * Stores the ids in mResIds, which binding never reads, and then rebinds every visible row.
     */
    public void setData(int[] resIds) {
        mResIds = resIds;
        notifyDataSetChanged();
    }
    /**
     * This no-argument overload has an empty body.
     */
    public void setOnItemClickListener() {

    }
    // item click listener interface
    public static interface OnRecyclerViewItemClickListener{
        void onItemClick(View v, int catId);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        MybgActivity mybg = new MybgActivity();
        public TextView movieName;
        public ImageView image;
        public ViewHolder(View view){
            super(view);
            movieName = view.findViewById(R.id.moviename);
            image = view.findViewById(R.id.image);
            movieName.setOnClickListener(this);
            // Both views share this holder's listener, so either tap runs the same onClick.
            image.setOnClickListener(this);


        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is -1 (RecyclerView.NO_POSITION) when the holder has no current
            // adapter position, and the value is used unchanged below.
            int position = getAdapterPosition();
            // This shared static is set before the Activity starts, so the started screen can read
            // it as well as the bgcatId extra.
            Const.bgcatid = position;

            // No FLAG_ACTIVITY_NEW_TASK is added, so context is expected to be an Activity when
            // startActivity runs.
            Intent innerintent = new Intent(context, inneroffbgActivity.class);
            innerintent.putExtra("bgid", 100);
            innerintent.putExtra("bgcatId", position);
            innerintent.putExtra("bgcatname", names.get(position));
            context.startActivity(innerintent);
            // The static dialog is dismissed after the Activity launch is requested, so it must
            // already exist when this runs.
            ColorsView.mBgName_online.dismiss();

        }
    }
}
