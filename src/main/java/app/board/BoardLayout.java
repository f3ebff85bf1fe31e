/*
 * Holds board geometry derived from a fixed 96-pixel cell and the screen size, plus a pool of
 * interior cells handed out at random. computeLayout must run after screenWidth and screenHeight
 * are set and before resetCells, which reads cellsX and cellsY.
 */
package app.board;

import app.marble.Position;

public class BoardLayout {


    public float scale = 32.0f;
    public final int spriteSize = 72;
    public final int cellSize = 96;

    public int marbleOffset = 0;
    public int targetOffset = 0;
    public int columns = 0;
    public int rows = 0;

    public int screenWidth = 768;
    public int screenHeight = 0;
    public int cellsX = 0;
    public int cellsY = 0;
    public int hudHeight = 0;
    public int titleY = 0;

    private java.util.ArrayList<Position> freeCells = new java.util.ArrayList<>();


    public String[] colorNames = new String[] {
            "red",
            "green",
            "blue",
            "yellow"
    };

    public void computeLayout() {

        cellsX = screenWidth / cellSize;
        // While screenHeight is 0 this gives (0 - 96) / 96 = -1.
        cellsY = (screenHeight - cellSize) / cellSize;
        // For a 768 by 1280 screen: cellsX = 8, cellsY = 1184 / 96 = 12, hudHeight = (1280 - 1152)
        // / 2 = 64, and titleY = 14.
        hudHeight = (screenHeight - cellsY * cellSize) / 2;
        titleY = hudHeight - 50;

        marbleOffset = (cellSize / 2);
        targetOffset = (spriteSize / 6);
    }

    public void resetCells() {

        freeCells.clear();

        // Index 0 is skipped on both axes, so an 8 by 12 grid gives 7 * 11 = 77 cells.
        for(int x = 1; x < cellsX; x++) {
            for(int y = 1; y < cellsY; y++) {
                freeCells.add(new Position(x, y));
            }
        }
    }

    public Position takeRandomCell() {
        java.util.Random rng = new java.util.Random();
        // Random.nextInt throws IllegalArgumentException on an empty pool, so take no more cells
        // than resetCells added.
        int index = rng.nextInt(freeCells.size());
        Position randCell = freeCells.get(index);
        freeCells.remove(index);

        return randCell;
    }


}
