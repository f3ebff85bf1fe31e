// Stand-in for the engine's stage: the screen-fixed actors, drawn in the order added; a touch
// goes to the topmost actor under it that has listeners.
package scene;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import engine.Services;
import k2.b_2;
import viewport.Viewport;

public class Stage {
    public final Viewport viewport;
    public final List<b_2> actors = new ArrayList<>();

    public Stage(Viewport viewport) {
        this.viewport = viewport;
    }

    // Adds the actor on top, taking it off any stage it was on.
    public void P(b_2 actor) {
        actor.N();
        actors.add(actor);
        actor.stage = this;
    }

    // The actors here run no actions.
    public void act() {
    }

    public void draw() {
        Graphics2D g = Services.gl.graphics();
        g.transform(viewport.getCamera().projection);
        for (b_2 actor : new ArrayList<>(actors)) {
            actor.draw(g);
        }
        g.dispose();
    }

    public boolean touch(float x, float y) {
        for (int i = actors.size() - 1; i >= 0; i--) {
            b_2 actor = actors.get(i);
            if (!actor.listeners.isEmpty() && actor.hit(x, y)) {
                actor.fire();
                return true;
            }
        }
        return false;
    }
}
