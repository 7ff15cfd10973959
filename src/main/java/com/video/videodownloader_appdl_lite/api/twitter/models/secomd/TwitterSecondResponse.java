package com.video.videodownloader_appdl_lite.api.twitter.models.secomd;

/** The JSON answer to ApiServiceTwitter.callTwitterSecond, read by Gson. */
public class TwitterSecondResponse {
}
