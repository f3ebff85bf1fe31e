/*
 * Generates a maze on a width-by-height grid of Cell objects during construction; the flood fill
 * crosses a side only when its open flag is false. Generation runs in stages: one random seeding
 * sweep, then a loop of rule sweeps that repeats until no 2x2 block changes, then a connect loop.
 * The connect loop floods from the top-left cell and, while some unreached cell borders a reached
 * one, clears one randomly chosen side between them and floods again. The per-cell helpers all
 * edit shared cell flags and call propagateWalls, which mirrors each false flag onto the
 * neighbouring cell. The four direction ids given to the constructor tag the sides facing
 * column+1, row+1, column-1 and row-1.
 */
package puzzle;

import java.util.ArrayList;
import java.util.Random;

public class MazeBoard {

    // class fields
    private int width = 0;
    private int height = 0;
    private int leftInt = 0;
    private int upInt = 0;
    /**
     * Each Cell receives rightSide as its left id, downSide as up, leftSide as right and upSide as
     * down, so a Cell's left fields describe its side toward column+1 and its up fields its side
     * toward row+1.
     */
    private int rightSide = 0;
    private int downSide = 0;
    private int leftSide = 0;
    private int upSide = 0;
    private int seedIntLeft = 0;
    private int seedIntRight = 0;

    // private fields
    private ArrayList<ArrayList<Cell>> cells = new ArrayList<ArrayList<Cell>>();
    /**
     * Current and next breadth layers of the flood fill, passed between steps by expandFrontier.
     */
    private ArrayList<Position> frontier = new ArrayList<Position>();
    private ArrayList<Position> nextFrontier = new ArrayList<Position>();

    /**
     * Moves gathered by collectCandidates in one sweep; cleared before each sweep.
     */
    private ArrayList<Move> candidates = new ArrayList<Move>();
    /**
     * Mode codes passed to runPhase to choose the per-cell operation.
     */
    final int modeSeed = 1;
    final int modePairCheck = 2;
    final int modeLoopCheck = 3;
    final int modeSquareCheck = 4;
    final int modeClear = 5;
    final int modeReset = 6;
    final int modeCandidates = 7;
    /**
     * Loop flag shared by both loops in generateMaze; in the connect loop, its true value also
     * tells expandFrontier to restart the fill.
     */
    private boolean changed = false;
    private int roomStartColumn = 0;
    private int generateAttempts = 0;
    private int chosenIndex = 0;
    private int seed = 0;
    Random random;
    // Constructor builds the walls, cells and sets up the fields
    public MazeBoard(int width, int height, int rightSide, int downSide, int leftSide, int upSide, int seed) {
        this.width = width;
        this.height = height;
        this.rightSide = rightSide;
        this.downSide = downSide;
        this.leftSide = leftSide;
        this.upSide = upSide;
        this.seed = seed;
        this.random = new Random();
        // The whole maze is generated before the constructor returns, so getCells is ready right
        // after construction.
        this.generateMaze();
    }

