/*
 * Builds twenty 8-column, 12-row mazes, checking that neighbours agree on each shared wall and
 * that a breadth-first walk from cell (0,0) through passages reaches all 96 cells; another test
 * closes sides of single cells and checks their tile index.
 */
package puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;

import org.junit.Test;

public class MazeBoardTest {

    @Test
    public void everyCellIsReachableAndNeighboursAgreeOnTheirSharedWall() {
        for (int run = 0; run < 20; run++) {
            ArrayList<ArrayList<Cell>> cells = new MazeBoard(8, 12, 1, 2, 3, 4, 96).getCells();
            for (int row = 0; row < 12; row++) {
                for (int col = 0; col < 8; col++) {
                    if (col + 1 < 8) {
                        // A cell's left flag must equal its next-column neighbour's right flag, as
                        // its up flag must equal its next-row neighbour's down flag.
                        assertEquals(cells.get(row).get(col).getLeftOpen(), cells.get(row).get(col + 1).getRightOpen());
                    }
                    if (row + 1 < 12) {
                        assertEquals(cells.get(row).get(col).getUpOpen(), cells.get(row + 1).get(col).getDownOpen());
                    }
                }
            }
            // A side that exists and is not open is a passage: 1 leads to the next column, 2 to the
            // next row, 3 and 4 back.
            boolean[][] seen = new boolean[12][8];
            Deque<int[]> todo = new ArrayDeque<>();
            todo.add(new int[] {0, 0});
            seen[0][0] = true;
            int reached = 1;
            while (!todo.isEmpty()) {
                int[] at = todo.poll();
                for (int side : cells.get(at[0]).get(at[1]).getBlockedDirections()) {
                    int row = at[0] + (side == 2 ? 1 : side == 4 ? -1 : 0);
                    int col = at[1] + (side == 1 ? 1 : side == 3 ? -1 : 0);
                    // There is no bounds check, so a passage leading off the board would throw and
                    // fail the test.
                    if (!seen[row][col]) {
                        seen[row][col] = true;
                        reached++;
                        todo.add(new int[] {row, col});
                    }
                }
            }
            // 96 is 8 × 12, so every cell must connect to (0,0).
            assertEquals(96, reached);
        }
    }

    @Test
    public void aCellsTileIndexCountsItsWallsAndMissingSidesOnce() {
        // A top-left cell: sides with ids 1 and 2 exist, 3 and 4 are off the board.
        Cell corner = new Cell(true, false, true, false, 0, 0, 1, 2, 3, 4);
        corner.setOpenFor(1, false);
        // The expected values fit a weight of 2^(k−1) for side k: 14 = 2 + 4 + 8 counts every side
        // but side 1, and the inner cell's 3 = 1 + 2 counts sides 1 and 2.
        assertEquals(2 + 4 + 8, corner.getIndex());
        corner.setOpenFor(2, false);
        assertEquals(14, corner.getIndex());

        Cell inner = new Cell(true, true, true, true, 1, 1, 1, 2, 3, 4);
        inner.setOpenFor(3, false);
        inner.setOpenFor(4, false);
        assertEquals(3, inner.getIndex());
        assertTrue(inner.getBlockedDirections().containsAll(java.util.List.of(3, 4)));
    }
}
