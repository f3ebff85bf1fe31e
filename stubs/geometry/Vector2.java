// Stand-in for the engine's 2D point, as the sprites' positions use it.
package geometry;

public class Vector2 {
    public float x;
    public float y;

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