    private void generateMaze() {
        // Build the grid; cells on the edge get no wall on their outer sides
        for (int i = 0; i < this.height; i++) {
            // Rows are indexed by i and columns by ii, matching the cells.get(row).get(column)
            // access used throughout.
            ArrayList<Cell> tempLine = new ArrayList<Cell>();
            for (int ii = 0; ii < this.width; ii++) {
                // Corners are tested before edges, and each branch sees only cells that failed all
                // earlier tests. For grids at least 2 by 2, the resulting left, right, up and down
                // existence flags are true exactly when column+1, column-1, row+1 and row-1 lie
                // inside the grid.
                if ((ii == 0) && (i == 0)) {
                    // Top left corner
                    tempLine.add(ii, new Cell(true, false, true, false, ii, i, this.rightSide, this.downSide, this.leftSide, this.upSide));
                } else if ((ii == 0) && (i >= (this.height - 1))) {
                    // Bottom left corner (Bottom row, left column case)
                    tempLine.add(ii, new Cell(true, false, false, true, ii, i, this.rightSide, this.downSide, this.leftSide, this.upSide));
                } else if ((i == 0) && (ii >= (this.width - 1))) {
                    // Top right corner (Top row, right column case)
                    tempLine.add(ii, new Cell(false, true, true, false, ii, i, this.rightSide, this.downSide, this.leftSide, this.upSide));
                } else if (ii == 0) {
                    // left column (general case)
                    tempLine.add(ii, new Cell(true, false, true, true, ii, i, this.rightSide, this.downSide, this.leftSide, this.upSide));
                } else if (i == 0) {
                    // top row (general case)
                    tempLine.add(ii, new Cell(true, true, true, false, ii, i, this.rightSide, this.downSide, this.leftSide, this.upSide));
                } else if ((ii >= (this.width - 1)) && (i >= (this.height - 1))) {
                    // Lower right corner (Bottom row, right column case)
                    tempLine.add(ii, new Cell(false, true, false, true, ii, i, this.rightSide, this.downSide, this.leftSide, this.upSide));
                } else if (ii >= (this.width - 1)) {
                    // right column (general case)
                    tempLine.add(ii, new Cell(false, true, true, true, ii, i, this.rightSide, this.downSide, this.leftSide, this.upSide));
                } else if (i >= (this.height - 1)) {
                    // lower row (general case)
                    tempLine.add(ii, new Cell(true, true, false, true, ii, i, this.rightSide, this.downSide, this.leftSide, this.upSide));
                } else {
                    // general case
                    tempLine.add(ii, new Cell(true, true, true, true, ii, i, this.rightSide, this.downSide, this.leftSide, this.upSide));
                }
            }
            this.cells.add(i, tempLine);
        }
        this.runPhase(this.modeSeed); // randomly close right and down sides
        // Only the 2x2 sweep result keeps this loop going, because the pair and loop sweeps'
        // return values are ignored. The loop ends after the first pass in which carveSquare
        // changes nothing.
        do {
            this.changed = false;
            this.runPhase(this.modeClear);
            this.runPhase(this.modePairCheck);
            this.runPhase(this.modeLoopCheck);
            if (this.runPhase(this.modeSquareCheck)) { // repeat while 2x2 blocks were changed
                this.changed = true;
            }
        } while (this.changed);
        do {
            // True here makes the first expandFrontier call clear the visited marks and restart
            // from the top-left cell.
            this.changed = true;
            // flood fill from the top-left cell until it stops growing
            Boolean expanded;
            do {
                // Each call adds one breadth layer; changed is cleared after the first call, so
                // later calls continue from nextFrontier instead of restarting.
                expanded = this.expandFrontier(this.changed);
                this.changed = false;
            } while (expanded);
            // Candidates are rebuilt each round from the current visited marks.
            this.candidates.clear();
            if (this.runPhase(this.modeCandidates).equals(true)) {
                // runPhase returned true only if at least one candidate was added, so the list is
                // non-empty and nextInt gets a positive bound.
                this.chosenIndex = this.random.nextInt(this.candidates.size());
                // Clears the chosen side's flag on the unreached cell; propagateWalls then clears
                // the facing side of its reached neighbour, joining the two regions before the
                // next flood.
                this.cells.get(this.candidates.get(this.chosenIndex).getRow()).get(this.candidates.get(this.chosenIndex).getColumn()).setOpenFor(this.candidates.get(this.chosenIndex).getDirection(), false);
                this.propagateWalls();
                this.changed = true;
            } else {
                // No unreached cell borders the reached region, so the connect loop ends.
                this.changed = false;
            }
        } while (this.changed == true);
        // Visited marks are cleared once connection is finished; after this, only path flags are
        // set.
        this.runPhase(this.modeReset);
        this.clearBorderWalls();
        return;
    }

