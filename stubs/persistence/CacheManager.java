/* Stand-in for the Vungle SDK's cache directory manager, which can't be had here: keeps its listeners. */
package persistence;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CacheManager {
    public final List<Object> listeners = new CopyOnWriteArrayList<>();

    public CacheManager(Context context, FilePreferences preferences) {}

    public void addListener(Object listener) {
        listeners.add(listener);
    }
}
