/* Stand-in for the Vungle SDK's settings store, which can't be had here. */
package settings;

public class SettingsStore {}
