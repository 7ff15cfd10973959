package com.vungle.warren;

import android.text.TextUtils;
import android.util.Log;

import com.vungle.warren.model.IncentivizedText;

import persistence.DBException;
import persistence.Repository;

/**
 * Stores the publisher's incentivized dialog texts and user id under one fixed repository key.
 */
public final class IncentivizedTextSaveTask implements Runnable {
    public final ServiceLocator serviceLocator;
    public final String title;
    public final String body;
    public final String continueText;
    public final String closeText;
    public final String userId;

    public IncentivizedTextSaveTask(ServiceLocator serviceLocator2, String title2, String body2, String continueText2, String closeText2, String userId2) {
        this.serviceLocator = serviceLocator2;
        this.title = title2;
        this.body = body2;
        this.continueText = continueText2;
        this.closeText = closeText2;
        this.userId = userId2;
    }

    @Override
    public final void run() {
        String str = Vungle.TAG;
        // Does nothing but log when the SDK is not initialized, so no record is created.
        if (!Vungle.isInitialized()) {
            Log.e(str, "Vungle is not initialized");
            return;
        }
        Repository repository = (Repository) this.serviceLocator.get(Repository.class);
        // Loads the single record under the fixed key; if there is none, a new one is made with
        // the same key, so saving overwrites one entry.
        IncentivizedText incentivizedText = (IncentivizedText) repository.load(IncentivizedText.class, "incentivizedTextSetByPub").get();
        if (incentivizedText == null) {
            incentivizedText = new IncentivizedText("incentivizedTextSetByPub");
        }
        String str2 = this.title;
        String str3 = "";
        // A null or empty value is stored as an empty string, so every key is always written and
        // an earlier value is replaced.
        if (TextUtils.isEmpty(str2)) {
            str2 = str3;
        }
        String str4 = this.body;
        if (TextUtils.isEmpty(str4)) {
            str4 = str3;
        }
        String str5 = this.continueText;
        if (TextUtils.isEmpty(str5)) {
            str5 = str3;
        }
        String str6 = this.closeText;
        if (TextUtils.isEmpty(str6)) {
            str6 = str3;
        }
        String str7 = this.userId;
        // The user id follows the same rule: empty or null becomes an empty string.
        if (!TextUtils.isEmpty(str7)) {
            str3 = str7;
        }
        incentivizedText.putValue(str2, "title");
        incentivizedText.putValue(str4, "body");
        incentivizedText.putValue(str5, "continue");
        incentivizedText.putValue(str6, "close");
        incentivizedText.putValue(str3, "userID");
        // A save failure is only logged; the caller is never told.
        try {
            repository.save(incentivizedText);
        } catch (DBException dBException) {
            Log.e(str, "Cannot save incentivized cookie", dBException);
        }
    }
}
