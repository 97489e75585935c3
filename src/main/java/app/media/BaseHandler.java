/*
 * Abstract class with no members, so subclasses supply everything a0_2 requires.
 */
package app.media;

import t.a0_2;

public abstract class BaseHandler implements a0_2 {

}
