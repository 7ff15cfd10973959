/* Stand-in for the Vungle SDK's job runner type, which can't be had here. */
package tasks;

public interface JobRunner {}
