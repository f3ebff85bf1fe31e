/*
 * A mutable pair of integer x and y values.
 */
package app.marble;

public class Coordinate {
    public int x;
    public int y;

    public Coordinate(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
