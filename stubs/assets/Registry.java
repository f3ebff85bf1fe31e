// Stand-in for the engine's asset manager: queued loads run one a frame in update().
package assets;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import graphics.Atlas;

public class Registry {
    private final Map<String, Supplier<?>> queued = new LinkedHashMap<>();
    private final Map<String, Object> loaded = new LinkedHashMap<>();

    public void register(String name, Class<?> type) {
        if (type != Atlas.class) {
            throw new IllegalArgumentException("No loader for " + type.getName());
        }
        register(name, () -> new Atlas(name));
    }

    public void register(String name, Supplier<?> loader) {
        if (!loaded.containsKey(name)) {
            queued.put(name, loader);
        }
    }

    // Loads the next queued asset; true once nothing is left to load.
    public boolean update() {
        if (!queued.isEmpty()) {
            String name = queued.keySet().iterator().next();
            loaded.put(name, queued.remove(name).get());
        }
        return queued.isEmpty();
    }

    public boolean isLoaded(String name) {
        return loaded.containsKey(name);
    }

    public <T> T get(String name, Class<T> type) {
        return type.cast(loaded.get(name));
    }

    public void unload(String name) {
        Object asset = loaded.remove(name);
        if (asset instanceof Atlas) {
            ((Atlas) asset).dispose();
        }
    }
}
