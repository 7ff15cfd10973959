/* Stand-in for the Vungle SDK's DownloaderCache type, which can't be had here. */
package com.vungle.warren.downloader;

public interface DownloaderCache {}
