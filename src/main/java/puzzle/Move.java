/*
 * Records one candidate change: a cell's column and row and the direction id of the side to clear,
 * which is later passed to Cell.setOpenFor.
 */
package puzzle;

public class Move {
    private int moveColumn;
    private int moveRow;
    private int moveDirection;
    // constructor
    Move(int column, int row, int direction) {
        this.moveColumn = column;
        this.moveRow = row;
        this.moveDirection = direction;
    }
    // getters
    public int getColumn() {
        return this.moveColumn;
    }
    public int getRow() {
        return this.moveRow;
    }
    public int getDirection() {
        return this.moveDirection;
    }
}
