/*
 * Declares the Retrofit calls that fetch tweet media data, on top of the download calls inherited
 * from DownloadFileApiService. Both calls take the full request URL at call time through @Url, so
 * this interface fixes no path.
 */
package com.video.videodownloader_appdl_lite.api.twitter.service;

import androidx.annotation.Keep;

import com.video.videodownloader_appdl_lite.api.download.DownloadFileApiService;
import com.video.videodownloader_appdl_lite.api.twitter.models.TwitterResponse;
import com.video.videodownloader_appdl_lite.api.twitter.models.secomd.TwitterSecondResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

@Keep
public interface ApiServiceTwitter extends DownloadFileApiService {
    /**
     * Sends the tweet id as a form-encoded field named id in a POST body to the URL the caller
     * passes.
     */
    @FormUrlEncoded
    @POST
    Call<TwitterResponse> callTwitter(@Url String url, @Field("id") String tweet_id);

    /**
     * The caller supplies every header value, so it builds a browser-like header set for each
     * call; Retrofit leaves out any header whose argument is null.
     */
    @GET
    Call<TwitterSecondResponse> callTwitterSecond(@Header("User-Agent") String userAgent, @Header("Accept") String accept, @Header("Accept-Language") String acceptLanguage, @Header("Alt-Used") String altUsed, @Header("Upgrade-Insecure-Requests") String upgradeInsecureRequests, @Header("Sec-Fetch-Dest") String secFetchDest, @Header("Sec-Fetch-Mode") String secFetchMode, @Header("Sec-Fetch-Site") String secFetchSite, @Header("Sec-GPC") String secGpc, @Header("Pragma") String pragma, @Header("Cache-Control") String cacheControl, @Url String url);
}
