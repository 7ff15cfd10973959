/* Stand-in for the Vungle SDK's download listener, which can't be had here. */
package com.vungle.warren.downloader;

public interface DownloadListener {
    void onDownloadCompleted(DownloadRequest request, DownloadResult result);
}
