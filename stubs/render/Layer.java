// Stand-in for the engine's sprite batch: between begin() and end() it draws sprites into the
// frame through the projection.
package render;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

import engine.Services;
import graphics.Sprite;

public class Layer {
    private AffineTransform projection = new AffineTransform();
    private Graphics2D g;
    public boolean disposed = false;

    public void setProjection(AffineTransform projection) {
        this.projection = projection;
    }

    public void begin() {
        g = Services.gl.graphics();
        g.transform(projection);
    }

    /**
     * Without begin() first, g is null and this throws NullPointerException, where the engine's
     * batch throws IllegalStateException.
     */
    public void draw(Sprite sprite) {
        AffineTransform saved = g.getTransform();
        g.translate(sprite.x + sprite.getOriginX(), sprite.y + sprite.getOriginY());
        g.rotate(Math.toRadians(sprite.rotation));
        g.translate(-sprite.getOriginX(), sprite.getOriginY());
        g.scale(1, -1);
        g.drawImage(sprite.region.image, 0, 0, null);
        g.setTransform(saved);
    }

    public void end() {
        g.dispose();
        g = null;
    }

    public void dispose() {
        disposed = true;
    }
}
