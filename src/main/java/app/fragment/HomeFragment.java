/*
 * Drives the link-entry home screen. The user pastes, types or shares a video page link, and a
 * text watcher turns the submit button on or off and swaps the paste and clear icons. A submit
 * click checks permissions, pattern support and connectivity, then hands the extracted link to
 * MultiSiteApiHelper with a mode picked by the first matching site pattern. A link reaches the
 * field from MainActivity's sharedLink on each onStart, from the clipboard when the paste icon is
 * tapped on an empty field, or by typing. Clipboard reading is gated by the KEY_SHOW_AGREE_POLICY
 * flag, and AgreePolicyDialog is shown until that flag is true.
 */
package app.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util.AdManager;
import app.callback.DownloadRequestCallback;
import analytics.Analytics;
import logging.AppLog;
import app.databinding.FragmentHomeBinding;
import app.dialog.DialogManager;
import app.download.sites.MultiSiteApiHelper;
import x8.AppSettings;
import app.worker.CacheWorker;

import com.google.android.gms.ads.nativead.NativeAd;
import com.video.videodownloader_appdl_lite.R;
import com.video.videodownloader_appdl_lite.ui.activity.MainActivity;
import com.video.videodownloader_appdl_lite.ui.base.BaseFragment;
import com.video.videodownloader_appdl_lite.ui.dialog.ActionDialog;
import com.video.videodownloader_appdl_lite.ui.dialog.AgreePolicyDialog;
import com.video.videodownloader_appdl_lite.ui.dialog.ShowMessageOneButtonDialog;
import com.video.videodownloader_appdl_lite.utils.InternetUtil;

