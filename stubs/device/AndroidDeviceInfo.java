/* Stand-in for the Vungle SDK's device info, which can't be had here. */
package device;

import android.content.Context;

import com.vungle.warren.utility.TimeoutProvider;
import com.vungle.warren.utility.VungleExecutor;

import persistence.Repository;

public class AndroidDeviceInfo implements DeviceInfo {
    public AndroidDeviceInfo(Context context, Repository repository, VungleExecutor executor, TimeoutProvider timeoutProvider) {}
}
