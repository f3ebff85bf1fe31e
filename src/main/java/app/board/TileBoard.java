/*
 * Builds, once per instance, a table of outline polygons for sixteen tile indices on a 95-unit
 * square board, and getTiles reads from it. For the filled indices, each set bit adds a 4-unit
 * strip along one edge: 1 along x = 95, 2 along y = 0, 4 along x = 0 and 8 along y = 95. Every
 * corner that no strip covers gets its own 4-by-4 square, and indices 7, 11, 13, 14 and 15 stay
 * empty.
 */
package app.board;

import java.util.ArrayList;

public class TileBoard {
    // per tile index, a list of polygons given as flat x,y coordinate pairs
    private final ArrayList<ArrayList<float[]>> tiles;
    /**
     * Width of every edge strip and side of every corner square, set to 4 by the constructor.
     */
    private final float tile_size;
    /**
     * Board side length, 95. The far-edge strips and squares start at board_size - tile_size,
     * which is 91.
     */
    private final float board_size;

    /**
     * Each tiles.add(k, ...) and get(k).add(j, ...) runs when the list holds exactly k or j items,
     * so it appends. Moving a call earlier would make add throw IndexOutOfBoundsException.
     */
    public TileBoard() {
        tiles = new ArrayList<>();

        // Both sizes are assigned before any array below reads them, because the coordinates are
        // computed from them at this point.
        tile_size = 4;
        board_size = 95;
        // Index 0 has no strips, so it holds only the four corner squares: (0,0)-(4,4),
        // (0,91)-(4,95), (91,91)-(95,95) and (91,0)-(95,4).
        tiles.add(0, new ArrayList<>());
        tiles.get(0).add(0, new float[] {
                0, 0, 0, tile_size, tile_size, tile_size, tile_size, 0
        });
        tiles.get(0).add(1, new float[] {
                0, board_size - tile_size, 0, board_size, tile_size, board_size, tile_size, board_size - tile_size
        });
        tiles.get(0).add(2, new float[] {
                board_size - tile_size, board_size - tile_size, board_size - tile_size, board_size, board_size, board_size, board_size, board_size - tile_size
        });
        tiles.get(0).add(3, new float[] {
                board_size - tile_size, 0, board_size - tile_size, tile_size, board_size, tile_size, board_size, 0
        });
        tiles.add(1, new ArrayList<>());
        tiles.get(1).add(0, new float[] {
                0, 0, 0, tile_size, tile_size, tile_size, tile_size, 0
        });
        tiles.get(1).add(1, new float[] {
                0, board_size - tile_size, 0, board_size, tile_size, board_size, tile_size, board_size - tile_size
        });
        // The strip for bit 1 runs from x = 91 to 95 over the full height, which covers both
        // corners on that side.
        tiles.get(1).add(2, new float[] {
                board_size - tile_size, 0, board_size - tile_size, board_size, board_size, board_size, board_size, 0
        });
        tiles.add(2, new ArrayList<>());
        tiles.get(2).add(0, new float[] {
                0, board_size, 0, board_size - tile_size, tile_size, board_size - tile_size, tile_size, board_size
        });
        tiles.get(2).add(1, new float[] {
                board_size - tile_size, board_size, board_size - tile_size, board_size - tile_size, board_size, board_size - tile_size, board_size, board_size
        });
        tiles.get(2).add(2, new float[] {
                board_size, tile_size, 0, tile_size, 0, 0, board_size, 0
        });
        tiles.add(3, new ArrayList<>());
        tiles.get(3).add(0, new float[]{
                0, board_size, 0, board_size - tile_size, tile_size, board_size - tile_size, tile_size, board_size
        });
        // Two adjacent strips merge into one six-vertex L, here the y = 0 strip and the x = 95
        // strip, traced (0,4), (91,4), (91,95), (95,95), (95,0), (0,0).
        tiles.get(3).add(1, new float[]{
                0, tile_size, board_size - tile_size, tile_size, board_size - tile_size, board_size, board_size, board_size, board_size, 0, 0, 0
        });
        tiles.add(4, new ArrayList<>());
        tiles.get(4).add(0, new float[]{
                board_size - tile_size, board_size - tile_size, board_size - tile_size, board_size, board_size, board_size, board_size, board_size - tile_size
        });
        tiles.get(4).add(1, new float[]{
                board_size - tile_size, 0, board_size - tile_size, tile_size, board_size, tile_size, board_size, 0
        });
        tiles.get(4).add(2, new float[]{
                0, 0, 0, board_size, tile_size, board_size, tile_size, 0
        });
        tiles.add(5, new ArrayList<>());
        tiles.get(5).add(0, new float[]{
                0, 0, 0, board_size, tile_size, board_size, tile_size, 0
        });
        tiles.get(5).add(1, new float[]{
                board_size - tile_size, 0, board_size - tile_size, board_size, board_size, board_size, board_size, 0
        });
        tiles.add(6, new ArrayList<>());
        tiles.get(6).add(0, new float[]{
                board_size - tile_size, board_size, board_size - tile_size, board_size - tile_size, board_size, board_size - tile_size, board_size, board_size
        });
        tiles.get(6).add(1, new float[]{
                0, board_size, 0, 0, board_size, 0, board_size, tile_size, tile_size, tile_size, tile_size, board_size
        });
        // The empty list keeps index 8 at position 8, so getTiles(7) returns this empty list
        // rather than null.
        tiles.add(7, new ArrayList<>());
        tiles.add(8, new ArrayList<>());
        tiles.get(8).add(0, new float[]{
                0, tile_size, 0, 0, tile_size, 0, tile_size, tile_size
        });
        tiles.get(8).add(1, new float[]{
                board_size - tile_size, tile_size, board_size - tile_size, 0, board_size, 0, board_size, tile_size
        });
        tiles.get(8).add(2, new float[]{
                0, board_size, 0, board_size - tile_size, board_size, board_size - tile_size, board_size, board_size
        });
        tiles.add(9, new ArrayList<>());
        tiles.get(9).add(0, new float[]{
                0, 0, 0, tile_size, tile_size, tile_size, tile_size, 0
        });
        tiles.get(9).add(1, new float[]{
                0, board_size - tile_size, board_size - tile_size, board_size - tile_size, board_size - tile_size, 0, board_size, 0, board_size, board_size, 0, board_size
        });
        tiles.add(10, new ArrayList<>());
        // Opposite strips, here along y = 0 and y = 95, reach all four corners, so index 10 needs
        // no squares and stays as two rectangles.
        tiles.get(10).add(0, new float[]{
                0, 0, 0, tile_size, board_size, tile_size, board_size, 0
        });
        tiles.get(10).add(1, new float[]{
                0, board_size - tile_size, 0, board_size, board_size, board_size, board_size, board_size - tile_size
        });
        tiles.add(11, new ArrayList<>());
        tiles.add(12, new ArrayList<>());
        tiles.get(12).add(0, new float[]{
                board_size - tile_size, 0, board_size - tile_size, tile_size, board_size, tile_size, board_size, 0
        });
        tiles.get(12).add(1, new float[]{
                0, 0, 0, board_size, board_size, board_size, board_size, board_size - tile_size, tile_size, board_size - tile_size, tile_size, 0
        });
        tiles.add(13, new ArrayList<>());
        tiles.add(14, new ArrayList<>());
        tiles.add(15, new ArrayList<>());
    }

    /**
     * Returns the list the board itself holds, so changes a caller makes to it or to its arrays
     * show up in later calls. An index outside 0 to 15 makes ArrayList.get throw
     * IndexOutOfBoundsException.
     */
    public ArrayList<float[]> getTiles(int tileIndex) {
        return tiles.get(tileIndex);
    }
}
