/*
 * Sends a link to one of the download service's endpoints, chosen by site, and routes the outcome
 * to a VideoInfoListener. Each request first turns loading on, then enqueues a VideoInfoCallback
 * tagged with the form that reads the answer. The Lk-named report and loading methods just forward
 * to the general ones.
 */
package app.download.sites;

import com.video.videodownloader_appdl_lite.api.download.ApiHelperDownloadFile;

import app.callback.DownloadRequestCallback;
import listeners.VideoInfoListener;

/**
 * The site helpers merged by R8, told apart by site: 0 Sk, 1 Facebook/Instagram, 2 Lk,
 * 3 TikTok (answered in the Lk form).
 */
public final class MultiSiteApiHelper extends ApiHelperDownloadFile {
    public final int site;
    public final VideoInfoListener callback;

    public MultiSiteApiHelper(DownloadRequestCallback callback, int site) {
        this.callback = callback;
        this.site = site;
    }

    public void fetch(String link) {
        setLoading(true);
        // Sites 0 and 3 get their own endpoints and tags; every other value, including 1 and 2,
        // goes to getLk with tag 2.
        switch (site) {
            case 0:
                service.getSk(link).enqueue(new VideoInfoCallback(this, link, 0));
                break;
            case 3:
                service.getTikTok(link).enqueue(new VideoInfoCallback(this, link, 3));
                break;
            default:
                service.getLk(link).enqueue(new VideoInfoCallback(this, link, 2));
                break;
        }
    }

    public void fetchPost(String link) {
        setLoading(true);
        // Posting always uses tag 1, whatever site holds.
        service.postFb(link).enqueue(new VideoInfoCallback(this, link, 1));
    }

    public void reportError(String title, String message, String where, String url) {
        // With a null listener, reports and loading changes are silently dropped.
        if (callback != null) {
            callback.showError(title, message, where, url);
        }
    }

    public void reportLkError(String title, String message, String where, String url) {
        reportError(title, message, where, url);
    }

    public void setLoading(boolean loading) {
        if (callback != null) {
            callback.showLoading(loading);
        }
    }

    public void setLkLoading(boolean loading) {
        setLoading(loading);
    }
}