public class HomeFragment extends BaseFragment
        implements View.OnClickListener {


    /**
     * Set in initBinding before initView runs; every view access in this class goes through it.
     */
    public FragmentHomeBinding binding;
    public static HomeFragment instance;

    public NativeAd nativeAd;
    /**
     * Set in initView; checkClipboard does nothing while it is null.
     */
    public ClipboardManager clipboard;
    /**
     * The watcher shows pasteIcon while the field is blank and clearIcon once it holds text, and
     * onClick reads the same blank test to decide between paste and clear.
     */
    public Drawable pasteIcon;
    public Drawable clearIcon;
    /**
     * Gives the activity used for the network check and is wrapped by the download request
     * callback on submit.
     */
    public DialogManager dialogManager;
    public ActionDialog deleteDialog;
    /**
     * Kept so that repeated checkClipboard calls don't stack a second policy dialog while one is
     * showing.
     */
    public AgreePolicyDialog policyDialog;
    /**
     * Kept for the same reason on repeated submits of an unsupported link.
     */
    public ActionDialog unsupportedDialog;

    /**
     * The link is trimmed and passed through AdManager.extractFirstUrl before matching, so a null
     * argument throws here. The result of the first match is discarded; only the five patterns
     * that return decide support. Each pattern must match the whole string, so the scheme has to
     * be http or https.
     */
    public static boolean isSupportedLink(String text) {
        final String link = AdManager.extractFirstUrl(text.trim());
        // Twitter links are matched but do not count as supported
        link.matches("^http(s|):\\/\\/.*(t(witter|))\\.co(m|).*$");
        // This pattern also needs a slash somewhere after ".com", so a bare host with no path
        // fails it.
        if (link.matches("^http(s|):\\/\\/.*(tiktok|xzcs3zlph)\\.com.*\\/.*$")) {
            return true;
        }
        if (link.matches("^http(s|):\\/\\/.*(fb.watch|www.facebook.com|m.facebook.com).*$")) {
            return true;
        }
        if (link.matches("^http(s|):\\/\\/.*(www.instagram.com|m.instagram.com).*$")) {
            return true;
        }
        if (link.matches("^http(s|):\\/\\/.*(like.video|lite.likeevideo|likee.video|likee.com).*$")) {
            return true;
        }
        return link.matches("^http(s|):\\/\\/.?(www.|m.|s.)?(snackvideo|sck|kw).(com|io|social|ai)\\/?(photo\\/\\d+\\/(\\d{17,20})\\?|.*photoId=\\d{17,20}|p\\/[A-Za-z0-9-_]+|\\w+).*$");
    }

    @Override
    public final View initBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // root itself.
        FragmentHomeBinding homeBinding = FragmentHomeBinding.inflate(inflater, container, false);
        binding = homeBinding;
        return homeBinding.getRoot();
    }

    @Override
    public final Fragment asFragment() {
        return this;
    }


    @Override
    public final void initView() {
        // The cache worker starts only when the fragment is ready, and a failure is printed so the
        // rest of the view setup still runs.
        if (!isNotReady()) {
            try {
                new CacheWorker(this).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        pasteIcon = getResources().getDrawable(R.drawable.ic_paste_link);
        clearIcon = getResources().getDrawable(R.drawable.ic_clear_link);
        binding.ivPaste.setImageDrawable(pasteIcon);
        // Assumes the fragment is attached at this point, since getActivity is dereferenced
        // directly.
        clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);


        // Submit starts disabled; only the watcher below turns it on, once the field holds
        // nonblank text.
        setSubmitEnabled(false);
        binding.etPasteALink.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public final void afterTextChanged(Editable editable) {
                // Text is trimmed first, so a field holding only spaces counts as empty and keeps
                // submit disabled.
                if (binding.etPasteALink.getText().toString().trim().length() > 0) {
                    // Any nonblank edit hides the preview left from an earlier link.
                    resetPreview();
                    setSubmitEnabled(true);
                    binding.ivPaste.setImageDrawable(clearIcon);
                } else {
                    setSubmitEnabled(false);
                    binding.ivPaste.setImageDrawable(pasteIcon);
                }
            }
        });
        binding.ivPaste.setOnClickListener(this);
        binding.ivClosePreviewImageVideo.setOnClickListener(this);
        binding.btDownload.setOnClickListener(this);
        binding.tvvLinkExample.setOnLongClickListener(new LinkExampleLongClickListener(this));
    }

    /**
     * Called at the start of every click and on each nonblank edit, so a preview never outlives
     * the link it was shown for.
     */
    public final void resetPreview() {
        binding.rlRowShortPreview.setVisibility(View.GONE);
        binding.tvDescriptionPost.setVisibility(View.GONE);
        binding.tvTitleFile.setText("");
        binding.tvDescriptionPost.setText("");
    }


    public final void checkClipboard() {
        // Until the agreement flag is stored as true, the clipboard is never read and the policy
        // dialog is shown in its place.
        if (!AppSettings.getInstance().prefs.getBoolean("KEY_SHOW_AGREE_POLICY", false)) {
            if (policyDialog != null && policyDialog.isShowing()) return;
            policyDialog = new AgreePolicyDialog(getContext(), new Object[]{new PolicyAgreementCallback(this)});
            policyDialog.invokeAutoPaste = false;
            policyDialog.show();
            return;
        }

        if (isNotReady()) return;
        try {
            if (clipboard != null) {
                ClipData clip = clipboard.getPrimaryClip();
                // Only the first clip item is used, and only when it carries text.
                if (clip != null && clip.getItemCount() > 0) {
                    ClipData.Item item = clip.getItemAt(0);
                    if (item != null && item.getText() != null) {
                        String text = item.getText().toString();
                        // The whole clipboard text is written, not the extracted URL, so any words
                        // around the link stay in the field until submit extracts the URL.
                        if (isSupportedLink(text)) {
                            setLinkText(text);
                            return;
                        }
                    }
                }
                // An empty clipboard or unsupported text clears the field, and through the watcher
                // this also disables submit.
                setLinkText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            setLinkText("");
        }
    }

    public final void readSharedLink() {
        try {
            if (isNotReady()) return;

            if (getActivity() != null && getActivity() instanceof MainActivity) {
                // sharedLink is not cleared here, so each onStart writes it into the field again,
                // over anything typed since.
                String extraLink = ((MainActivity) getActivity()).sharedLink;
                if (!extraLink.isEmpty()) {
                    AppLog.log("shareablTextExtra", "readIntent extraLink " + extraLink);
                    setLinkText(extraLink);
                    return;
                }
            }
            AppLog.log("shareablTextExtra", "readIntent readBuffer");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public final void setSubmitEnabled(boolean enabled) {
        try {
            // Wrapped so that a call made while binding is unset logs an error and does not throw.
            binding.btDownload.setEnabled(enabled);
        } catch (Exception e) {
            AppLog.log("ERR", "Error " + e.getMessage());
        }
    }

    public final void setLinkText(String text) {
        if (isNotReady()) return;

        try {
            // Setting the text fires the watcher, so this also updates the submit button and the
            // paste icon.
            binding.etPasteALink.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.log("setTextLink", "setTextLink = " + text);
        }
    }


    @Override
    public final void onClick(View view) {
        // Runs for every click before the view id is checked, which makes the close-preview branch
        // below a second, harmless reset.
        resetPreview();
        int id = view.getId();
        if (id != R.id.bt_download) {
            if (id != R.id.iv_close_preview_image_video) {
                if (id == R.id.iv_paste) {
                    // Uses the same trimmed-length test as the watcher, so the tap clears when the
                    // clear icon is shown and pastes otherwise.
                    if (binding.etPasteALink.getText().toString().trim().length() > 0) {
                        binding.etPasteALink.setText("");
                    } else {
                        checkClipboard();
                    }
                }
            } else {
                resetPreview();
            }
        } else if (getActivity() != null && getActivity() instanceof MainActivity) {
            // Without permissions the request is made and the submit stops here, so the user must
            // tap again after granting.
            if (!((MainActivity) getActivity()).checkPermissions()) {
                ((MainActivity) getActivity()).requestPermissionWithRationale();
                return;
            }

            Activity activity = getActivity();
            if (activity != null) {
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus != null) {
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
            // An unsupported link opens at most one dialog at a time, but the analytics event is
            // logged on every tap, with the raw trimmed text.
            if (!isSupportedLink(this.binding.etPasteALink.getText().toString().trim())) {
                if (unsupportedDialog == null || !unsupportedDialog.isShowing()) {
                    FragmentActivity hostActivity = getActivity();
                    if (hostActivity != null) {
                        unsupportedDialog = new ActionDialog(hostActivity, new UnsupportedLinkDialogCallback(this));
                        unsupportedDialog.show();
                    }
                }
                Analytics.logEvent("link_submit_not_supported", "linkdetail", this.binding.etPasteALink.getText().toString().trim(), "", "");
                return;
            }

            String link = binding.etPasteALink.getText().toString().trim();
            if (!link.isEmpty()) {
                // Submit is locked for 10000 ms, ten seconds, to block repeated requests. The
                // posted runnable turns it back on whatever the request's outcome.
                setSubmitEnabled(false);
                binding.btDownload.postDelayed(() -> setSubmitEnabled(true), 10000L);
                Analytics.logEvent("link_submit_supported", "serviceId", Analytics.getServiceId(link), "", "");
                FragmentActivity hostActivity = getActivity();
                if (hostActivity != null && hostActivity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) hostActivity;
                    if (mainActivity.shouldCheckUpdates) {
                        mainActivity.checkForUpdates();
                    }
                }

                String requestLink = binding.etPasteALink.getText().toString().trim();
                AppLog.log("PARSE_LIK_REQ", "link origin    " + requestLink);
                // From here on the link passed along is extractFirstUrl's result, not the raw
                // field text.
                requestLink = AdManager.extractFirstUrl(requestLink);

                AppLog.log("PARSE_LIK_REQ", "link moderate     " + requestLink);
                requestLink.matches("^http(s|):\\/\\/.*(t(witter|))\\.co(m|).*$");
                if (requestLink.matches("^http(s|):\\/\\/.*(tiktok|xzcs3zlph)\\.com.*\\/.*$")
                        || requestLink.matches("^http(s|):\\/\\/.*(fb.watch|www.facebook.com|m.facebook.com).*$")
                        || requestLink.matches("^http(s|):\\/\\/.*(www.instagram.com|m.instagram.com).*$")
                        || requestLink.matches("^http(s|):\\/\\/.*(like.video|lite.likeevideo|likee.video|likee.com).*$")
                        || requestLink.matches("^http(s|):\\/\\/.?(www.|m.|s.)?(snackvideo|sck|kw).(com|io|social|ai)\\/?(photo\\/\\d+\\/(\\d{17,20})\\?|.*photoId=\\d{17,20}|p\\/[A-Za-z0-9-_]+|\\w+).*$")) {
                    // The outer callback carries the request callback and the error dialog, if one is shown
                    DownloadRequestCallback request = new DownloadRequestCallback(new DownloadRequestCallback(dialogManager, requestLink, 28));
                    // The network check needs the dialog manager's activity. If that is null or
                    // finishing, the request goes ahead unchecked, and an exception during the
                    // check is printed and also lets it go ahead.
                    MainActivity managerActivity = dialogManager.activity;
                    if (managerActivity != null) {
                        try {
                            // The error dialog opens when either check fails. It is stored on the
                            // outer callback and the request is dropped.
                            if (!managerActivity.isFinishing() && (!InternetUtil.isNetwork(managerActivity) || !InternetUtil.isOnline())) {
                                Dialog dialog = new ShowMessageOneButtonDialog(managerActivity,
                                        managerActivity.getString(R.string.network_error),
                                        managerActivity.getString(R.string.check_internet), R.drawable.ic_network_error);
                                request.dialog = dialog;
                                dialog.show();
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    requestLink.matches("^http(s|):\\/\\/.*(t(witter|))\\.co(m|).*$");
                    // The first matching pattern wins, so a link matching two patterns takes the
                    // earlier branch. The helper modes follow pattern order: 3, 1, 1, 2, 0, with
                    // fetchPost used only for modes of 1.
                    if (requestLink.matches("^http(s|):\\/\\/.*(tiktok|xzcs3zlph)\\.com.*\\/.*$")) {
                        // The helper gets the inner callback, which holds the dialog manager, the
                        // link and the value 28.
                        new MultiSiteApiHelper((DownloadRequestCallback) request.callback, 3).fetch(requestLink);
                    } else if (requestLink.matches("^http(s|):\\/\\/.*(fb.watch|www.facebook.com|m.facebook.com).*$")) {
                        new MultiSiteApiHelper((DownloadRequestCallback) request.callback, 1).fetchPost(requestLink);
                    } else if (requestLink.matches("^http(s|):\\/\\/.*(www.instagram.com|m.instagram.com).*$")) {
                        new MultiSiteApiHelper((DownloadRequestCallback) request.callback, 1).fetchPost(requestLink);
                    } else if (requestLink.matches("^http(s|):\\/\\/.*(like.video|lite.likeevideo|likee.video|likee.com).*$")) {
                        new MultiSiteApiHelper((DownloadRequestCallback) request.callback, 2).fetch(requestLink);
                    } else if (requestLink.matches("^http(s|):\\/\\/.?(www.|m.|s.)?(snackvideo|sck|kw).(com|io|social|ai)\\/?(photo\\/\\d+\\/(\\d{17,20})\\?|.*photoId=\\d{17,20}|p\\/[A-Za-z0-9-_]+|\\w+).*$")) {
                        new MultiSiteApiHelper((DownloadRequestCallback) request.callback, 0).fetch(requestLink);
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The native ad is released before super.onDestroy tears the fragment down.
        NativeAd ad = this.nativeAd;
        if (ad != null) {
            ad.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registers this fragment as the current one, which DownloadsClickListener reads to choose
        // between finishing and switching screens. The cast needs a MainActivity host.
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.currentFragment = this;
        mainActivity.binding.ivHome.setBackgroundResource(R.drawable.ic_select_home_press);

    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reading the shared link on every start keeps the field in step with the latest link
        // shared into the activity.
        readSharedLink();
    }
}
