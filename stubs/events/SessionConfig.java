/* Stand-in for the Vungle SDK's session config type, which can't be had here. */
package events;

public class SessionConfig {}
