package app.ui.callback;

/**
 * The name AboutAct gives the back-key handler ({@link BackPressHandler}).
 */
public final class BackPressCallback extends BackPressHandler {
    public BackPressCallback(int kind) {
        super(kind);
    }
}
