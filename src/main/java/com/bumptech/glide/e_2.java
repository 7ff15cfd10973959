package com.bumptech.glide;

import android.view.View;
import android.view.ViewGroup;

/**
 * The app's view-binding lookup (R8 put it in Glide's package): finds a descendant view by id.
 */
public final class e_2 {

    private e_2() {
    }

    /** The first child of root (searched depth-first) whose id is id, or null. */
    public static View l(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
