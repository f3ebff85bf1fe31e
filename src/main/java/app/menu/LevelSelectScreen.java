/*
 * Shows the level chooser: a title, a Back button to the main menu, and a grid of numbered level
 * buttons that is rebuilt on every show. The constructor builds only the title and Back, so
 * levelButtons stays empty until show calls buildLevelButtons, which makes one button for each
 * level in game.levelCount. An unlocked button sets game.currentLevel to its 1-based number and
 * calls game.startLevel().
 */
package app.menu;

import java.util.ArrayList;
import java.util.HashMap;

import app.board.LevelScreen;
import app.style.ButtonSkin;
import app.widget.TextButton;
import k2.b_2;
import l2.f_2;
import l2.o_2;
import m2.c_2;
import r1.d_2;

public class LevelSelectScreen {

    private LevelScreen game;

    private f_2.a_2 titleStyle;
    private f_2.a_2 textStyle;
    d_2 titleText;
    private f_2 titleLabel;
    private TextButton backButton;
    private ButtonSkin buttonSkin;
    private ArrayList<o_2> levelButtons = new ArrayList<>();

    public HashMap<String, o_2.a_2> levelStyles = new HashMap<>();

    public LevelSelectScreen(final LevelScreen game) {
        this.game = game;
        build();
        refresh();
    }

    public void refresh() {
        backButton.refresh();
        titleLabel.N();

        // Before the first show the list is empty, so only Back and the title are refreshed.
        if (!levelButtons.isEmpty()) {
            for (int i = 0; i < levelButtons.size(); i++) {
                levelButtons.get(i).N();
            }
        }
    }

    public void build() {

        buttonSkin = new ButtonSkin(game.fontDescriptors.get("24"), "grey_button03");

        titleStyle = new f_2.a_2(game.fontDescriptors.get("48").getFont(), q1.b_2.e);
        textStyle = new f_2.a_2(game.fontDescriptors.get("24").getFont(), q1.b_2.e);

        titleText = new d_2(game.fontDescriptors.get("48").getFont(), "Choose a Level");
        titleLabel = new f_2("Choose a Level", titleStyle);
        titleLabel.S((int) ((game.viewport.width - titleText.d) / 2), game.viewport.height - 100);

        backButton = new TextButton(game.renderer, "Back", buttonSkin.getSkin());
        backButton.getButton().S((game.viewport.width - backButton.getButton().C()) / 2, 16);

        backButton.getButton().l(new c_2() {

            @Override
            public void b(c_2.a_2 event, b_2 actor) {
                game.showMainMenu();
            }
        });

    }

    public void buildLevelButtons() {
        // Four columns 130 apart span 3 * 130 plus one button width; 488 is that span, so startX
        // centres the grid. On a 768-wide viewport startX is (768 - 488) / 2 = 140.
        int x = 0;
        int y = 0;
        int buttonsPerRow = 4;
        int startX = (game.viewport.width - 488) / 2;
        levelButtons.clear();

        // rows of four buttons, 130 apart horizontally and 122 apart vertically, filled top-down
        for (int i = 0; i < (game.levelCount); i++) {

            // The stored value works as a count of open levels: with a value of 3, indices 0 to 2
            // (levels 1 to 3) take the "unlocked" style and every later index takes "locked".
            if (i < game.callbacks.getBestScore("lathato_szint")) {
                levelButtons.add(new o_2(String.valueOf(i + 1), game.levelButtonStyles.get("unlocked")));

                // The listener needs a final copy because i keeps changing; the copy holds the
                // 1-based number shown on the button.
                final int finalI = i + 1;
                levelButtons.get(levelButtons.size() - 1).l(new c_2() {
                    @Override
                    public void b(c_2.a_2 event, b_2 actor) {
                        refresh();
                        game.currentLevel = finalI;
                        game.startLevel();
                    }
                });

            } else {
                levelButtons.add(new o_2(String.valueOf(i + 1), game.levelButtonStyles.get("locked")));

                // Locked buttons get a listener with an empty body, so clicking one does nothing.
                levelButtons.get(levelButtons.size() - 1).l(new c_2() {
                    @Override
                    public void b(c_2.a_2 event, b_2 actor) {
                    }
                });
            }
            // Example: on a 1280-high viewport the sixth button (i = 5, column 1, row 1) gets x =
            // startX + 130 and y = 1280 - 234 - 122 = 924.
            levelButtons.get(levelButtons.size() - 1).S(startX + x * 130, game.viewport.height - 90 - 144 - y * 122);
            levelButtons.get(levelButtons.size() - 1).q0(true);

            x++;
            if (x >= buttonsPerRow) {
                x = 0;
                y++;
            }
        }
    }

    public void show() {

        backButton.enable();

        game.renderer.P(titleLabel);

        // Rebuilding here picks up any change in the stored value since the last show, and the
        // loop below stays in range because buildLevelButtons adds exactly game.levelCount
        // buttons.
        buildLevelButtons();
        for (int i = 0; i < game.levelCount; i++) {
            game.renderer.P(levelButtons.get(i));
        }

    }

}