    private void clearBorderWalls() {
        for (int row = 0; row < this.height; row++) {
            for (int column = 0; column < this.width; column++) {
                // A side counts here when it exists and its open flag is false. A cell gets the
                // path flag when it has such a side toward a horizontal neighbour and another
                // toward a vertical neighbour. For example, a cell crossable only toward column+1
                // and row+1 is marked, while one crossable only toward column-1 and column+1 is
                // not.
                if (( !((this.cells.get(row).get(column).getRightOpen().equals(true)) || (this.cells.get(row).get(column).getRightWall().equals(false))) || !((this.cells.get(row).get(column).getLeftOpen().equals(true)) || (this.cells.get(row).get(column).getLeftWall().equals(false))) ) && ( !((this.cells.get(row).get(column).getDownOpen().equals(true)) || (this.cells.get(row).get(column).getDownWall().equals(false))) || !((this.cells.get(row).get(column).getUpOpen().equals(true)) || (this.cells.get(row).get(column).getUpWall().equals(false))) )) {
                    this.cells.get(row).get(column).setPath(true);
                }
            }
        }
    }

    private Boolean carveSquare(int column, int row) {
        Boolean changed = false;
        // Needs row+1 and column+1 to exist, which runPhase ensures by stopping one short in
        // square mode. The test checks the top-left cell's sides toward column+1 and row+1 and the
        // bottom-right cell's sides back toward row and column. When all four are false, the eight
        // flags on the block's four shared edges are all set to true, on both cells of each edge.
        if (this.cells.get(row).get(column).getLeftOpen().equals(false)) {
            if (this.cells.get(row).get(column).getUpOpen().equals(false)) {
                if (this.cells.get(row + 1).get(column + 1).getDownOpen().equals(false)) {
                    if (this.cells.get(row + 1).get(column + 1).getRightOpen().equals(false)) {
                        changed = true;
                        // Open the sides between the four cells of the 2x2 block
                        this.cells.get(row).get(column).setLeftOpen(changed);
                        this.cells.get(row).get(column + 1).setRightOpen(changed);
                        this.cells.get(row).get(column).setUpOpen(changed);
                        this.cells.get(row+1).get(column).setDownOpen(changed);
                        this.cells.get(row).get(column + 1).setUpOpen(changed);
                        this.cells.get(row+1).get(column+1).setDownOpen(changed);
                        this.cells.get(row+1).get(column).setLeftOpen(changed);
                        this.cells.get(row+1).get(column+1).setRightOpen(changed);
                    }
                }
            }
        }
        return changed;
    }

    private void resetCell(int column, int row) {
        this.cells.get(row).get(column).setVisited(false);
    }

    private Boolean runPhase(int mode) {
        // run the selected mode on the particular cell
        Boolean changed = false;
        // Number of final rows and columns the sweep skips.
        int maxIterations = 0;
        if (mode == this.modeSquareCheck) {
            maxIterations = 1; // square mode also reads the next row and column, so stop one short
        }
        // run the current "path sweep".  each sweep looks at all cells and performs the correct operation for the current mode.
        for (int rowInt = 0; rowInt < this.height - maxIterations; rowInt++) {
            for (int columnInt = 0; columnInt < this.width - maxIterations; columnInt++) {
                if (mode == this.modeSeed) {
                    this.removeRandomWalls(columnInt, rowInt);
                } else if (mode == this.modePairCheck) {
                    if (removeOneWall(columnInt, rowInt).equals(true)) {
                        changed = true;
                    }
                } else if (mode == this.modeLoopCheck) {
                    if (this.removeWallPair(columnInt, rowInt).equals(true)) {
                        changed = true;
                    }
                } else if (mode == this.modeSquareCheck) {
                    if (this.carveSquare(columnInt, rowInt).equals(true)) {
                        changed = true;
                    }
                } else if (mode == this.modeClear) {
                    this.clearSingleWalls(columnInt, rowInt);
                } else if (mode == this.modeReset) {
                    this.resetCell(columnInt, rowInt);
                } else if (mode == this.modeCandidates) {
                    if (this.collectCandidates(columnInt, rowInt).equals(true)) {
                        changed = true;
                    }
                }

            }
        }
        // One more full propagation after the sweep, so every mode leaves the flags mirrored
        // between neighbours.
        this.propagateWalls();
        // Stays false in the seed, clear and reset modes, whose helpers report nothing.
        return changed;
    }

