/*
 * Holds a marble's grid column as x and its row as y, plus its color and type. Each construction
 * prints these values to standard output.
 */
package app.marble;

import game.MarbleType;

public class Marble {
    public int x;
    public int y;
    public String color;
    public MarbleType type;

    public Marble(int column, int row, String color, MarbleType type) {
        this.x = column;
        this.y = row;
        this.color = color;
        this.type = type;

        System.out.println(
                "DimensionMarbles pos_x:" + column +
                        " pos_y:" + row +
                        " color:" + color +
                        " type:" + type
        );

    }
}
