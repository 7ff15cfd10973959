/* Stand-in for the Vungle SDK's device info type, which can't be had here. */
package device;

public interface DeviceInfo {}
