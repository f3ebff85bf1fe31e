// Stand-in for the engine's scene actor: a box at x, y (its lower left corner, y up) on a stage.
package k2;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import m2.c_2;
import scene.Stage;

public class b_2 {
    public float x;
    public float y;
    public float width;
    public float height;
    public Stage stage;
    public final List<c_2> listeners = new ArrayList<>();

    // Sets the position.
    public void S(float x, float y) {
        this.x = x;
        this.y = y;
    }

    // The width.
    public float C() {
        return width;
    }

    // The height.
    public float x() {
        return height;
    }

    // Adds a change listener.
    public boolean l(c_2 listener) {
        return listeners.add(listener);
    }

    // Takes the actor off its stage.
    public boolean N() {
        boolean removed = stage != null && stage.actors.remove(this);
        stage = null;
        return removed;
    }

    public boolean hit(float px, float py) {
        return px >= x && px < x + width && py >= y && py < y + height;
    }

    public void fire() {
        for (c_2 listener : new ArrayList<>(listeners)) {
            listener.b(new c_2.a_2(), this);
        }
    }

    public void draw(Graphics2D g) {
    }
}
