/*
 * Runs one timed maze level. The constructor builds static wall bodies from a MazeBoard grid and
 * spawns randomly coloured marbles, each paired with a target area of the same colour on a random
 * cell. It then starts a countdown thread. update() is meant to run every frame: once the
 * countdown reaches zero it calls resume(), which starts a second countdown for the level time,
 * and from then on each frame advances physics, refreshes the clock and moves the marbles. A
 * marble that reaches an enabled target of its own colour is finished and destroyed;
 * levelComplete() runs when every marble is finished, and timeUp() leads to gameOver() if the
 * clock expires first.
 */
package app.menu;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

import l2.f_2;

import app.board.LevelScreen;
import app.marble.ClickableRegion;
import app.marble.Coordinate;
import app.marble.Marble;
import app.marble.PhysicsObject;
import app.marble.Position;
import app.style.ButtonSkin;
import app.ui.CountdownTimer;
import app.style.Decoration;
import game.MarbleType;
import app.widget.TextButton;
import puzzle.Cell;
import puzzle.MazeBoard;
import r1.d_2;
import k2.b_2;

public class MazeScreen {

    private f_2 titleLabel, countdownLabel, messageLabel, timeLabel;
    private f_2.a_2 messageStyle, titleStyle, timeStyle;
    /**
     * Maze cells indexed [row][col] and replaced wholesale by setGrid; createBlocks reads it with
     * row below cellsY and col below cellsX.
     */
    private ArrayList<ArrayList<Cell>> blockGrid = new ArrayList<ArrayList<Cell>>();
    /**
     * Wall bodies in the same [row][col] layout, but a row holds bodies only for cells whose index
     * has a region in the blocks atlas.
     */
    private ArrayList<ArrayList<PhysicsObject>> blockBodies = new ArrayList<ArrayList<PhysicsObject>>();
    private ArrayList<PhysicsObject> marbleBodies = new ArrayList<PhysicsObject>();
    /**
     * targetBodies and targetAreas are filled together in spawnBodies, so index i in one refers to
     * the same target in the other; updateBodies relies on this pairing.
     */
    private ArrayList<PhysicsObject> targetBodies = new ArrayList<PhysicsObject>();
    /**
     * Spawn descriptors, two per marble: the marble itself followed by its target area.
     */
    private ArrayList<Marble> spawnPoints = new ArrayList<Marble>();
    private ArrayList<ClickableRegion> targetAreas = new ArrayList<>();
    private int marbleCount = 0;
    int spareCount = 0;
    Boolean levelPlayed = false;
    int countdownSeconds = 6;  // Square countdown label seconds
    CountdownTimer countdownTimer, gameTimer;
    /**
     * Holds whichever timer thread was started last: the countdown thread first, then the
     * game-timer thread after resume().
     */
    Thread timerThread;
    public Boolean started = false;
    public Boolean countdownStarted = false;
    private int gameSeconds = 0;
    public Boolean timedOut = false;
    public Boolean timerStarted = false;
    public Boolean levelWon = false;
    /**
     * Y of the top of the play area, screenHeight minus hudHeight; walls are laid downward from it
     * and the labels are positioned relative to it.
     */
    private int topY = 0;
    private TextButton mainMenuButton, nextLevelButton;
    private d_2 layout;
    LevelScreen game;
    MazeBoard mazeGenerator;
    Decoration hud;
    private f_2 endLabel;
    private ButtonSkin greyButton, greenButton;

    public MazeScreen(LevelScreen game, Coordinate levelData) {
        this.game = game;

        // levelData carries the level time in seconds as x and the number of marble/target pairs
        // as y.
        gameSeconds = levelData.x;
        marbleCount = levelData.y;

        started = false;
        countdownStarted = false;
        timedOut = false;
        timerStarted = false;
        topY = game.callbacks.getSettings().screenHeight - game.callbacks.getSettings().hudHeight;

        mazeGenerator = new MazeBoard(game.callbacks.getSettings().cellsX, game.callbacks.getSettings().cellsY, 1, 2, 3, 4, 96);
        // The grid must be set before createBlocks, which reads blockGrid.
        setGrid(mazeGenerator.getCells());
        createBlocks(0, topY);

        hud = new Decoration(this.game, 150, 0, "24");
        // spawnBodies creates the buttons and labels, so it has to run before clearLabels and
        // before startCountdown leads to countdownLabel being updated.
        spawnBodies();
        clearLabels();
        startCountdown();
        this.game.renderer.P(countdownLabel);
        this.game.renderer.P(titleLabel);
        hud.showMessage("Control the marbles by moving your device.\n" +
                "Try to direct the marbles to the correct circles.", 5L);
    }

