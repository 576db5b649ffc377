/*
 * Holds a permission name as a compile-time string constant.
 */
package net.brivitia.adapter.adfurikunvideo;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.gamestart.roll.permission.C2D_MESSAGE";
    }
}
