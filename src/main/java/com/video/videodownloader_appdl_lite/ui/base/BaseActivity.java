/*
 * Subclasses supply the content view and the setup step, which onCreate runs in that order, while
 * the active flag tracks visibility. The storage permission flow starts with checkPermissions; if
 * that fails, requestPermissionWithRationale either shows an explanation dialog or requests
 * straight away, and the answer comes back to onRequestPermissionsResult with PERMISSION_REQUEST.
 */
package com.video.videodownloader_appdl_lite.ui.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The screens' base: builds the binding, shows it and lets the screen set itself up; active is
 * true between onStart and onStop, and dialogs show or dismiss only then.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public static final int PERMISSION_REQUEST = 101;
    public boolean active;

    public abstract View initBinding();

    public abstract void initUi();

    public abstract Activity getTargetActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before initUi so that initUi can reach the views.
        setContentView(initBinding());
        initUi();
    }

    @Override
    protected void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    protected void onStop() {
        active = false;
        super.onStop();
    }

    /** Storage access: needed below Android 10 only, where files go to shared storage. */
    public boolean checkPermissions() {
        // Q is API 29; from there on the check passes without asking.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionWithRationale() {
        // True only after an earlier denial without "don't ask again"; on the first request, or
        // after a lasting denial, the request is made directly.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new com.video.videodownloader_appdl_lite.ui.dialog.ShowMessageOneButtonDialog(this, null,
                    "Storage permission is needed to save files", "Ok", -1, new DialogAction(this, 1)).show();
        } else {
            requestStoragePermission();
        }
    }

    public void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
    }

    public void openApplicationSettings() {
        // The package: URI opens this app's own details page, where the user can grant the
        // permission by hand.
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
    }
}
