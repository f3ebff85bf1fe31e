/*
 * Hooks the game screen calls for sound, level state, shared layout and game over.
 */
package app.board;

public interface GameCallbacks {
    Boolean isMusicOn();
    Boolean isSoundOn();

    void setLevelState(String level, int state);
    int getBestScore(String level);

    BoardLayout getSettings();
    TileBoard getProgress();
    void onGameOver();
}
