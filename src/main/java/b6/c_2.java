/*
 * Static entry points that turn an Iterator into a single-use Sequence and collect a Sequence into
 * a read-only List.
 */
package b6;

import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;

public final class c_2 extends h_2 {
   public static <T> Sequence<T> a(Iterator<? extends T> iterator) {
      return f_2.asSequence(iterator);
   }

   public static <T> List<T> d(Sequence<? extends T> sequence) {
      return h_2.d(sequence);
   }
}
