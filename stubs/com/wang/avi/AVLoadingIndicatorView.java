// Stand-in for the AVLoadingIndicatorView library, which no registry here serves: a plain
// spinning progress bar with the one call that the app makes.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    /** Hides the indicator. */
    public void smoothToHide() {
        setVisibility(GONE);
    }
}
