package callbacks;

/** The main screen's rating prompt state; the prompt itself is androidx.activity.d_2 (22). */
public final class RateHelper {
    public boolean shown;
}
