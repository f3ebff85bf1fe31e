// Stand-in for the engine's label: a text in a style, sized to its text.
package l2;

import java.awt.Color;
import java.awt.Graphics2D;

import graphics.Font;
import k2.b_2;

public class f_2 extends b_2 {
    public CharSequence text;
    private final a_2 style;
    private int lineAlign = 8;
    public boolean wrap;

    public f_2(CharSequence text, a_2 style) {
        this.style = style;
        j0(text);
    }

    // Sizes the label to its text.
    public void b0() {
        width = style.font.width(text);
        height = style.font.height(text);
    }

    // Sets how the lines align.
    public void g0(int align) {
        lineAlign = align;
    }

    /**
     * labelAlign is ignored here; the engine's label aligns its text by it.
     */
    public void h0(int labelAlign, int lineAlign) {
        this.lineAlign = lineAlign;
    }

    public void j0(CharSequence text) {
        this.text = text;
        b0();
    }

    public void k0(int number) {
        j0(String.valueOf(number));
    }

    public void l0(boolean wrap) {
        this.wrap = wrap;
    }

    @Override
    public void draw(Graphics2D g) {
        style.font.draw(g, text, x, y + height, width, lineAlign, style.color);
    }

    // The label style: a font and a colour.
    public static class a_2 {
        public final Font font;
        public final Color color;

        public a_2(Font font, Color color) {
            this.font = font;
            this.color = color;
        }
    }
}
