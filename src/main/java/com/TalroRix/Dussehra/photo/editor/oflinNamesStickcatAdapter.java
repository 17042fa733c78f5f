/*
 * Lists offline sticker categories, each row showing a bundled drawable and a category name taken
 * from two parallel arrays. The row count comes from mResIds, so mCtIds needs at least as many
 * entries. Binding tags the row view with its drawable id and the text view with its name, and a
 * tap on the row reads both tags back for the listener. The Context is captured from the parent in
 * onCreateViewHolder, which RecyclerView calls before any onBindViewHolder.
 */
package com.TalroRix.Dussehra.photo.editor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class oflinNamesStickcatAdapter extends
        RecyclerView.Adapter<com.TalroRix.Dussehra.photo.editor.adapter.oflinNamesStickcatAdapter.ViewHolder> implements
        View.OnClickListener {
    private int[] mResIds;
    private String[] mCtIds;
    private com.TalroRix.Dussehra.photo.editor.adapter.oflinNamesStickcatAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context context;

    /**
     * Both arrays are kept as given, and index i of each describes the same row.
     */
    public oflinNamesStickcatAdapter(int[] resIds, String[] ctIds) {
        super();
        mResIds = resIds;
        mCtIds = ctIds;
        // Logs the identity of the id array.
        Log.d("resIds ad1:" + resIds, "resIds: " + mResIds);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView text;

        public ViewHolder(View v) {

            super(v);
            imageView = v.findViewById(R.id.item_sticker);
            text = v.findViewById(R.id.text);
        }
    }

    @Override
    public com.TalroRix.Dussehra.photo.editor.adapter.oflinNamesStickcatAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context captured here is the one Picasso uses in onBindViewHolder.
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_gallery, parent, false);
        com.TalroRix.Dussehra.photo.editor.adapter.oflinNamesStickcatAdapter.ViewHolder vh = new com.TalroRix.Dussehra.photo.editor.adapter.oflinNamesStickcatAdapter.ViewHolder(v);
        // The whole row sends clicks to the adapter's onClick.
        v.setOnClickListener(this);
        return vh;

    }

    @Override
    public void onBindViewHolder(com.TalroRix.Dussehra.photo.editor.adapter.oflinNamesStickcatAdapter.ViewHolder holder, int position) {
        // The drawable is loaded at its natural size, with no resize.
        Picasso.with(context).load(mResIds[position]).into(holder.imageView);
        holder.itemView.setTag(mResIds[position]);
        holder.text.setText(mCtIds[position]);
        // The name is stored as the text view's tag so that onClick can find it again from the
        // clicked row.
        holder.text.setTag(mCtIds[position]);
    }

    @Override
    public void onClick(View v) {
        // For a row bound at position 3, drawableId is mResIds[3] and ctId is mCtIds[3].
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag(),
                    (String) v.findViewById(R.id.text).getTag());
            Log.d("resIds ad2:" + v.toString(), "resIds:2 " + v.getTag());

        }
    }

    public void setOnItemClickListener(com.TalroRix.Dussehra.photo.editor.adapter.oflinNamesStickcatAdapter.OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        // The count comes from the id array only.
        return mResIds.length;
    }

    /**
     * Receives the row view, its drawable id and its category name.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int drawableId, String ctId);
    }
}
