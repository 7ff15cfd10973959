package callbacks;

/** Type of MainActivity.rateHelper; the rating prompt itself is androidx.activity.DelayedDialogStep (22). */
public final class RateHelper {
}
