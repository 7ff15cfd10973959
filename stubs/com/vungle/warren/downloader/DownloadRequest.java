/* Stand-in for the Vungle SDK's DownloadRequest, which can't be had here. */
package com.vungle.warren.downloader;

public class DownloadRequest {}
