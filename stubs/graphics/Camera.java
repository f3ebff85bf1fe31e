// Stand-in for the engine's camera: projection maps world points (y up) to frame pixels.
package graphics;

import java.awt.geom.AffineTransform;

public class Camera {
    public AffineTransform projection = new AffineTransform();
}
