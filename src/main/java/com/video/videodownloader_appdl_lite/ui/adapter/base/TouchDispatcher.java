package com.video.videodownloader_appdl_lite.ui.adapter.base;

import android.view.MotionEvent;

/** Forwards a touch to a handler. */
public interface TouchDispatcher {
    /**
     * Named like View.dispatchTouchEvent but returns void, so it reports no consumption.
     */
    void dispatchTouchEvent(MotionEvent event);
}
