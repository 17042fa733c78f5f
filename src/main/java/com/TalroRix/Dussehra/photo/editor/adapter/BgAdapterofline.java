/*
 * Shows a grid of bundled drawable resources as 100x100 thumbnails for picking a background inside
 * ColorsView, which also serves as the Context. A tap on an image decodes the full resource and
 * stores a mutable copy in Const.background_view. It then puts that copy into ColorsView.mDagImage
 * and cancels ColorsView.mDagdialg1, so both static fields must be set before any tap. Each item
 * view also carries its resource id as a tag for the optional item-click listener.
 */
package com.TalroRix.Dussehra.photo.editor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.TalroRix.Dussehra.photo.editor.ColorsView;
import com.TalroRix.Dussehra.photo.editor.Const;
import com.TalroRix.Dussehra.photo.editor.R;
import com.squareup.picasso.Picasso;

public class BgAdapterofline extends RecyclerView.Adapter<BgAdapterofline.ViewHolder> implements View.OnClickListener {
    private int[] mResIds;
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    private Context context;

    /**
     * The ColorsView activity doubles as the Context for Picasso loads and resource decoding.
     */
    public BgAdapterofline(ColorsView colorsView, int[] resIds) {
        mResIds = resIds;
        context = colorsView;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery, parent, false);
        ViewHolder vh = new ViewHolder(v);
        // Clicks on the row outside the image reach the adapter's onClick; taps on the image are
        // taken by the ViewHolder's own listener.
        v.setOnClickListener(this);
        return vh;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag is the drawable id boxed as an Integer, which onClick casts back to int.
        holder.itemView.setTag(mResIds[position]);

        // Picasso decodes only a 100x100 version for the thumbnail; the full-size decode waits
        // until a tap.
        Picasso.with(context).load(mResIds[position]).resize(100, 100).into(holder.imageView);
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
        return mResIds.length;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setData(int[] resIds) {
        mResIds = resIds;
        notifyDataSetChanged();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int data);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView movieName;
        public TextView movieGenre;
        public ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.item_sticker);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int pos = getAdapterPosition();

            // Decodes at full size on the calling UI thread, then copies the result, because
            // bitmaps decoded this way are immutable by default.
            Bitmap bitmapToshow = BitmapFactory.decodeResource(context.getResources(), mResIds[pos]);
            Bitmap dst = bitmapToshow.copy(bitmapToshow.getConfig(), true);
            Const.background_view = dst;
            // Shows the pick in the open ColorsView and dismisses the picker dialog, both through
            // static fields.
            ColorsView.mDagImage.setImageBitmap(dst);
            ColorsView.mDagdialg1.cancel();
        }
    }
}
