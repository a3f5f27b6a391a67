/*
 * Shows each drawer entry as the platform's one-line text row, with the entry's icon drawn left of
 * its name. The base adapter makes or reuses the TextView, and this code only restyles it.
 */
package com.veltarex.ramzanstatus;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veltarex.ramzanstatus.Models.DrawerModel;

import java.util.ArrayList;

/**
 * Rows of the side drawer, each its icon beside its name.
 */
public class DrawerAdapter extends ArrayAdapter<DrawerModel> {

    public DrawerAdapter(Context context, ArrayList<DrawerModel> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        DrawerModel model = getItem(position);
        row.setText(model.drawerName);
        // Only the left slot gets the icon resource; the zeros leave the top, right and bottom
        // slots empty.
        row.setCompoundDrawablesWithIntrinsicBounds(model.drawerImage, 0, 0, 0);
        row.setCompoundDrawablePadding(16);
        return row;
    }
}
