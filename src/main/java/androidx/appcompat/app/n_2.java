package androidx.appcompat.app;

import android.content.Context;

/** The app's dialog base type (R8 put it in appcompat's package): what DialogManager keeps. */
public class n_2 extends AppCompatDialog {
    public n_2(Context context) {
        super(context);
    }
}
