/*
 * Binds each category row from a names list and an image resource array. Each image gets a
 * randomly chosen colour placeholder while it loads. A tap on a row's name or image is handled by
 * the inner ViewHolder. If offStickActivity.InternetConnection.checkConnection returns true, the
 * hosting activity is recreated. Otherwise the position is saved in the static Const.stickercatid,
 * and offStickActivity is started with that position, the row's name and a fixed id. The cast in
 * that branch requires the constructor's context to be an Activity.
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
import com.TalroRix.Dussehra.photo.editor.MybgActivity;
import com.TalroRix.Dussehra.photo.editor.R;
import com.TalroRix.Dussehra.photo.editor.offStickActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Random;

/**
 * Category list for stickers; each row shows a name from names and the image at the same index in
 * image.
 */
public class oflinStickerMaincat extends RecyclerView.Adapter<oflinStickerMaincat.ViewHolder> implements View.OnClickListener {

    private ArrayList<String> names;
    private int image[];
    public WallpaperManager wallpaperManager;
    private Bitmap mDagDag_fr;
    private Bitmap bitm;
    public Context context;
    private int[] mResIds;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Placeholder colours. getRandomDrawbleColor picks one on each bind, so the tint of a row can
     * change each time it is rebound.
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
    public oflinStickerMaincat( Context context, ArrayList<String> names,int image[] ){
        this.context = context;
        // names and image must line up by index; the count follows names, so image needs at
        // least as many entries.
        this.names = names;
        this.image =image;
        Log.d(String.valueOf(context), "names: "+names);
    }

    // create view holder
    @Override
    public oflinStickerMaincat.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.stickcatagaries, parent, false);
        return new ViewHolder(v);
    }

    // binding data
    @Override
    public void onBindViewHolder(oflinStickerMaincat.ViewHolder holder, int position) {

        // The name is also stored as a tag on the text view, next to the image's resource id tag.
        holder.movieName.setText(names.get(position));
        holder.movieName.setTag(names.get(position));
        // The id is set directly and then requested again through Picasso, whose placeholder is
        // shown until that load completes.
        holder.image.setImageResource(image[position]);

        Picasso.with(context).load(image[position]).placeholder(getRandomDrawbleColor()).into(holder.image);
        // The adapter-level onClick casts the image's tag to Integer, which matches this boxed
        // resource id.
        holder.image.setTag(image[position]);
        Log.d("image.get(position): "+image[position], "image.get(position): " + position);

    }
    public ColorDrawable getRandomDrawbleColor() {
        // A new Random is created on every call. nextInt(8) returns 0 to 7, so the index always
        // falls inside the eight-entry array.
        return vibrantLightColorList[new Random().nextInt(vibrantLightColorList.length)];
    }

    @Override
    public void onClick(View v) {
        // A null listener makes this a no-op.
        if (mOnItemClickListener != null){
            mOnItemClickListener.onItemClick(v,(Integer) v.getTag());
        }
    }
    @Override
    public int getItemCount() {
        // An empty names list yields zero rows, so image is never indexed. A list of 3 reads
        // image[0] to image[2].
        return names.size();
    }

    public void setOnItemClickListener(oflinStickerMaincat.OnRecyclerViewItemClickListener listener){
        this.mOnItemClickListener = listener;
    }
    /**
     * Stores ids and refreshes, but binding reads image and names, not mResIds.
     */
    public void setData(int[] resIds) {
        mResIds = resIds;
        // Triggers a full rebind of the visible rows.
        notifyDataSetChanged();
    }
    /**
     * This no-argument overload has an empty body and leaves mOnItemClickListener unchanged.
     */
    public void setOnItemClickListener() {

    }
    // item click listener interface
    public static interface OnRecyclerViewItemClickListener{
        void onItemClick(View v, int catId);
    }

    /**
     * Inner class so clicks can reach the adapter's context and names list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        MybgActivity mybg = new MybgActivity();
        public TextView movieName;
        public ImageView image;
        public ViewHolder(View view){
            super(view);
            movieName = view.findViewById(R.id.moviename);
            image = view.findViewById(R.id.image);
            // The name and the image share this holder's listener, so tapping either one takes the
            // same path in onClick.
            movieName.setOnClickListener(this);
            image.setOnClickListener(this);


        }


        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no
            // current adapter position. The value is used directly as a list index below.
            int position = getAdapterPosition();

            // When this check returns true, the current Activity is recreated instead of
            // navigating, and the cast requires context to be an Activity.
            if (offStickActivity.InternetConnection.checkConnection(context)) {

                ((Activity) context).recreate();
            }else {
                // The position is published both here and as the stickcatId extra, so the started
                // screen can read either one.
                Const.stickercatid = position;

                Intent innerintent = new Intent(context, offStickActivity.class);
                // CLEAR_TOP removes activities above an existing offStickActivity in the task.
                // NEW_TASK allows the start from whatever context was stored.
                innerintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                innerintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A fixed 100 is sent as stickid whatever row is tapped; only stickcatId and
                // stickcatname vary.
                innerintent.putExtra("stickid", 100);
                innerintent.putExtra("stickcatId", position);
                innerintent.putExtra("stickcatname", names.get(position));
                context.startActivity(innerintent);
            }
        }
    }
}
