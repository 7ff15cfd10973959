/* Stand-in for the Vungle SDK's session event kinds, which can't be had here. */
package session;

public enum SessionEvent { INIT, INIT_END, LOAD_AD, LOAD_AD_END, ADS_CACHED, APP_FOREGROUND, APP_BACKGROUND }
