// Stand-in for the language runtime's parameter checks that the sequence helpers call.
package w5;

public class g_2 {
   public static void e(Object value, String name) {
      if (value == null) {
         throw new NullPointerException("Parameter specified as non-null is null: " + name);
      }
   }
}
