/*
 * Static helpers that build small HTML text pieces: alternating row styles and a checkbox
 * attribute.
 */
package com.selraren.oce.web.util;

public class HTMLUtilities {

    public static String getItemStyle(int i, String odd, String even) {

        String result = null;

        // Example: i=3 gives odd, and i=0 gives even.
        if (((i % 2) == 0)) {
            result = even;
        } else {
            result = odd;
        }

        return result;

    }
    
    public static String getChecked(boolean value) {
    	if (value) {
    		return " checked ";
    	} else {
    		return "";
    	}
    }
}
