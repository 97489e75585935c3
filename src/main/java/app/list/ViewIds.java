/*
 * Holds seven fixed int constants in one public static array.
 */
package app.list;

public abstract class ViewIds {
    public static final int[] ids = {
        2130903433,
        2130903457,
        2130903750,
        2130903912,
        2130903913,
        2130903914,
        2130904180
    };
}
