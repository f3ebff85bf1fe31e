/*
 * Plays levels headless through Play, touching the menu to start them and reading MazeScreen's
 * private marble and ring lists by reflection. The tests cover maze building, the countdown before
 * the game timer, tilt moving a marble, a marble finishing only on its own ring, winning, running
 * out of time, time formatting, and how winning updates the stored level count.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyType;
import org.junit.Test;

import app.board.Launcher;
import app.board.Play;
import app.marble.ClickableRegion;
import app.marble.PhysicsObject;
import puzzle.Cell;

public class LevelPlayTest {

    /**
     * Touches PLAY and then 1, returning while level 1 is still counting down.
     */
    private static Play startLevelOne() throws IOException {
        Play play = new Play(true);
        play.touch("PLAY");
        play.touch("1");
        return play;
    }

    /**
     * Runs real-time frames for up to ten seconds until the level page reports started, so the
     * countdown is over when it returns.
     */
    private static Play playLevelOne() throws Exception {
        Play play = startLevelOne();
        assertTrue(play.runUntil(() -> play.game.levelPage.started, 10000));
        return play;
    }

    /**
     * Reads a private list field of MazeScreen by name; the cast is unchecked, so a wrong element
     * type fails only where an element is used.
     */
    @SuppressWarnings("unchecked")
    private static <T> List<T> field(MazeScreen screen, String name) throws ReflectiveOperationException {
        Field field = MazeScreen.class.getDeclaredField(name);
        field.setAccessible(true);
        return (List<T>) field.get(screen);
    }

    // Puts the marble, at rest, on the middle of the ring.
    private static void moveOntoRing(PhysicsObject marble, ClickableRegion ring) {
        // Adding 36 to the ring's corner and dividing by 32 gives the world position, so a corner
        // at 100,200 becomes 4.25,7.375; zeroing the velocity keeps the marble from rolling off
        // before the next frame.
        marble.getBody().body.setTransform(new Vec2((ring.x + 36) / 32f, (ring.y + 36) / 32f), 0);
        marble.getBody().setLinearVelocity(0, 0);
    }

    @Test
    public void aLevelBuildsItsMazeAndMarblesThenCountsDownToTheGameTimer() throws Exception {
        Play play = startLevelOne();
        MazeScreen level = play.game.levelPage;
        // The maze has 12 rows of 8 cells, and each cell's tile adds one static body per wall
        // polygon. So the static count equals the summed polygon counts, and the single marble's
        // body makes up the total.
        List<java.util.ArrayList<Cell>> rows = level.mazeGenerator.getCells();
        assertEquals(12, rows.size());
        int walls = 0;
        for (List<Cell> row : rows) {
            assertEquals(8, row.size());
            for (Cell cell : row) {
                walls += play.launcher.getProgress().getTiles(cell.getIndex()).size();
            }
        }
        int statics = 0;
        for (Body body = play.game.physicsWorld.world.getBodyList(); body != null; body = body.getNext()) {
            statics += body.getType() == BodyType.STATIC ? 1 : 0;
        }
        assertEquals(walls, statics);
        assertEquals(walls + 1, play.game.physicsWorld.world.getBodyCount());
        // Level 1 has one marble, and its label matches the first ring's.
        List<PhysicsObject> marbles = field(level, "marbleBodies");
        List<ClickableRegion> rings = field(level, "targetAreas");
        assertEquals(1, marbles.size());
        assertEquals(marbles.get(0).getLabel(), rings.get(0).getLabel());
        // Before play, the level title, the instructions and a countdown starting at 6 are shown.
        assertTrue(play.texts().contains("LEVEL 1"));
        assertTrue(play.texts().contains("Control the marbles by moving your device.\nTry to direct the marbles to the correct circles."));
        assertTrue(play.texts().contains("6"));
        // Once the level has started, the countdown and instructions are gone and the game timer
        // reads 20, or 19 if a second has already passed.
        assertTrue(play.runUntil(() -> level.started, 10000));
        play.frames(1);
        assertTrue(play.texts().contains("00:20") || play.texts().contains("00:19"));
        assertFalse(play.texts().contains("1"));
        assertFalse(play.texts().stream().anyMatch(t -> t.startsWith("Control the marbles")));
    }

    @Test
    public void tiltMovesTheMarbleWallsStopItAndOnlyItsOwnRingTakesIt() throws Exception {
        Play play = playLevelOne();
        MazeScreen level = play.game.levelPage;
        PhysicsObject marble = field(level, "marbleBodies").stream().map(PhysicsObject.class::cast).findFirst().get();
        ClickableRegion ring = field(level, "targetAreas").stream().map(ClickableRegion.class::cast).findFirst().get();
        // A device x of -4 gives the marble an x velocity of 8 and no y velocity, so the reading
        // is negated and doubled; after 90 frames the marble is still within the 768-wide board.
        play.host.device.x = -4f;
        play.frames(1);
        assertEquals(8f, marble.getBody().body.getLinearVelocity().x, 1e-6);
        assertEquals(0f, marble.getBody().body.getLinearVelocity().y, 1e-6);
        play.frames(90);
        assertTrue(marble.getPosition().x + 72 <= 768);
        play.host.device.x = 0f;

        // Relabelling the marble to another colour and placing it on the ring leaves it unfinished
        // and the ring enabled. Restoring its label finishes it, removes its body and disables the
        // ring.
        String colour = marble.getLabel();
        marble.setLabel(colour.equals("red") ? "blue" : "red");
        moveOntoRing(marble, ring);
        play.frames(1);
        assertFalse(marble.isFinished());
        assertTrue(ring.getEnabled());
        marble.setLabel(colour);
        play.frames(1);
        assertTrue(marble.isFinished());
        assertNull(marble.getBody());
        assertFalse(ring.getEnabled());
    }

    @Test
    public void winningUnlocksTheNextLevelAndOffersIt() throws Exception {
        Play play = playLevelOne();
        MazeScreen level = play.game.levelPage;
        // Placing the only marble on its ring wins level 1 and stores 2 at once, so a fresh
        // Launcher on the same file reads it back.
        moveOntoRing((PhysicsObject) field(level, "marbleBodies").get(0), (ClickableRegion) field(level, "targetAreas").get(0));
        play.frames(1);
        assertTrue(play.texts().contains("CONGRATULATION\nYou won the game.\n"));
        assertEquals(2, new Launcher(play.store).getBestScore("lathato_szint"));
        // The next-level offer appears only after a delay of under four seconds of frames,
        // together with MAIN MENU; taking it builds level 2 with two marbles.
        assertNull(play.button("PLAY NEXT LEVEL"));
        assertTrue(play.runUntil(() -> play.texts().contains("The next level is unlocked,\n please try it."), 4000));
        assertNotNull(play.button("MAIN MENU"));
        play.touch("PLAY NEXT LEVEL");
        assertTrue(play.game.levelReady);
        assertTrue(play.texts().contains("LEVEL 2"));
        assertEquals(2, field(play.game.levelPage, "marbleBodies").size());
    }

    @Test
    public void aWonLevelShowsItsResultWhenTheSoundFlagIsUnset() throws Exception {
        java.io.File store = java.nio.file.Files.createTempFile("maze", ".properties").toFile();
        // A Launcher whose isSoundOn gives null still lets a completed level reach its result
        // text; levelComplete is called directly, without playing.
        Play play = new Play(store, new Launcher(store) {
            @Override
            public Boolean isSoundOn() {
                return null;
            }
        }, true);
        play.touch("PLAY");
        play.touch("1");
        play.game.levelPage.levelComplete();
        assertTrue(play.runUntil(() -> play.texts().contains("The next level is unlocked,\n please try it."), 4000));
    }

    @Test
    public void runningOutOfTimeEndsTheGameAndLeadsToTheMainMenu() throws Exception {
        // Without any tilt, level 1 times out within 35 seconds. The retry text and MAIN MENU
        // follow only after a further delay, and no next-level button appears.
        Play play = startLevelOne();
        assertTrue(play.runUntil(() -> play.texts().contains("GAME OVER\nYou ran out of time."), 35000));
        assertFalse(play.game.levelReady);
        assertFalse(play.texts().contains("That didn't work now. Try\nagain with other maze now."));
        assertTrue(play.runUntil(() -> play.texts().contains("That didn't work now. Try\nagain with other maze now."), 4000));
        assertNull(play.button("PLAY NEXT LEVEL"));
        play.touch("MAIN MENU");
        assertTrue(play.texts().containsAll(List.of("Maze\nMarble Race", "PLAY", "Instructions", "Credits")));
    }

    @Test
    public void formatTimeShowsMinutesAndSecondsWithoutHours() throws IOException {
        MazeScreen level = startLevelOne().game.levelPage;
        // formatTime shows minutes and seconds as two digits each and drops whole hours: 125 is 2
        // minutes 5 seconds, and 3725 is one hour plus 125, so it is also 02:05.
        assertEquals("00:20", level.formatTime(20));
        assertEquals("02:05", level.formatTime(125));
        assertEquals("02:05", level.formatTime(3725));
    }

    @Test
    public void onlyTheHighestLevelReachedUnlocksTheNextAndTheLastWrapsToTheFirst() throws IOException {
        // With 3 stored, finishing level 1 moves on to level 2 but leaves the count at 3.
        // Finishing level 3, the highest reached, raises it to 4. Finishing level 20 wraps
        // currentLevel back to 1.
        Play play = new Play(true);
        play.launcher.setLevelState("lathato_szint", 3);
        play.game.currentLevel = 1;
        play.game.startLevel();
        play.game.levelPage.levelComplete();
        assertEquals(3, play.launcher.getBestScore("lathato_szint"));
        assertEquals(2, play.game.currentLevel);

        play.game.currentLevel = 3;
        play.game.restartLevel();
        play.game.levelPage.levelComplete();
        assertEquals(4, play.launcher.getBestScore("lathato_szint"));

        play.game.currentLevel = 20;
        play.game.restartLevel();
        play.game.levelPage.levelComplete();
        assertEquals(1, play.game.currentLevel);
    }
}
