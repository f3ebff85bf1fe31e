// Stand-in for the engine's text button: its background with its text centred, as wide and high
// as the background or the text, whichever is larger.
package l2;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

import k2.b_2;
import ui.Button;

public class o_2 extends b_2 {
    private static final float PAD = 16;
    public final String text;
    public final Button.Style style;
    public boolean flag;

    public o_2(String text, Button.Style style) {
        this.text = text;
        this.style = style;
        width = Math.max(style.background.getRegionWidth(), style.font.width(text) + 2 * PAD);
        height = Math.max(style.background.getRegionHeight(), style.font.height(text));
    }

    public void q0(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void draw(Graphics2D g) {
        AffineTransform saved = g.getTransform();
        g.translate(x, y + height);
        g.scale(1, -1);
        g.drawImage(style.background.image, 0, 0, (int) width, (int) height, null);
        g.setTransform(saved);
        float textHeight = style.font.height(text);
        style.font.draw(g, text, x, y + (height + textHeight) / 2, width, 1, q1.b_2.e);
    }

    // The text button style.
    public static class a_2 extends Button.Style {
    }
}
