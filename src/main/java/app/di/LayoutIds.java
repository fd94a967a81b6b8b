/*
 * Holds a fixed two-entry table of integer ids, shared statically.
 */
package app.di;

public abstract class LayoutIds {
    public static final int[] ids = {2130969278, 2130969995};
}
