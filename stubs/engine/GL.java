// Stand-in for the engine's graphics output: one frame image of the viewport's size, which the
// host shows in its window.
package engine;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

public class GL {
    public BufferedImage frame = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
    private Color clear = Color.BLACK;

    public void viewport(int width, int height) {
        if (frame.getWidth() != width || frame.getHeight() != height) {
            frame = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        }
    }

    public void clearColor(float r, float g, float b, float a) {
        clear = new Color(r, g, b, a);
    }

    // 16384 is the colour buffer.
    public void clear(int mask) {
        if ((mask & 16384) != 0) {
            Graphics2D g = graphics();
            g.setColor(clear);
            g.fillRect(0, 0, frame.getWidth(), frame.getHeight());
            g.dispose();
        }
    }

    public Graphics2D graphics() {
        Graphics2D g = frame.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        return g;
    }
}
