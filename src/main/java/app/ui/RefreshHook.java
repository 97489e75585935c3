package app.ui;

/**
 * Marks a holder of a list's refresh layout (RefreshCallback); it declares nothing.
 */
public interface RefreshHook {
}
