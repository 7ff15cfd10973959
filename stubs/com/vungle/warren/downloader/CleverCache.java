/* Stand-in for the Vungle SDK's download cache, which can't be had here. */
package com.vungle.warren.downloader;

import com.vungle.warren.CacheCleaner;

import common.CachePolicy;
import persistence.CacheManager;

public class CleverCache implements DownloaderCache {
    public CleverCache(CacheManager cacheManager, CachePolicy policy, CacheCleaner cleaner, long maxAgeMs) {}
}
