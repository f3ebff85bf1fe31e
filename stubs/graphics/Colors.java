// Stand-in for the engine's colour, given as one RGBA8888 int.
package graphics;

import java.awt.Color;

public class Colors {
    public final Color color;

    public Colors(int rgba8888) {
        color = new Color(rgba8888 >>> 24, (rgba8888 >>> 16) & 0xFF, (rgba8888 >>> 8) & 0xFF, rgba8888 & 0xFF);
    }
}
