/* Stand-in for the Vungle SDK's asset downloader, which can't be had here. */
package com.vungle.warren.downloader;

import com.vungle.warren.utility.CallbackExecutor;
import com.vungle.warren.utility.NetworkProvider;
import com.vungle.warren.utility.VungleExecutor;

public class AssetDownloader implements Downloader {
    public static long defaultTimeout = 30000L;

    public AssetDownloader(DownloaderCache cache, long timeout, NetworkProvider networkProvider, VungleExecutor executor, CallbackExecutor callbackExecutor) {}
}
