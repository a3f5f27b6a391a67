/*
 * Shows photo statuses in the same grid_item cell layout as the video grid, putting each model's
 * imgUrl in the image and its text in the name field. The resource is 0 because getView inflates
 * the layout itself.
 */
package com.veltarex.ramzanstatus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.veltarex.ramzanstatus.MainAct.Gloabls;

import java.util.ArrayList;

/**
 * List of photo statuses, each row the photo and its caption text.
 */
public class PhotoAdapter extends ArrayAdapter<PhotoModel> {

    public PhotoAdapter(Context context, ArrayList<PhotoModel> list) {
        super(context, 0, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflation happens only when no recycled cell is handed in.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.grid_item, parent, false);
        }
        PhotoModel model = getItem(position);
        ((NetworkImageView) convertView.findViewById(R.id.image)).setImageUrl(model.imgUrl, Gloabls.getImageLoader());
        ((TextView) convertView.findViewById(R.id.name)).setText(model.text);
        return convertView;
    }
}
