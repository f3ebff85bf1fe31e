/*
 * Builds single-use sequences. asSequence wraps an iterator in a lambda Sequence, and
 * constrainOnce wraps any sequence in a_2 unless it already is one, so wrapping is never doubled.
 */
package b6;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

class f_2 extends e_2 {
   public static <T> Sequence<T> asSequence(final Iterator<? extends T> iterator) {
      Intrinsics.checkNotNullParameter(iterator, "<this>");
      return constrainOnce(() -> (Iterator<T>) iterator);
   }

   public static final <T> Sequence<T> constrainOnce(Sequence<? extends T> sequence) {
      Intrinsics.checkNotNullParameter(sequence, "<this>");
      return sequence instanceof a_2 ? (Sequence<T>) sequence : new a_2<T>(sequence);
   }
}
