/*
 * Holds the state of one maze cell: for each of its four sides, whether that side exists, a
 * direction id and an open flag, plus a visited mark used by a flood fill. An existing side's open
 * flag starts true, and the setters change a flag only on an existing side, so a side that does
 * not exist keeps false throughout. The three list getters report side ids in the fixed order
 * left, up, right, down, filtered by existence and by the open flag. getIndex packs the sides into
 * a bit sum that is cached on first use.
 */
package puzzle;

import java.util.ArrayList;

public class Cell {
    //private fields
    private int column;
    private int row;
    private int leftId = 0;
    private int upId = 0;
    private int rightId = 0;
    private int downId = 0;
    /**
     * Existence flags are set once in the constructor and never changed, so getExistingDirections
     * returns the same list on every call.
     */
    private Boolean hasLeft;
    private Boolean hasRight;
    private Boolean hasUp;
    private Boolean hasDown;
    private Boolean visitedFlag = false;
    /**
     * The constructor copies the matching existence flag into each of these, so they start true
     * only for existing sides.
     */
    private Boolean leftOpen = false;
    private Boolean upOpen = false;
    private Boolean rightOpen = false;
    private Boolean downOpen = false;
    /**
     * -1 means getIndex has not run yet; once set, it is never reset.
     */
    private int cachedIndex = -1;
    private int leftMark = 0;
    private int upMark = 0;
    private int rightMark = 0;
    private boolean pathFlag = false;
    private boolean doneFlag = false;
    private int counter = 0;
    private Boolean excludedBase = false;
    private Boolean rightExcluded = false;
    private Boolean leftExcluded = false;
    private Boolean downExcluded = false;
    private Boolean upExcluded = false;
    private Boolean noWallValue = false;

    // Constructor
    Cell(Boolean leftWall, Boolean rightWall, Boolean upWall, Boolean downWall, int col, int row, int leftId, int upId, int rightId, int downId) {
        // The four wall arguments are unboxed through equals, so none of them may be null.
        this.hasLeft = leftWall;
        this.hasUp = upWall;
        this.hasRight = rightWall;
        this.hasDown = downWall;
        if (this.hasLeft.equals(true)) {
            this.leftOpen = true;
        } else {
            this.leftOpen = noWallValue;
        }
        if (this.hasUp.equals(true)) {
            this.upOpen = true;
        } else {
            this.upOpen = noWallValue;
        }
        if (this.hasRight.equals(true)) {
            this.rightOpen = true;
        } else {
            this.rightOpen = noWallValue;
        }
        if (this.hasDown.equals(true)) {
            this.downOpen = true;
        } else {
            this.downOpen = noWallValue;
        }
        this.column = col;
        this.row = row;
        this.leftId = leftId;
        this.upId = upId;
        this.rightId = rightId;
        this.downId = downId;
    }

    // Getters and Setters
    public Boolean getRightOpen() {
        return this.rightOpen;
    }
    public int getIndex(){
        // After the first call this returns the cached sum, even if open flags have changed since.
        if (cachedIndex >= 0) {
            return cachedIndex;
        } else {
            cachedIndex = 0;
            if (this.leftExcluded.equals(true) == false) {
                // Count the left side when it has no wall or is open
                if (this.hasLeft.equals(false) || this.leftOpen.equals(true)) {
                    // Each counted side adds 2 to the power of its id, shifted right once, which
                    // is bit id-1. With ids 1, 2, 3 and 4 the sides add 1, 2, 4 and 8, so a cell
                    // counting all four returns 15. An id of 0 adds 1 >> 1 = 0.
                    cachedIndex += (int) Math.pow(2, this.leftId) >> 1;
                }
            }
            if (this.upExcluded.equals(true) == false) {
                // Count the up side when it has no wall or is open
                if (this.hasUp.equals(false) || this.upOpen.equals(true)) {
                    cachedIndex += (int) Math.pow(2, this.upId) >> 1;
                }
            }
            if (this.rightExcluded.equals(true) == false) {
                // Count the right side when it has no wall or is open
                if (this.hasRight.equals(false) || this.rightOpen.equals(true)) {
                    cachedIndex += (int) Math.pow(2, this.rightId) >> 1;
                }
            }
            if (this.downExcluded.equals(true) == false) {
                // Count the down side when it has no wall or is open
                if (this.hasDown.equals(false) || this.downOpen.equals(true)) {
                    cachedIndex += (int) Math.pow(2, this.downId) >> 1;
                }
            }
            return cachedIndex;
        }
    }

