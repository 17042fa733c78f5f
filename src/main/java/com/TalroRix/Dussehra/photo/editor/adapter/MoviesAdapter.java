/*
 * Lists Movie entries as cards with a name and a 100x100 center-cropped Picasso thumbnail, binding
 * them the same way as BgAdapter1. A tap on a thumbnail loads that entry's full image through a
 * Picasso Target held by the ViewHolder. It stores a mutable copy in Const.background_view, shows
 * it in ColorsView.mDagImage and cancels ColorsView.mDagdialg1, so it relies on that image view
 * and dialog already existing. The adapter-level onClick forwards a view and its integer tag to an
 * optional OnRecyclerViewItemClickListener.
 */
package com.TalroRix.Dussehra.photo.editor.adapter;

import android.app.WallpaperManager;
import android.content.Context;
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

public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<Movie> movies;
    private Bitmap bitm;
    public WallpaperManager wallpaperManager;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private int[] mResIds;

    private Bitmap mDagDag_fr;

    /**
     * Only the list reference is stored; it is read again on each bind and count, so changes to it
     * appear after a notify call.
     */
    public MoviesAdapter(Context context, List<Movie> movies) {
        this.context = context;
        this.movies = movies;
        Log.d(String.valueOf(context),"movies: "+ movies);
    }


    @Override
    public MoviesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated from the card layout without attaching, because RecyclerView attaches
        // them.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card, parent, false);
        return new ViewHolder(view);
    }

        public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.movieName.setText(movies.get(position).getMovieName());
        // Placeholder and error share dummyimg, so after a failed load it stays in place and the
        // Callback's success path never runs. With centerCrop, a 600x400 image scales to 150x100
        // and keeps the centre 100x100.
        Picasso.with(context).load(movies.get(position).getImageLink()).resize(100, 100).centerCrop().
                placeholder(R.drawable.dummyimg).error(R.drawable.dummyimg).into(holder.imageView, new Callback() {
            @Override
            public void onSuccess() {
                // progressBar is not looked up in the constructor, so it stays null unless set
                // elsewhere; this check keeps onSuccess from throwing.
                if (holder.progressBar != null) {
                    holder.progressBar.setVisibility( View.GONE );
                }
                holder.imageView.setVisibility( View.VISIBLE );
            }

            @Override
            public void onError() {
            }

        });
    }

    @Override
    public void onClick(View v) {
        // The tag is cast to int, so a view routed here needs an Integer tag.
        if(mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int)v.getTag());
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from movies; setData only replaces mResIds and triggers a full rebind.
        return movies.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener=mOnItemClickListener;
    }

    public void setData(int[] resIds) {
        this.mResIds = resIds;
        notifyDataSetChanged();
    }

    /**
     * This empty overload leaves the current listener untouched.
     */
    public void setOnItemClickListener() {
    }

    public interface OnRecyclerViewItemClickListener{
        void onItemClick(View view , int data);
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
            // Only the image sends taps to the holder's onClick; the rest of the card is not wired
            // here.
            imageView.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {

            // The position is read at tap time, so it matches the row's current place in movies.
            int pos = getAdapterPosition();
            // No resize is requested, so the full image arrives, unlike the 100x100 thumbnail.
            // Assigning the Target to the holder field keeps it reachable until delivery.
            Picasso.with(context).load(movies.get(pos).getImageLink()).into(target = new Target() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                public void onBitmapLoaded(final Bitmap backgroundview, Picasso.LoadedFrom from) {

                    // A copy, since a later offline pick recycles it and Picasso caches its own.
                    Const.background_view = backgroundview.copy(backgroundview.getConfig(), true);
                    // Updates the already open ColorsView and closes its dialog through static
                    // fields; no new activity is started.
                    ColorsView.mDagImage.setImageBitmap(Const.background_view);
                    ColorsView.mDagdialg1.cancel();


                }
                // A failed load and the prepare step do nothing, so the dialog stays open after a
                // failure.
                @Override
                public void onBitmapFailed(Drawable errorDrawable) { }
                @Override
                public void onPrepareLoad(Drawable placeHoldersDrawable) { }
            });
           }
    }

}
