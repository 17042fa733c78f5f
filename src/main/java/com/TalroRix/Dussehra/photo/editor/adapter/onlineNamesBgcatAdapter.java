/*
 * Lists text-only category labels from a string array. onBindViewHolder puts each label into the
 * row's text view and also stores it as that view's tag. The adapter is the click listener for
 * every row. On a tap it reads the label tag back and passes it to the registered listener. The
 * item count comes from the separate resIds array, which is never used to draw anything.
 */
package com.TalroRix.Dussehra.photo.editor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.TalroRix.Dussehra.photo.editor.R;

public class onlineNamesBgcatAdapter extends RecyclerView.Adapter<onlineNamesBgcatAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * The constructor always replaces this two-entry array, so the count follows the resIds passed
     * in.
     */
    private int[] mResIds = new int[] {
            R.drawable.dummyimg,
            R.drawable.dummyimg};
    private String[] mCtIds;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    // construct of adapter
    public onlineNamesBgcatAdapter(int[] resIds, String[] ctIds){


        mResIds = resIds;
        mCtIds=ctIds;

        Log.d("resIds ad1:"+resIds, "resIds: "+ctIds);

    }

    // create view holder
    @Override
    public onlineNamesBgcatAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row root created here gets the adapter as its listener.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.catlist_ofline_bg, parent,false);
        onlineNamesBgcatAdapter.ViewHolder holder = new onlineNamesBgcatAdapter.ViewHolder(v);
        v.setOnClickListener(this);
        return holder;
    }

    // binding data
    @Override
    public void onBindViewHolder(onlineNamesBgcatAdapter.ViewHolder holder, int position) {

        // Labels come only from mCtIds, so it needs at least mResIds.length entries; mResIds only
        // sets the count.
        holder.text.setText(mCtIds[position]);
        // onClick later reads this tag through the same view id.
        holder.text.setTag(mCtIds[position]);

    }

    // item onclick
    @Override
    public void onClick(View v) {
        // Taps are ignored until setOnItemClickListener is called.
        if (mOnItemClickListener != null){
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (String) v.findViewById(R.id.item_sticker).getTag());
            // The row's tag is never set in this adapter, so the log shows null.
            Log.d("resIds ad2:"+v.getTag(), "resIds:2 "+v.getTag());
        }
    }
    // set item click listener
    public void setOnItemClickListener(onlineNamesBgcatAdapter.OnRecyclerViewItemClickListener listener){
        this.mOnItemClickListener = listener;
    }
    // item click listener interface
    public static interface OnRecyclerViewItemClickListener{
        /**
         * ctId is the label tagged on the tapped row's text view.
         */
        void onItemClick(View v, String ctId);
    }
    // item view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public ViewHolder(View itemView) {
            super(itemView);
            // In this layout the TextView has the id item_sticker, which is the id onClick looks
            // up.
            text = itemView.findViewById(R.id.item_sticker);

        }
    }

    @Override
    public int getItemCount() {
        // With 3 ids, rows 0 to 2 are bound from mCtIds[0] to mCtIds[2].
        return mResIds.length;
    }
}
