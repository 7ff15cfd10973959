/* Stand-in for Play In-App Update's AppUpdateInfo, which can't be had here: the installed and store versions of the app. */
package appupdate;

public final class AppUpdateInfo {
    // updateAvailability() values
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;
    // update types (isUpdateTypeAllowed)
    public static final int IMMEDIATE = 1;

    private final String packageName;
    private final long installedVersionCode;
    private final long availableVersionCode;

    AppUpdateInfo(String packageName, long installedVersionCode, long availableVersionCode) {
        this.packageName = packageName;
        this.installedVersionCode = installedVersionCode;
        this.availableVersionCode = availableVersionCode;
    }

    public String packageName() {
        return packageName;
    }

    public int updateAvailability() {
        return availableVersionCode > installedVersionCode ? UPDATE_AVAILABLE : UPDATE_NOT_AVAILABLE;
    }

    /**
     * Here updateType is ignored; Play allows or refuses each update type separately.
     */
    public boolean isUpdateTypeAllowed(int updateType) {
        return updateAvailability() == UPDATE_AVAILABLE;
    }
}
