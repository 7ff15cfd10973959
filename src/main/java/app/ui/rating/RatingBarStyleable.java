package app.ui.rating;

public abstract class RatingBarStyleable {
    /**
     * Kept in ascending order, as obtainStyledAttributes requires of attribute arrays.
     */
    public static final int[] attrIds = {2130904104, 2130904105, 2130904106, 2130904107, 2130904108, 2130904109, 2130904110,
            2130904111, 2130904112, 2130904113, 2130904114, 2130904115, 2130904116};
}
