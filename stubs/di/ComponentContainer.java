// Stand-in for the dependency container: builds each component once, on first request, from the
// provided values and the other components.
package di;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ComponentContainer {
    private final List<Component<?>> components;
    private final Map<Class<?>, Object> values = new HashMap<>();
    private final Map<Component<?>, Object> built = new HashMap<>();

    /**
     * Nothing is checked here; the real container rejects missing required dependencies and
     * dependency cycles when it is built, while this stub fails only when get reaches a missing
     * type.
     */
    public ComponentContainer(Component<?>... components) {
        this.components = Arrays.asList(components);
    }

    // Adds a value that components can ask for by its type, such as the Context.
    public <T> ComponentContainer provide(Class<T> type, T value) {
        values.put(type, value);
        return this;
    }

    public <T> T get(Class<T> type) {
        if (values.containsKey(type)) {
            return type.cast(values.get(type));
        }
        for (Component<?> component : components) {
            if (component.type == type && !component.intoSet) {
                return type.cast(build(component));
            }
        }
        throw new IllegalArgumentException("Nothing provides " + type.getName());
    }

    public <T> Set<T> setOf(Class<T> type) {
        Set<T> result = new LinkedHashSet<>();
        for (Component<?> component : components) {
            if (component.type == type && component.intoSet) {
                result.add(type.cast(build(component)));
            }
        }
        return result;
    }

    private synchronized Object build(Component<?> component) {
        if (!built.containsKey(component)) {
            for (Dependency dependency : component.dependencies) {
                if (!dependency.set) {
                    get(dependency.type);
                }
            }
            built.put(component, component.factory.apply(this));
        }
        return built.get(component);
    }
}
