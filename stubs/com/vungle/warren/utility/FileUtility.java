/* Stand-in for the Vungle SDK's file helper, which can't be had here: only its log tag. */
package com.vungle.warren.utility;

public class FileUtility {
    public static final String logTag = "FileUtility";
}
