package app.board;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Arrays;
import java.util.Properties;

import engine.Host;

/**
 * Starts the game in a portrait board of 768 by 1280 and keeps the level states in a file across
 * runs. Music and sound are off.
 */
public class Launcher implements GameCallbacks {

    private final BoardLayout settings = new BoardLayout();
    private final TileBoard progress = new TileBoard();
    private final Properties states = new Properties();
    private final File store;

    public Launcher(File store) {
        this.store = store;
        // The height must be set before computeLayout, which derives the grid from it; with 1280
        // the grid is 8 by 12 cells.
        settings.screenHeight = 1280;
        settings.computeLayout();
        // With no file, every level state starts unset. A read failure stops construction with an
        // UncheckedIOException.
        if (store.exists()) {
            try (Reader reader = new FileReader(store)) {
                states.load(reader);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public static void main(String[] args) {
        File store = new File(System.getProperty("user.home"), ".marble-maze.properties");
        // The accelerometer is off only if an argument equals --no-accelerometer exactly.
        Boolean accelerometer = !Arrays.asList(args).contains("--no-accelerometer");
        new Host(new LevelScreen(new Launcher(store)), accelerometer).show("Maze - Marble Race");
    }

    @Override
    public Boolean isMusicOn() {
        return false;
    }

    @Override
    public Boolean isSoundOn() {
        return false;
    }

    @Override
    public void setLevelState(String level, int state) {
        states.setProperty(level, String.valueOf(state));
        // Every call rewrites the whole file with all states. If the write fails, the new value is
        // still kept in memory.
        try (Writer writer = new FileWriter(store)) {
            states.store(writer, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // A state never set is 1, so the first level can be played.
    @Override
    public int getBestScore(String level) {
        // A stored value that is not a whole number throws NumberFormatException.
        return Integer.parseInt(states.getProperty(level, "1"));
    }

    @Override
    public BoardLayout getSettings() {
        return settings;
    }

    @Override
    public TileBoard getProgress() {
        return progress;
    }

    // Nothing plays between the end of a level and its result.
    @Override
    public void onGameOver() {
    }
}
