// Stand-in for the engine's scroll pane: shows its one actor at its own place.
package l2;

import java.awt.Graphics2D;

import k2.b_2;

public class i_2 extends b_2 {
    public final b_2 widget;
    public boolean fade;

    public i_2(b_2 widget) {
        this.widget = widget;
        width = widget.width;
        height = widget.height;
    }

    public void Q0(boolean fade) {
        this.fade = fade;
    }

    @Override
    public void draw(Graphics2D g) {
        widget.S(x, y);
        widget.draw(g);
    }
}
