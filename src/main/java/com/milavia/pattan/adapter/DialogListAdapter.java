/*
 * Supplies list rows for a list of Videomodel items, each showing the item's video name. The row
 * at the index given to the constructor is tinted with the theme highlight color and all other
 * rows are white. A row is inflated from list_item only when no recycled view is offered.
 */
package com.milavia.pattan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.milavia.pattan.R;
import com.milavia.pattan.model.Videomodel;

import java.util.List;

public class DialogListAdapter extends ArrayAdapter<Videomodel> {

    /**
     * The index of the highlighted row, set by the constructor. A value outside 0 to count-1
     * highlights no row.
     */
    int currentChannel;
    Context context;

    public DialogListAdapter(Context context, List<Videomodel> channels, int currentChannel) {
        super(context, 0, channels);
        this.currentChannel = currentChannel;
        this.context = context;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        Videomodel item = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item, parent, false);
        }
        TextView name = convertView.findViewById(R.id.name);
        name.setText(item.getVideoName());
        // Both branches set the color because a recycled view may still carry the highlight of the
        // row it showed before.
        if (position == currentChannel) {
            name.setTextColor(ContextCompat.getColor(context, R.color.gren_themeColor_light));
        } else {
            name.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        return convertView;
    }
}
