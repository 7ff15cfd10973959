/* Stand-in for the Vungle SDK's file-backed preferences, which can't be had here. */
package persistence;

import android.content.Context;

import com.vungle.warren.utility.VungleExecutor;

public class FilePreferences {
    public FilePreferences(Context context, VungleExecutor executor) {}
}
