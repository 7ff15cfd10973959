/* Stand-in for the consent SDK's inlined consent manager, which can't be had here: the shared holder of the consent information. */
package consent;

import com.google.android.ump.ConsentInformation;

public final class ConsentManager {
    public static ConsentManager instance;
    public ConsentInformation consentInformation;
}
