package b6;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class a_2<T> implements b_2<T> {
   private final AtomicReference<b_2<T>> a;

   public a_2(b_2<? extends T> sequence) {
      w5.g_2.e(sequence, "sequence");
      // The wrapped sequence is held until the first iterator() call takes it.
      this.a = new AtomicReference<>((b_2<T>) sequence);
   }

   @Override
   public Iterator<T> iterator() {
      // Swapping in null makes a second call fail even across threads, so the wrapped sequence
      // hands out exactly one iterator.
      b_2<T> current = a.getAndSet(null);
      if (current == null) {
         throw new IllegalStateException("This sequence can be consumed only once.");
      } else {
         return current.iterator();
      }
   }
}
