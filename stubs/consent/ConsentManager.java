/* Stand-in for the consent SDK's inlined consent manager, which can't be had here: the shared holder of the consent information. */
package consent;

public final class ConsentManager {
    public static ConsentManager instance;
    public Object consentInformation;
}
