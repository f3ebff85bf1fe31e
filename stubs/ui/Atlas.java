// Stand-in for the engine's UI skin atlas, over a loaded texture atlas.
package ui;

public class Atlas {
    private final graphics.Atlas atlas;

    public Atlas(graphics.Atlas atlas) {
        this.atlas = atlas;
    }

    public graphics.Atlas.AtlasRegion findRegion(String name) {
        return atlas.findRegion(name);
    }

    public void dispose() {
        atlas.dispose();
    }
}
