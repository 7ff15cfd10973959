/*
 * Adapter that plugs one object into many callback and provider interfaces, where the
 * constructor's kind and untyped target decide which methods can work, since each method casts
 * target to the type it needs and fails with a ClassCastException otherwise. One group of methods
 * reads bytes from an InputStream target, another acts on a downloads fragment or a dialog manager
 * to play, share, delete and show download progress, and others report crashes, serialize JSON,
 * refill an object pool or wire up a component graph. Only toString, onDeepLinkEvent and get
 * branch on kind; the rest rely on the caller having picked a matching target.
 */
package app.ui.misc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import logging.AppLog;

import cache.CacheKeys;
import app.dialog.DialogManager;
import app.dialog.ProgressHelperHolder;
import app.fragment.ActionDialogCallback;
import app.fragment.DownloadsFragment;

import com.app.adprogressbarlib.AdCircleProgress;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.firebase.components.ComponentDiscoveryService;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.video.videodownloader_appdl_lite.R;
import com.video.videodownloader_appdl_lite.ui.activity.MainActivity;
import com.video.videodownloader_appdl_lite.ui.activity.MusicPlayerActivity;
import com.video.videodownloader_appdl_lite.ui.activity.ShowImageActivity;
import com.video.videodownloader_appdl_lite.ui.activity.VideoActivity;
import com.video.videodownloader_appdl_lite.ui.adapter.base.OnItemActionListener;
import com.video.videodownloader_appdl_lite.ui.adapter.base.TouchDispatcher;
import com.video.videodownloader_appdl_lite.ui.dialog.ActionDialog;
import com.video.videodownloader_appdl_lite.ui.dialog.ProgressDialog;
import com.video.videodownloader_appdl_lite.utils.FileUtils;
import com.vungle.warren.model.i_2;

import component.ComponentGraph;

import config.ModuleConfig;

import module.ModuleProvider;
import module.ModuleService;
import module.ProviderFactory;
import sharing.ShareUtils;

import provider.Provider;
import provider.Providers;

import crashdata.CrashInfo;

import crash.CrashController;
import crash.ReportTask;
import crash.TaskAwaiter;

import json.JsonSerializer;
import json.SerializerConfig;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import pool.PoolItem;

import contextholder.ContextHolder;
import adview.ClosableSource;
import adview.TouchHost;
import adview.ResourceHolder;
import presenter.DeepLinkLogger;
import presenter.GestureHandler;
import appset.AppSetSource;
import insets.InsetsHolder;
import analytics.AnalyticsLogger;
import model.VideoItem;

import androidx.appcompat.app.ModuleServiceFactory;

import reader.DataReader;
import stream.StreamCallback;
import factory.CombinedFactory;
import failure.FailureListener;
import events.EventListener;
import sender.SendCallback;
import sender.SendResult;
import deeplink.DeepLinkListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.TimeoutException;

