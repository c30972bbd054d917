/*
 * A package-private abstract base that adds nothing to ComponentBase.
 */
package app.ui.base;

abstract class BaseComponent extends ComponentBase {
}
