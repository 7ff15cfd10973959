package appset;

import com.vungle.warren.model.i_2;

/** Holds the app-set id and where it is recorded. */
public class AppSetSource {
    public String appSetId;
    public Recorder analytics;

    /** Records a cookie. */
    public interface Recorder {
        /**
         * How extra and sync are used is up to the implementation.
         */
        void logEvent(i_2 cookie, Object extra, boolean sync);
    }
}
