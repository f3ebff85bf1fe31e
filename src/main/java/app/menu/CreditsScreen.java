/*
 * Builds and shows a credits page with a centred title, a Back button that returns to the main
 * menu through the game, and a multi-line text body wrapped in bodyScroll, which sits inside
 * bodyGroup. The constructor runs build and then refresh. show later enables Back and hands
 * bodyGroup and titleLabel to game.renderer, and every position is computed from game.viewport
 * when build runs.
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

public class CreditsScreen {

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

    public CreditsScreen(final LevelScreen game) {
        this.game = game;
        // refresh dereferences backButton, titleLabel and bodyGroup, which only build assigns, so
        // build must run first or refresh throws NullPointerException.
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

        titleText = new d_2(game.fontDescriptors.get("48").getFont(), "Credits");
        titleLabel = new f_2("Credits", titleStyle);
        // x is half of the viewport width minus titleText.d, measured with the same 48 font and
        // text as the title; y is 100 below the viewport height.
        titleLabel.S((int) ((game.viewport.width - titleText.d) / 2), game.viewport.height - 100);

        backButton = new TextButton(game.renderer, "Back", backButtonSkin.getSkin());
        // Example: on a 768-wide viewport where C() returns 200, x is (768 - 200) / 2 = 284, and y
        // is a fixed 16.
        backButton.getButton().S((game.viewport.width - backButton.getButton().C()) / 2, 16);

        backButton.getButton().l(new c_2() {

            @Override
            public void b(c_2.a_2 event, b_2 actor) {
                game.showMainMenu();
            }
        });

//Body

        bodyLabel = new f_2("\n\n" + "Code:\n" +
                "Alex Sample" + "\n\n\n\n\n\n" +
                "Icons\n" +
                "by kenney.nl" + "\n\n\n\n\n\n\n", textStyle);
        bodyLabel.h0(1, 8);
        bodyLabel.l0(false);
        bodyScroll = new i_2(bodyLabel);
        bodyScroll.Q0(true);

        bodyGroup = new n_2();
        bodyGroup.u0(true);
        bodyGroup.v0(bodyScroll);
        bodyGroup.S(0, 100);
        bodyGroup.M0(128 + 64);
    }

    /**
     * Adds the body and the title to the renderer and enables Back, which puts the screen on view.
     */
    public void show() {
        backButton.enable();

        game.renderer.P(bodyGroup);
        game.renderer.P(titleLabel);
    }

}
