package b6;

import java.util.Iterator;
import java.util.List;

public final class c_2 extends h_2 {
   public static <T> b_2<T> a(Iterator<? extends T> iterator) {
      // The returned sequence can be iterated only once, since the iterator itself is consumed.
      return f_2.a(iterator);
   }

   public static <T> List<T> d(b_2<? extends T> sequence) {
      return h_2.d(sequence);
   }
}
