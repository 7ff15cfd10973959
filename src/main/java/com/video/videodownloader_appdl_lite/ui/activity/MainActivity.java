/*
 * Runs the app's main screen. It binds the layout, swaps a home and a downloads fragment in one
 * container, and drives a slide-in top menu whose entries open dialogs, other activities, a share
 * chooser or the privacy link. initUi sets up several services: a shared update manager, remote
 * config with its settings and XML defaults, ad helpers, and a consent information request. Each
 * onStart then fetches and activates remote config, checks for app updates while
 * shouldCheckUpdates holds, and posts a delayed step. A link shared from other apps arrives as an
 * intent extra, at creation or in onNewIntent, and is kept in sharedLink. The feedback, rate and
 * error dialogs all share currentDialog.
 */
package com.video.videodownloader_appdl_lite.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.text.RemoteConfigSettings;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RemoteConfigFetchListener;

import callables.RemoteConfigCallable;

import logging.AppLog;

import com.bumptech.glide.manager.ConsentRequestParametersBuilder;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.video.videodownloader_appdl_lite.R;
import com.video.videodownloader_appdl_lite.ads.Ads;
import com.video.videodownloader_appdl_lite.ui.base.BaseActivity;
import com.video.videodownloader_appdl_lite.ui.base.BaseDialog;
import com.video.videodownloader_appdl_lite.ui.base.BaseFragment;
import com.video.videodownloader_appdl_lite.ui.dialog.FeedbackDialog;
import com.video.videodownloader_appdl_lite.ui.dialog.RateAppDialog;
import com.video.videodownloader_appdl_lite.ui.dialog.ShowMessageOneButtonDialog;

import appupdate.AppUpdateManager;
import appupdate.UpdateComponentHolder;

import builders.UpdateComponentBuilder;

import components.UpdateComponent;

import java.io.IOException;
import java.util.HashMap;

import bindings.ActivityMainBinding;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.dialog.DialogManager;

import app.util.AdManager;

import callbacks.ActivityCallback;
import callbacks.ActivityRef;
import callbacks.RateHelper;

import consent.ConsentManager;

import continuations.TaskContinuation;

import executors.DirectExecutor;

import fetch.FetchContinuation;

import forms.FormDismissedListener;

import app.fragment.HomeFragment;
import app.fragment.DownloadsFragment;

import handlers.FailureForwarder;

import listeners.SuccessListener;

import modules.ContextModule;

import remoteconfig.ActivateContinuation;
import config.RemoteConfig;

import reporting.ErrorReporter;

import utils.AnimationEndListener;
import x8.AppSettings;

