package com.video.videodownloader_appdl_lite.api.download;

/** Base of the app's Retrofit services (twitter.service.ApiServiceTwitter). */
public interface DownloadFileApiService {
}
