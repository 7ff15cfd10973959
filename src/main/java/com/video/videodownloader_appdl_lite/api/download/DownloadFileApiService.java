/*
 * Retrofit builds the implementation; each method returns a Call that sends the post link to one
 * backend path. getLk and getTikTok share the VideoModelLk reply shape.
 */
package com.video.videodownloader_appdl_lite.api.download;

import com.video.videodownloader_appdl_lite.api.Sk.models.VideoModelSk;
import com.video.videodownloader_appdl_lite.api.fb.models.FbResponseModel;
import com.video.videodownloader_appdl_lite.api.lk.models.VideoModelLk;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The app's backend: the media of a post, by site. */
public interface DownloadFileApiService {
    @GET("sk")
    Call<VideoModelSk> getSk(@Query("url") String link);

    @GET("lk")
    Call<VideoModelLk> getLk(@Query("url") String link);

    @GET("tiktok")
    Call<VideoModelLk> getTikTok(@Query("url") String link);

    @FormUrlEncoded
    @POST("fb")
    Call<FbResponseModel> postFb(@Field("url") String link);
}
