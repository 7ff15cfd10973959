/* Stand-in for the Vungle SDK's cache policy, which can't be had here. */
package common;

import java.util.Set;

import persistence.CacheManager;

public class CachePolicy {
    public Set keys;
    public CacheManager cacheManager;
    public String name;
}
