/* Stand-in for the Vungle SDK's API response wrapper, which can't be had here. */
package network;

import okhttp3.Response;

public class ApiResponse {
    public final Response raw;

    public ApiResponse(Response raw) {
        this.raw = raw;
    }
}
