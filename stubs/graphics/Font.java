// Stand-in for the engine's font: a TrueType font from the classpath at a pixel size, drawing and
// measuring text of one or more lines, with a one-pixel border.
package graphics;

import java.awt.Color;
import java.awt.FontFormatException;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class Font {
    private final java.awt.Font font;
    private final FontMetrics metrics;
    private final Color color;
    private final Color border;

    public Font(String file, int size, Colors color, Colors border) {
        try (InputStream in = Atlas.open(file)) {
            font = java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, in).deriveFont((float) size);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (FontFormatException e) {
            throw new IllegalArgumentException(file, e);
        }
        Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        metrics = g.getFontMetrics(font);
        g.dispose();
        this.color = color.color;
        this.border = border.color;
    }

    private static String[] lines(CharSequence text) {
        return text.toString().split("\n", -1);
    }

    public float width(CharSequence text) {
        int width = 0;
        for (String line : lines(text)) {
            width = Math.max(width, metrics.stringWidth(line));
        }
        return width;
    }

    public float height(CharSequence text) {
        return lines(text).length * metrics.getHeight();
    }

    // Draws the lines down from top (y up), each placed in width by align: 8 left, 16 right,
    // else centred. tint multiplies the font's colour.
    public void draw(Graphics2D g, CharSequence text, float x, float top, float width, int align, Color tint) {
        AffineTransform saved = g.getTransform();
        g.translate(x, top);
        g.scale(1, -1);
        g.setFont(font);
        Color fill = new Color(color.getRed() * tint.getRed() / 255, color.getGreen() * tint.getGreen() / 255,
                color.getBlue() * tint.getBlue() / 255, color.getAlpha() * tint.getAlpha() / 255);
        String[] lines = lines(text);
        for (int i = 0; i < lines.length; i++) {
            int lineWidth = metrics.stringWidth(lines[i]);
            float lineX = (align & 8) != 0 ? 0 : (align & 16) != 0 ? width - lineWidth : (width - lineWidth) / 2f;
            float baseline = metrics.getAscent() + i * metrics.getHeight();
            g.setColor(border);
            g.drawString(lines[i], lineX - 1, baseline);
            g.drawString(lines[i], lineX + 1, baseline);
            g.drawString(lines[i], lineX, baseline - 1);
            g.drawString(lines[i], lineX, baseline + 1);
            g.setColor(fill);
            g.drawString(lines[i], lineX, baseline);
        }
        g.setTransform(saved);
    }
}
