/* Stand-in for the ironSource SDK's test-suite web view holder (obfuscated b_2), which can't be had here: a placeholder and the web view. */
package com.ironsource.mediationsdk.testSuite.e;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

public final class b_2 {

    public final View b;
    public final View c;

    public b_2(Context context) {
        b = new ProgressBar(context);
        c = new WebView(context);
        c.setVisibility(View.INVISIBLE);
    }

    /** Shows the web view. */
    public void a() {
        c.setVisibility(View.VISIBLE);
    }
}
