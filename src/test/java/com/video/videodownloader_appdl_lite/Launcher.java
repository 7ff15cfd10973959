package com.video.videodownloader_appdl_lite;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.google.android.gms.internal.consent_sdk.zzj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.BindException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a start, run by name (mvn test -Dtest=Launcher): the app's data folder and the
 * device's external storage (where downloads go) are kept in target/device between runs; the
 * manifest's launcher activity starts (with -Dlink=... as a text/plain SEND), every activity the
 * app starts is followed (and the one below when it finishes), the app's background work is let
 * finish, and each screen's visible texts and toasts are printed and its picture saved under
 * target/screens. -Dtap=... acts on views, one a screen, as a user would (see act);
 * -Dclip=text is put on the clipboard; -Dnetwork=off starts the device without a network;
 * -Dconsent=required makes the consent stand-in answer as where privacy options are required.
 * The backend stand-in serves the folder -Dmedia (default target/media) on this machine; the files
 * that the app downloads are copied to target/downloads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {
    private static final Pattern ACTION = Pattern.compile("(long:)?(\\w+)(?:#(\\d+))?(?:@(\\d+))?(?:=(.*))?");
    private final File device = new File("target/device");
    private final File screens = new File("target/screens");
    /**
     * These are the threads present before the app starts. Any thread not in this set is taken as
     * the app's.
     */
    private final Set<Thread> hostThreads = new HashSet<>();
    private int shot;
    private int toasts;

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File media = new File(System.getProperty("media", "target/media"));
        media.mkdirs();
        BackendServer backend;
        try {
            // One port from run to run, so that the addresses that the stored list keeps stay good.
            backend = BackendServer.start(Integer.getInteger("backend.port", 8080), media);
        } catch (BindException taken) {
            // If the port is taken, any free port is used, and addresses stored by earlier runs
            // stop working.
            backend = BackendServer.start(0, media);
        }
        ShadowEnvironment.setExternalStoragePublicDirectory(new File(device, "external").getAbsoluteFile().toPath());
        File data = new File(device, "data");
        // Restores the app's data from the last run before any activity starts.
        copy(data, context.getDataDir());
        if ("off".equals(System.getProperty("network"))) {
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        zzj.setFormRequired("required".equals(System.getProperty("consent")));
        screens.mkdirs();
        Deque<String> taps = new ArrayDeque<>();
        String tapList = System.getProperty("tap", "");
        if (!tapList.isEmpty()) {
            taps.addAll(Arrays.asList(tapList.split(",")));
        }

        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(intent, 0);
        // The first activity that answers the launcher intent. A manifest without one fails here.
        String launcher = found.get(0).activityInfo.name;
        String clip = System.getProperty("clip", "");
        if (!clip.isEmpty()) {
            ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, clip));
        }
        String link = System.getProperty("link", "");
        if (!link.isEmpty()) {
            intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link);
            intent.setClipData(ClipData.newPlainText(null, link));
        }
        // The class is set on whichever intent is used, so shared text also goes to the launcher
        // activity.
        intent.setClassName(context, launcher);

        // Taken before the first activity is built, so threads started during its setup count as
        // the app's.
        hostThreads.addAll(Thread.getAllStackTraces().keySet());
        Deque<Activity> below = new ArrayDeque<>();
        Activity activity = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), intent).setup().get();
        // At most 40 screens, so activities that keep starting each other still end the run.
        for (int step = 0; step < 40 && activity != null; step++) {
            advance(activity);
            settle(activity);
            show(activity);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                // The run ends when no activity started and no tap is left, or when the tap could
                // not be done.
                if (taps.isEmpty() || !act(activity, taps.pop())) {
                    break;
                }
                next = shadowOf(activity).getNextStartedActivity();
            }
            // An intent without a component, or aimed at another package, is printed, not
            // followed. The current activity stays.
            if (next != null && (next.getComponent() == null || !next.getComponent().getPackageName().equals(context.getPackageName()))) {
                Intent shown = Intent.ACTION_CHOOSER.equals(next.getAction()) ? next.getParcelableExtra(Intent.EXTRA_INTENT) : next;
                System.out.println("== outside the app" + (shown == next ? ": " : ", through a chooser: ") + shown.getAction() + " "
                        + Objects.toString(shown.getDataString(), shown.getType()) + " " + Objects.toString(shown.getExtras(), ""));
                next = null;
            }
            if (next != null) {
                below.push(activity);
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            } else if (activity.isFinishing()) {
                // A finished activity gives way to the one below it. With none left, the loop
                // ends. Otherwise the same activity takes the next tap.
                activity = below.poll();
            }
        }
        // The last screen may still have work pending after the loop broke off.
        if (activity != null) {
            settle(activity);
        }
        if (WallpaperHost.wallpaper != null) {
            System.out.println("== the wallpaper now");
            save("wallpaper", WallpaperHost.wallpaper);
        }
        // The old copy is cleared first, so files the app deleted don't come back on the next run.
        delete(data);
        copy(context.getDataDir(), data);
        File downloads = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        copy(downloads, new File("target/downloads"));
        System.out.println("== downloaded: " + Arrays.toString(downloads.list()));
        if (!backend.feedback.isEmpty()) {
            System.out.println("== feedback the backend received: " + backend.feedback);
        }
        backend.stop();
    }

    /**
     * Acts on one view (an id of the app's or the framework's) as a user would: "id" taps it,
     * "id#n" taps the n-th shown view with that id, "id=text" types the text (no commas) into it,
     * "long:id" presses it long and "id@n" touches it on its n-th child (a star of a star bar). A
     * view that doesn't show or is disabled ends the run.
     */
    private static boolean act(Activity activity, String action) throws InterruptedException {
        Matcher parts = ACTION.matcher(action);
        // getIdentifier gives 0 for an unknown name, so the larger value is whichever of the two
        // ids exists.
        int id = !parts.matches() ? 0 : Math.max(activity.getResources().getIdentifier(parts.group(2), "id", activity.getPackageName()),
                activity.getResources().getIdentifier(parts.group(2), "id", "android"));
        // #n counts from 1. Without it, the first shown view is used.
        View view = id == 0 ? null : find(activity, id, parts.group(3) == null ? 1 : Integer.parseInt(parts.group(3)));
        if (view == null || !view.isEnabled()) {
            System.out.println("-- can't " + action + ": " + (view == null ? "no such view shows" : "it is disabled"));
            return false;
        }
        System.out.println("-- " + action);
        if (parts.group(5) != null) {
            // Focus is taken first, as it would be before typing. append keeps the text already
            // there.
            view.requestFocus();
            ((TextView) view).append(parts.group(5));
        } else if (parts.group(1) != null) {
            view.performLongClick();
        } else if (parts.group(4) != null) {
            // @n counts from 1.
            View child = ((ViewGroup) view).getChildAt(Integer.parseInt(parts.group(4)) - 1);
            long time = SystemClock.uptimeMillis();
            for (int touch : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                // Down and up at the child's centre with the same time make a tap, not a drag.
                view.dispatchTouchEvent(MotionEvent.obtain(time, time, touch, (child.getLeft() + child.getRight()) / 2f, (child.getTop() + child.getBottom()) / 2f, 0));
            }
        } else {
            view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** The n-th shown view with that id, on the top open dialog (which takes the touches while it shows) or else the activity; waits up to 10 s. */
    private static View find(Activity activity, int id, int n) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            List<View> views = new ArrayList<>();
            // Only the top window is searched, so a view behind an open dialog is not found.
            collect(windows(activity).get(0), id, views);
            if (views.size() >= n) {
                return views.get(n - 1);
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return null;
    }

    private static void collect(View view, int id, List<View> views) {
        // A hidden view is skipped together with all its children.
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id) {
            views.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), id, views);
        }
    }

    /** The open dialogs' windows, the top one first, and then the activity's. */
    private static List<View> windows(Activity activity) {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walked from the end, so the dialog shown last comes first.
        for (int d = dialogs.size() - 1; d >= 0; d--) {
            if (dialogs.get(d).isShowing()) {
                roots.add(dialogs.get(d).getWindow().getDecorView());
            }
        }
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    /** Lets up to 3 s pass on the device, stopping early when a window opens or closes or an activity starts. */
    private static void advance(Activity activity) {
        List<View> before = windows(activity);
        // Each call builds a new list, and equals compares the roots, so a dialog opening or
        // closing stops the wait. 30 steps of 100 ms make the 3 s.
        for (int i = 0; i < 30 && windows(activity).equals(before) && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Lets the app's own threads and the main thread's due work finish, as time passes on a
     * device, drawing every window between rounds as a device would (some views load their
     * content only once drawn). Gives up after about 20 s.
     */
    private void settle(Activity activity) throws InterruptedException {
        View screen = activity.getWindow().getDecorView();
        // The size is at least 1x1, because createBitmap rejects a zero size before the window is
        // laid out.
        Canvas scratch = new Canvas(Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888));
        // Stops after 5 quiet rounds in a row, or after 500 rounds of at least 40 ms each.
        for (int quiet = 0, round = 0; quiet < 5 && round < 500; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (View root : windows(activity)) {
                root.draw(scratch);
            }
            Thread.sleep(20);
            // A busy round resets the count, so the quiet rounds must be consecutive.
            quiet = appBusy() || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet + 1;
        }
    }

    /** Whether a thread that the app started runs Java code (idle pool threads wait; the renderer's thread is native). */
    private boolean appBusy() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            Thread.State state = thread.getKey().getState();
            // Threads with no Java frames are skipped, and waiting or sleeping threads count as
            // idle.
            if (!hostThreads.contains(thread.getKey()) && thread.getValue().length > 0 && (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED)) {
                return true;
            }
        }
        return false;
    }

    private void show(Activity activity) throws Exception {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                show(dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
            }
        }
        show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        // Only the latest text is printed, even when several toasts were shown since the last
        // check.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private void show(String name, View root) throws Exception {
        System.out.println("== " + name);
        texts(root);
        // Unlike settle's scratch canvas, this needs the window laid out, because a zero size
        // makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is drawn first, so a window without a background doesn't save as transparent.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        save(name, bitmap);
    }

    private void save(String name, Bitmap bitmap) throws IOException {
        // Numbered across the whole run, so the files sort in the order they were taken.
        File file = new File(screens, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file);
    }

    private static void texts(View view) {
        if (!view.isShown()) {
            return;
        }
        // Only text views with some part on screen are printed. Empty text falls back to the hint.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.length() > 0) {
                System.out.println("   " + text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Copies a folder's whole tree into another. */
    private static void copy(File from, File to) throws IOException {
        if (!from.exists()) {
            return;
        }
        try (Stream<Path> paths = Files.walk(from.toPath())) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = to.toPath().resolve(from.toPath().relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    // Existing files are overwritten, but files found only in the target stay,
                    // which is why start deletes the data folder first.
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static void delete(File folder) throws IOException {
        if (folder.exists()) {
            try (Stream<Path> paths = Files.walk(folder.toPath())) {
                // Reverse order puts each folder's contents before the folder, so every folder is
                // empty when it is deleted.
                paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }
}
