package com.telrato.com.UtilityAdmob;

/**
 * Holds the app's display name as a shared static string.
 */
public class Glob {

    public static String appname = "Nail Art";

}
