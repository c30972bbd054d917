/*
 * An abstract activity base that adds nothing to ActivityBase.
 */
package app.ui.base;

public abstract class BaseActivity2 extends ActivityBase {
}
