package b6;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import m5.k_2;

class h_2 extends g_2 {
   public static final <T, C extends Collection<? super T>> C c(b_2<? extends T> sequence, C destination) {
      w5.g_2.e(sequence, "<this>");
      w5.g_2.e(destination, "destination");
      // The sequence is iterated once here; a one-shot sequence cannot be read again after this.
      Iterator<? extends T> iterator = sequence.iterator();

      while(iterator.hasNext()) {
         T element = iterator.next();
         destination.add(element);
      }

      return destination;
   }

   /**
    * Collects into a fresh ArrayList and then passes it through k_2.e.
    */
   public static <T> List<T> d(b_2<? extends T> sequence) {
      w5.g_2.e(sequence, "<this>");
      return k_2.e(e(sequence));
   }

   public static final <T> List<T> e(b_2<? extends T> sequence) {
      w5.g_2.e(sequence, "<this>");
      // A new ArrayList is filled each call, so callers never share the result.
      return c(sequence, new ArrayList<T>());
   }
}
