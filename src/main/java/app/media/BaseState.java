/*
 * Abstract base holding a public delegate and an active flag, with no methods.
 */
package app.media;

import k0.i_2;

public abstract class BaseState {
    public i_2 delegate;
    public boolean active;
}
