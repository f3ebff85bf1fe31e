/*
 * Builds the main menu: a two-line title, a one-line hint, a warning shown when no accelerometer
 * is reported, and three buttons kept in buttons under the keys b_play, b_instructions and
 * b_credits. Each button's listener calls one navigation method on game, and PLAY refreshes this
 * screen first. The constructor runs only build, which ends with refresh once every widget exists.
 * show enables the buttons, with PLAY depending on game.accelerometerAvailable, and passes the
 * labels to game.renderer.
 */
package app.menu;

import java.util.HashMap;
import java.util.Map;

import app.board.LevelScreen;
import app.marble.PhysicsObject;
import app.style.ButtonSkin;
import app.style.Decoration;
import app.widget.TextButton;
import k2.b_2;
import l2.f_2;
import m2.c_2;
import r1.d_2;

public class MainMenuScreen {
    private f_2.a_2 titleStyle;
    private f_2.a_2 textStyle;
    private f_2 titleLabel;
    private f_2 warningLabel;
    private f_2 instructionsLabel;
    d_2 textMeasure;
    private Decoration decoration;

    Map<String, TextButton> buttons = new HashMap<>();
    Map<String, ButtonSkin> buttonSkins = new HashMap<>();

    private Map<String, PhysicsObject> iconMap = new HashMap<>();

    private int layoutCursorX = 0;
    private int layoutCursorY = 0;

    public Boolean hasSensor = false;

    private LevelScreen game;

    public MainMenuScreen(final LevelScreen game) {
        this.game = game;
        build();
    }


    public void refresh() {
        for (TextButton b : buttons.values()) {
            b.refresh();
        }
        decoration.refresh();
        titleLabel.N();
        instructionsLabel.N();
        warningLabel.N();
    }

    public void build() {
        // The red skin used by PLAY takes the "32" font, while the grey skin used by the other two
        // takes "24".
        buttonSkins.put("grey_bs", new ButtonSkin(game.getFont("24"), "grey_button03"));
        buttonSkins.put("red_bs", new ButtonSkin(game.getFont("32"), "red_button03"));

        titleStyle = new f_2.a_2(game.getFont("48").getFont(), q1.b_2.e);
        textStyle = new f_2.a_2(game.getFont("24").getFont(), q1.b_2.e);

        decoration = new Decoration(game, 85, 0, "24");

        // textMeasure is reused for three strings, and each measurement is read right after it is
        // made, before the field is reassigned.
        textMeasure = new d_2(game.getFont("48").getFont(), "Maze\nMarble Race");
        titleLabel = new f_2("Maze\nMarble Race", titleStyle);
        titleLabel.S((int) ((game.viewport.width - textMeasure.d) / 2), game.viewport.height - 250);
        titleLabel.g0(1);
        titleLabel.b0();

        textMeasure = new d_2(game.getFont("24").getFont(), "Please enable the accelerometer!");
        warningLabel = new f_2("Please enable the accelerometer!", textStyle);
        // Both coordinates centre the text on the viewport: x is half of the width minus d, and y
        // is half of the height minus e.
        warningLabel.S((game.viewport.width - textMeasure.d) / 2, (game.viewport.height - textMeasure.e) / 2);
        warningLabel.g0(1);
        warningLabel.b0();

        buttons.put("b_play", new TextButton(game.renderer, "PLAY", buttonSkins.get("red_bs").getSkin()));
        // PLAY is centred the same way, using the button's own C() and x() results in place of
        // text measurements.
        buttons.get("b_play").getButton().S((game.viewport.width - buttons.get("b_play").getButton().C()) / 2, (game.viewport.height - buttons.get("b_play").getButton().x()) / 2);

        buttons.get("b_play").getButton().l(new c_2() {


            @Override
            public void b(c_2.a_2 event, b_2 actor) {
                refresh();
                game.showLevelChooser();
            }
        });

        textMeasure = new d_2(game.getFont("24").getFont(), "Direct the marbles over the rings of the same color.");
        instructionsLabel = new f_2("Direct the marbles over the rings of the same color.", textStyle);
        // y is two-thirds of the height left after the text: with a height of 1230 and e of 30,
        // (1200 / 12) * 8 = 800.
        instructionsLabel.S((game.viewport.width - textMeasure.d) / 2,
                ((game.viewport.height - textMeasure.e) / 12) * 8);

        instructionsLabel.g0(1);
        instructionsLabel.b0();

        buttons.put("b_instructions", new TextButton(game.renderer, "Instructions", buttonSkins.get("grey_bs").getSkin()));
        // This centres the button in the left half of the viewport; on a 768-wide viewport with
        // C() of 200 it gives (384 - 200) / 2 = 92.
        buttons.get("b_instructions").getButton().S(
                (game.viewport.width / 2 - buttons.get("b_instructions").getButton().C()) / 2, 50);

        buttons.get("b_instructions").getButton().l(new c_2() {

            @Override
            public void b(c_2.a_2 event, b_2 actor) {
                game.showInstructions();
            }
        });

        buttons.put("b_credits", new TextButton(game.renderer, "Credits", buttonSkins.get("grey_bs").getSkin()));

        // Adding half the width moves the same centring into the right half, giving 384 + 92 = 476
        // for the example above.
        buttons.get("b_credits").getButton().S(game.viewport.width / 2 +
                (game.viewport.width / 2 - buttons.get("b_credits").getButton().C()) / 2, 50);

        buttons.get("b_credits").getButton().l(new c_2() {

            @Override
            public void b(c_2.a_2 event, b_2 actor) {
                game.showCredits();
            }
        });
        // refresh comes last because it touches decoration and every label and button created
        // above.
        refresh();
    }

    public void reset() {
    }

    public void show() {

        // Instructions and Credits are always enabled. PLAY is enabled only when an accelerometer
        // is available.
        for (String key : buttons.keySet()) {
            if (key.equals("b_play")) {
                if (game.accelerometerAvailable.equals(true)) {
                    buttons.get(key).enable();
                }
            } else {
                buttons.get(key).enable();
            }
        }

        game.renderer.P(titleLabel);
        game.renderer.P(instructionsLabel);

        // The warning is shown exactly when PLAY was left disabled above, because both checks use
        // accelerometerAvailable.
        if (game.accelerometerAvailable.equals(false)) {
            game.renderer.P(warningLabel);
        }
    }
}
