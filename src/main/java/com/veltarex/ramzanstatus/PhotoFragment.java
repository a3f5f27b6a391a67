/*
 * Shows the shared Gloabls.photoList in a list through a PhotoAdapter, reading the list as it is
 * when the view is built, and hides the loading indicator straight away without loading anything
 * itself.
 */
package com.veltarex.ramzanstatus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.veltarex.ramzanstatus.MainAct.Gloabls;
import com.wang.avi.AVLoadingIndicatorView;

public class PhotoFragment extends Fragment {
    ListView listView;
    AVLoadingIndicatorView avi;
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.quotes, container, false);
        listView = view.findViewById(R.id.gridView);
        avi = view.findViewById(R.id.avi);
        PhotoAdapter imageAdapter = new PhotoAdapter(getActivity(), Gloabls.photoList);
        listView.setAdapter(imageAdapter);
        avi.smoothToHide();
        return view;
    }

}
