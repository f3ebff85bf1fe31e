// Stand-in for the engine's text layout: the measured width d and height e of a text.
package r1;

import graphics.Font;

public class d_2 {
    public float d;
    public float e;

    public d_2(Font font, CharSequence text) {
        d = font.width(text);
        e = font.height(text);
    }
}
