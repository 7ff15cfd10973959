/* Stand-in for the Vungle SDK's request token encoder, which can't be had here. */
package com.vungle.warren;

import com.google.gson.Gson;
import com.vungle.warren.utility.TaskExecutor;
import com.vungle.warren.utility.TimeoutProvider;

import device.DeviceInfo;
import persistence.Repository;
import settings.SettingsStore;

public class RequestTokenEncoder {
    public RequestTokenEncoder(Repository repository, TimeoutProvider timeoutProvider, SettingsStore settingsStore, DeviceInfo deviceInfo, Gson gson, TaskExecutor taskExecutor) {}
}
