/*
 * Declares no methods; ShowMessageOneButtonDialog keeps one as its callback field.
 */
package com.video.videodownloader_appdl_lite.ui.dialog;

public interface MessageDialogListener {
}
