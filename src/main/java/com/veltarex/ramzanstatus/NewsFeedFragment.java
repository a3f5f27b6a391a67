/*
 * Shows the trending feed as a list built directly over the shared Gloabls.newsFeedList, so
 * whatever was loaded there before this view is created is what appears. The fragment does no
 * loading of its own, and the indicator is hidden as soon as the adapter is set. Each row uses the
 * news_item layout.
 */
package com.veltarex.ramzanstatus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.toolbox.NetworkImageView;
import com.veltarex.ramzanstatus.MainAct.Gloabls;
import com.veltarex.ramzanstatus.Models.NewsModel;
import com.wang.avi.AVLoadingIndicatorView;

public class NewsFeedFragment extends Fragment {
    ListView listView;
    AVLoadingIndicatorView avi;
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.quotes, container, false);
        listView = view.findViewById(R.id.gridView);
        avi = view.findViewById(R.id.avi);
        // Each row the item's title image, name and detail.
        listView.setAdapter(new ArrayAdapter<NewsModel>(getActivity(), 0, Gloabls.newsFeedList) {
            @Override
            public View getView(int position, View row, ViewGroup parent) {
                // A recycled row is reused as is; only its three values are replaced.
                if (row == null) {
                    row = inflater.inflate(R.layout.news_item, parent, false);
                }
                NewsModel model = getItem(position);
                ((NetworkImageView) row.findViewById(R.id.image)).setImageUrl(model.titleImage, Gloabls.getImageLoader());
                ((TextView) row.findViewById(R.id.name)).setText(model.songName);
                ((TextView) row.findViewById(R.id.detail)).setText(model.detail);
                return row;
            }
        });
        avi.smoothToHide();
        return view;
    }

}
