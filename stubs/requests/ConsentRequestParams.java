/* Stand-in for Google UMP's ConsentRequestParameters, which can't be had here: the stand-in consent answer does not depend on the request's settings. */
package requests;

public final class ConsentRequestParams {
    /**
     * Builder is ignored here, unlike UMP, whose parameters keep its settings.
     */
    public ConsentRequestParams(Object builder) {
    }
}
