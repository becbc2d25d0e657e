package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.HashSet;
import java.util.function.BiFunction;

/*
 * Stand-in for the game (not project code): block states, properties, state definitions and
 * tags, written once and shared by both naming schemes (cks / BlockState, ckt / StateDefinition,
 * clj / BooleanProperty, clm / EnumProperty).
 */
public class StateHolder<O, S extends StateHolder<O, S>> {
    public final O owner;
    final StateDefinition<O, S> definition;
    final Map<Property<?>, Object> values;

    StateHolder(StateDefinition<O, S> definition, Map<Property<?>, Object> values) {
        this.owner = definition.owner;
        this.definition = definition;
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Property<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        }
        return (T) values.get(property);
    }

    public <T> S setValue(Property<T> property, T value) {
        return with(property, value);
    }

    public boolean hasProperty(Property<?> property) {
        return values.containsKey(property);
    }

    S with(Property<?> property, Object value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        }
        if (!property.values.contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        }
        Map<Property<?>, Object> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return definition.states.get(changed);
    }

    /** This state's block with every property that it shares with other copied from other. */
    S withValuesOf(StateHolder<?, ?> other) {
        S state = definition.states.get(values);
        for (Map.Entry<Property<?>, Object> entry : other.values.entrySet()) {
            if (state.hasProperty(entry.getKey())) {
                state = state.with(entry.getKey(), entry.getValue());
            }
        }
        return state;
    }

    @Override
    public String toString() {
        return owner + "" + values;
    }
}

/** Enumerates every possible state of its owner, one per combination of property values. */
class StateDefinition<O, S extends StateHolder<O, S>> {
    final O owner;
    final Map<Map<Property<?>, Object>, S> states = new LinkedHashMap<>();

    StateDefinition(O owner, Builder<O, S> builder, BiFunction<StateDefinition<O, S>, Map<Property<?>, Object>, S> factory) {
        this.owner = owner;
        List<Map<Property<?>, Object>> combinations = new ArrayList<>(List.of(Map.of()));
        for (Property<?> property : builder.properties) {
            List<Map<Property<?>, Object>> next = new ArrayList<>();
            for (Map<Property<?>, Object> combination : combinations) {
                for (Object value : property.values) {
                    Map<Property<?>, Object> extended = new LinkedHashMap<>(combination);
                    extended.put(property, value);
                    next.add(extended);
                }
            }
            combinations = next;
        }
        combinations.forEach(values -> states.put(values, factory.apply(this, values)));
    }

    public S any() {
        return states.values().iterator().next();
    }

    public Collection<S> getPossibleStates() {
        return states.values();
    }

    public static class Builder<O, S> {
        final List<Property<?>> properties = new ArrayList<>();

        public Builder<O, S> add(Property<?>... added) {
            // Duplicate property names are accepted here, unlike the game, whose builder throws
            // for them.
            properties.addAll(List.of(added));
            return this;
        }
    }
}

class ckt<O, S extends StateHolder<O, S>> extends StateDefinition<O, S> {
    ckt(O owner, a<O, S> builder, BiFunction<StateDefinition<O, S>, Map<Property<?>, Object>, S> factory) {
        super(owner, builder, factory);
    }

    public S b() {
        return any();
    }

    public static class a<O, S> extends StateDefinition.Builder<O, S> {
        public a<O, S> a(Property<?>... added) {
            add(added);
            return this;
        }
    }
}

/**
 * Properties compare by identity here, unlike the game, where properties of the same class, name
 * and values are equal.
 */
class Property<T> {
    final String name;
    final List<T> values;

    Property(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    @Override
    public String toString() {
        return name;
    }
}

class BooleanProperty extends Property<Boolean> {
    BooleanProperty(String name) {
        super(name, List.of(false, true));
    }
}

class EnumProperty<T> extends Property<T> {
    EnumProperty(String name, List<T> values) {
        super(name, values);
    }
}

class IntegerProperty extends Property<Integer> {
    IntegerProperty(String name, int min, int max) {
        // There is no range check here, unlike the game, which throws when min is negative or max
        // is not above min.
        super(name, java.util.stream.IntStream.rangeClosed(min, max).boxed().toList());
    }
}

class clj extends BooleanProperty {
    clj(String name) {
        super(name);
    }
}

class clm extends EnumProperty<gl> {
    clm(String name, gl... values) {
        super(name, List.of(values));
    }
}

class cli {
    public static final clj C = new clj("waterlogged");
    public static final clj r = new clj("lit");
    public static final clm N = new clm("facing", gl.values());
}

class ccy {
    public static final clm aE = new clm("facing", gl.NORTH, gl.SOUTH, gl.WEST, gl.EAST);
}

class BlockStateProperties {
    public static final BooleanProperty WATERLOGGED = cli.C;
    public static final BooleanProperty LIT = cli.r;
    public static final EnumProperty<Direction> HORIZONTAL_FACING = new EnumProperty<>("facing",
            List.of(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST));
    public static final EnumProperty<Stability> STABILITY = new EnumProperty<>("stability", List.of(Stability.values()));
}

/** A set of blocks; the registries put blocks in it. */
class Tag {
    public final Set<Object> values = new HashSet<>();
}

class afr {
    public static final Tag Z = new Tag();
    public static final Tag aU = new Tag();
}
