package app.style;

import app.board.LevelScreen;
import l2.f_2;
import util.Clock;

/**
 * Shows a message for some seconds, x from the left and y below the top of the screen, kept
 * within its width.
 */
public class Decoration {
    private final LevelScreen game;
    private final int x;
    private final int y;
    private final String fontKey;
    private f_2 label;
    private long hideAt = 0L;

    public Decoration(LevelScreen game, int x, int y, String fontKey) {
        this.game = game;
        this.x = x;
        this.y = y;
        this.fontKey = fontKey;
    }

    public void showMessage(String text, long seconds) {
        // Any message still shown is removed first, so at most one is on screen.
        refresh();
        label = new f_2(text, new f_2.a_2(game.getFont(fontKey).getFont(), q1.b_2.e));
        // The left edge is capped so a long message stays within the screen width.
        label.S(Math.min(x, game.viewport.width - label.C()), game.viewport.height - y - label.x());
        game.renderer.P(label);
        // Seconds become milliseconds; 0 lets the next update hide it.
        hideAt = Clock.now() + seconds * 1000L;
    }

    public void update() {
        if (label != null && Clock.now() >= hideAt) {
            refresh();
        }
    }

    public void refresh() {
        if (label != null) {
            label.N();
            label = null;
        }
    }
}
