/*
 * Exposes one permission name string as a constant in a nested class.
 */
package org.linphone;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "org.frevox.l.permission.C2D_MESSAGE";
    }
}
