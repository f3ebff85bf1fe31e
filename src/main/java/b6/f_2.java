package b6;

import java.util.Iterator;

class f_2 extends e_2 {
   public static <T> b_2<T> a(final Iterator<? extends T> iterator) {
      w5.g_2.e(iterator, "<this>");
      // The lambda returns the same iterator on every call, so the wrapper is what stops a second
      // pass.
      return b(() -> (Iterator<T>) iterator);
   }

   public static final <T> b_2<T> b(b_2<? extends T> sequence) {
      w5.g_2.e(sequence, "<this>");
      // A sequence that is already an a_2 is returned as is rather than wrapped a second time.
      return sequence instanceof a_2 ? (b_2<T>) sequence : new a_2<T>(sequence);
   }
}
