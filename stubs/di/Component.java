// Stand-in for the dependency container's component: a type, what it needs, and how it is made.
package di;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Component<T> {
    final Class<T> type;
    final boolean intoSet;
    final List<Dependency> dependencies;
    final Function<ComponentContainer, T> factory;

    private Component(Class<T> type, boolean intoSet, List<Dependency> dependencies, Function<ComponentContainer, T> factory) {
        this.type = type;
        this.intoSet = intoSet;
        this.dependencies = dependencies;
        this.factory = factory;
    }

    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>(type, false);
    }

    public static <T> Builder<T> intoSetBuilder(Class<T> type) {
        return new Builder<>(type, true);
    }

    public static <T> Component<T> intoSet(T value, Class<T> type) {
        return intoSetBuilder(type).factory(container -> value).build();
    }

    public static final class Builder<T> {
        private final Class<T> type;
        private final boolean intoSet;
        private final List<Dependency> dependencies = new ArrayList<>();
        private Function<ComponentContainer, T> factory;

        private Builder(Class<T> type, boolean intoSet) {
            this.type = type;
            this.intoSet = intoSet;
        }

        /**
         * Nothing stops a component from depending on its own type here; the real container's
         * builder throws when a component depends on a type it provides.
         */
        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> factory(Function<ComponentContainer, T> factory) {
            this.factory = factory;
            return this;
        }

        public Component<T> build() {
            if (factory == null) {
                throw new IllegalStateException("Missing factory for " + type.getName());
            }
            return new Component<>(type, intoSet, dependencies, factory);
        }
    }
}
