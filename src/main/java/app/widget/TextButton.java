/*
 * Builds a widget from the text and style and passes it to the stage's P as soon as it exists.
 * Later, hide and refresh both call N on the widget, and show and enable both call P on the stage
 * again.
 */
package app.widget;

import l2.o_2;
import scene.Stage;
import ui.Button;

/**
 * A text button on a stage, put on and taken off view.
 */
public class TextButton {
    private final Stage stage;
    private final o_2 button;

    public TextButton(Stage stage, String text, Button.Style style) {
        this.stage = stage;
        this.button = new o_2(text, style);
        stage.P(button);
    }

    public o_2 getButton() {
        return button;
    }

    public void refresh() {
        button.N();
    }

    public void hide() {
        button.N();
    }

    public void enable() {
        stage.P(button);
    }

    public void show() {
        stage.P(button);
    }
}
