// Stand-in for the engine's table: centres its actors in its area less its top padding; with
// fill parent its area is the stage's size.
package l2;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import k2.b_2;

public class n_2 extends b_2 {
    public final List<b_2> children = new ArrayList<>();
    private boolean fillParent;
    private float padTop;

    public void u0(boolean fillParent) {
        this.fillParent = fillParent;
    }

    public void v0(b_2 actor) {
        children.add(actor);
    }

    public void M0(float padTop) {
        this.padTop = padTop;
    }

    @Override
    public void draw(Graphics2D g) {
        if (fillParent && stage != null) {
            width = stage.viewport.width;
            height = stage.viewport.height;
        }
        for (b_2 child : children) {
            child.S(x + (width - child.width) / 2, y + (height - padTop - child.height) / 2);
            child.draw(g);
        }
    }
}
