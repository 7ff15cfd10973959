package l0;

import android.view.View;

/** The app's window-insets listener (R8-renamed). */
public interface w_2 {
    d2_2 u(View view, d2_2 insets);
}
