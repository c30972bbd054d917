/*
 * An ItemSource that also hands out a nested ItemSource for each integer index.
 */
package app.collect;

public interface IndexedItemSource extends ItemSource {
   ItemSource get(int index);
}