    public void resume() {
        started = true;
        // Interrupts the countdown thread before startGameTimer replaces timerThread with the
        // game-timer thread.
        timerThread.interrupt();
        clearLabels();
        startGameTimer();
        game.renderer.P(titleLabel);
    }

    public void timeUp() {
        // timedOut is set first so updateGameTimer stops calling this method on later frames.
        timedOut = true;
        timerThread.interrupt();
        clearLabels();
        gameOver();
    }

    public void dispose() {
        // Interrupts only the thread most recently stored in timerThread.
        timerThread.interrupt();
        greyButton.dispose();
        greenButton.dispose();
    }

    public void updateBodies() {
        for (int row = 0; row < blockBodies.size(); row++) {
            for (int col = 0; col < blockBodies.get(row).size(); col++) {
                blockBodies.get(row).get(col).syncPosition();
            }
        }

        for (int i = 0; i < targetBodies.size(); i++) {
            if (targetBodies.get(i).isFinished().equals(false)) {
                targetBodies.get(i).syncPosition();
            }
        }

        // Only unfinished marbles get the drag impulse, computed from the view size, before their
        // position is synced; finished ones are still run through the target test below.
        for (int b = 0; b < marbleBodies.size(); b++) {
            if (marbleBodies.get(b).isFinished().equals(false)) {
                marbleBodies.get(b).applyDragImpulse(game.viewWidth, game.viewHeight);
                marbleBodies.get(b).syncPosition();
            }

            for (int len = 0; len < targetAreas.size(); len++) {
                // A target counts as hit when the marble's centre, its position plus half the
                // sprite size, passes hitTest with 20 as the last argument; a marble at (100, 200)
                // with a 32x32 sprite is tested at (116, 216).
                if (targetAreas.get(len).getEnabled().equals(true) && targetAreas.get(len).hitTest(
                        (int) (marbleBodies.get(b).getPosition().x + (marbleBodies.get(b).getSprite().getWidth() / 2.0F)),
                        (int) (marbleBodies.get(b).getPosition().y + (marbleBodies.get(b).getSprite().getHeight() / 2.0F)),
                        20)) {
                    // Only a matching colour label finishes the pair. Colours are drawn at random,
                    // so several marbles can share a colour and any enabled target of that colour
                    // accepts them; disabling the area keeps it from taking a second marble.
                    if (marbleBodies.get(b).getLabel().equals(targetAreas.get(len).getLabel())) {
                        marbleBodies.get(b).setFinished(true);
                        marbleBodies.get(b).setRemovePending(true);
                        // Uses the same index len in targetBodies, relying on the two lists being
                        // filled in step.
                        targetBodies.get(len).setFinished(true);
                        targetAreas.get(len).setEnabled(false);
                    }
                }
            }
        }

        // Destruction happens in a separate pass after all hit tests, and the pending flag is
        // cleared first so each marble is destroyed once.
        for (int d = 0; d < marbleBodies.size(); d++) {
            if (marbleBodies.get(d).isRemovePending().equals(true)) {
                marbleBodies.get(d).setRemovePending(false);
                marbleBodies.get(d).destroy();
            }
        }
    }

