/*
 * Feeds MenuModel entries to an AdapterView. getView reuses the recycled row when one is passed
 * and inflates menu_layout only when none is, then sets that row's name and image from the entry
 * at the position.
 */
package com.milavia.pattan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.milavia.pattan.R;
import com.milavia.pattan.model.MenuModel;

import java.util.List;

/**
 * List adapter for the drawer menu: each entry's name and image.
 */
public class DrawerMenuAdapter extends BaseAdapter {

    List<MenuModel> menuModels;
    Context context;

    public DrawerMenuAdapter(List<MenuModel> menuModels, Context context) {
        this.menuModels = menuModels;
        this.context = context;
    }

    @Override
    public int getCount() {
        return menuModels.size();
    }

    @Override
    public Object getItem(int position) {
        return menuModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and are not stable if entries
        // are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is null only when there is no old row to reuse. A reused row still shows the
        // last entry it held, so both fields below are set on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.menu_layout, parent, false);
        }
        TextView name = convertView.findViewById(R.id.text_name);
        ImageView img = convertView.findViewById(R.id.menu_img);
        name.setText(menuModels.get(position).getName());
        // img is taken as a drawable resource id, and it is set on every bind so that a reused row
        // drops the previous entry's image.
        img.setImageResource(menuModels.get(position).getImg());
        return convertView;
    }
}
