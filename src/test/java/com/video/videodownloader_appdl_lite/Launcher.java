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
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a start, run by name (mvn test -Dtest=Launcher): the app's data is kept in
 * target/device between runs; the manifest's launcher activity starts (with -Dlink=... as a
 * text/plain SEND), every activity the app starts is followed, and each screen's visible texts
 * are printed and its picture saved under target/screens. -Dtap=id,id,... taps those views, one
 * per screen that shows it (an open dialog first), as a user would; -Dclip=text is put on the
 * clipboard. The backend stand-in serves the folder -Dmedia (default target/media) on this
 * machine; the files that the app downloads are copied to target/downloads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {
    private final File device = new File("target/device/shared_prefs");
    private final File screens = new File("target/screens");
    private int shot;

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File media = new File(System.getProperty("media", "target/media"));
        media.mkdirs();
        BackendServer backend = BackendServer.start(Integer.getInteger("backend.port", 0), media);
        File prefs = new File(context.getDataDir(), "shared_prefs");
        copy(device, prefs);
        screens.mkdirs();
        Deque<String> taps = new ArrayDeque<>();
        String tapList = System.getProperty("tap", "");
        if (!tapList.isEmpty()) {
            taps.addAll(Arrays.asList(tapList.split(",")));
        }

        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(intent, 0);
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
        intent.setClassName(context, launcher);

        Activity activity = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), intent).setup().get();
        for (int step = 0; step < 20 && activity != null; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            show(activity);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null && !taps.isEmpty()) {
                View view = find(activity, activity.getResources().getIdentifier(taps.peek(), "id", context.getPackageName()));
                if (view != null) {
                    System.out.println("-- tap " + taps.pop());
                    view.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    next = shadowOf(activity).getNextStartedActivity();
                    if (next == null && !activity.isFinishing()) {
                        continue;
                    }
                }
            }
            if (next == null || next.getComponent() == null) {
                break;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
        }
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        copy(prefs, device);
        File downloads = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        copy(downloads, new File("target/downloads"));
        System.out.println("== downloaded: " + Arrays.toString(downloads.list()));
        backend.stop();
    }

    /** The view with that id on the open dialog or else on the activity, once it shows (waits up to 10 s). */
    private static View find(Activity activity, int id) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int d = dialogs.size() - 1; d >= -1; d--) {
                View view = d >= 0 ? (dialogs.get(d).isShowing() ? dialogs.get(d).findViewById(id) : null) : activity.findViewById(id);
                if (view != null && view.isShown()) {
                    return view;
                }
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return null;
    }

    private void show(Activity activity) throws Exception {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                show(dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
            }
        }
        show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    private void show(String name, View root) throws Exception {
        System.out.println("== " + name);
        texts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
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

    private static void copy(File from, File to) throws Exception {
        File[] files = from.listFiles();
        if (files == null) {
            return;
        }
        to.mkdirs();
        for (File file : files) {
            Files.copy(file.toPath(), new File(to, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
