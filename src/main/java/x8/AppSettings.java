/*
 * Gives the app one lazily created settings object backed by a private preferences file; every
 * caller shares the same prefs and the same editor.
 */
package x8;

import android.content.Context;
import android.content.SharedPreferences;

import com.video.videodownloader_appdl_lite.App;

/**
 * The app's settings store: one preferences file, read through prefs and written through editor.
 */
public class AppSettings {

    private static AppSettings instance;

    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    private AppSettings(Context context) {
        this.prefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
    }

    /**
     * Synchronized so that two first calls cannot build two objects; App.context must already be
     * set at the first call.
     */
    public static synchronized AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings(App.context);
        }
        return instance;
    }

    public void setFileTableJson(String json) {
        this.editor.putString("KEY_DB_TABLE_FILE_RESPONSE", json).commit();
    }
}
