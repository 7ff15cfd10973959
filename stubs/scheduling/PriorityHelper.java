/* Stand-in for the Vungle SDK's job priority helper, which can't be had here. */
package scheduling;

public class PriorityHelper {}
