/*
 * Holds the app's shared string constants: Intent extra and broadcast action names, Bundle keys,
 * analytics event names, categories and labels, and format labels. Every field is a static final
 * String set from a constant expression, so each is a compile-time constant that Java copies into
 * any class that uses it. Many fields hold the same text under different names, and several values
 * end in a space, so senders and readers must use the same field.
 */
package com.video.videodownloader_appdl_lite.utils;

import androidx.annotation.Keep;

/**
 * The app's shared keys, analytics event names and format labels; @Keep keeps them through code
 * shrinking.
 */
@Keep
public class Constants {


    /**
     * Appended after the key text with no separator, not placed before it. Because it is itself a
     * constant, every concatenated field stays a compile-time constant.
     */
    private static final String prefixApp = "com.boomerang.driver.utils";


    /**
     * A receiver only matches these actions when it uses the full concatenated string. Editing
     * prefixApp therefore changes all eight suffixed values at once.
     */
    public static final String BROADCAST_ACTION = "BROADCAST_ACTION" + prefixApp;
    public static final String EXTRA_NOTIFICATION_TITLE = "EXTRA_NOTIFICATION_TITLE" + prefixApp;
    public static final String EXTRA_NOTIFICATION_MESSAGE = "EXTRA_NOTIFICATION_MESSAGE" + prefixApp;
    public static final String BROADCAST_ACTION_UPDATE_GEO = "BROADCAST_ACTION_UPDATE_GEO" + prefixApp;
    public static final String BROADCAST_ACTION_ORDER_OFFER = "BROADCAST_ACTION_ORDER_OFFER" + prefixApp;
    public static final String BROADCAST_ACTION_UPDATE_PROFILE = "BROADCAST_ACTION_UPDATE_PROFILE" + prefixApp;
    public static final String EXTRA_APP_ACTION = "EXTRA_APP_ACTION" + prefixApp;
    public static final String EXTRA_URL_FILE = "EXTRA_URL_FILE" + prefixApp;

    /**
     * Unlike the keys above, these two carry no suffix. EXTRA_LINK_SHARE's value also adds
     * "_FROM_APPS", which its field name lacks.
     */
    public static final String EXTRA_FROM_SPLASH = "EXTRA_FROM_SPLASH";
    public static final String EXTRA_LINK_SHARE = "EXTRA_LINK_SHARE_FROM_APPS";

    /**
     * Plain lowercase keys with no suffix. A value stored under one of them is found only by the
     * exact same text.
     */
    public static final String COMMAND_EX = "command";
    public static final String DURATION_EX = "duration";
    public static final String DESTINATION_URI_EX = "destination_uri";
    public static final String DESTINATION_EX = "destination";

    /**
     * The values do not echo the field names, for example TYPE_KEY is "type_file_app". Lookups
     * must go through these constants rather than a name typed by hand.
     */
    public static final String TYPE_KEY = "type_file_app";
    public static final String URI_KEY = "uri_local_video";
    public static final String NAME_KEY = "name_uri_app";
    public static final String ICON_FILE_KEY = "icon_type_file_app";

    public static final String CANAL_NAME = "CANAL_driver";

    /**
     * Several of these texts reappear under other fields. DOWNLOAD_FINISHED_ANALYTICS equals
     * download_finished, and DOWNLOAD_STARTED_ANALYTICS equals both download_started fields.
     */
    public static final String DOWNLOAD_FINISHED_ANALYTICS = "download_finished";
    public static final String DOWNLOAD_STARTED_ANALYTICS = "download_started";
    /**
     * The value of open_sss_app_ANALYTICS and its click variant does not follow the field names.
     */
    public static final String rate_app_ANALYTICS = "rate_app";
    public static final String open_sss_app_ANALYTICS = "inner_ads";
    public static final String click_open_sss_app_ANALYTICS = "click_inner_ads";
    public static final String LINK_INSERT_INCORRECT_ANALYTICS = "submit_link_incorrect";
    public static final String FIRST_RUN_ANALYTICS = "firstrun";
    public static final String OPEN_TREND_ANALYTICS = "open_trend_window";
    public static final String CLICK_OPEN_TREND_ANALYTICS = "click_open_trend_window";
    public static final String UPDATE_LIST_TREND_ANALYTICS = "update_list_trend";
    public static final String DOWNLOAD_FINISHED_TREND_ANALYTICS = "download_finished_trend";
    public static final String DOWNLOAD_FROM_TREND_ANALYTICS = "download_from_trend_window";

    /**
     * Each of these three holds the same text as the matching download_..._GOOGE field further
     * down.
     */
    public static final String download_without_watermark_click_ANALYTICS = "download_without_watermark_click";
    public static final String download_without_watermark_click_ANALYTICS_HD = "download_without_watermark_click_hd";
    public static final String download_with_watermark_click_ANALYTICS = "download_with_watermark_click";


