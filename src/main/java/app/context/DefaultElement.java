package app.context;

public interface DefaultElement extends CoroutineElement {
    /**
     * INITIAL_VALUE is always 0, set once when the interface is initialised.
     */
    int INITIAL_VALUE = initialValue();

    static int initialValue() {
        return 0;
    }
}
