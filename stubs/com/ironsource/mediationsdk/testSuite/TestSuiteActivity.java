/* Stand-in for the ironSource SDK's TestSuiteActivity, which can't be had here: a container showing the placeholder. */
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.testSuite.e.b_2;

public class TestSuiteActivity extends Activity {

    public static int d;

    public b_2 mWebViewWrapper;
    public ViewGroup mContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContainer = new RelativeLayout(this);
        mWebViewWrapper = new b_2(this);
        mContainer.addView(mWebViewWrapper.b);
        setContentView(mContainer);
    }
}
