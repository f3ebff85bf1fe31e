/*
 * A mutable pair of public int fields; every new instance starts at first 1, second 2.
 */
package app.board;

public class IntPair {
    public int first = 1;
    public int second = 2;
}
