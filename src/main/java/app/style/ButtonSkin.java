package app.style;

import ui.Atlas;
import ui.Button;

/**
 * A button style: one region of the buttons atlas as background, with the descriptor's font.
 */
public class ButtonSkin {
    private final Atlas atlas;
    private final Button.Style skin = new Button.Style();

    public ButtonSkin(FontDescriptor font, String regionName) {
        // Each skin loads its own atlas, so dispose must be called on every instance.
        atlas = new Atlas(new graphics.Atlas("textures/buttons.atlas"));
        skin.background = atlas.findRegion(regionName);
        // getFont returns null until the descriptor's update has seen the font loaded.
        skin.font = font.getFont();
    }

    public Button.Style getSkin() {
        return skin;
    }

    public void dispose() {
        atlas.dispose();
    }
}
