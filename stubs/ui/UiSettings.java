/* Stand-in for the Vungle SDK's UI settings, which can't be had here. */
package ui;

public class UiSettings {}