    /**
     * Returns true when no marble remains unfinished, which includes an empty list.
     */
    public Boolean allSettled() {
        for (int i = 0; i < marbleBodies.size(); i++) {
            if (marbleBodies.get(i).isFinished().equals(false)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Hours are dropped by the modulo 3600: 3725 seconds gives 125 / 60 = 2 minutes and 3725 % 60
     * = 5 seconds, shown as 02:05.
     */
    public String formatTime(int secondsRemaining) {
        int minutes = secondsRemaining % 3600 / 60;
        int seconds = secondsRemaining % 60;

        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Every label and button must already exist, so this works only after createButtons and
     * createLabels have run.
     */
    public void clearLabels() {
        endLabel.N();
        titleLabel.N();
        messageLabel.N();
        countdownLabel.N();
        timeLabel.N();
        mainMenuButton.hide();
        nextLevelButton.hide();
    }

    public void spawnBodies() {
        createButtons();
        createLabels();

        Random gen = new Random();
        spawnPoints.clear();
        // resetCells comes before the draws so takeRandomCell starts from a fresh pool for this
        // level, and each pair takes two cells from it.
        game.callbacks.getSettings().resetCells();

        for (int i = 0; i < marbleCount; i++) {
            String currentColor = game.callbacks.getSettings().colorNames[gen.nextInt(game.callbacks.getSettings().colorNames.length)];
            Position position = game.callbacks.getSettings().takeRandomCell();
            // Screen y counts down from topY, with the offset added back: with topY 700, cellSize
            // 64 and offset 8, cell (2, 3) gives x 136 and y 700 - (192 - 8) = 516.
            spawnPoints.add(new Marble(
                    position.x * game.callbacks.getSettings().cellSize + game.callbacks.getSettings().marbleOffset,
                    topY - (position.y * game.callbacks.getSettings().cellSize - game.callbacks.getSettings().marbleOffset),
                    currentColor, MarbleType.type_marble
            ));

            Position position_area = game.callbacks.getSettings().takeRandomCell();
            spawnPoints.add(new Marble(
                    position_area.x * game.callbacks.getSettings().cellSize + game.callbacks.getSettings().targetOffset,
                    topY - (position_area.y * game.callbacks.getSettings().cellSize - game.callbacks.getSettings().targetOffset),
                    currentColor, MarbleType.type_targetarea
            ));
        }

        // Marble descriptors become dynamic bodies from the marbles atlas, and target descriptors
        // become static bodies from the targetareas atlas plus a spriteSize-square ClickableRegion
        // at the same point; each is labelled with the colour that updateBodies compares.
        for (int j = 0; j < spawnPoints.size(); j++) {
            if (spawnPoints.get(j).type.equals(MarbleType.type_marble)) {
                marbleBodies.add(
                        new PhysicsObject( game.spriteBatch,
                                game.atlasDescriptors.get("marbles").findSprite(spawnPoints.get(j).color),
                                spawnPoints.get(j).x, spawnPoints.get(j).y,
                                BodyDef.BodyType.DynamicBody,
                                true, true, 0f, 10f, 0f, 0f, game.callbacks.getSettings().scale)
                );
                marbleBodies.get(marbleBodies.size() - 1).setLabel(spawnPoints.get(j).color);
            }
            else if (spawnPoints.get(j).type.equals(MarbleType.type_targetarea)) {
                targetBodies.add(
                        new PhysicsObject( game.spriteBatch,
                                game.atlasDescriptors.get("targetareas").findSprite(spawnPoints.get(j).color),
                                spawnPoints.get(j).x, spawnPoints.get(j).y,
                                BodyDef.BodyType.StaticBody,
                                true, true, 0f, 0f, 0f, 0f,
                                game.callbacks.getSettings().scale)
                );
                targetAreas.add(new ClickableRegion(spawnPoints.get(j).x, spawnPoints.get(j).y,
                        game.callbacks.getSettings().spriteSize, game.callbacks.getSettings().spriteSize));
                targetAreas.get(targetAreas.size() - 1).setLabel(spawnPoints.get(j).color);
            }
        }
    }

    public void createButtons() {
        greyButton = new ButtonSkin(game.getFont("24"), "grey_button03");
        greenButton = new ButtonSkin(game.getFont("24"), "green_button03");
        mainMenuButton = new TextButton(game.renderer, "MAIN MENU", greyButton.getSkin());
        // Both buttons get x = (screenWidth - C()) / 2, with fixed y values of 150 and 230.
        mainMenuButton.getButton().S((game.callbacks.getSettings().screenWidth - mainMenuButton.getButton().C()) / 2, 150f);
        mainMenuButton.getButton().l(new m2.c_2() {
            @Override
            public void b(m2.c_2.a_2 event, b_2 actor) {
                // clearLabels also hides both buttons before the level is left.
                clearLabels();
                game.quitLevel();
            }
        });
        nextLevelButton = new TextButton(game.renderer, "PLAY NEXT LEVEL", greenButton.getSkin());
        nextLevelButton.getButton().S((game.callbacks.getSettings().screenWidth - nextLevelButton.getButton().C()) / 2, 230f);
        nextLevelButton.getButton().l(new m2.c_2() {
            @Override
            public void b(m2.c_2.a_2 event, b_2 actor) {
                clearLabels();
                // levelComplete has already moved game.currentLevel on by the time a win is
                // reported.
                game.restartLevel();
            }
        });
    }

    public void createLabels() {
        String txt, fontKey;

        messageStyle = new f_2.a_2(
                game.getFont("32").getFont(),
                q1.b_2.e);

        endLabel = new f_2("", messageStyle);

        // Title game
        txt = "LEVEL " + game.currentLevel;
        titleStyle = new f_2.a_2(
                game.getFont("32").getFont(),
                q1.b_2.e);

        // layout is rebuilt for the title text so layout.d matches it when the title is placed.
        layout = new d_2(game.getFont("32").getFont(), txt);

        titleLabel = new f_2(txt, titleStyle);
        titleLabel.S( (game.callbacks.getSettings().screenWidth - layout.d) / 2, game.callbacks.getSettings().titleY); // Centered title
        titleLabel.b0();
        titleLabel.g0(1);

        // Square countdown label
        fontKey = "48";
        timeStyle = new f_2.a_2(
                game.getFont(fontKey).getFont(),
                q1.b_2.e);
        layout = new d_2(game.getFont(fontKey).getFont(), "");

        countdownLabel = new f_2("", timeStyle);
        countdownLabel.b0();
        countdownLabel.g0(1);

        // Time label
        fontKey = "32";
        // timeStyle is reassigned here, so countdownLabel keeps the size-48 style object while
        // timeLabel and messageLabel share the size-32 one.
        timeStyle = new f_2.a_2(
                game.getFont(fontKey).getFont(),
                q1.b_2.e);
        layout = new d_2(game.getFont(fontKey).getFont(), "");

        timeLabel = new f_2("", timeStyle);
        timeLabel.b0();
        timeLabel.g0(1);

        // Info Message label
        messageLabel = new f_2("", timeStyle);
    }

    // Per-frame update: countdown, physics step, game timer and win check
    public void update() {
        updateCountdown();
        // Nothing moves until resume() has set started.
        if (started.equals(true)) {
            // Called once per frame with the fixed value 0.033333335 (1/30) and the counts 6 and
            // 2, whatever the real frame time is.
            game.physicsWorld.E(0.033333335F, 6, 2);
            hud.update();
            if (levelPlayed.equals(false)) {
                updateGameTimer();
                updateBodies();
            }
        }
        // Checked every frame, whether or not play has started.
        if (allSettled().equals(true)) {
            levelComplete();
        }
    }

    public void updateCountdown() {
        // While the countdown is above zero its remaining value is shown; the layout built from
        // that value supplies the width for centring and the height for a y of twelve sixteenths
        // of topY minus that height.
        if (countdownTimer.getRemaining() > 0) {
            layout = new d_2(game.fontDescriptors.get("48").getFont(), String.valueOf(countdownTimer.getRemaining()));
            countdownLabel.b0();
            countdownLabel.k0(countdownTimer.getRemaining());
            countdownLabel.S( (game.callbacks.getSettings().screenWidth - layout.d) / 2, (topY - layout.e) / 16 * 12 );
            countdownLabel.l0(false);
        }
        else if (started.equals(false)) {
            resume();
        }
    }

    public void updateGameTimer() {
        // The clock text comes from formatTime, and the layout built from that same text supplies
        // the width used to centre it at topY.
        if (gameTimer.getRemaining() > 0) {
            layout = new d_2(game.fontDescriptors.get("32").getFont(), formatTime(gameTimer.getRemaining()));
            timeLabel.b0();
            timeLabel.j0(formatTime(gameTimer.getRemaining()));
            timeLabel.S( (game.callbacks.getSettings().screenWidth - layout.d) / 2, topY);
            timeLabel.l0(false);
        }
        else if (timedOut.equals(false)) {
            timeUp();
        }
    }

    public void setGrid(ArrayList<ArrayList<Cell>> mazeData) {
        blockGrid.clear();
        // The incoming list becomes blockGrid itself rather than being copied into it.
        blockGrid = mazeData;
    }

    public void createBlocks(int offsetX, int offsetY) {
        for (int row = 0; row < game.callbacks.getSettings().cellsY; row++) {
            ArrayList<PhysicsObject> pRow = new ArrayList<PhysicsObject>();
            for (int col = 0; col < game.callbacks.getSettings().cellsX; col++ ) {
                // A cell gets a wall body only if the blocks atlas has a region named by its index
                // as a decimal string.
                if (game.atlasDescriptors.get("blocks").findRegion(String.valueOf(blockGrid.get(row).get(col).getIndex())) != null) {
                    // Row 0 is placed one cellSize below offsetY because y subtracts (row + 1)
                    // cells: with offsetY 700 and cellSize 64, row 0 sits at 636 and row 2 at 508.
                    pRow.add(col,
                            new PhysicsObject(game.spriteBatch,
                                    game.atlasDescriptors.get("blocks").findSprite(String.valueOf(blockGrid.get(row).get(col).getIndex())),
                                    offsetX + (col * game.callbacks.getSettings().cellSize),
                                    offsetY - ((row + 1) * game.callbacks.getSettings().cellSize),
                                    BodyDef.BodyType.StaticBody,
                                    false,
                                    true,
                                    0f,
                                    10f,
                                    0f,
                                    0f,
                                    game.callbacks.getSettings().scale
                            )
                    );
                    // The body's outline comes from getProgress().getTiles, keyed by the same cell
                    // index that chose the sprite.
                    pRow.get(col).setVertices(
                            game.callbacks.getProgress().getTiles(blockGrid.get(row).get(col).getIndex())
                    );
                }
            }
            // The row list is added even when it is empty, so blockBodies keeps one entry per maze
            // row.
            blockBodies.add(row, pRow);
        }
    }

    /**
     * Attaches the walls and marbles to the given world; target bodies are not attached here.
     */
    public void addToWorld(World world) {
        for (int i = 0; i < blockBodies.size(); i++) {
            for (int b2 = 0; b2 < blockBodies.get(i).size(); b2++) {
                blockBodies.get(i).get(b2).attach(world);
            }
        }

        for (int b = 0; b < marbleBodies.size(); b++) {
            marbleBodies.get(b).attach(world);
        }
    }

    public void gameOver() {
        levelWon = false;
        // levelReady takes the value of levelWon, which is false here.
        game.levelReady = levelWon;
        clearLabels();
        layout = new d_2(game.getFont("32").getFont(),
                "GAME OVER\nYou ran out of time.");

        endLabel = new f_2("GAME OVER\nYou ran out of time.", messageStyle);
        // Centred horizontally and placed 90 units plus the text height below topY.
        endLabel.S( (game.callbacks.getSettings().screenWidth - layout.d) / 2,
                topY - (layout.e + 90)
        );
        endLabel.b0();
        endLabel.g0(1);
        game.renderer.P(endLabel);
        game.showIntro();
    }

    public void showResult() {
        clearLabels();
        // The next-level button appears only after a win; the main-menu button is shown in both
        // cases.
        if (levelWon.equals(true))
        {
            showMessage("The next level is unlocked,\n please try it.");
            nextLevelButton.show();
        }
        else {
            showMessage("That didn't work now. Try\nagain with other maze now.");
        }

        mainMenuButton.show();
    }

    public void showMessage(String msg) {
        // A new message object is built on each call in messageStyle, centred horizontally and
        // halfway down topY minus the text height.
        layout = new d_2(game.getFont("32").getFont(), msg);
        messageLabel = new f_2(msg, messageStyle);
        messageLabel.S( (game.callbacks.getSettings().screenWidth - layout.d) / 2,
                (topY - layout.e) / 2
        );
        messageLabel.b0();
        messageLabel.g0(1);
        game.renderer.P(messageLabel);
    }

    public void levelComplete() {
        game.levelReady = false;
        levelWon = true;

        // Unlocks one more level only when the level just won is at or beyond the stored
        // "lathato_szint" value: winning level 3 with a stored 3 stores 4, while winning level 2
        // leaves it.
        if (game.currentLevel >= game.callbacks.getBestScore("lathato_szint")) {
            game.callbacks.setLevelState("lathato_szint", game.callbacks.getBestScore("lathato_szint") + 1);
        }
        // Wraps back to level 1 after the last one: with levelCount 10, winning level 10 sets 1
        // and winning level 9 sets 10.
        if (game.currentLevel >= game.levelCount) {
            game.currentLevel = 1;
        }
        else {
            game.currentLevel++;
        }

        clearLabels();
        layout = new d_2(game.getFont("32").getFont(),
                "CONGRATULATION\nYou won the game.\n");

        endLabel = new f_2("CONGRATULATION\nYou won the game.\n", messageStyle);
        endLabel.S( (game.callbacks.getSettings().screenWidth - layout.d) / 2,
                topY - (layout.e + 90)
        );
        endLabel.b0();
        endLabel.g0(1);
        game.renderer.P(endLabel);
        game.showIntro();
    }

    public void startCountdown() {
        // The flag makes repeated calls start only one countdown thread.
        if (countdownStarted.equals(false)) {
            countdownStarted = true;
            countdownTimer = new CountdownTimer(countdownSeconds);
            timerThread = new Thread(countdownTimer);
            timerThread.start();
        }
    }

    public void startGameTimer() {
        // The flag keeps the game timer from being started twice even if resume() runs again.
        if (timerStarted.equals(false)) {
            game.renderer.P(timeLabel);
            timerStarted = true;
            gameTimer = new CountdownTimer(gameSeconds);
            timerThread = new Thread(gameTimer);
            timerThread.start();
        }
    }
}
