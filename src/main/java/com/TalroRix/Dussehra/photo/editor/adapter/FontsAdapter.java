/*
 * Fills a list with font names and draws each row in its own typeface, so the list previews every
 * font. getView reuses rows through a ViewHolder kept in the view's tag, and asks FontProvider for
 * the typeface matching the name at that position.
 */
package com.TalroRix.Dussehra.photo.editor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.TalroRix.Dussehra.photo.editor.util.FontProvider;

import java.util.List;

/**
 * Fonts list adapter.
 */
public class FontsAdapter extends ArrayAdapter<String> {
    private final LayoutInflater inflater;
    private final FontProvider fontProvider;

    public FontsAdapter(Context context, List<String> fonts, FontProvider fontProvider) {
        // The resource id is 0 because getView inflates its own row layout instead of relying on
        // ArrayAdapter's.
        super(context, 0, fonts);
        inflater = LayoutInflater.from(context);
        this.fontProvider = fontProvider;
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        final ViewHolder holder;
        // A row is inflated only when no recycled view is offered; the holder caches the TextView
        // so later binds skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final String font = getItem(position);
        // The typeface is set on every bind because a recycled row still shows the previous font.
        holder.textView.setTypeface(fontProvider.getTypeface(font));
        holder.textView.setText(font);
        return convertView;
    }

    public static class ViewHolder {
        TextView textView;

        ViewHolder(View view) {
            textView = view.findViewById(android.R.id.text1);
        }
    }
}
