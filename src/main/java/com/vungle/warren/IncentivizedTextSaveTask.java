/*
 * Stores the publisher's reward dialog texts and user id as a single record under a fixed key. It
 * runs as a task that needs the SDK to be initialized, loads any existing record or creates a new
 * one, and overwrites all five values on each run.
 */
package com.vungle.warren;

import android.text.TextUtils;
import android.util.Log;

import com.vungle.warren.model.IncentivizedText;

import persistence.DBException;
import persistence.Repository;

public final class IncentivizedTextSaveTask implements Runnable {
    public final ServiceLocator serviceLocator;
    public final String title;
    public final String body;
    public final String continueText;
    public final String closeText;
    public final String userId;

    public IncentivizedTextSaveTask(ServiceLocator serviceLocator, String title, String body, String continueText, String closeText, String userId) {
        this.serviceLocator = serviceLocator;
        this.title = title;
        this.body = body;
        this.continueText = continueText;
        this.closeText = closeText;
        this.userId = userId;
    }

    @Override
    public final void run() {
        String tag = Vungle.TAG;
        // If the SDK is not initialized, the task logs and returns without touching the
        // repository.
        if (!Vungle.isInitialized()) {
            Log.e(tag, "Vungle is not initialized");
            return;
        }
        Repository repository = (Repository) this.serviceLocator.get(Repository.class);
        // The record is loaded and then saved again under the same id, so repeated calls update
        // one record rather than adding new ones.
        IncentivizedText incentivizedText = repository.load(IncentivizedText.class, "incentivizedTextSetByPub").get();
        if (incentivizedText == null) {
            incentivizedText = new IncentivizedText("incentivizedTextSetByPub");
        }
        String title = this.title;
        // Acts as the empty fallback for the four texts and is reused afterwards as the user id
        // value. The user id assignment must stay after the four fallbacks, or empty texts would
        // pick up the user id.
        String str3 = "";
        // A null or empty value is stored as an empty string, so a text left out clears any
        // earlier value.
        if (TextUtils.isEmpty(title)) {
            title = str3;
        }
        String body = this.body;
        if (TextUtils.isEmpty(body)) {
            body = str3;
        }
        String continueText = this.continueText;
        if (TextUtils.isEmpty(continueText)) {
            continueText = str3;
        }
        String closeText = this.closeText;
        if (TextUtils.isEmpty(closeText)) {
            closeText = str3;
        }
        String userIdValue = this.userId;
        if (!TextUtils.isEmpty(userIdValue)) {
            str3 = userIdValue;
        }
        incentivizedText.putValue(title, "title");
        incentivizedText.putValue(body, "body");
        incentivizedText.putValue(continueText, "continue");
        incentivizedText.putValue(closeText, "close");
        incentivizedText.putValue(str3, "userID");
        try {
            repository.save(incentivizedText);
        } catch (DBException dBException) {
            Log.e(tag, "Cannot save incentivized cookie", dBException);
        }
    }
}
