/*
 * Starts the game headless through Host and checks the first screens: asset loading over frames,
 * the main menu, the instructions and credits pages, and the level chooser. Each Play gets a fresh
 * Launcher on a temporary properties file. Stored level states carry over only when a test hands
 * the same file to a second Play.
 */
package app.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.List;

import org.junit.Test;

import engine.Host;
import l2.o_2;

public class GameStartTest {

    /**
     * The texts the main menu shows when an accelerometer is present; tests check that all are
     * present, not their order.
     */
    private static final List<String> MAIN_MENU = List.of("Maze\nMarble Race",
            "Direct the marbles over the rings of the same color.", "PLAY", "Instructions", "Credits");

    @Test
    public void startLoadsTheAssetsOverFramesThenShowsTheMainMenu() throws IOException {
        Launcher launcher = new Launcher(java.nio.file.Files.createTempFile("maze", ".properties").toFile());
        LevelScreen game = new LevelScreen(launcher);
        Host host = new Host(game, true);
        host.start();
        // After one frame only the blocks atlas is loaded and the largest font is not yet, so
        // loading spans several frames and does not finish inside start.
        host.frame();
        assertTrue(game.loader.isLoaded("textures/blocks.atlas"));
        assertFalse(game.loader.isLoaded("tahoma48.ttf"));
        // Ten more frames are enough for every atlas and font to load, after which the main page
        // is the current one.
        for (int i = 0; i < 10; i++) {
            host.frame();
        }
        for (String name : new String[] {"blocks", "marbles", "targetareas", "locked", "unlocked"}) {
            assertTrue(game.loader.isLoaded("textures/" + name + ".atlas"));
        }
        for (String font : new String[] {"tahoma24.ttf", "tahoma32.ttf", "tahoma48.ttf"}) {
            assertTrue(game.loader.isLoaded(font));
        }
        assertEquals("page_main", game.currentPage);
        assertTrue(Play.texts(game).containsAll(MAIN_MENU));
        assertFalse(Play.texts(game).contains("Please enable the accelerometer!"));
    }

    @Test
    public void theGameDrawsWhileTheMusicIsOn() throws IOException {
        java.io.File store = java.nio.file.Files.createTempFile("maze", ".properties").toFile();
        // An anonymous Launcher subclass turns music on, and the test checks that the game still
        // draws; only the low 24 bits of the top-left pixel are compared, which leaves out alpha.
        new Play(store, new Launcher(store) {
            @Override
            public Boolean isMusicOn() {
                return true;
            }
        }, true);
        assertEquals(0x0B2436, engine.Services.gl.frame.getRGB(0, 0) & 0xFFFFFF);
    }

    @Test
    public void withoutAnAccelerometerTheMainMenuAsksForItAndHasNoPlay() throws IOException {
        // Without an accelerometer the menu shows a request for one instead of the PLAY button,
        // while Instructions stays.
        Play play = new Play(false);
        assertTrue(play.texts().contains("Please enable the accelerometer!"));
        assertNull(play.button("PLAY"));
        assertNotNull(play.button("Instructions"));
    }

    @Test
    public void instructionsShowTheirTextAndBackReturns() throws IOException {
        Play play = new Play(true);
        play.touch("Instructions");
        assertTrue(play.texts().contains("Instructions"));
        assertTrue(play.texts().stream().anyMatch(t -> t.startsWith("The goal of the game is to guide the marbles\n")));
        // PLAY is gone while the instructions page is up; Back restores every main menu text and
        // removes the instructions.
        assertNull(play.button("PLAY"));
        play.touch("Back");
        assertTrue(play.texts().containsAll(MAIN_MENU));
        assertFalse(play.texts().stream().anyMatch(t -> t.startsWith("The goal")));
    }

    @Test
    public void creditsShowTheirTextAndBackReturns() throws IOException {
        Play play = new Play(true);
        // The credits page shows its heading and a block of names, and Back removes them again.
        play.touch("Credits");
        assertTrue(play.texts().contains("Credits"));
        assertTrue(play.texts().stream().anyMatch(t -> t.contains("Code:\nAlex Sample")));
        play.touch("Back");
        assertTrue(play.texts().containsAll(MAIN_MENU));
        assertFalse(play.texts().stream().anyMatch(t -> t.contains("Alex Sample")));
    }

    @Test
    public void theLevelChooserUnlocksLevelsBelowTheStoredCount() throws IOException {
        Play play = new Play(true);
        play.touch("PLAY");
        assertTrue(play.texts().contains("Choose a Level"));
        // A fresh store has no state, which reads as 1, so only level 1 gets the unlocked style
        // and levels 2 to 20 get the locked one.
        for (int i = 1; i <= 20; i++) {
            o_2 button = play.button(String.valueOf(i));
            assertEquals(i == 1 ? play.game.levelButtonStyles.get("unlocked") : play.game.levelButtonStyles.get("locked"), button.style);
        }
        // Touching a locked level leaves levelReady false and the chooser in view; after Back and
        // PLAY, level 1 starts and the chooser goes.
        play.touch("2");
        assertFalse(play.game.levelReady);
        assertTrue(play.texts().contains("Choose a Level"));
        play.touch("Back");
        assertTrue(play.texts().containsAll(MAIN_MENU));
        play.touch("PLAY");
        play.touch("1");
        assertTrue(play.game.levelReady);
        assertEquals(1, play.game.currentLevel);
        assertFalse(play.texts().contains("Choose a Level"));
    }

    @Test
    public void aStoredCountUnlocksThatManyLevels() throws IOException {
        Play first = new Play(true);
        // Stores 3 under lathato_szint through one Play; a second Play on the same file reads it
        // back, unlocking levels 1 to 3 but not 4.
        first.launcher.setLevelState("lathato_szint", 3);
        Play play = new Play(first.store, true);
        play.touch("PLAY");
        assertEquals(play.game.levelButtonStyles.get("unlocked"), play.button("3").style);
        assertEquals(play.game.levelButtonStyles.get("locked"), play.button("4").style);
        play.touch("3");
        assertEquals(3, play.game.currentLevel);
        assertTrue(play.game.levelReady);
    }

    @Test
    public void closingTheWindowDisposesTheGame() throws IOException {
        Play play = new Play(true);
        // Closing the host disposes the sprite batch and unloads the assets loaded at start.
        play.host.close();
        assertTrue(play.game.spriteBatch.disposed);
        assertFalse(play.game.loader.isLoaded("textures/blocks.atlas"));
    }
}
