// Stand-in for the engine's fixed-size viewport: the world is shown whole, y up.
package viewport;

import java.awt.geom.AffineTransform;

import graphics.Camera;

public class FixedViewport extends Viewport {
    public FixedViewport(float worldWidth, float worldHeight, Camera camera) {
        super((int) worldWidth, (int) worldHeight, camera);
        camera.projection = new AffineTransform(1, 0, 0, -1, 0, worldHeight);
    }
}
