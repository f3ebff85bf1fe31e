// Stand-in for the engine's button; Style is the look of a text button.
package ui;

import graphics.Atlas;
import graphics.Font;

public class Button {
    public static class Style {
        public Atlas.AtlasRegion background;
        public Font font;
    }
}
