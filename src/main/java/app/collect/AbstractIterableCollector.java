/*
 * Declares an abstract collector subtype of CollectorBase that adds no members of its own.
 */
package app.collect;

public abstract class AbstractIterableCollector extends CollectorBase {
}
