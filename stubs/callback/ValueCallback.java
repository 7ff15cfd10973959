/* Stand-in for the Vungle SDK's value callback, which can't be had here. */
package callback;

public interface ValueCallback {
    void onValue(Object value);
}
