/* Stand-in for the Vungle SDK's DownloadResult, which can't be had here. */
package com.vungle.warren.downloader;

public class DownloadResult {}
