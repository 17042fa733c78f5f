/*
 * Shows a grid of images, each with a label, built from two parallel arrays: drawable resource ids
 * and label strings at matching indexes. onBindViewHolder loads each id through Picasso and stores
 * the id and the label as view tags. The adapter itself is the click listener for every row root.
 * On a tap it reads both tags back and passes them to the registered
 * OnRecyclerViewItemClickListener. The row count is taken from the id array, so the label array
 * needs at least as many entries.
 */
package com.TalroRix.Dussehra.photo.editor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.TalroRix.Dussehra.photo.editor.R;
import com.squareup.picasso.Picasso;

public class oflinNamesBgcatAdapter extends RecyclerView.Adapter<oflinNamesBgcatAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Drawable resource ids; the length of this array is the item count.
     */
    private int[] mResIds;
    /**
     * Labels read by the same index as mResIds.
     */
    private String[] mCtIds;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    // construct of adapter
    public oflinNamesBgcatAdapter(Context context, int[] resIds, String[] ctIds){
        this.context = context;

        mResIds = resIds;
        mCtIds=ctIds;

        Log.d("resIds ad1:"+resIds, "resIds: "+resIds);

    }

    // create view holder
    @Override
    public oflinNamesBgcatAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent,false);
        oflinNamesBgcatAdapter.ViewHolder holder = new oflinNamesBgcatAdapter.ViewHolder(v);
        // One adapter-wide listener serves every row, so onClick has no holder or position and
        // must recover the row's data from the tags set during binding.
        v.setOnClickListener(this);
        return holder;
    }

    // binding data
    @Override
    public void onBindViewHolder(oflinNamesBgcatAdapter.ViewHolder holder, int position) {

        // The id at this position is loaded into the item image.
        Picasso.with(context).load(mResIds[ position]).into(holder.imageView);
        // The boxed int stored here on the row root is what onClick casts back with (Integer)
        // v.getTag().
        holder.itemView.setTag(mResIds[position]);
        holder.text.setText(mCtIds[position]);
        // The label is tagged on the text view so onClick can reach it through findViewById on the
        // clicked row.
        holder.text.setTag(mCtIds[position]);


    }

    // item onclick
    @Override
    public void onClick(View v) {
        // Clicks are ignored until setOnItemClickListener has supplied a listener.
        if (mOnItemClickListener != null){
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v,(Integer) v.getTag(), (String) v.findViewById(R.id.text).getTag());
            Log.d("resIds ad2:"+v.toString(), "resIds:2 "+v.getTag());
        }
    }
    // set item click listener
    public void setOnItemClickListener(oflinNamesBgcatAdapter.OnRecyclerViewItemClickListener listener){
        this.mOnItemClickListener = listener;
    }
    // item click listener interface
    public static interface OnRecyclerViewItemClickListener{
        /**
         * drawableId is the mResIds entry of the tapped row and ctId the label at the same index.
         */
        void onItemClick(View v, int drawableId, String ctId);
    }
    // item view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public  TextView text;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_sticker);
            text = itemView.findViewById(R.id.text);
        }

    }

    @Override
    public int getItemCount() {
        return mResIds.length;
    }
}
