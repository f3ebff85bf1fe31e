// Stand-in for the engine's colour constants; e is white.
package q1;

import java.awt.Color;

public class b_2 {
    public static final Color e = Color.WHITE;
}
