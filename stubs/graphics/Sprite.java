// Stand-in for the engine's sprite: a region drawn at a position, turned about its centre.
package graphics;

import render.Layer;

public class Sprite {
    public final Atlas.AtlasRegion region;
    public float x;
    public float y;
    public float rotation;

    public Sprite(Atlas.AtlasRegion region) {
        this.region = region;
    }

    public float getWidth() {
        return region.getRegionWidth();
    }

    public float getHeight() {
        return region.getRegionHeight();
    }

    public float getOriginX() {
        return getWidth() / 2f;
    }

    public float getOriginY() {
        return getHeight() / 2f;
    }

    public void setRotation(float degrees) {
        rotation = degrees;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    // Draws the sprite into that layer for this frame.
    public void setLayer(Layer layer) {
        layer.draw(this);
    }
}
