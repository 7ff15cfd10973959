/* Stand-in for the ironSource SDK's NetworkSettings, which can't be had here: a network instance's names. */
package com.ironsource.mediationsdk.model;

public final class NetworkSettings {

    public final String provider;
    public final String instance;

    public NetworkSettings(String provider, String instance) {
        this.provider = provider;
        this.instance = instance;
    }
}
