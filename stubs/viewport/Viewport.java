// Stand-in for the engine's viewport: a world of width by height shown through its camera.
package viewport;

import engine.Services;
import graphics.Camera;

public class Viewport {
    public int width;
    public int height;
    protected final Camera camera;

    public Viewport(int width, int height, Camera camera) {
        this.width = width;
        this.height = height;
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }

    public void apply() {
        Services.gl.viewport(width, height);
    }
}
