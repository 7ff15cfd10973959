/* Stand-in for the Vungle SDK's log manager, which can't be had here. */
package log;

import android.content.Context;

import com.vungle.warren.VungleApiClient;
import com.vungle.warren.utility.VungleExecutor;

import persistence.CacheManager;
import persistence.FilePreferences;

public class LogManager {
    public LogManager(Context context, CacheManager cacheManager, VungleApiClient apiClient, VungleExecutor executor, FilePreferences preferences) {}
}
