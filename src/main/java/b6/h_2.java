/*
 * Drains a Sequence into collections. c appends each element to the given destination in iteration
 * order and returns that same destination, e supplies a new ArrayList to c, and d passes e's
 * result to optimizeReadOnlyList.
 */
package b6;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

class h_2 extends g_2 {
   public static final <T, C extends Collection<? super T>> C c(Sequence<? extends T> sequence, C destination) {
      Intrinsics.checkNotNullParameter(sequence, "<this>");
      Intrinsics.checkNotNullParameter(destination, "destination");
      // The iterator is requested once here, so a single-use sequence such as a_2 is consumed by
      // this call.
      Iterator<? extends T> iterator = sequence.iterator();

      while(iterator.hasNext()) {
         destination.add(iterator.next());
      }

      return destination;
   }

   /**
    * Collects into a fresh ArrayList and then passes it through
    * CollectionsKt.optimizeReadOnlyList.
    */
   public static <T> List<T> d(Sequence<? extends T> sequence) {
      Intrinsics.checkNotNullParameter(sequence, "<this>");
      return CollectionsKt.optimizeReadOnlyList(e(sequence));
   }

   public static final <T> List<T> e(Sequence<? extends T> sequence) {
      Intrinsics.checkNotNullParameter(sequence, "<this>");
      return c(sequence, new ArrayList<T>());
   }
}
