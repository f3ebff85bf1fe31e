package app.style;

import assets.Registry;
import graphics.Colors;
import graphics.Font;

/**
 * Asks the registry for a font at one size; loaded flips to true once the registry has loaded it.
 */
public class FontDescriptor {
    public Boolean loaded = false;
    private final String assetName;
    private Font font;

    public FontDescriptor(String fontFile, int size, Colors color, Colors border, Registry registry, String assetName) {
        this.assetName = assetName;
        // Hands the registry a factory; the constructor itself builds no font.
        registry.register(assetName, () -> new Font(fontFile, size, color, border));
    }

    public void update(Registry registry) {
        // Once loaded, later calls skip the registry. Until then getFont returns null.
        if (loaded.equals(false)) {
            if (registry.isLoaded(assetName)) {
                font = registry.get(assetName, Font.class);
                loaded = true;
            }
        }
    }

    public Font getFont() {
        return font;
    }
}
