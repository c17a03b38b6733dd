/*
 * Holds a custom permission name as a string constant.
 */
package com.telrato.com;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.telrato.nailart.permission.C2D_MESSAGE";
    }
}
