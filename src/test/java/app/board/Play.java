package app.board;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import engine.Host;
import k2.b_2;
import l2.f_2;
import l2.i_2;
import l2.n_2;
import l2.o_2;

/**
 * Test helper: the game as the launcher starts it, run headless frame by frame.
 */
public class Play {
    /**
     * The file behind the launcher. A second Play can reopen it to see what was stored.
     */
    public final File store;
    public final Launcher launcher;
    public final LevelScreen game;
    public final Host host;

    public Play(boolean accelerometer) throws IOException {
        // Each Play gets a new temporary file, so tests share no level states.
        this(Files.createTempFile("maze", ".properties").toFile(), accelerometer);
    }

    public Play(File store, boolean accelerometer) {
        this(store, new Launcher(store), accelerometer);
    }

    public Play(File store, Launcher launcher, boolean accelerometer) {
        this.store = store;
        this.launcher = launcher;
        game = new LevelScreen(launcher);
        host = new Host(game, accelerometer);
        host.start();
        // Frames run until the main page exists; one more frame follows before tests read the
        // stage.
        while (game.mainPage == null) {
            host.frame();
        }
        host.frame();
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            host.frame();
        }
    }

    // Runs frames about 30 a second until done holds, for at most that long; gives done.
    public boolean runUntil(java.util.function.BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // done is checked before each frame, so a condition that already holds runs no frame.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            host.frame();
            Thread.sleep(33);
        }
        // Checked once more after time runs out, so the last frame still counts.
        return done.getAsBoolean();
    }

    // Every text on the stage: labels, also inside tables and scroll panes, and buttons.
    public List<String> texts() {
        return texts(game);
    }

    public static List<String> texts(LevelScreen game) {
        List<String> texts = new ArrayList<>();
        // Only top-level actors are walked here; collect goes into the containers.
        for (b_2 actor : game.renderer.actors) {
            collect(actor, texts);
        }
        return texts;
    }

    /**
     * Actors of any other type add nothing and are not searched.
     */
    private static void collect(b_2 actor, List<String> texts) {
        if (actor instanceof f_2) {
            texts.add(((f_2) actor).text.toString());
        } else if (actor instanceof o_2) {
            texts.add(((o_2) actor).text);
        } else if (actor instanceof i_2) {
            collect(((i_2) actor).widget, texts);
        } else if (actor instanceof n_2) {
            for (b_2 child : ((n_2) actor).children) {
                collect(child, texts);
            }
        }
    }

    public o_2 button(String text) {
        // Only top-level buttons are found; a button inside a container gives null.
        for (b_2 actor : game.renderer.actors) {
            if (actor instanceof o_2 && ((o_2) actor).text.equals(text)) {
                return (o_2) actor;
            }
        }
        return null;
    }

    // Touches the middle of the button with that text, then runs a frame.
    public void touch(String text) {
        o_2 button = button(text);
        // A missing button is null here and throws NullPointerException.
        host.touch(button.x + button.width / 2, button.y + button.height / 2);
        host.frame();
    }
}
