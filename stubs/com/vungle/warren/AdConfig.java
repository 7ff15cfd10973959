/* Stand-in for the Vungle SDK's public AdConfig, which can't be had here: only its ad size type. */
package com.vungle.warren;

public class AdConfig {
    public enum AdSize { VUNGLE_DEFAULT, BANNER }
}
