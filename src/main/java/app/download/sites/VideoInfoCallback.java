/*
 * Turns the reply to one video-info request into a list of VideoItem entries for the listener held
 * by a MultiSiteApiHelper, or into an error report. The type given at construction picks the reply
 * shape: 0 reads a VideoModelSk, 1 reads an FbResponseModel, and any other value reads a
 * VideoModelLk. Types 0 and other finish by clearing their own loading flag on the helper
 * (setLoading or setLkLoading). Type 1 instead hides loading through the listener's
 * showLoading(false) and shows errors through the listener directly. In each list that is built,
 * video entries come before image entries.
 */
package app.download.sites;

import util.IdGenerator;

import logging.AppLog;

import com.video.videodownloader_appdl_lite.App;
import com.video.videodownloader_appdl_lite.R;
import com.video.videodownloader_appdl_lite.api.Sk.models.VideoModelSk;
import com.video.videodownloader_appdl_lite.api.Sk.models.VideoModelSkData;
import com.video.videodownloader_appdl_lite.api.Sk.models.VideoModelSkUrlSdn;
import com.video.videodownloader_appdl_lite.api.download.ApiHelperDownloadFile;
import com.video.videodownloader_appdl_lite.api.fb.models.FbResponseModel;
import com.video.videodownloader_appdl_lite.api.fb.models.InstLink;
import com.video.videodownloader_appdl_lite.api.lk.models.VideoModelLk;
import com.video.videodownloader_appdl_lite.api.lk.models.VideoModelLkData;
import com.video.videodownloader_appdl_lite.api.lk.models.VideoModelLkUrls;
import com.video.videodownloader_appdl_lite.api.sss.models.db.ErrorModel;


import java.util.ArrayList;

import listeners.VideoInfoListener;

