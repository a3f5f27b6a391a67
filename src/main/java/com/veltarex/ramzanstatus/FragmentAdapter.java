/*
 * Backs the searchable video grid. It keeps the list passed in, plus a shown list that starts as
 * that same object, and the grid reads its count, items and cells only from the shown list. Typed
 * text goes to the filter, which matches against the full list off the UI thread. It then swaps in
 * a new shown list on the UI thread and tells the grid to redraw. The caller's list is not copied,
 * so later changes to it are seen by the next filtering pass.
 */
package com.veltarex.ramzanstatus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.veltarex.ramzanstatus.MainAct.Gloabls;
import com.veltarex.ramzanstatus.Models.DataModel;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Grid of videos, each cell the item's image and name. The filter keeps the items whose name
 * holds the typed text, in any case; the full list stays, so empty text shows every item again.
 */
public class FragmentAdapter extends BaseAdapter implements Filterable {
    private final Context context;
    private final ArrayList<DataModel> allList;
    private ArrayList<DataModel> shownList;
    // One filter, so that each typed text waits for the one before it.
    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<DataModel> found = new ArrayList<>();
            // Null text becomes empty, and every name contains the empty string, so null or empty
            // text shows all items. Both sides are lowercased in Locale.ROOT, so "RAMZAN" matches
            // "Ramzan Iftar" whatever the device locale.
            String text = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
            for (DataModel model : allList) {
                if (model.songName.toLowerCase(Locale.ROOT).contains(text)) {
                    found.add(model);
                }
            }
            FilterResults results = new FilterResults();
            results.values = found;
            results.count = found.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // This replaces the shown list rather than editing it, so allList is left intact and a
            // later empty filter can rebuild the full set.
            shownList = (ArrayList<DataModel>) results.values;
            notifyDataSetChanged();
        }
    };

    public FragmentAdapter(Context context, ArrayList<DataModel> list) {
        this.context = context;
        this.allList = list;
        this.shownList = list;
    }

    @Override
    public int getCount() {
        return shownList.size();
    }

    @Override
    public DataModel getItem(int position) {
        return shownList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The grid_item layout is inflated only when the grid has no recycled cell. A reused cell
        // keeps its views and just gets new values below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        }
        // This reads from shownList, the same list getCount sizes, so every position the grid asks
        // for exists after a filter.
        DataModel model = shownList.get(position);
        ((NetworkImageView) convertView.findViewById(R.id.image)).setImageUrl(model.imgUrl, Gloabls.getImageLoader());
        ((TextView) convertView.findViewById(R.id.name)).setText(model.songName);
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
