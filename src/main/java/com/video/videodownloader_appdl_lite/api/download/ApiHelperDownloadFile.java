package com.video.videodownloader_appdl_lite.api.download;

import androidx.core.content.ContextCompat;

import com.video.videodownloader_appdl_lite.App;
import com.video.videodownloader_appdl_lite.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Base of the site helpers: the backend's service, at the address set in backend_url; answers come on the main thread. */
public class ApiHelperDownloadFile {
    public final DownloadFileApiService service;

    public ApiHelperDownloadFile() {
        // Retrofit requires the base URL to end in '/', or build throws.
        service = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(App.context))
                .build()
                .create(DownloadFileApiService.class);
    }

    /**
     * A system property overrides the resource value; needs App.context set.
     */
    public static String baseUrl() {
        return System.getProperty("app.backend.url", App.context.getString(R.string.backend_url));
    }
}
