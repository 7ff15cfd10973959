/* Stand-in for Play In-App Update's inlined component holder, which can't be had here: the shared component, built on first use. */
package appupdate;

import components.UpdateComponent;

public final class UpdateComponentHolder {
    public static UpdateComponent component;
}
