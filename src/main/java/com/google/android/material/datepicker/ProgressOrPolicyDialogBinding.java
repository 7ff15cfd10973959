package com.google.android.material.datepicker;

import android.widget.RelativeLayout;

/**
 * The app's seven-view dialog binding (R8 put it in Material's package): selector 2
 * dialog_progressbar_value, 3 dialog_show_agree_inner_policy; root, then b to h in layout order.
 */
public final class ProgressOrPolicyDialogBinding {
    /**
     * The layout's root view, a RelativeLayout in both layouts.
     */
    public final RelativeLayout root;
    /**
     * Typed Object, so each view needs a cast to its widget type before use.
     */
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;

    public ProgressOrPolicyDialogBinding(RelativeLayout root, Object b, Object c, Object d, Object e, Object f, Object g, Object h, int selector) {
        this.root = root;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