// Helper for various misc tasks, with a switch-kind field.
public final class MiscHelper
        implements OnItemActionListener, DataReader, StreamCallback, OnApplyWindowInsetsListener,
        Provider, FailureListener, EventListener, TouchDispatcher, SendCallback, DeepLinkListener,
        ClosableSource, OnSuccessListener {
    /**
     * Selects behaviour in the methods that switch on it: 2 makes toString show the fragment, 11
     * makes get delegate to getValue, and 20 routes deep link events to a DeepLinkLogger.
     */
    public int kind;
    /**
     * Cast to a different type by each method, so it must match the methods the caller will use;
     * several constructors leave it null.
     */
    public Object target;

    public MiscHelper() {
        // Goes through the (Object, int) constructor, so target holds the
        // ComponentDiscoveryService class object and kind is 12.
        this(ComponentDiscoveryService.class, 12);
    }

    public MiscHelper(int kind) {
        this.kind = kind;
        // Every kind but 3 gets an empty queue, which is what returnToPool expects to find in
        // target; kind 3 leaves target null, so returnToPool must not be used then.
        if (kind != 3) {
            char[] buffer = CacheKeys.buffer;
            target = new ArrayDeque<>(0);
        } else {
            target = null;
        }
    }

    public MiscHelper(SwipeDismissBehavior behavior) {
        // Configures the behaviour and keeps no reference to it: target stays null.
        this.kind = 8;
        // The view starts fading at 10% of the swipe distance and is fully faded by 60%, and only
        // start-to-end swipes dismiss it.
        behavior.setStartAlphaSwipeDistance(0.1F);
        behavior.setEndAlphaSwipeDistance(0.6F);
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
    }

    public MiscHelper(MaterialButtonToggleGroup group) {
        this(group, 5);
    }

    public MiscHelper(Object value) {
        this.kind = 9;
    }

    public MiscHelper(MainActivity activity) {
        this.kind = 10;
        this.target = activity;
    }

    public MiscHelper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDelete(VideoItem item) {
        // The dialog needs the fragment's activity, so nothing happens once the fragment is
        // detached, and a dialog already on screen is never replaced by a second one.
        if (!((DownloadsFragment) target).isDetached()) {
            if (((DownloadsFragment) target).actionDialog == null || !((DownloadsFragment) target).actionDialog.isShowing()) {
                ((DownloadsFragment) target).actionDialog = new ActionDialog(
                        ((DownloadsFragment) target).getActivity(), new ActionDialogCallback(this, item, 1));
                ((DownloadsFragment) target).actionDialog.show();
            }
        }
    }

    @Override
    public long skip(long byteCount) throws IOException {
        // A negative count skips nothing and returns 0 rather than passing the value on to the
        // stream.
        if (byteCount < 0L) {
            return 0L;
        }
        long remaining = byteCount;
        while (remaining > 0L) {
            long skipped = ((InputStream) target).skip(remaining);
            // InputStream.skip may return 0 without being at the end, so one byte is read to tell
            // a stall from the end of the stream; a byte read counts as one skipped.
            if (skipped <= 0L) {
                if (((InputStream) target).read() == -1) {
                    break;
                }
                skipped = 1L;
            }

            remaining -= skipped;
        }
        // Example: asking for 10 bytes with 4 left, skip returns 4, then 0, the read returns -1
        // and the loop stops, so 10 - 6 = 4 is returned.
        return byteCount - remaining;
    }

    @Override
    public void dispatchTouchEvent(MotionEvent ev) {
        // Touches are dropped while the host has no handler.
        if (((TouchHost) target).touchHandler != null) {
            ((GestureHandler) ((TouchHost) target).touchHandler).handleTouch(ev);
        }
    }

    @Override
    public int readUnsignedShort() throws IOException {
        // Big-endian: Java evaluates the left operand first, so the first byte is the high one;
        // bytes 0x01 then 0x02 give 258, and a missing byte throws from readByte.
        return readByte() << 8 | readByte();
    }

    @Override
    public void close() {
        ((ResourceHolder) target).release();
    }

    @Override
    public short readByte() throws IOException {
        // read returns 0 to 255 or -1, so the cast keeps bytes unsigned, and running out of data
        // throws instead of returning a sentinel.
        int ch = ((InputStream) target).read();
        if (ch == -1) {
            throw new EndOfStreamException();
        }
        return (short) ch;
    }

    @Override
    public void onSendSuccess(SendResult result) {
        Log.d("j", "send RI success");
    }

    @Override
    public void onDeepLinkEvent(int event) {
        // Both branches log only event 2; kind 20 expects a DeepLinkLogger target and every other
        // kind a GestureHandler.
        switch (kind) {
            default:
                if (event == 2) {
                    ((GestureHandler) target).logEvent("deeplinkSuccess", null);
                }
            break;
            case 20:
                if (event == 2) {
                    ((DeepLinkLogger) target).logEvent("deeplinkSuccess", null);
                }
            break;
        }
    }

    @Override
    public void onShare(VideoItem videoItem) {
        ShareUtils.share(((DownloadsFragment) target).getActivity(), videoItem.path);
    }

    /**
     * Kind 11 gives getValue's service; any other kind the package name, where a null one
     * throws instead of being returned.
     */
    @Override
    public Object get() {
        if (kind == 11) {
            return getValue();
        }
        // Target here is a ContextHolder whose get must yield a Context.
        String packageName = ((Context) ((ContextHolder) target).get()).getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable " + "@Provides method");
        }
        return packageName;
    }

    @Override
    public void onPlay(VideoItem item) {
        Intent intent;
        VideoItem videoItem = item;
        Intent tIntent = new Intent(((DownloadsFragment) target).getActivity(), VideoActivity.class);
        // Media type 0 opens the video player, 1 the music player and any other value the image
        // viewer.
        switch (videoItem.mediaType) {
            case 0:
                intent = new Intent(((DownloadsFragment) target).getActivity(), VideoActivity.class);
                break;
            case 1:
                intent = new Intent(((DownloadsFragment) target).getActivity(), MusicPlayerActivity.class);
                break;
            default:
                intent = new Intent(((DownloadsFragment) target).getActivity(), ShowImageActivity.class);
                break;
        }
        // The path, title, type and thumbnail go along as extras under these keys for the opened
        // activity to read.
        intent.putExtra("uri_local_video", videoItem.path);
        intent.putExtra("name_uri_app", videoItem.title);
        intent.putExtra("type_file_app", videoItem.mediaType);
        intent.putExtra("icon_type_file_app", videoItem.thumbnail);
        ((DownloadsFragment) target).startActivity(intent);
    }

    @Override
    public int readFully(int bytesToRead, byte[] result) throws IOException {
        int totalBytesRead = 0;
        int bytesRead = 0;
        // read may return fewer bytes than asked, so the loop keeps filling the array from the
        // current offset until the count is reached or the stream ends.
        while (totalBytesRead < bytesToRead) {
            bytesRead = ((InputStream) target).read(result, totalBytesRead, bytesToRead - totalBytesRead);
            if (bytesRead == -1) {
                break;
            }
            totalBytesRead += bytesRead;
        }
        // A short read is returned as a count; the exception is thrown only when the stream ended
        // before a single byte arrived. Example: asking for 8 with 5 left returns 5, with none
        // left throws, and asking for 0 returns 0 since the loop never runs.
        if (totalBytesRead == 0 && bytesRead == -1) {
            throw new EndOfStreamException();
        }
        return totalBytesRead;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default:
                return super.toString();
            case 2:
                // Kind 2 expects a fragment target and appends its own string form.
                return super.toString() + "{fragment=" + ((SupportRequestManagerFragment) this.target) + "}";
        }
    }

    public String serializeToString(Object value) {
        StringWriter sw = new StringWriter();
        try {
            // Any IOException is dropped, so the caller gets whatever text was written before the
            // failure, possibly empty.
            serializeTo(sw, value);
        } catch (IOException e) {
        }
        return sw.toString();
    }

    public void serializeTo(Writer w, Object value) throws IOException {
        // Target holds the charset, indent, line separator and depth limit passed to every
        // serializer built here.
        SerializerConfig config = (SerializerConfig) target;
        JsonSerializer sw = new JsonSerializer(w, config.charset, config.indent, config.lineSeparator, config.maxDepth);
        // finish runs before the flush so any closing output the serializer still holds reaches
        // the writer.
        sw.writeValue(value);
        sw.finish();
        sw.out.flush();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        ((InsetsHolder) target).left = windowInsets.getSystemWindowInsetLeft();
        ((InsetsHolder) target).top = windowInsets.getSystemWindowInsetTop();
        ((InsetsHolder) target).right = windowInsets.getSystemWindowInsetRight();
        ((InsetsHolder) target).apply();
        // Only the left, top and right insets are recorded, and the insets go back to the
        // framework unconsumed so child views still see them.
        return windowInsets;
    }

    @Override
    public Object getValue() {
        // Target is another provider; its value must be a ModuleService, and a null one throws
        // instead of being passed on.
        ModuleService service = (ModuleService) ((Provider) target).getValue();
        if (service == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides " + "method");
        }
        return service;
    }

    public void updateProgress(int progress) {
        // Without an activity neither dialog can be shown, so the update is ignored.
        if (((DialogManager) target).activity == null) {
            return;
        }
        AppLog.debug("Progress", "" + progress);
        if (((DialogManager) target).downloadProgressDialog != null && ((DialogManager) target).downloadProgressDialog.isShowing()) {
            ActionDialog downloadProgressDialog = ((DialogManager) target).downloadProgressDialog;
            long value = progress;
            AppLog.debug("Progress", "   ==============   " + value);
            ((LinearLayout) ((com.google.android.material.datepicker.ProgressOrPolicyDialogBinding) downloadProgressDialog.binding).h).setVisibility(View.GONE);
            ((LinearLayout) ((com.google.android.material.datepicker.ProgressOrPolicyDialogBinding) downloadProgressDialog.binding).g).setVisibility(View.GONE);
            // Both layouts are hidden first, then at most one is shown: 100 or more shows the
            // completion layout and posts a step after 1.5 seconds, 1 to 99 shows the circular
            // progress, and 0 or below shows neither.
            if (value > 0L) {
                if (value >= 100L) {
                    ((LinearLayout) ((com.google.android.material.datepicker.ProgressOrPolicyDialogBinding) downloadProgressDialog.binding).g).setVisibility(View.VISIBLE);
                    ((LinearLayout) ((com.google.android.material.datepicker.ProgressOrPolicyDialogBinding) downloadProgressDialog.binding).g)
                            .postDelayed(new androidx.activity.DelayedDialogStep(downloadProgressDialog, 23), 1500L);
                } else {
                    ((LinearLayout) ((com.google.android.material.datepicker.ProgressOrPolicyDialogBinding) downloadProgressDialog.binding).h).setVisibility(View.VISIBLE);
                    try {
                        ((AdCircleProgress) ((com.google.android.material.datepicker.ProgressOrPolicyDialogBinding) downloadProgressDialog.binding).d).setProgress(value);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If setting the raw value fails, it is retried divided by 100, and the
                        // label shows that divided value.
                        value /= 100L;
                        ((AdCircleProgress) ((com.google.android.material.datepicker.ProgressOrPolicyDialogBinding) downloadProgressDialog.binding).d).setProgress(value);
                    }
                    ((AdCircleProgress) ((com.google.android.material.datepicker.ProgressOrPolicyDialogBinding) downloadProgressDialog.binding).d).setText(value + "%");
                }
            }
        }
        // A value below 1 means work has not started, so a spinner is created if none is showing
        // and shown only while the activity is active; any later value dismisses a showing
        // spinner.
        if (progress < 1) {
            if (((DialogManager) target).progressDialog == null || !((DialogManager) target).progressDialog.isShowing()) {
                ((DialogManager) target).progressDialog = new ProgressDialog(((DialogManager) target).activity);
                if (((DialogManager) target).activity.active) {
                    ((DialogManager) target).progressDialog.show();
                }
            }
        } else if (((DialogManager) target).progressDialog != null && ((DialogManager) target).progressDialog.isShowing() && ((DialogManager) target).activity.active) {
            ((DialogManager) target).progressDialog.dismiss();
        }
    }

    @Override
    public void logAnalyticsEvent(Bundle data) {
        ((AnalyticsLogger) target).logEvent("clx", "_ae", data);
    }

    /**
     * Returns the manager's progressShowing flag on every path, so callers learn whether the
     * download dialog is meant to stay up.
     */
    public boolean handleDialogStep() {
        if (((DialogManager) target).activity == null) {
            return ((DialogManager) target).progressShowing;
        }
        // The download progress dialog is left alone while layout g is visible, so the completion
        // view set up by updateProgress is not cut short.
        if (((DialogManager) target).downloadProgressDialog != null && ((DialogManager) target).downloadProgressDialog.isShowing() && ((LinearLayout) ((com.google.android.material.datepicker.ProgressOrPolicyDialogBinding) ((DialogManager) target).downloadProgressDialog.binding).g).getVisibility() != View.VISIBLE) {
            if (((DialogManager) target).activity.active) {
                ((DialogManager) target).downloadProgressDialog.dismiss();
            }
            // Cleared even when the activity was inactive and the dialog could not be dismissed,
            // so the step below builds a new one.
            if (((DialogManager) target).downloadProgressDialog != null) {
                ((DialogManager) target).downloadProgressDialog = null;
            }
        }
        // A new download progress dialog is built only while progressShowing is set and the
        // activity is active. Any exception while building it is printed and swallowed, and
        // progressShowing is returned either way.
        if (((DialogManager) target).activity != null && ((DialogManager) target).activity.active && ((DialogManager) target).progressShowing) {
            try {
                Log.d("doNextStep_do", "new DialogProgressBarProcess " + ((DialogManager) target).progressShowing);
                ((DialogManager) target).downloadProgressDialog = new ActionDialog(((DialogManager) target).activity, new ProgressHelperHolder(this));
                if (((DialogManager) target).activity != null) {
                    ((DialogManager) target).activity.runOnUiThread(new androidx.activity.DelayedDialogStep(this, 21));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ((DialogManager) target).progressShowing;
    }

    public void recordUncaughtException(CrashInfo crashInfo, Thread thread, Throwable th) {
        CrashController crashController = (CrashController) target;
        // Locking on the controller handles uncaught exceptions from several threads one at a
        // time.
        synchronized (crashController) {
            String logMessage = "Handling uncaught exception \"" + th + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", logMessage, null);
            }
            long timestamp = System.currentTimeMillis();
            // The report is built on the controller's settings executor and this thread blocks
            // until it finishes, so the report is written before the thread goes on.
            Task task = crashController.settings.submit(new ReportTask(crashController, timestamp, th, thread, crashInfo));
            try {
                TaskAwaiter.await(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e2) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e2);
            }
        }
    }

    @Override
    public void onFailure(Throwable th) {
        Log.d("j", "send RI Failure");
    }

    @Override
    public void onSuccess(Object result) {
        AppSetIdInfo info = (AppSetIdInfo) result;
        // A null result leaves the stored id alone, and an empty id is stored but never logged.
        if (info != null) {
            ((AppSetSource) target).appSetId = info.getId();
            if (!TextUtils.isEmpty(((AppSetSource) target).appSetId)) {
                i_2 appSetIdCookie = new i_2("appSetIdCookie");
                appSetIdCookie.d(((AppSetSource) target).appSetId, "appSetId");
                ((AppSetSource) target).analytics.logEvent(appSetIdCookie, null, false);
            }
        }
    }

    public synchronized void returnToPool(PoolItem poolItem) {
        // Slots are cleared before the item is queued so a pooled item holds no references from
        // its last use.
        poolItem.slot1 = null;
        poolItem.slot2 = null;
        ((Queue<PoolItem>) target).offer(poolItem);
    }

    public void showDownloadError(VideoItem model) {
        String type;
        String ext = FileUtils.extensionPNG;
        // Media type 0 names the MP4 extension, 1 the MP3 one and anything else the PNG one in the
        // message.
        switch (model.mediaType) {
            case 0:
                type = FileUtils.extensionMP4;
                break;
            case 1:
                type = FileUtils.extensionMP3;
                break;
            default:
                type = ext;
                break;
        }
        String message = String.format(((DialogManager) target).activity.getString(R.string.error_text_for_file), type);
        // Open dialogs are dismissed before the error is shown so it does not appear beneath them.
        DialogManager.dismissDialogs((DialogManager) target);
        ((DialogManager) target).activity.showErrorString(((DialogManager) target).activity.getString(R.string.seems_like_we_not_download), message,
                "callDownloadHelper showError 535 model ==\n" + model.id, "", "");
    }

    public ComponentGraph createComponent() {
        ModuleConfig moduleConfig = (ModuleConfig) target;
        // A null config fails here, before any provider is built.
        if (moduleConfig == null) {
            throw new IllegalStateException(String.valueOf(ModuleConfig.class.getCanonicalName()).concat(" must be set"));
        }
        ComponentGraph componentGraph = new ComponentGraph();
        // The graph holds a reference to itself.
        componentGraph.self = componentGraph;
        ModuleProvider moduleProvider = new ModuleProvider(moduleConfig);
        componentGraph.moduleProvider = moduleProvider;
        // Order matters: the second provider uses the first, and the fourth uses the second and
        // third, so each is created before the provider that takes it.
        Provider firstProvider = (Provider) (componentGraph.first = Providers.provide(new ProviderFactory(moduleProvider, 1)));
        componentGraph.second = Providers.provide(new CombinedFactory(11, componentGraph.moduleProvider, firstProvider));
        Provider thirdProvider = (Provider) (componentGraph.third = Providers.provide(new ProviderFactory(componentGraph.moduleProvider, 0)));
        Provider fourthProvider = (Provider) (componentGraph.fourth = Providers.provide(
                new ModuleServiceFactory((Provider) componentGraph.second, thirdProvider, componentGraph.moduleProvider, 22, 0)));
        // Kind 11 makes this helper's getValue delegate to fourthProvider.
        componentGraph.fifth = Providers.provide(new MiscHelper(fourthProvider, 11));
        return componentGraph;
    }
}
