/* Stand-in for the Vungle SDK's database designer, which can't be had here. */
package persistence;

public class CacheDesigner implements Designer {
    public CacheManager cacheManager;

    public void init() {}
}
