/* Stand-in for the Vungle SDK's factory that names a ServiceLocator case by index, which can't be had here. */
package com.vungle.warren;

public class IndexedFactory implements ServiceFactory {
    public final ServiceLocator locator;
    public final int index;

    public IndexedFactory(ServiceLocator locator, int index) {
        this.locator = locator;
        this.index = index;
    }
}
