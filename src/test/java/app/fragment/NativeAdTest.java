/*
 * Checks that a native ad handed to the placement listener is placed in its frame and stored on
 * the home fragment. The first delivery, built with 0, must make the hidden frame visible with one
 * child and become the fragment's nativeAd. A second delivery, built with 1, must leave both the
 * stored ad and the frame's single child unchanged.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ui.ads.NativeAdLoadedListener;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {

    @Test
    public void aLoadedNativeAdIsShownInItsFrameAndOnlyTheDisplayedOneIsKeptByHome() throws Exception {
        HomeScreen screen = new HomeScreen(null);
        FrameLayout frame = new FrameLayout(screen.main);
        frame.setVisibility(View.GONE);
        NativeAd shown = new NativeAd();

        // The ad SDK hands each loaded ad to the listener of its placement.
        new NativeAdLoadedListener(screen.home, screen.main, frame, 0).onNativeAdLoaded(shown);
        assertSame(shown, screen.home.nativeAd);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals(1, frame.getChildCount());

        new NativeAdLoadedListener(screen.home, screen.main, frame, 1).onNativeAdLoaded(new NativeAd());
        assertSame(shown, screen.home.nativeAd);
        assertEquals(1, frame.getChildCount());
    }
}
