/* Stand-in for the Vungle SDK's database, which can't be had here: keeps what it is given in memory, by class and id field (or the object itself). */
package persistence;

import android.content.Context;

import com.vungle.warren.utility.CallbackExecutor;
import com.vungle.warren.utility.VungleExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class Repository {
    private final Map<Object, Object> stored = new LinkedHashMap<>();

    /**
     * All four arguments are ignored in this stub, whereas the SDK's repository uses the designer
     * to set up its database and runs its work on the given executors.
     */
    public Repository(Context context, Designer designer, VungleExecutor ioExecutor, CallbackExecutor callbackExecutor) {}

    private static Object key(Class<?> clz, Object id) {
        return Arrays.asList(clz, id);
    }

    private static Object key(Object item) {
        try {
            return key(item.getClass(), item.getClass().getField("id").get(item));
        } catch (ReflectiveOperationException e) {
            return key(item.getClass(), item);
        }
    }

    public synchronized void save(Object item) {
        stored.put(key(item), item);
    }

    public synchronized void delete(Object item) {
        stored.remove(key(item));
    }

    public synchronized <T> Supplier<T> load(Class<T> clz, String id) {
        T item = clz.cast(stored.get(key(clz, id)));
        return () -> item;
    }

    public synchronized <T> List<T> loadAll(Class<T> clz) {
        List<T> items = new ArrayList<>();
        for (Object item : stored.values()) {
            if (clz.isInstance(item)) {
                items.add(clz.cast(item));
            }
        }
        return items;
    }
}
