/* Stand-in for Google UMP's ConsentRequestParameters, which can't be had here: the stand-in consent answer does not depend on the request's settings. */
package requests;

public final class ConsentRequestParams {
    public final Object builder;

    public ConsentRequestParams(Object builder) {
        this.builder = builder;
    }
}