    /**
     * Each label is a kind word, a space and the matching short tag below. For example, "Video
     * FHD" ends with _FHD and "Picture Gif" ends with _GIF, so a label's tag is the text after its
     * space.
     */
    public static final String EXT_FHD = "Video FHD";
    public static final String EXT_HD = "Video HD";
    public static final String EXT_SD = "Video SD";
    public static final String EXT_MP3 = "Audio mp3";
    public static final String EXT_PNG = "Picture png";
    public static final String EXT_GIF = "Picture Gif";

    /**
     * Short format tags. Case differs between kinds: FHD, HD and SD are uppercase, mp3 and png are
     * lowercase and Gif is capitalised. Any comparison with these must keep that case.
     */
    public static final String _FHD = "FHD";
    public static final String _HD = "HD";
    public static final String _SD = "SD";
    public static final String _MP3 = "mp3";
    public static final String _PNG = "png";
    public static final String _GIF = "Gif";


    /**
     * Event names for the image editor. The values differ from the field names, so log them only
     * through these fields.
     */
    public static final String EDIT_IMAGE = "edit_image";
    public static final String SAVE_EDIT_IMAGE = "save_image_in_edit_imag";
    public static final String CROP_EDIT_IMAGE = "crop_image_in_edit_image";
    public static final String OPEN_EDIT_IMAGE = "open_window_edit_image";


    /**
     * All four categories hold "subscription_funnel", so events sent under any of them cannot be
     * told apart by category.
     */
    public static final String google_eventCategory_subscriptionFunnel = "subscription_funnel";
    public static final String google_eventCategory_subscribe = "subscription_funnel";
    public static final String google_eventCategory_subscribe_press = "subscription_funnel";
    public static final String google_eventCategory_subscribe_cancel = "subscription_funnel";

    /**
     * The click-button actions carry "see_button" and "click_button", not the field names'
     * wording.
     */
    public static final String google_eventAction_subscriptionSuccess = "subscription_success";
    public static final String google_eventAction_subscriptionCancelled = "subscription_cancelled";
    public static final String google_eventAction_clickButton = "see_button";
    public static final String google_eventAction_clickButton_press = "click_button";

    /**
     * All four labels are the text "true".
     */
    public static final String google_eventLabel_subscribe = "true";
    public static final String google_eventLabel_press = "true";
    public static final String google_eventLabel_cancel_subscribe = "true";
    public static final String google_eventLabel_true = "true";
    public static final String link_insert_correct = "link_insert_correct";
    public static final String link_insert_incorrect = "link_insert_incorrect";
    /**
     * show_ERROR and open_author_profile end with a space, so the same text without it is a
     * different event name.
     */
    public static final String show_ERROR = "show_error ";
    public static final String open_author_profile = "open_author_profile ";
    public static final String open_slide_activity = "open_slide_activity";
    public static final String download_one_video_slide = "download_one_video_slide";
    public static final String download_mp3_slide = "download_mp3_slide";
    public static final String click_show_slide = "click_show_slide";

    /**
     * The two categories differ only in their text, "main" and "system".
     */
    public static final String main_eventCategory_GOOGE = "main";
    public static final String system_eventCategory_GOOGE = "system";
    /**
     * This value ends with a space, like show_ERROR.
     */
    public static final String show_window_GOOGE = "show_window ";
    public static final String download_without_watermark_click_GOOGE = "download_without_watermark_click";
    public static final String download_without_watermark_click_GOOGE_hd = "download_without_watermark_click_hd";
    /**
     * download_finished_GOOGE has a trailing space, so it is a different event name from
     * download_finished; the two download_started names hold the same text.
     */
    public static final String download_finished = "download_finished";
    public static final String download_finished_GOOGE = "download_finished ";
    public static final String download_started = "download_started";
    public static final String download_started_GOOGE = "download_started";
    public static final String download_with_watermark_click_GOOGE = "download_with_watermark_click";
    public static final String submit_link_correct_GOOGE = "submit_link_correct";
    public static final String submit_link_incorrect_GOOGE = "submit_link_incorrect";
    public static final String vidacha_show_GOOGE = "vidacha_show";
    /**
     * All five converter names end with a space. The double underscore in the field names does not
     * appear in the values.
     */
    public static final String click_gif__CONVERTER_VIDEO_FIRST = "click_gif_converter_video ";
    public static final String click_trim__CONVERTER_VIDEO_FIRST = "click_trim_converter_video ";
    public static final String click_crop__CONVERTER_VIDEO_FIRST = "click_crop_converter_video ";
    public static final String show_CONVERTER_VIDEO_FIRST = "first_show_converter_video ";
    public static final String show_CONVERTER_VIDEO = "show_converter_video ";


    /**
     * The success and cancelled names equal the google_eventAction values above; the button names
     * add the subscription_ prefix that google_eventAction_clickButton(_press) lack.
     */
    public static final String subscription_success = "subscription_success";
    public static final String subscription_cancelled = "subscription_cancelled";
    public static final String subscription_see_button = "subscription_see_button";
    public static final String subscription_click_button = "subscription_click_button";

}
