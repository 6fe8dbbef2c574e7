/*
 * Adapter that shows each entry of items as white text in a custom_list row and reuses rows
 * through a ViewHolder kept in the view tag. It reads items and context from its own public
 * fields, not from the list given to the constructor, so both must be assigned before the list
 * view asks for rows.
 */
package ui.screens;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ralvono.ilyasapps.subtractiontables.R;

import java.util.ArrayList;
import java.util.List;

import common.ViewHolder;

public final class ListAdapter extends ArrayAdapter {
    public ListAdapter(Context context, int resource, List objects) {
        super(context, resource, objects);
    }

    public Context context;
    public List items;

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return getRowView(position, convertView, parent);
    }

    @Override
    public final boolean isEnabled(int position) {
        // No row is enabled, so rows can't be clicked or selected.
        return false;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    public final View getRowView(int position, View convertView, ViewGroup parent) {

        View rowView = convertView;
        // reuse views
        if (rowView == null) {
            LayoutInflater inflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.custom_list, null, true);

            // configure view holder
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.textView = rowView.findViewById(R.id.textView);
            // Kept in the tag so a recycled row skips findViewById.
            rowView.setTag(viewHolder);
        }

        // fill data
        ViewHolder holder = (ViewHolder) rowView.getTag();
        CharSequence text;
        // Items must be CharSequence or the cast throws. A null item leaves the row's text
        // unchanged, which on a recycled row is the previous item's text.
        if (items.get(position) != null) {
            text = (CharSequence) items.get(position);
            holder.textView.setTextColor(Color.WHITE);
            holder.textView.setText(text);

        }

        return rowView;
    }

}
