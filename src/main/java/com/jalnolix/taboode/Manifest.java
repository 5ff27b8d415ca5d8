/*
 * Holds one permission name as a string constant for code to refer to.
 */
package com.jalnolix.taboode;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.jalnolix.taboode.permission.C2D_MESSAGE";
    }
}
