package callbacks;

/** Type of MainActivity.rateHelper; the rating prompt itself is androidx.activity.d_2 (22). */
public final class RateHelper {
}
