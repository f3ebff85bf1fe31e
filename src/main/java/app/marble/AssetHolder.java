/*
 * Wraps one atlas asset held in a registry. The constructor registers the key as an Atlas, each
 * lookup fetches the atlas by that key again, and update sets loaded to true once the passed
 * registry reports the key loaded.
 */
package app.marble;

import assets.Registry;
import graphics.Atlas;
import graphics.Sprite;

public class AssetHolder {
    public Boolean loaded = false;
    private String assetName;
    Registry registry;

    public AssetHolder(String key, Registry registry) {
        this.assetName = key;
        this.registry = registry;
        registry.register(key, Atlas.class);
    }

    public Atlas getAtlas() {
        return registry.get(assetName, Atlas.class);
    }

    public Atlas.AtlasRegion findRegion(String key) {
        return getAtlas().findRegion(key);
    }

    public Sprite findSprite(String key) {
        return getAtlas().findSprite(key);
    }

    public void update(Registry registry) {
        if (loaded.equals(false)) {
            if (registry.isLoaded(assetName)) {
                loaded = true;
            }
        }
    }
}
