/* Stand-in for the ironSource SDK's bidding result (obfuscated b_2), which can't be had here. */
package com.ironsource.d;

public final class b_2 {

    private final int instanceType;
    private final String instanceName;
    private final String serverData;
    private final long latency;
    private final String error;

    public b_2(int instanceType, String instanceName, String serverData, long latency, String error) {
        this.instanceType = instanceType;
        this.instanceName = instanceName;
        this.serverData = serverData;
        this.latency = latency;
        this.error = error;
    }

    public int a() {
        return instanceType;
    }

    public String b() {
        return instanceName;
    }

    /** The bid's server data, null when the instance did not bid. */
    public String c() {
        return serverData;
    }

    public long d() {
        return latency;
    }

    public String e() {
        return error;
    }
}