import model.VideoItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VideoInfoCallback implements Callback {
    /**
     * Selects the branch in both callbacks: 0, 1, or anything else for the Lk path.
     */
    public final int type;
    /**
     * Every branch casts this to MultiSiteApiHelper, so any other ApiHelperDownloadFile subtype
     * fails with ClassCastException on the first callback.
     */
    public final ApiHelperDownloadFile helper;
    /**
     * Only passed through to the error reports and showError calls, so a failure can be matched to
     * the link that was requested.
     */
    public final String url;

    public VideoInfoCallback(ApiHelperDownloadFile apiHelper, String url, int type) {
        this.type = type;
        this.helper = apiHelper;
        this.url = url;
    }

    /**
     * Called for network or conversion failures where no HTTP response is available. The branch is
     * chosen by type, as in onResponse.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        int type = this.type;
        String error = "Bad call\n";
        String url = this.url;
        ApiHelperDownloadFile apiHelper = this.helper;
        switch (type) {
            case 0:
                // If getMessage() returns null, the concatenation still succeeds and the text
                // reads "Bad call\nnull". The string stays "Bad call\n" only if building it
                // throws.
                try {
                    error = "Bad call\n" + t.getMessage();
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
                AppLog.log("ANSWER_", "ERROR_ " + error);
                ((MultiSiteApiHelper) apiHelper).reportError(App.context.getString(R.string.network_error), error, "ApiHelperSk - getVideoInfo onFailure ", url);
                ((MultiSiteApiHelper) apiHelper).setLoading(false);
                return;
            // This branch calls no helper report method. It hides loading and shows a fixed
            // "unavailable" message tagged "Fb", and both steps are skipped when the helper has no
            // listener, so the failure then leaves no visible trace.
            case 1:
                AppLog.log("ANSWER_", "ERROR_ " + t.getMessage());
                MultiSiteApiHelper multiSiteApiHelper = (MultiSiteApiHelper) apiHelper;
                VideoInfoListener listener = multiSiteApiHelper.callback;
                if (listener != null) {
                    listener.showLoading(false);
                }
                String errorTitle = App.context.getString(R.string.seems_like_we_not_download);
                String errorSubtitle = App.context.getString(R.string.sorry_your_video_is_unavailable);
                VideoInfoListener errorListener = multiSiteApiHelper.callback;
                if (errorListener != null) {
                    errorListener.showError(errorTitle, errorSubtitle, "Fb", url);
                    return;
                }
                return;
            // Any type other than 0 or 1 reaches here and uses the Lk-specific reportLkError and
            // setLkLoading instead of the Sk ones.
            default:
                try {
                    error = "Bad call\n" + t.getMessage();
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
                AppLog.log("TAG_LK_", "ERROR_ " + error);
                ((MultiSiteApiHelper) apiHelper).reportLkError(App.context.getString(R.string.network_error), error, "ApiHelperLk - getVideoInfo onFailure", url);
                ((MultiSiteApiHelper) apiHelper).setLkLoading(false);
                return;
        }
    }

    /**
     * Non-2xx codes become error reports. For 2xx replies the body is read according to type and
     * delivered as a list through the listener's onVideosLoaded with a null second argument.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        int type = this.type;
        ApiHelperDownloadFile apiHelper = this.helper;
        String url = this.url;
        switch (type) {
            case 0: {
                int code = response.code();
                // Only codes 200 to 299 count as success. For example, 204 goes on to read the
                // body, while 304 is reported as "statusCode = 304".
                if (code < 200 || code >= 300) {
                    AppLog.log("ANSWER_", "response statusCode " + code);
                    ((MultiSiteApiHelper) apiHelper).reportError(App.context.getString(R.string.network_error), "statusCode = " + code, "ApiHelperSk - getVideoInfo statusCode ", url);
                } else {
                    // A 2xx response is assumed to have a non-null body; if it doesn't, toString()
                    // throws NullPointerException before setLoading(false) runs.
                    AppLog.log("ANSWER_", "response " + ((VideoModelSk) response.body()).toString());
                    // A body field error takes precedence over new_app, and new_app takes
                    // precedence over data, so a body carrying both error and new_app produces
                    // only the error report.
                    if (((VideoModelSk) response.body()).error != null) {
                        ErrorModel errorModel = ((VideoModelSk) response.body()).error;
                        AppLog.log("ANSWER_", "response error - " + errorModel.toString());
                        String message = errorModel.message;
                        // Without a usable server message, both title and subtitle fall back to
                        // the generic "unavailable" strings. Otherwise the server text becomes the
                        // subtitle.
                        if (message == null || message.isEmpty()) {
                            String errorTitle = App.context.getString(R.string.seems_like_we_not_download);
                            String errorSubtitle = App.context.getString(R.string.sorry_your_video_is_unavailable);
                            ((MultiSiteApiHelper) apiHelper).reportError(errorTitle, errorSubtitle, "ApiHelperSk - getVideoInfo error empty", url);
                        } else {
                            ((MultiSiteApiHelper) apiHelper).reportError(App.context.getString(R.string.seems_like_we_not_download), errorModel.message, "ApiHelperSk - getVideoInfo onResponse error", url);
                        }
                    } else if (((VideoModelSk) response.body()).new_app != null) {
                        // A new_app reply delivers no item list at all. Only showNewApp is called,
                        // and then loading is cleared below.
                        VideoInfoListener listener = ((MultiSiteApiHelper) apiHelper).callback;
                        if (listener != null) {
                            listener.showNewApp(((VideoModelSk) response.body()).new_app);
                        }
                    } else {
                        AppLog.log("ANSWER_", "response NO error  ");
                        MultiSiteApiHelper multiSiteApiHelper = (MultiSiteApiHelper) apiHelper;
                        VideoModelSkData videoModelSkData = ((VideoModelSk) response.body()).data;
                        // If data is null this list stays empty, and the empty list is still
                        // passed to onVideosLoaded.
                        ArrayList items = new ArrayList();
                        if (videoModelSkData != null) {
                            ArrayList cdnItems = new ArrayList();
                            Math.random();
                            String image = videoModelSkData.image;
                            VideoItem imageItem;
                            // The image is kept only when it begins with "http". A relative or
                            // empty value produces no image entry, although it is still copied as
                            // the thumbnail of video entries below.
                            if (image != null && !image.isEmpty() && videoModelSkData.image.startsWith("http")) {
                                imageItem = new VideoItem();
                                imageItem.title = videoModelSkData.text;
                                imageItem.id = IdGenerator.createId();
                                imageItem.author = videoModelSkData.user_nickname;
                                imageItem.thumbnail = videoModelSkData.image;
                                imageItem.url = videoModelSkData.image;
                                // mediaType 2 marks image entries throughout this class, 0 marks
                                // video entries and 1 marks audio entries.
                                imageItem.mediaType = 2;
                                imageItem.quality = 0;
                            } else {
                                imageItem = null;
                            }
                            ArrayList<VideoModelSkUrlSdn> urlsCdn = videoModelSkData.urls_cdn;
                            VideoItem videoItem;
                            // The single urls field is consulted only when urls_cdn is null or
                            // empty. When CDN links exist, urls is ignored entirely.
                            if (urlsCdn == null || urlsCdn.isEmpty()) {
                                String urls = videoModelSkData.urls;
                                // The urls value has to start with "http" to become an entry. This
                                // check is not applied to CDN links in the loop below.
                                if (urls == null || urls.isEmpty() || !videoModelSkData.urls.startsWith("http")) {
                                    videoItem = null;
                                } else {
                                    videoItem = new VideoItem();
                                    videoItem.url = videoModelSkData.urls;
                                    videoItem.mediaType = 0;
                                    videoItem.quality = 0;
                                    videoItem.title = videoModelSkData.text;
                                    videoItem.id = IdGenerator.createId();
                                    videoItem.author = videoModelSkData.user_nickname;
                                    videoItem.thumbnail = videoModelSkData.image;
                                }
                            } else {
                                // Every CDN link becomes its own video entry, in list order. The
                                // first gets quality 0 and every later one gets 1, so three links
                                // give qualities 0, 1, 1.
                                for (VideoModelSkUrlSdn urlSdn : videoModelSkData.urls_cdn) {
                                    VideoItem cdnItem = new VideoItem();
                                    cdnItem.url = urlSdn.url;
                                    cdnItem.mediaType = 0;
                                    cdnItem.quality = cdnItems.size() > 0 ? 1 : 0;
                                    cdnItem.title = videoModelSkData.text;
                                    cdnItem.id = IdGenerator.createId();
                                    cdnItem.author = videoModelSkData.user_nickname;
                                    cdnItem.thumbnail = videoModelSkData.image;
                                    cdnItems.add(cdnItem);
                                }
                                // CDN entries replace the single fallback video, so it is never
                                // built in this case.
                                videoItem = null;
                            }
                            // The image is appended first so that video entries inserted at index
                            // 0 below end up ahead of it.
                            if (imageItem != null) {
                                items.add(imageItem);
                            }
                            if (cdnItems.size() > 0) {
                                // Inserting the whole CDN block at the front keeps its own order.
                                // Two CDN links plus an image give [cdn0 (quality 0), cdn1
                                // (quality 1), image].
                                items.addAll(0, cdnItems);
                            } else if (videoItem != null) {
                                // The fallback video goes in front of the image, giving [video,
                                // image], or [video] when there is no image.
                                items.add(0, videoItem);
                            }
                        }
                        VideoInfoListener listener = multiSiteApiHelper.callback;
                        if (listener != null) {
                            // Exceptions thrown by the listener are caught so setLoading(false)
                            // below still runs.
                            try {
                                listener.onVideosLoaded(items, null);
                            } catch (Exception e) {
                                AppLog.log("TAG_JSON", "FUCK! ==FUCK! ==FUCK! ==FUCK! ==FUCK! == : " + e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    }
                }
                ((MultiSiteApiHelper) apiHelper).setLoading(false);
                return;
            }
            case 1: {
                // Loading is hidden before the status code is even examined, so the indicator is
                // cleared for every outcome that has a listener.
                MultiSiteApiHelper multiSiteApiHelper = (MultiSiteApiHelper) apiHelper;
                VideoInfoListener loadingListener = multiSiteApiHelper.callback;
                if (loadingListener != null) {
                    loadingListener.showLoading(false);
                }
                int code = response.code();
                // Unlike types 0 and other, the status error goes straight to the listener. The
                // code is appended to the subtitle, so a 404 reads "...\nstatusCode = 404".
                if (code < 200 || code >= 300) {
                    AppLog.log("ANSWER_", "response statusCode " + code);
                    String errorTitle = App.context.getString(R.string.seems_like_we_not_download);
                    String errorSubtitle = App.context.getString(R.string.sorry_your_video_is_unavailable) + "\nstatusCode = " + code;
                    VideoInfoListener errorListener = multiSiteApiHelper.callback;
                    if (errorListener != null) {
                        errorListener.showError(errorTitle, errorSubtitle, "Fb", url);
                        return;
                    }
                    return;
                }
                // As with the Sk body, a 2xx reply is expected to carry a body; a null one makes
                // toString() throw here.
                FbResponseModel fbResponseModel = (FbResponseModel) response.body();
                AppLog.log("ANSWER_", "response " + fbResponseModel.toString());
                // The live-stream check comes before the success check, so a live stream is
                // reported with its own message even when success is true.
                if (fbResponseModel.is_live_streaming) {
                    String errorTitle = App.context.getString(R.string.seems_like_we_not_download);
                    String errorSubtitle = App.context.getString(R.string.video_is_livestreaming);
                    VideoInfoListener errorListener = multiSiteApiHelper.callback;
                    if (errorListener != null) {
                        errorListener.showError(errorTitle, errorSubtitle, "Fb", url);
                        return;
                    }
                    return;
                } else if (!fbResponseModel.success && !fbResponseModel.is_instagram) {
                    String errorTitle = App.context.getString(R.string.seems_like_we_not_download);
                    String errorSubtitle = App.context.getString(R.string.sorry_your_video_is_unavailable);
                    VideoInfoListener errorListener = multiSiteApiHelper.callback;
                    if (errorListener != null) {
                        errorListener.showError(errorTitle, errorSubtitle, "Fb", url);
                        return;
                    }
                    return;
                } else {
                    VideoItem previewItem = null;
                    VideoItem imageItem = null;
                    VideoItem audioItem = null;
                    VideoItem videoItem = null;
                    VideoItem hdVideoItem = null;
                    // Each link overwrites the previous item of the same type, so only the last
                    // video, audio and image link survive. The preview comes from the last link
                    // with a non-empty thumbnail. For example, two "video" links keep only the
                    // second.
                    if (fbResponseModel.is_instagram) {
                        String username = fbResponseModel.username;
                        for (InstLink instLink : fbResponseModel.links) {
                            // The type comparison ignores case, so "VIDEO" and "video" both match.
                            // A link whose type matches none of the three still contributes its
                            // thumbnail as a preview.
                            if (instLink.type.equalsIgnoreCase("video")) {
                                videoItem = new VideoItem();
                                videoItem.title = username;
                                videoItem.thumbnail = instLink.thumbnail;
                                videoItem.mediaType = 0;
                                videoItem.id = IdGenerator.createId();
                                videoItem.url = instLink.download_url;
                                videoItem.author = username;
                                videoItem.quality = 0;
                            }
                            if (instLink.type.equalsIgnoreCase("audio")) {
                                audioItem = new VideoItem();
                                audioItem.title = username;
                                audioItem.thumbnail = instLink.thumbnail;
                                audioItem.mediaType = 1;
                                audioItem.id = IdGenerator.createId();
                                audioItem.url = instLink.download_url;
                                audioItem.author = username;
                                audioItem.quality = 0;
                            }
                            if (instLink.type.equalsIgnoreCase("image")) {
                                imageItem = new VideoItem();
                                imageItem.title = username;
                                imageItem.thumbnail = instLink.thumbnail;
                                imageItem.mediaType = 2;
                                imageItem.id = IdGenerator.createId();
                                imageItem.url = instLink.download_url;
                                imageItem.author = username;
                                imageItem.quality = 0;
                            }
                            String thumbnail = instLink.thumbnail;
                            if (thumbnail != null && !thumbnail.isEmpty()) {
                                previewItem = new VideoItem();
                                previewItem.title = username;
                                previewItem.thumbnail = instLink.thumbnail;
                                previewItem.mediaType = 2;
                                previewItem.id = IdGenerator.createId();
                                // The preview entry downloads the thumbnail image itself, so its
                                // url and thumbnail are the same value.
                                previewItem.url = instLink.thumbnail;
                                previewItem.author = username;
                                previewItem.quality = 0;
                            }
                        }
                    } else {
                        String hdVideo = fbResponseModel.hdVideo;
                        if (hdVideo != null && !hdVideo.isEmpty()) {
                            // The HD video is the only entry in this branch given quality 1 for a
                            // video.
                            hdVideoItem = new VideoItem();
                            hdVideoItem.title = fbResponseModel.title;
                            hdVideoItem.thumbnail = fbResponseModel.image;
                            hdVideoItem.mediaType = 0;
                            hdVideoItem.id = IdGenerator.createId();
                            hdVideoItem.url = fbResponseModel.hdVideo;
                            hdVideoItem.quality = 1;
                            hdVideoItem.author = fbResponseModel.username;
                        }
                        String image = fbResponseModel.image;
                        if (image != null && !image.isEmpty()) {
                            previewItem = new VideoItem();
                            previewItem.title = fbResponseModel.title;
                            previewItem.thumbnail = fbResponseModel.image;
                            previewItem.mediaType = 2;
                            previewItem.id = IdGenerator.createId();
                            previewItem.url = fbResponseModel.image;
                            // Here the preview gets quality 1, whereas the is_instagram branch
                            // above gives its preview quality 0.
                            previewItem.quality = 1;
                            previewItem.author = fbResponseModel.username;
                        }
                        String sdVideo = fbResponseModel.sdVideo;
                        if (sdVideo != null && !sdVideo.isEmpty()) {
                            videoItem = new VideoItem();
                            videoItem.title = fbResponseModel.title;
                            videoItem.thumbnail = fbResponseModel.image;
                            videoItem.mediaType = 0;
                            videoItem.id = IdGenerator.createId();
                            videoItem.url = fbResponseModel.sdVideo;
                            // The SD video's quality is not assigned here, so it keeps whatever
                            // value VideoItem starts with.
                            videoItem.author = fbResponseModel.username;
                        }
                    }
                    // The preview is appended, and each later add(0, ...) pushes earlier entries
                    // back, so the final order is [video, hdVideo, audio, image, preview]. For
                    // example, sd, hd and image give [sd, hd, preview].
                    ArrayList items = new ArrayList();
                    if (previewItem != null) {
                        items.add(previewItem);
                    }
                    if (imageItem != null) {
                        items.add(0, imageItem);
                    }
                    if (audioItem != null) {
                        items.add(0, audioItem);
                    }
                    if (hdVideoItem != null) {
                        items.add(0, hdVideoItem);
                    }
                    if (videoItem != null) {
                        items.add(0, videoItem);
                    }
                    VideoInfoListener listener = multiSiteApiHelper.callback;
                    if (listener != null) {
                        // This call has no try/catch, unlike the other two branches, so an
                        // exception from the listener propagates out of onResponse.
                        listener.onVideosLoaded(items, null);
                        return;
                    }
                    return;
                }
            }
            default: {
                int code = response.code();
                MultiSiteApiHelper multiSiteApiHelper = (MultiSiteApiHelper) apiHelper;
                // Status errors here are reported through reportLkError with the network_error
                // title. Loading is then cleared at the end of the branch.
                if (code < 200 || code >= 300) {
                    AppLog.log("TAG_LK", "response statusCode " + code);
                    String errorTitle = App.context.getString(R.string.network_error);
                    String errorText = "statusCode = " + code;
                    multiSiteApiHelper.reportLkError(errorTitle, errorText, "ApiHelperLk - getVideoInfo statusCode", url);
                } else {
                    AppLog.log("TAG_LK", "response " + ((VideoModelLk) response.body()).toString());
                    // The same precedence holds as for Sk: error first, then new_app, then data.
                    if (((VideoModelLk) response.body()).error != null) {
                        ErrorModel errorModel = ((VideoModelLk) response.body()).error;
                        AppLog.log("TAG_LK", "response error - " + errorModel.toString());
                        String message = errorModel.message;
                        if (message == null || message.isEmpty()) {
                            String errorTitle = App.context.getString(R.string.seems_like_we_not_download);
                            String errorText = App.context.getString(R.string.sorry_your_video_is_unavailable);
                            multiSiteApiHelper.reportLkError(errorTitle, errorText, "ApiHelperLk - getVideoInfo error empty", url);
                        } else {
                            String errorTitle = App.context.getString(R.string.seems_like_we_not_download);
                            String errorText = errorModel.message;
                            multiSiteApiHelper.reportLkError(errorTitle, errorText, "ApiHelperLk - getVideoInfo error ", url);
                        }
                    } else if (((VideoModelLk) response.body()).new_app != null) {
                        VideoInfoListener listener = multiSiteApiHelper.callback;
                        if (listener != null) {
                            listener.showNewApp(((VideoModelLk) response.body()).new_app);
                        }
                    } else {
                        AppLog.log("TAG_LK", "response NO error  ");
                        VideoModelLkData videoModelLkData = ((VideoModelLk) response.body()).data;
                        ArrayList items = new ArrayList();
                        if (videoModelLkData != null) {
                            Math.random();
                            String imageDownload = videoModelLkData.image_download;
                            VideoItem imageItem;
                            // As with Sk, image_download must start with "http" to become an image
                            // entry. Its author is set to the empty string.
                            if (imageDownload == null || imageDownload.isEmpty() || !videoModelLkData.image_download.startsWith("http")) {
                                imageItem = null;
                            } else {
                                imageItem = new VideoItem();
                                imageItem.title = videoModelLkData.text;
                                imageItem.id = IdGenerator.createId();
                                imageItem.author = "";
                                imageItem.thumbnail = videoModelLkData.image_download;
                                imageItem.url = videoModelLkData.image_download;
                                imageItem.mediaType = 2;
                                imageItem.quality = 0;
                            }
                            VideoModelLkUrls videoModelLkUrls = videoModelLkData.urls;
                            String noWatermarkLink;
                            VideoItem videoItem;
                            // The assignment inside the condition runs only when urls is non-null,
                            // because of short-circuit evaluation. Only the no-watermark link is
                            // ever offered, and it must start with "http".
                            if (videoModelLkUrls == null || (noWatermarkLink = videoModelLkUrls.video_link_no_watermark) == null || noWatermarkLink.isEmpty() || !videoModelLkData.urls.video_link_no_watermark.startsWith("http")) {
                                videoItem = null;
                            } else {
                                videoItem = new VideoItem();
                                videoItem.url = videoModelLkData.urls.video_link_no_watermark;
                                videoItem.mediaType = 0;
                                videoItem.quality = 0;
                                videoItem.title = videoModelLkData.text;
                                videoItem.id = IdGenerator.createId();
                                // As for the image item, Lk data gives no user name: the author is
                                // the empty string.
                                videoItem.author = "";
                                // The thumbnail is copied from image_download even when that value
                                // failed the image check above.
                                videoItem.thumbnail = videoModelLkData.image_download;
                            }
                            // The image is appended and then the video is inserted at index 0,
                            // giving [video, image].
                            if (imageItem != null) {
                                items.add(imageItem);
                            }
                            if (videoItem != null) {
                                items.add(0, videoItem);
                            }
                        }
                        VideoInfoListener listener = multiSiteApiHelper.callback;
                        if (listener != null) {
                            try {
                                listener.onVideosLoaded(items, null);
                            } catch (Exception e) {
                                AppLog.log("TAG_JSON", "FUCK! ==FUCK! ==FUCK! ==FUCK! ==FUCK! == : " + e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // The Lk loading flag is cleared after every outcome of this branch, including
                // status errors, error bodies and new_app replies.
                multiSiteApiHelper.setLkLoading(false);
                return;
            }
        }
    }
}
