/*
 * Builds and shows an instructions page with the same layout as the credits page. It has a title
 * placed from the measured title text, a Back button whose handler calls game.showMainMenu(), and
 * a body of fixed instruction text wrapped in bodyScroll inside bodyGroup. The constructor calls
 * build and then refresh, which needs every widget that build creates. show enables Back and
 * passes bodyGroup and then titleLabel to game.renderer.
 */
package app.menu;

import app.board.LevelScreen;
import app.style.ButtonSkin;
import app.widget.TextButton;
import k2.b_2;
import l2.f_2;
import l2.i_2;
import l2.n_2;
import m2.c_2;
import r1.d_2;

public class InstructionsScreen {

    private LevelScreen game;

    private f_2.a_2 titleStyle;
    private f_2.a_2 textStyle;
    d_2 titleText;
    private f_2 titleLabel;
    private TextButton backButton;
    private ButtonSkin backButtonSkin;

    f_2 bodyLabel;
    i_2 bodyScroll;
    n_2 bodyGroup;

    public InstructionsScreen(final LevelScreen game) {
        this.game = game;
        // Order matters because refresh reads backButton, titleLabel and bodyGroup, which stay
        // null until build assigns them.
        build();
        refresh();
    }

    public void refresh() {
        backButton.refresh();
        titleLabel.N();
        bodyGroup.N();
    }

    public void build() {
        backButtonSkin = new ButtonSkin(game.fontDescriptors.get("24"), "grey_button03");


        titleStyle = new f_2.a_2(game.fontDescriptors.get("48").getFont(), q1.b_2.e);
        textStyle = new f_2.a_2(game.fontDescriptors.get("24").getFont(), q1.b_2.e);

        titleText = new d_2(game.fontDescriptors.get("48").getFont(), "Instructions");
        titleLabel = new f_2("Instructions", titleStyle);
        // Example: on a 768-wide viewport with titleText.d of 300, x is (768 - 300) / 2 = 234; y
        // is 100 below the viewport height.
        titleLabel.S((game.viewport.width - titleText.d) / 2, game.viewport.height - 100);


        backButton = new TextButton(game.renderer, "Back", backButtonSkin.getSkin());
        backButton.getButton().S((game.viewport.width - backButton.getButton().C()) / 2, 16);

        backButton.getButton().l(new c_2() {

            @Override
            public void b(c_2.a_2 event, b_2 actor) {
                game.showMainMenu();
            }
        });

        bodyLabel = new f_2("The goal of the game is to guide the marbles\n" +
                "over the rings of the same color in a random\n" +
                "maze by moving your device.\n" +
                "If they succeed, they will disappear. You have\n" +
                "to clear them all to complete the levels.\n" +
                "From level to level you will encounter more\n" +
                "and more balls and hoops.\n\n\n\n\n\n\n", textStyle);
        bodyLabel.h0(1, 8);
        bodyLabel.l0(false);
        bodyScroll = new i_2(bodyLabel);
        bodyScroll.Q0(true);

        bodyGroup = new n_2();
        bodyGroup.u0(true);
        bodyGroup.v0(bodyScroll);
        // bodyGroup gets the arguments (0, 110) and then 212, which is 192 + 20, where the credits
        // page uses 100 and 128 + 64 = 192.
        bodyGroup.S(0, 110);
        bodyGroup.M0(192+20);
    }

    /**
     * Puts the screen on view: it enables Back and adds the body and the title to the renderer.
     */
    public void show() {
        backButton.enable();

        game.renderer.P(bodyGroup);
        game.renderer.P(titleLabel);

    }

}
