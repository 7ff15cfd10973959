/* Stand-in for the Vungle SDK's connectivity monitor, which can't be had here. */
package com.vungle.warren;

import com.vungle.warren.utility.NetworkProvider;

import persistence.Repository;

public class ConnectivityMonitor {
    public ConnectivityMonitor(Repository repository, NetworkProvider networkProvider) {}
}
