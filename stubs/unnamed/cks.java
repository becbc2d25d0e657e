package unnamed;

import java.util.Map;

/* Stand-in for the game (not project code): a block state under the short names. */
public class cks extends StateHolder<bzo, cks> {
    cks(StateDefinition<bzo, cks> definition, Map<Property<?>, Object> values) {
        super(definition, values);
    }

    public <T> T c(Property<T> property) {
        return getValue(property);
    }

    public <T> cks a(Property<T> property, T value) {
        return setValue(property, value);
    }

    public boolean b(Property<?> property) {
        return hasProperty(property);
    }

    public bzo b() {
        return owner;
    }

    public boolean a(bzo block) {
        return owner == block;
    }

    public boolean a(Tag tag) {
        return tag.values.contains(owner);
    }

    public cks a(cfk rotation) {
        return owner.a(this, rotation);
    }

    public boolean a(bws world, gg pos) {
        return owner.a(this, world, pos);
    }

    /** A face is sturdy when the shape is the full block. */
    public boolean d(bvt view, gg pos, gl side) {
        // side is ignored: only a full-block shape counts, whereas the game tests the given face,
        // so a bottom slab's lower face is sturdy there.
        return owner.a(this, view, pos, new dnf()).isFull();
    }

    public MapColor d(bvt view, gg pos) {
        return owner.settings.color;
    }

    public asd b(bwp world, gg pos) {
        return owner.b(this, world, pos);
    }
}
