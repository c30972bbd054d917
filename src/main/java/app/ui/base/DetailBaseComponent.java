/*
 * A package-private abstract subclass of BaseComponent with no members of its own.
 */
package app.ui.base;

abstract class DetailBaseComponent extends BaseComponent {
}