    public Boolean getDownOpen() {
        return this.downOpen;
    }

    public Boolean getVisited() {
        return this.visitedFlag;
    }
    public Boolean getLeftOpen() {
        return this.leftOpen;
    }
    public Boolean getRightWall() { return this.hasRight; }
    public Boolean getDownWall() { return this.hasDown; }
    public Boolean getLeftWall() { return this.hasLeft; }
    public Boolean getUpWall() { return this.hasUp; }
    public Boolean getUpOpen() {
        return this.upOpen;
    }
    /**
     * Lists the sides that exist inside the grid, whatever their open state.
     */
    public ArrayList<Integer> getExistingDirections() {
        ArrayList<Integer> openSet = new ArrayList<Integer>();
        openSet.clear();
        if (hasLeft) {
            openSet.add(leftId);
        }
        if (hasUp) {
            openSet.add(upId);
        }
        if (hasRight) {
            openSet.add(rightId);
        }
        if (hasDown) {
            openSet.add(downId);
        }
        return openSet;
    }
    /**
     * Ids of existing sides whose open flag is false; MazeBoard's flood fill steps through exactly
     * these sides.
     */
    public ArrayList<Integer> getBlockedDirections() {
        ArrayList<Integer> blockedSet = new ArrayList<Integer>();
        blockedSet.clear();
        if ((hasLeft) && (!leftOpen)) {
            blockedSet.add(leftId);
        }
        if ((hasUp) && (!upOpen)) {
            blockedSet.add(upId);
        }
        if ((hasRight) && (!rightOpen)) {
            blockedSet.add(rightId);
        }
        if ((hasDown) && (!downOpen)) {
            blockedSet.add(downId);
        }
        return blockedSet;
    }
    // Setters
    public void setRightOpen(Boolean value) {
        // A call on a missing side is ignored, so that side's flag stays false.
        if (hasRight == true) {
            this.rightOpen = value;
        }
    }
    public void setPath(Boolean value) {
        this.pathFlag = value;
    }
    public void setDownOpen(Boolean value) {
        if (hasDown == true) {
            this.downOpen = value;
        }

    }
    /**
     * MazeBoard clears this before each flood fill and sets it as cells are reached.
     */
    public void setVisited(Boolean value) {
        this.visitedFlag = value;
    }
    public void setLeftOpen(Boolean value) {
        if (hasLeft == true) {
            this.leftOpen = value;
        }
    }
    public void setUpOpen(Boolean value) {
        if (hasUp == true) {
            this.upOpen = value;
        }
    }
    public void setOpenFor(int dir, Boolean value) {
        // Ids are compared in the order left, right, up, down, so the first field holding dir
        // wins; an id matching no side changes nothing.
        if (dir == leftId) {
            this.setLeftOpen(value);
        } else if (dir == rightId) {
            this.setRightOpen(value);
        } else if (dir == upId) {
            this.setUpOpen(value);
        } else if (dir == downId) {
            this.setDownOpen(value);
        }
    }
    /**
     * Ids of existing sides whose open flag is still true; among existing sides, this is the
     * complement of getBlockedDirections.
     */
    public ArrayList<Integer> getPassableDirections() {
        ArrayList<Integer> openSet = new ArrayList<Integer>();
        openSet.clear();
        if ((hasLeft) && (leftOpen)) {
            openSet.add(leftId);
        }
        if ((hasUp) && (upOpen)) {
            openSet.add(upId);
        }
        if ((hasRight) && (rightOpen)) {
            openSet.add(rightId);
        }
        if ((hasDown) && (downOpen)) {
            openSet.add(downId);
        }
        return openSet;
    }
}
