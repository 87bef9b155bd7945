/*
 * Adapts the stored notification rows to the history ListView, showing only each row's app name.
 */
package com.miterex.pubg_rings.game_music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.miterex.pubg_rings.game_music.R;
import com.miterex.pubg_rings.game_music.dbpckg.NotifyTable;

import java.util.List;

/**
 * Shows one row of the given layout per stored notification, with its app name as text.
 */
public class ListAdapter extends ArrayAdapter<NotifyTable> {

    int layout;

    public ListAdapter(Context context, int layout, List<NotifyTable> list) {
        super(context, layout, list);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the ListView offers one and otherwise inflates the given
        // layout, with attachToRoot false so the ListView adds the row itself.
        View v = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        TextView name = v.findViewById(R.id.randuc_notify_name);
        // Only the name is bound; the link stays on the NotifyTable item for the click handler to
        // read.
        name.setText(getItem(position).getName());
        return v;
    }
}
