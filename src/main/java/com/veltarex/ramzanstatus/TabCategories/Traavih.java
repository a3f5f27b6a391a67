/*
 * Shows the Traavih entries in a grid. It inflates the fragment_love layout shared with the other
 * tabs, binds a FragmentAdapter to the static Gloabls.traavihList, and hides the spinner.
 */
package com.veltarex.ramzanstatus.TabCategories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.veltarex.ramzanstatus.FragmentAdapter;
import com.veltarex.ramzanstatus.MainAct.Gloabls;
import com.veltarex.ramzanstatus.R;
import com.wang.avi.AVLoadingIndicatorView;

public class Traavih extends Fragment {

    GridView gridView;
    AVLoadingIndicatorView avi;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_love, container, false);


        gridView = v.findViewById(R.id.gridView);
        avi = v.findViewById(R.id.avi);

        // Splash fills and reverses traavihList before this tab can open, so the newest entry
        // comes first; if the fetch failed, the list may be empty.
        FragmentAdapter adapter = new FragmentAdapter(getActivity(), Gloabls.traavihList);
        gridView.setAdapter(adapter);
        // No fetch runs in this fragment, so the indicator is hidden as soon as the adapter is
        // set.
        avi.smoothToHide();
        return v;

    }
}
