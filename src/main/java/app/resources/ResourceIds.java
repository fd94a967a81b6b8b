/*
 * Holds two integer resource ids in a shared static array.
 */
package app.resources;

public abstract class ResourceIds {
    public static final int[] ids = {2130969276, 2130969277};
}