    private void propagateWalls() {
        for (int rowInt = 0; rowInt < this.height; rowInt++) {
            for (int columnInt = 0; columnInt < this.width; columnInt++) {
                // Only false flags are copied; the true flags set by carveSquare are written to
                // both cells directly. Each check mirrors onto the neighbour that side faces (left
                // to column+1, up to row+1, right to column-1, down to row-1), guarded against
                // leaving the grid.
                if (this.cells.get(rowInt).get(columnInt).getLeftOpen().equals(false)) {
                    if (this.width > (columnInt + 1)) {
                        this.cells.get(rowInt).get(columnInt + 1).setRightOpen(false);
                    }
                }
                if (this.cells.get(rowInt).get(columnInt).getUpOpen().equals(false)) {
                    if (this.height > (rowInt + 1)) {
                        this.cells.get(rowInt + 1).get(columnInt).setDownOpen(false);
                    }
                }
                if (this.cells.get(rowInt).get(columnInt).getRightOpen().equals(false)) {
                    this.cells.get(rowInt).get(columnInt).setRightOpen(false);
                    if (columnInt - 1 >= 0) { //is it on the edge? if not, close the matching side of the cell to the left
                        this.cells.get(rowInt).get(columnInt - 1).setLeftOpen(false);
                    }
                }
                if (this.cells.get(rowInt).get(columnInt).getDownOpen().equals(false)) {
                    this.cells.get(rowInt).get(columnInt).setDownOpen(false);
                    if (rowInt - 1 >= 0) { //is it on the edge? if not, close the matching side of the cell above
                        this.cells.get(rowInt - 1).get(columnInt).setUpOpen(false);
                    }
                }
            }
        }
    }
    private void removeRandomWalls(int col, int row) {
        ArrayList<Integer> toRemove = new ArrayList<Integer>();
        toRemove.clear();
        // copy of the passable directions, so the loop is not affected by changes to the cell
        toRemove = (ArrayList<Integer>) this.cells.get(row).get(col).getPassableDirections().clone();
        for(int item = 0; item < toRemove.size(); item++) {
            // nextInt(30) > 20 holds for 21 to 29, that is 9 of 30 values. So each existing side
            // toward column+1 or row+1 that is still true is cleared with a 30% chance; other
            // sides are untouched.
            if ((toRemove.get(item) == this.rightSide) && (this.random.nextInt(30) > 20)) {
                this.cells.get(row).get(col).setOpenFor(this.rightSide, false);
            } else if ((toRemove.get(item) == this.downSide) && (this.random.nextInt(30) > 20)) {
                this.cells.get(row).get(col).setOpenFor(this.downSide, false);
            }
        }
        // apply to surrounding cells
        this.propagateWalls();
        return;
    }
    private void clearSingleWalls(int col, int row) {
        // Exactly two existing sides means a corner cell in a grid at least 2 by 2. Each id is
        // paired with the setter of the Cell field that stores that id (rightSide is a Cell's left
        // id, and so on), so both of the corner's existing sides end with false flags.
        if (this.cells.get(row).get(col).getExistingDirections().size() == 2) {
            // getExistingDirections is called again each time round, but it depends only on the
            // fixed has* flags, so the list does not change.
            for (int item = 0; item < this.cells.get(row).get(col).getExistingDirections().size(); item++) {
                //need to block the opposite side
                if (this.cells.get(row).get(col).getExistingDirections().get(item) == this.rightSide) {
                    this.cells.get(row).get(col).setLeftOpen(false);
                } else if (this.cells.get(row).get(col).getExistingDirections().get(item) == this.downSide) {
                    this.cells.get(row).get(col).setUpOpen(false);
                } else if (this.cells.get(row).get(col).getExistingDirections().get(item) == this.leftSide) {
                    this.cells.get(row).get(col).setRightOpen(false);
                } else if (this.cells.get(row).get(col).getExistingDirections().get(item) == this.upSide) {
                    this.cells.get(row).get(col).setDownOpen(false);
                }
            }
        }
        // apply rules
        this.propagateWalls();
        return;
    }

