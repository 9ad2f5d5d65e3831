/*
 * Stand-in for the outside EpbCommonQueryUtility, which no registry serves. It reads each
 * setting from the Java system property of the same name.
 */
package com.ipt.epbett.util;

public class EpbCommonQueryUtility {

    /**
     * @param name the setting's name
     * @return the setting's value, or null when it is not set
     */
    public static String getSetting(String name) {
        return System.getProperty(name);
    }

}
