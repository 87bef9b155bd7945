/*
 * Adapts a list of Rabab_MyApp entries to a ListView or similar AdapterView, showing each entry's
 * icon and name in one row. getCount decides how many rows the view asks for. getView then builds
 * each row from the entry at that position: Glide loads the icon into the row's ImageView and the
 * name goes into its TextView. The list is kept by reference, so changes made to it by the caller
 * show up only after the view asks for rows again.
 */
package com.melbevo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.miterex.pubg_rings.game_music.R;

import java.util.ArrayList;

public class Rabab_MyListViewAdapter extends BaseAdapter {
    Context context;
    ArrayList<Rabab_MyApp> applist;

    /**
     * Overwritten on every getView call, so it holds whichever entry was bound last rather than
     * any entry in particular.
     */
    Rabab_MyApp app;

    int count,fromPage;

    public Rabab_MyListViewAdapter(Context context, ArrayList<Rabab_MyApp> applist) {
        this.context=context;
        this.applist=applist;
    }

    /**
     * The row count is the size of the list given to the constructor, so that list must not be
     * null. An empty list gives zero rows, and getView is then never called.
     */
    public int getCount() {
        return applist.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }


    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused; the SuppressLint
        // above silences the lint warning about this. Passing null as the parent means the item
        // layout's root layout parameters are not applied against the list.
        View v=LayoutInflater.from(context).inflate(R.layout.rin_list_ring_tab2_item, null);
        ImageView recomicon=v.findViewById(R.id.randuc_wp_setting_item_recomicon);
        TextView recomname=v.findViewById(R.id.randuc_wp_setting_item_recomname);

        app=applist.get(position);
        // Glide loads the icon asynchronously and ties the request to the context's lifecycle, so
        // the image may appear after the row is already shown.
        Glide.with(context).load(app.getIcon()).into(recomicon);
        recomname.setText(app.getName());
        return v;
    }
}
