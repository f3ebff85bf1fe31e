// Stand-in for the language runtime's collection helper that the sequence helpers call.
package m5;

import java.util.Collections;
import java.util.List;

public class k_2 {
   // Gives the list read-only: the shared empty list, a one-element list, or the list itself.
   public static <T> List<T> e(List<T> list) {
      switch (list.size()) {
         case 0:
            return Collections.emptyList();
         case 1:
            return Collections.singletonList(list.get(0));
         default:
            return Collections.unmodifiableList(list);
      }
   }
}