import config.ConfigContainer;
import config.ConfigContainerBuilder;
import config.ConfigMetadata;
import config.FetchHandler;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    public static final int INITIAL_STATE = 0;
    public HomeFragment homeFragment;
    public DownloadsFragment downloadsFragment;
    /**
     * Cleared by replaceFragment; selectFragment and onNewIntent read it to tell whether the home
     * fragment is the one showing.
     */
    public Fragment currentFragment;
    /**
     * DialogManager bound to this activity, built in initUi and handed to the home fragment on
     * every selectFragment.
     */
    public DialogManager adHelper;
    public ActivityMainBinding binding;
    /**
     * Last dialog created; feedback and rate refuse to open while it is still showing.
     */
    public BaseDialog currentDialog;
    /**
     * Fixed at 1 by the constructor; onActivityResult compares it with 0 and 1 to choose between
     * stopping update checks and checking again.
     */
    public final int readyState;
    /**
     * Empty until an intent carries the shared-link extra; the home fragment reads it through this
     * public field.
     */
    public String sharedLink = "";
    /**
     * onStart checks for updates only while this is true; onActivityResult clears it when the
     * update request code returns without RESULT_OK.
     */
    public boolean shouldCheckUpdates = true;
    public AppUpdateManager updateManager;
    public ConsentManager consentManager;
    public RemoteConfig remoteConfig;
    public RateHelper rateHelper;

    public MainActivity() {
        readyState = 1;
    }

    @Override
    public final View initBinding() {
        // Inflated with no parent; each required child is then looked up in a fixed order, and
        // missingId is set before each lookup so a failure names the first view that is absent.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int missingId = R.id.fl_container;
        FrameLayout flContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.fl_container);
        if (flContainer != null) {
            missingId = R.id.ivHome;
            ImageView ivHome = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivHome);
            if (ivHome != null) {
                missingId = R.id.iv_left_menu;
                ImageView ivLeftMenu = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_left_menu);
                if (ivLeftMenu != null) {
                    missingId = R.id.nav_header_main;
                    RelativeLayout navHeaderMain = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.nav_header_main);
                    if (navHeaderMain != null) {
                        missingId = R.id.rl_bottom_toolbar;
                        // This toolbar only has to exist; its view is not passed into the binding.
                        if (androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rl_bottom_toolbar) != null) {
                            missingId = R.id.rl_toolbar;
                            RelativeLayout rlToolbar = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rl_toolbar);
                            if (rlToolbar != null) {
                                missingId = R.id.tv_download_instructions;
                                TextView tvDownloadInstructions = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                        R.id.tv_download_instructions);
                                if (tvDownloadInstructions != null) {
                                    missingId = R.id.tv_privacy_policy;
                                    TextView tvPrivacyPolicy = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_privacy_policy);
                                    if (tvPrivacyPolicy != null) {
                                        missingId = R.id.tvPrivacyPolicyAd;
                                        TextView tvPrivacyPolicyAd = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                R.id.tvPrivacyPolicyAd);
                                        if (tvPrivacyPolicyAd != null) {
                                            missingId = R.id.tv_rate_app_on_google_play;
                                            TextView tvRateApp = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                    R.id.tv_rate_app_on_google_play);
                                            if (tvRateApp != null) {
                                                missingId = R.id.tv_sends_us_a_feedback;
                                                TextView tvFeedback = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                        R.id.tv_sends_us_a_feedback);
                                                if (tvFeedback != null) {
                                                    missingId = R.id.tv_share_app;
                                                    TextView tvShareApp = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                            R.id.tv_share_app);
                                                    if (tvShareApp != null) {
                                                        // The layout root must be a ConstraintLayout, or
                                                        // this cast throws ClassCastException.
                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                        binding = new ActivityMainBinding(root, flContainer, ivHome, ivLeftMenu,
                                                                navHeaderMain, rlToolbar, tvDownloadInstructions,
                                                                tvPrivacyPolicy, tvPrivacyPolicyAd, tvRateApp, tvFeedback,
                                                                tvShareApp);
                                                        return root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; for example, if ivHome is absent, missingId still
        // holds R.id.ivHome and the message carries its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final Activity getTargetActivity() {
        // Lets the base class work on this activity itself.
        return this;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2211 is handled here, and only a result other than RESULT_OK does
        // anything; every other code goes to the superclass.
        if (requestCode == 2211) {
            if (resultCode != RESULT_OK) {
                int state = readyState;
                // With readyState at 1, this branch is the one taken: onStart stops re-checking
                // for updates, and checkForUpdates is not called.
                if (state == 0 || state == 1) {
                    shouldCheckUpdates = false;
                    return;
                }
                checkForUpdates();
            }
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void initUi() {
        AppLog.log("shareablTextExtra", "initUi ");
        // Covers launches started by a share from another app; without the extra, sharedLink stays
        // empty.
        if (getIntent().hasExtra("EXTRA_LINK_SHARE_FROM_APPS")) {
            sharedLink = getIntent().getStringExtra("EXTRA_LINK_SHARE_FROM_APPS");
            AppLog.log("shareablTextExtra", "initUi extraLink  " + sharedLink);
        }
        // Keeps the display awake while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // lazily build the shared update component
        UpdateComponent updateComponent;
        // Locking the holder class means only the first caller builds the component and later
        // callers reuse it, so two threads cannot each build one.
        synchronized (UpdateComponentHolder.class) {
            if (UpdateComponentHolder.component == null) {
                UpdateComponentBuilder builder = new UpdateComponentBuilder(null);
                Context applicationContext = getApplicationContext();
                // Falls back to the activity itself if the application context is null.
                builder.contextModule = new ContextModule(applicationContext == null ? this : applicationContext, 9);
                UpdateComponentHolder.component = builder.build();
            }
            updateComponent = UpdateComponentHolder.component;
        }
        updateManager = (AppUpdateManager) updateComponent.managerProvider.zza();

        remoteConfig = RemoteConfig.getInstance();
        RemoteConfigSettings settings = new RemoteConfigSettings();
        // Fetches time out after 60 seconds, and the minimum interval between fetches is
        // FetchHandler's default.
        settings.fetchTimeoutInSeconds = 60L;
        settings.minimumFetchIntervalInSeconds = FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL;
        // The settings are submitted as a task on the remote config executor rather than applied
        // inline on this thread.
        Tasks.call(remoteConfig.executor, new RemoteConfigCallable(1, remoteConfig, settings));

        // read the default values from the remote_config_defaults XML
        RemoteConfig defaultsConfig = remoteConfig;
        Context configContext = defaultsConfig.context;
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = configContext.getResources();
            // With no resources, defaults stays empty, and an empty container is still built and
            // stored below.
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tag = null;
                String key = null;
                String value = null;
                // A small state machine. tag holds the name of the open element, text under key or
                // value is recorded, and closing an entry commits the pair. For example, entry,
                // then key a, then value b, then the end of entry puts a→b into defaults.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // An entry missing its key or its value is logged and skipped rather than
                        // stored.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            // Both are reset after each entry, so a key left over from a broken
                            // entry cannot pair with the next entry's value.
                            key = null;
                            value = null;
                        }
                        // Clearing tag at every end tag means text outside a key or value element
                        // is ignored.
                        tag = null;
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        switch (tag) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            // Text under any other open element only logs a warning.
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Pairs collected before the parse error stay in defaults and are still stored below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        ConfigContainer defaultsContainer = null;
        try {
            ConfigContainerBuilder containerBuilder = ConfigContainer.newBuilder();
            // The flat key-to-value map becomes the container's JSON configs.
            containerBuilder.configs = new JSONObject(defaults);
            defaultsContainer = containerBuilder.build();
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }
        // The cache write happens only when the container was built; the follow-up continuation
        // runs on the direct executor.
        if (defaultsContainer != null) {
            defaultsConfig.defaultsCache.put(defaultsContainer).onSuccessTask(DirectExecutor.INSTANCE, new TaskContinuation(7));
        }

        DialogManager helper = new DialogManager();
        helper.activity = this;

        // Any exception from reading the ad network name or setting up the big banner is only
        // printed, and initUi carries on.
        try {
            String name = AdManager.getAdsName();
            Log.d("AD_HELPER_LOG", "initBigBannerGoogle  name: " + name);
            if (name.equalsIgnoreCase("google"))
                Ads.initBigBanner(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The rewarded setup is outside any try, so an exception here leaves initUi.
        String rewardedName = AdManager.getAdsName();
        Log.d("AD_HELPER_LOG", "initBigBannerGoogle  name: " + rewardedName);
        if (rewardedName.equalsIgnoreCase("google"))
            Ads.initRewarded(helper.activity);
        adHelper = helper;

        // The flag defaults to true, so on the first launch it reads true and is written false
        // with a synchronous commit; later launches read false.
        if (AppSettings.getInstance().prefs.getBoolean("KEY_FIRST_START", true)) {
            AppSettings.getInstance().editor.putBoolean("KEY_FIRST_START", false).commit();
        }
        // On the first call currentFragment is null, so the home fragment is the one shown.
        selectFragment();
        binding.ivLeftMenu.setOnClickListener(this);
        binding.tvRateAppOnGooglePlay.setOnClickListener(this);
        binding.tvShareApp.setOnClickListener(this);
        binding.tvDownloadInstructions.setOnClickListener(this);
        binding.tvSendsUsAFeedback.setOnClickListener(this);
        binding.ivHome.setOnClickListener(this);
        binding.tvPrivacyPolicy.setOnClickListener(this);
        binding.navHeaderMain.setOnClickListener(this);
        binding.tvPrivacyPolicyAd.setOnClickListener(this);
        // The consent privacy entry starts hidden.
        binding.tvPrivacyPolicyAd.setVisibility(View.GONE);

        Context applicationContext = getApplicationContext();
        // The consent manager is created once per process from the application context and reused
        // by later activities.
        if (ConsentManager.instance == null) {
            ConsentManager manager = new ConsentManager();
            manager.consentInformation = zza.zza(applicationContext).zzb();
            ConsentManager.instance = manager;
        }
        consentManager = ConsentManager.instance;
        ActivityCallback callback = new ActivityCallback(this);
        // The same callback object receives both the success and the failure path of the consent
        // request.
        ConsentInfoRequest.request(this, consentManager, callback);
    }

    // builds the consent request and asks for a consent info update
    private static final class ConsentInfoRequest {
        /**
         * Success goes to a SuccessListener holding this activity and the callback; failure is
         * forwarded to the callback.
         */
        static void request(MainActivity activity, ConsentManager manager, ActivityCallback callback) {
            ConsentRequestParametersBuilder paramsBuilder = new ConsentRequestParametersBuilder(2);
            requests.ConsentRequestParams params = new requests.ConsentRequestParams(paramsBuilder);
            manager.consentInformation.requestConsentInfoUpdate(activity, params,
                    new SuccessListener(7, activity, callback), new FailureForwarder(callback, 18));
        }
    }

    /**
     * Toggles the screens: while the home fragment is current, the downloads fragment replaces it;
     * in any other case, including null, the home fragment is shown. Both fragments come from
     * process-wide instances, cached in the fields on first use.
     */
    public final void selectFragment() {
        if (currentFragment != null &&
                currentFragment instanceof HomeFragment) {
            if (downloadsFragment == null) {
                if (DownloadsFragment.instance == null) {
                    DownloadsFragment.instance = new DownloadsFragment();
                }
                downloadsFragment = DownloadsFragment.instance;
            }
            replaceFragment(downloadsFragment);
        } else {
            if (homeFragment == null) {
                if (HomeFragment.instance == null) {
                    HomeFragment.instance = new HomeFragment();
                }
                homeFragment = HomeFragment.instance;
            }
            // Set on every selection so the home fragment always holds this activity's dialog
            // manager.
            homeFragment.dialogManager = adHelper;
            replaceFragment(homeFragment);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_menu: {
                // Opens the menu with a slide-in. The icon rotates, and the end listener then
                // swaps it to the close drawable.
                if (binding.navHeaderMain.getVisibility() == View.GONE) {
                    binding.navHeaderMain.setVisibility(View.VISIBLE);
                    binding.navHeaderMain.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_sheet_slide_in));
                    ImageView iv = binding.ivLeftMenu;
                    Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotate_center_left);
                    rotation.setAnimationListener(new AnimationEndListener(iv, R.drawable.ic_close_menu, 0));
                    iv.startAnimation(rotation);
                } else {
                    hideMenu();
                }
                break;
            }

            case R.id.ivHome: {
                // The home icon toggles between the home and the downloads fragment rather than
                // always showing home.
                selectFragment();
                break;
            }
            case R.id.nav_header_main: {
                hideMenu();
                break;
            }
            case R.id.tv_download_instructions: {
                startActivity(new Intent(MainActivity.this, ExploringActivity.class));
                break;
            }
            case R.id.tv_privacy_policy: {
                openPrivacyPolicy();
                break;
            }
            case R.id.tvPrivacyPolicyAd: {
                // Hands this activity and a dismissal listener to the consent SDK.
                FormDismissedListener listener = new FormDismissedListener(this, 1);
                zza.zza(this).zzc().zze(this, listener);
                break;
            }

            case R.id.tv_sends_us_a_feedback: {
                // No feedback dialog opens while any dialog in currentDialog is still showing.
                if (currentDialog == null || !currentDialog.isShowing()) {
                    currentDialog = new FeedbackDialog(this, new Object[]{new ActivityRef(this)});
                    currentDialog.show();
                }
                break;
            }
            case R.id.tv_rate_app_on_google_play: {
                showRateDialog();
                break;
            }
            case R.id.tv_share_app: {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "Let me recommend you this application:\nhttps://play.google.com/store/apps/details?id=com.video.videodownloader_appdl_lite");
                intent.setType("text/plain");
                // The share text goes to a chooser with no title.
                startActivity(Intent.createChooser(intent, null));
                break;
            }
        }
        // Any click other than the menu icon also closes an open menu. The nav header case has
        // already hidden it, so the visibility check keeps it from being hidden twice.
        if (view.getId() != R.id.iv_left_menu) {
            if (binding.navHeaderMain.getVisibility() == View.VISIBLE) {
                hideMenu();
            }
        }
    }

    public final void hideMenu() {
        // Hides the header, then plays the slide-out. The icon rotates back, and listener mode 1
        // restores the menu drawable.
        binding.navHeaderMain.setVisibility(View.GONE);
        binding.navHeaderMain.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_sheet_slide_out));
        ImageView iv = binding.ivLeftMenu;
        Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotate_center_right);
        rotation.setAnimationListener(new AnimationEndListener(iv, R.drawable.ic_menu, 1));
        iv.startAnimation(rotation);
    }

    @Override
    public final void onStart() {
        super.onStart();
        RemoteConfig config = remoteConfig;
        // remoteConfig is set only in initUi, so the null check skips fetching if it has not run
        // yet.
        if (config != null) {
            // fetch with the stored minimum interval, then activate
            FetchHandler fetchHandler = config.fetchHandler;
            ConfigMetadata metadata = fetchHandler.metadata;
            // Reads the stored minimum interval, falling back to FetchHandler's default when none
            // has been saved.
            long minimumInterval = metadata.prefs.getLong("minimum_fetch_interval_in_seconds",
                    FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL);
            // Copies the custom headers so that adding the fetch-type header does not change the
            // handler's own map.
            HashMap<String, String> headers = new HashMap<>(fetchHandler.customHeaders);
            headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
            Task cachedTask = fetchHandler.fetchedCache.get();
            // Chain: the cached fetched config feeds FetchContinuation on the handler's executor,
            // then TaskContinuation; only on success does activation run on the config executor,
            // and RemoteConfigFetchListener receives the completed result.
            Task fetchTask = cachedTask
                    .continueWithTask(fetchHandler.executor, new FetchContinuation(fetchHandler, minimumInterval, headers))
                    .onSuccessTask(DirectExecutor.INSTANCE, new TaskContinuation(8));
            fetchTask.onSuccessTask(config.executor, new ActivateContinuation(config))
                    .addOnCompleteListener(new RemoteConfigFetchListener(this, 0));
        }
        if (shouldCheckUpdates) {
            checkForUpdates();
        }
        // Runs the delayed step 2.5 seconds later on the home icon's message queue; it is posted
        // on every start, not just the first.
        binding.ivHome.postDelayed(new androidx.activity.DelayedDialogStep(this, 22), 2500L);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppLog.log("shareablTextExtra", "onNewIntent ");
        if (intent.hasExtra("EXTRA_LINK_SHARE_FROM_APPS")) {
            sharedLink = intent.getStringExtra("EXTRA_LINK_SHARE_FROM_APPS");
            AppLog.log("shareablTextExtra", "onNewIntent hasExtra " + sharedLink);
            // Only a showing home fragment is told to re-read the link at once; otherwise the link
            // is only stored in sharedLink.
            if (currentFragment != null && currentFragment instanceof HomeFragment) {
                AppLog.log("shareablTextExtra", "onNewIntent hasExtra readIntent");
                ((HomeFragment) currentFragment).readSharedLink();
            }
        }
    }

    /**
     * A valid URL opens in a view intent. An invalid one shows the not-valid-link error, and
     * having no app that can open it shows the no-browser error; both reports include the details.
     */
    private void openPrivacyPolicy() {
        try {
            String url = getString(R.string.link_policy);
            if (URLUtil.isValidUrl(url)) {
                Uri uri = Uri.parse(url);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } else
                showErrorString(getResources().getString(R.string.network_error), getString(R.string.not_valid_link), "openPrivatePolice link == \n" + url, "", "");
        } catch (ActivityNotFoundException ev) {
            showErrorString(getResources().getString(R.string.network_error), getString(R.string.you_not_have_browser), "openPrivatePolice ActivityNotFoundException == " + ev.getMessage(), "", "");
        }
    }

    /**
     * The class name is the fragment tag, so each fragment type is tagged by its class name.
     * currentFragment is cleared before the transaction, and failures such as a commit after the
     * state is saved are only printed.
     */
    public final void replaceFragment(BaseFragment fragment) {
        try {
            currentFragment = null;
            String tag = fragment.getClass().getName();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // Replace removes whatever fragment fl_container held before adding this one.
            fragmentTransaction.replace(R.id.fl_container, fragment, tag);
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The error text is the dialog title. When it is null, a generic title and the network-error
     * icon are used; otherwise icon -1 is passed. The long message is never shown, only reported.
     */
    public final void showErrorString(String error, String shortError, String message, String extra, String note) {
        try {
            int icon;
            if (error == null) {
                error = "Unexpected error";
                icon = R.drawable.ic_network_error;
            } else {
                icon = -1;
            }
            // the dialog shows the short error as its text
            String hint = shortError;
            ShowMessageOneButtonDialog dialog = new ShowMessageOneButtonDialog(this, error, hint, icon);
            // currentDialog is replaced even when the dialog is not shown, which matters to the
            // showing checks of the feedback and rate dialogs.
            currentDialog = dialog;
            if (active) {
                dialog.show();
            }
            // The report is sent whether or not the dialog appeared. For the invalid-link case it
            // carries the URL in message and the title plus hint in the second argument.
            ErrorReporter.report(message, error + "\n" + hint, extra, note);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void checkForUpdates() {
        try {
            // The update-info task completes later: success goes to a SuccessListener holding this
            // activity and the task, and failure goes to ActivityCallback.
            Task appUpdateInfo = updateManager.getAppUpdateInfo();
            AppLog.log("APP_UPDATE", "Checking for updates");
            appUpdateInfo
                    .addOnSuccessListener(new SuccessListener(10, this, appUpdateInfo))
                    .addOnFailureListener(new ActivityCallback(this));
        } catch (Exception e) {
            // Exceptions thrown while starting the check are only printed, so onStart and
            // onActivityResult carry on.
            e.printStackTrace();
        }
    }

    public final void showRateDialog() {
        // A dialog already showing in currentDialog blocks a new rate dialog.
        if (currentDialog != null && currentDialog.isShowing())
            return;

        // The dialog is created and stored even when the activity is not active, but only an
        // active activity shows it; errors from show are printed.
        currentDialog = new RateAppDialog(this, new Object[]{new ActivityRef(this)});
        if (active) {
            try {
                currentDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
