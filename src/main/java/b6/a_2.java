/*
 * Wraps a Sequence so that it can be iterated only once. The first iterator() call atomically
 * takes the stored sequence and leaves the reference null, so every later call, including a
 * concurrent one, throws IllegalStateException.
 */
package b6;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public final class a_2<T> implements Sequence<T> {
   private final AtomicReference<Sequence<T>> sequenceRef;

   public a_2(Sequence<? extends T> sequence) {
      Intrinsics.checkNotNullParameter(sequence, "sequence");
      this.sequenceRef = new AtomicReference<>((Sequence<T>) sequence);
   }

   @Override
   public Iterator<T> iterator() {
      Sequence<T> current = sequenceRef.getAndSet(null);
      if (current == null) {
         throw new IllegalStateException("This sequence can be consumed only once.");
      } else {
         return current.iterator();
      }
   }
}
