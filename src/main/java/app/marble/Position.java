/*
 * A mutable integer x and y pair, filled by its constructor.
 */
package app.marble;

public class Position {
    public int x;
    public int y;

    public Position(int posX, int posY) {
        this.x = posX;
        this.y = posY;
    }
}
