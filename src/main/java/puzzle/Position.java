/*
 * Holds a grid cell's column and row for the flood fill; the constructor takes the column first.
 */
package puzzle;

public class Position {
    private int row;
    private int column;
    // constructor
    Position(int column, int row) {
        this.column = column;
        this.row = row;
    }
    // getters
    public int getRow() {
        return this.row;
    }
    public int getColumn() {
        return this.column;
    }
}
