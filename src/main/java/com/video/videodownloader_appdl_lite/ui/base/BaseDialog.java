package com.video.videodownloader_appdl_lite.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

/**
 * The dialogs' base: the constructor keeps the arguments; onCreate hands them to initArg, then
 * builds the binding, shows it and lets the dialog set itself up.
 */
public abstract class BaseDialog extends AppCompatDialog {
    private final Object[] args;

    public BaseDialog(Context context, Object... args) {
        super(context);
        // Kept as passed; nothing reads them until onCreate.
        this.args = args;
    }

    public abstract View initBinding();

    public abstract void initArg(Context context, Object... args);

    public abstract void initUi(View view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must precede super.onCreate and setContentView; window features can't be requested once
        // content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // initArg runs first, so initBinding and initUi can use the arguments.
        initArg(getContext(), args);
        View view = initBinding();
        setContentView(view);
        initUi(view);
    }
}
