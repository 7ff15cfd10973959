package com.video.videodownloader_appdl_lite.api.twitter.models;

/** The JSON answer to ApiServiceTwitter.callTwitter, read by Gson. */
public class TwitterResponse {
}
