/* Stand-in for the Vungle SDK's database designer type, which can't be had here. */
package persistence;

public interface Designer {}
