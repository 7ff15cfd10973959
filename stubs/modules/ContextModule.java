/* Stand-in for Play In-App Update's inlined context module, which can't be had here: holds the context the update manager is built from. */
package modules;

import android.content.Context;

public final class ContextModule {
    public final Context context;
    public final int kind;

    public ContextModule(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