    private Boolean removeOneWall(int col, int row) {
        ArrayList<Integer> open = new ArrayList<Integer>();
        ArrayList<Integer> passable = new ArrayList<Integer>();
        Boolean removed = false;
        open.clear();
        passable.clear();
        // generate list of passable directions
        passable = (ArrayList<Integer>) this.cells.get(row).get(col).getPassableDirections().clone();
        // generate a list of existing directions
        open = this.cells.get(row).get(col).getExistingDirections();
        // if every side is passable, close one of them at random
        if (passable.size() == open.size()) {
            // Reached only when every existing side is still true. The cleared side is drawn
            // uniformly from them, so a four-sided cell ends with three true.
            this.cells.get(row).get(col).setOpenFor(passable.get(this.random.nextInt(passable.size())), false);
            removed = true;
        }
        // apply to surrounding cells
        this.propagateWalls();
        return removed;
    }
    private Boolean collectCandidates(int col, int row) {
        Boolean hasCandidate = false;
        // A side can be true only if it exists, so each neighbour lookup below stays inside the
        // grid.
        if (this.cells.get(row).get(col).getVisited().equals(false)) { //has not been traversed yet
            if (this.cells.get(row).get(col).getRightOpen().equals(true)) {
                if (this.cells.get(row).get(col-1).getVisited().equals(true)) { //is lined up with a visited cell

                    // The move carries the id of the side facing the visited neighbour; a cell's
                    // right fields face column-1, so a visited cell at column-1 gives leftSide.
                    // One cell can add up to four moves.
                    this.candidates.add(new Move(col, row, this.leftSide));

                    hasCandidate = true;
                }
            }
            if (this.cells.get(row).get(col).getLeftOpen().equals(true)) {
                if (this.cells.get(row).get(col+1).getVisited().equals(true)) { //is lined up with a visited cell
                    this.candidates.add(new Move(col, row, this.rightSide));
                    hasCandidate = true;
                }
            }
            if (this.cells.get(row).get(col).getDownOpen().equals(true)) {
                if (this.cells.get(row-1).get(col).getVisited().equals(true)) { //is lined up with a visited cell
                    this.candidates.add(new Move(col, row, this.upSide));
                    hasCandidate = true;
                }
            }
            if (this.cells.get(row).get(col).getUpOpen().equals(true)) {
                if (this.cells.get(row+1).get(col).getVisited().equals(true)) { //is lined up with a visited cell
                    this.candidates.add(new Move(col, row, this.downSide));
                    hasCandidate = true;
                }
            }
        }
        return hasCandidate;
    }
    private Boolean removeWallPair(int col, int row) {
        ArrayList<Integer> open = new ArrayList<Integer>();
        ArrayList<Integer> passable = new ArrayList<Integer>();
        Boolean removed = false;
        open.clear();
        passable.clear();
        passable = (ArrayList<Integer>) this.cells.get(row).get(col).getPassableDirections().clone();
        // generate a list of existing directions
        open = this.cells.get(row).get(col).getExistingDirections();
        // exactly one side is not passable
        if ((open.size() - passable.size()) == 1) {
            if (open.size() == 3) {
                // For a three-sided edge cell, one of the two sides still true is cleared at
                // random, leaving one true.
                this.cells.get(row).get(col).setOpenFor(passable.get(this.random.nextInt(passable.size())), false);
            } else if (open.size() == 4) {
                // figure out which side is currently closed and close the opposite one
                if (this.cells.get(row).get(col).getLeftOpen().equals(false)) {
                    this.cells.get(row).get(col).setRightOpen(false);
                } else if (this.cells.get(row).get(col).getRightOpen().equals(false)) {
                    this.cells.get(row).get(col).setLeftOpen(false);
                } else if (this.cells.get(row).get(col).getDownOpen().equals(false)) {
                    this.cells.get(row).get(col).setUpOpen(false);
                } else if (this.cells.get(row).get(col).getUpOpen().equals(false)) {
                    this.cells.get(row).get(col).setDownOpen(false);
                }
            }
            removed = true;
        }
        this.propagateWalls();
        return removed;
    }
    // one step of a flood fill starting at the top-left cell
    private Boolean expandFrontier(Boolean initialize) {
        // Becomes true only when this step reaches a new cell, which is the inner loop's stop test
        // in generateMaze.
        Boolean holdFlag = false;
        // A restart clears every visited mark through runPhase, then seeds the frontier with the
        // top-left cell and marks it before any neighbour is checked.
        if (initialize.equals(true)) {
            this.runPhase(this.modeReset);
            this.frontier.clear();
            this.frontier.add(new Position(0,0));
            this.cells.get(0).get(0).setVisited(true);
        } else {
            this.frontier.clear();
            // A copy is taken because nextFrontier is cleared right after; sharing one list would
            // empty the current layer.
            this.frontier=(ArrayList<Position>)this.nextFrontier.clone();
        }
        this.nextFrontier.clear();
        if (this.frontier.size()>0) {
            for (int listItem = 0; listItem < this.frontier.size(); listItem++) {
                // Only existing sides with false flags are followed, so each neighbour index stays
                // in range. A neighbour is marked visited when queued, so no cell enters
                // nextFrontier twice.
                for (int ii = 0; ii < this.cells.get(this.frontier.get(listItem).getRow()).get(this.frontier.get(listItem).getColumn()).getBlockedDirections().size(); ii++) {
                    if (this.cells.get(this.frontier.get(listItem).getRow()).get(this.frontier.get(listItem).getColumn()).getBlockedDirections().get(ii).equals(this.rightSide)) {
                        //add right (+X)
                        if (this.cells.get(this.frontier.get(listItem).getRow()).get(this.frontier.get(listItem).getColumn() + 1).getVisited().equals(false)) {
                            this.cells.get(this.frontier.get(listItem).getRow()).get(this.frontier.get(listItem).getColumn() + 1).setVisited(true);
                            this.nextFrontier.add(new Position(this.frontier.get(listItem).getColumn() + 1, this.frontier.get(listItem).getRow()));
                            holdFlag = true;
                        }
                    } else if (this.cells.get(this.frontier.get(listItem).getRow()).get(this.frontier.get(listItem).getColumn()).getBlockedDirections().get(ii).equals(this.leftSide)) {
                        //add left (-X)
                        if (this.cells.get(this.frontier.get(listItem).getRow()).get(this.frontier.get(listItem).getColumn() - 1).getVisited().equals(false)) {
                            this.cells.get(this.frontier.get(listItem).getRow()).get(this.frontier.get(listItem).getColumn() - 1).setVisited(true);
                            this.nextFrontier.add(new Position(this.frontier.get(listItem).getColumn() - 1, this.frontier.get(listItem).getRow()));
                            holdFlag = true;
                        }
                    } else if (this.cells.get(this.frontier.get(listItem).getRow()).get(this.frontier.get(listItem).getColumn()).getBlockedDirections().get(ii).equals(this.downSide)) {
                        //add down (+Z)
                        if (this.cells.get(this.frontier.get(listItem).getRow() + 1).get(this.frontier.get(listItem).getColumn()).getVisited().equals(false)) {
                            this.cells.get(this.frontier.get(listItem).getRow() + 1).get(this.frontier.get(listItem).getColumn()).setVisited(true);
                            this.nextFrontier.add(new Position(this.frontier.get(listItem).getColumn(), this.frontier.get(listItem).getRow() + 1));
                            holdFlag = true;
                        }
                    } else if (this.cells.get(this.frontier.get(listItem).getRow()).get(this.frontier.get(listItem).getColumn()).getBlockedDirections().get(ii).equals(this.upSide)) {
                        //add up (-Z)
                        if (this.cells.get(this.frontier.get(listItem).getRow() - 1).get(this.frontier.get(listItem).getColumn()).getVisited().equals(false)) {
                            this.cells.get(this.frontier.get(listItem).getRow() - 1).get(this.frontier.get(listItem).getColumn()).setVisited(true);
                            this.nextFrontier.add(new Position(this.frontier.get(listItem).getColumn(), this.frontier.get(listItem).getRow() - 1));
                            holdFlag = true;
                        }
                    }
                }
            }
        }
        return holdFlag;
    }


    // Return method for the completed maze
    public ArrayList<ArrayList<Cell>> getCells() {
        // Returns the board's own list, so changes made by the caller affect this board.
        return this.cells;
    }
}
