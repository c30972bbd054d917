/*
 * Drives collection over an ItemSource by handing its iterator to a subclass's collectIterator,
 * and leaves per-value handling to emit.
 */
package app.collect;

import java.util.Iterator;

import app.async.Resumable;
import app.base.NoValue;
import app.suspend.SuspendState;

public abstract class IterableCollector {
   public abstract Object collectIterator(Iterator iterator, Resumable continuation);

   public final Object collect(ItemSource source, Resumable continuation) {
      Object result = this.collectIterator(source.iterator(), continuation);
      Object marker = SuspendState.suspendedMarker();
      // Reference comparison: only the exact suspended marker passes through, and every other
      // result collapses to NoValue.INSTANCE.
      return result == marker ? result : NoValue.INSTANCE;
   }

   public abstract Object emit(Object value, Resumable continuation);
}
