package app.camera;

/**
 * Direction codes of the popup transitions are stored as ordinal + 1; resolveSide gives the
 * ordinal back.
 */
public final class SideCodes {
    private SideCodes() {
    }

    public static int resolveSide(int side) {
        return side - 1;
    }
}
