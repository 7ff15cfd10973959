/* Stand-in for the Vungle SDK's cache cleaner, which can't be had here. */
package com.vungle.warren;

import persistence.CacheManager;

public class CacheCleaner {
    public CacheCleaner(CacheManager cacheManager, InitHolder initHolder) {}
}
