/*
 * Holds one shared raw HashMap for the whole process, starting empty.
 */
package app.list;

import java.util.HashMap;

public abstract class ViewCache {
    public static final HashMap cache = new HashMap(0);
}
