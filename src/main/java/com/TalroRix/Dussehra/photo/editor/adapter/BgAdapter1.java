/*
 * Shows a list of Movie entries as cards, each with a name and a 100x100 center-cropped thumbnail
 * that Picasso fetches from the entry's image link. A tap on a thumbnail makes its ViewHolder
 * fetch the same link at full size through a Picasso Target. On success it stores a mutable copy
 * in Const.background_view, sets Const.position to 2 and starts the ColorsView activity, so the
 * picked image reaches that screen only through these static Const fields. A second path, set with
 * setOnItemClickListener, reports a clicked view and the integer kept in its tag.
 */
package com.TalroRix.Dussehra.photo.editor.adapter;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.TalroRix.Dussehra.photo.editor.ColorsView;
import com.TalroRix.Dussehra.photo.editor.Const;
import com.TalroRix.Dussehra.photo.editor.Movie;
import com.TalroRix.Dussehra.photo.editor.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

/**
 * The adapter's own onClick casts the view's tag to int, so any view routed to it needs an Integer
 * tag or the cast fails.
 */
public class BgAdapter1 extends RecyclerView.Adapter<BgAdapter1.ViewHolder> implements View.OnClickListener {
    /**
     * Created once when the class loads and shared by every instance of this adapter.
     */
    static ColorsView clrview = new ColorsView();
    private Context context;
    private List<Movie> movies;
    private Bitmap bitm;
    public WallpaperManager wallpaperManager;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private int[] mResIds;
    /**
     * Holds the latest copy made in onBitmapLoaded; because it belongs to the adapter, each later
     * tap on any row overwrites it.
     */
    private Bitmap dst;
    private Bitmap mDagDag_fr;

    public BgAdapter1(Context context, List<Movie> movies) {
        this.context = context;
        this.movies = movies;
        // The log tag is the context's string form.
        Log.d(String.valueOf(context), "movies: " + movies);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without attaching to the parent, because RecyclerView attaches them
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The placeholder shows while loading and the same drawable stays on error; only the success
     * path runs the Callback. With resize(100, 100).centerCrop(), a 400x300 image scales to about
     * 133x100 and keeps the centre 100x100.
     */
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.movieName.setText(movies.get(position).getMovieName());
        Picasso.with(context).load(movies.get(position).getImageLink()).resize(100, 100).centerCrop().placeholder(R.drawable.dummyimg).error(R.drawable.dummyimg).into(holder.imageView, new Callback() {
            @Override
            public void onSuccess() {
                // progressBar is not looked up in the constructor, so it stays null unless set
                // elsewhere; this check keeps onSuccess from throwing.
                if (holder.progressBar != null) {
                    holder.progressBar.setVisibility(View.GONE);
                }
                holder.imageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError() {
            }

        });
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from movies; setData only replaces mResIds and forces a full rebind.
        return movies.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setData(int[] resIds) {
        this.mResIds = resIds;
        notifyDataSetChanged();
    }

    /**
     * This overload does nothing and leaves the current listener as it was.
     */
    public void setOnItemClickListener() {
    }

    /**
     * Receives the clicked view and the integer read from its tag.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int data);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView movieName;
        public TextView movieGenre;
        public ImageView imageView;
        public ProgressBar progressBar;
        // Held here because Picasso keeps only a weak reference to its Target.
        private Target target;

        public ViewHolder(View view) {
            super(view);
            movieName = view.findViewById(R.id.moviename);

            imageView = view.findViewById(R.id.image);
            // Only the image, not the whole card, sends taps to ViewHolder.onClick.
            imageView.setOnClickListener(this);

        }

        /**
         * Loads the full image for the tapped row and opens ColorsView with a copy of it.
         */
        @Override
        public void onClick(View view) {

            // The position is read at tap time, so it reflects the row's current place in movies
            // rather than its place at bind time.
            int pos = getAdapterPosition();
            // No resize is requested, so the full image is delivered. Because the Target is
            // assigned to the holder inside the call, a second tap on this row replaces the Target
            // that is held.
            Picasso.with(context).load(movies.get(pos).getImageLink()).into(target = new Target() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // copy(..., true) makes an editable bitmap with the source's config, separate
                    // from the one Picasso delivered.
                    dst = bitmap.copy(bitmap.getConfig(), true);
                    Const.background_view = dst;

                    if (dst != null) {
                        Log.d("ContentValues", "onCreate Bgadapter is started");
                        Log.d("ContentValues", "onCreate Bgadapter is stopped.............");
                        // Both Const fields are written before startActivity, so they already hold
                        // this pick when the activity is launched.
                        Const.position = 2;
                        // No FLAG_ACTIVITY_NEW_TASK is added, so context must be an Activity for
                        // this launch to succeed.
                        Intent i = new Intent(context, ColorsView.class);
                        context.startActivity(i);
                    }
                }

                // A failed load and the prepare step do nothing, so a failure leaves the current
                // screen unchanged.
                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                }

                @Override
                public void onPrepareLoad(Drawable placeHoldersDrawable) {
                }
            });

        }
    }


}
