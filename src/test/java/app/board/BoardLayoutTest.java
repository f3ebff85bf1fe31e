/*
 * Checks that the launcher's layout is 8 by 12 cells, and that takeRandomCell hands out each inner
 * cell once until resetCells refills the pool.
 */
package app.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import app.marble.Position;

public class BoardLayoutTest {

    @Test
    public void freeCellsAreTheInnerOnesEachHandedOutOnceUntilReset() {
        BoardLayout layout = new Launcher(new java.io.File("target/unused.properties")).getSettings();
        assertEquals(8, layout.cellsX);
        assertEquals(12, layout.cellsY);
        layout.resetCells();
        Set<String> taken = new HashSet<>();
        // There are 7 by 11 inner cells, with x from 1 to 7 and y from 1 to 11, because row and
        // column 0 are excluded; a repeated cell would make the set add fail.
        for (int i = 0; i < 7 * 11; i++) {
            Position cell = layout.takeRandomCell();
            assertTrue(cell.x >= 1 && cell.x < 8 && cell.y >= 1 && cell.y < 12);
            assertTrue(taken.add(cell.x + "," + cell.y));
        }
        // Once every inner cell is taken, the next draw throws IllegalArgumentException; after
        // resetCells a draw succeeds again.
        try {
            layout.takeRandomCell();
            throw new AssertionError("no free cell was left");
        } catch (IllegalArgumentException expected) {
            // none left
        }
        layout.resetCells();
        layout.takeRandomCell();
    }
}
