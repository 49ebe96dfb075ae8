/*
 * Holds a single resource id in a public int array.
 */
package app.resources;

public final class ResourceIds {
    public static final int[] ids = {
        2130903516
    };
}
