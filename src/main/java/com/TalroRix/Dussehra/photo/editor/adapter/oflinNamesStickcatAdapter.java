/*
 * Shows a grid of images, each with a label, from an array of drawable resource ids and a list of
 * labels at matching indexes. Picasso loads each image, and both values are kept as view tags. The
 * adapter is the click listener for every row and passes those tags to the registered listener. No
 * context is passed in: onCreateViewHolder takes it from the parent view before any binding that
 * needs it. The count follows the id array, so the label list must have at least that many
 * elements.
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

import java.util.ArrayList;

public class oflinNamesStickcatAdapter extends RecyclerView.Adapter<oflinNamesStickcatAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private int[] mResIds;
    /**
     * Labels indexed like mResIds; get(position) throws IndexOutOfBoundsException if the list is
     * shorter than the id array.
     */
    private ArrayList<String> mCtIds;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    // construct of adapter
    public oflinNamesStickcatAdapter(int[] resIds, ArrayList<String > ctIds){


        mResIds = resIds;
        mCtIds=ctIds;

        Log.d("resIds ad1:"+resIds, "resIds: "+resIds);

    }

    // create view holder
    @Override
    public oflinNamesStickcatAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because the constructor takes no context. RecyclerView always creates a
        // holder before it binds one, so Picasso in onBindViewHolder sees a non-null value.
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.stickitem_gallery, parent,false);
        oflinNamesStickcatAdapter.ViewHolder holder = new oflinNamesStickcatAdapter.ViewHolder(v);
        // Every row root shares this adapter as its listener, so onClick learns which row was
        // tapped only from that row's tags.
        v.setOnClickListener(this);
        return holder;
    }

    // binding data
    @Override
    public void onBindViewHolder(oflinNamesStickcatAdapter.ViewHolder holder, int position) {

        Picasso.with(context).load(mResIds[ position]).into(holder.imageView);
        // onClick casts this tag with (Integer), which works because the int is boxed to Integer
        // here.
        holder.itemView.setTag(mResIds[position]);
        holder.text.setText(mCtIds.get(position));
        // onClick finds this tag through R.id.text inside the clicked row.
        holder.text.setTag(mCtIds.get(position));


    }

    // item onclick
    @Override
    public void onClick(View v) {
        // With no listener registered, a tap does nothing.
        if (mOnItemClickListener != null){
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v,(Integer) v.getTag(), (String) v.findViewById(R.id.text).getTag());
            Log.d("resIds ad2:"+v.toString(), "resIds:2 "+v.getTag());
        }
    }
    // set item click listener
    public void setOnItemClickListener(oflinNamesStickcatAdapter.OnRecyclerViewItemClickListener listener){
        this.mOnItemClickListener = listener;
    }
    // item click listener interface
    public static interface OnRecyclerViewItemClickListener{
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
        // Count comes from mResIds; for example, 6 ids and 6 labels give rows 0 to 5.
        return mResIds.length;
    }
}
