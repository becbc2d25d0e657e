/*
 * Abstract base whose overrides return an empty shape from dnq.a(), the constant 1F and true, for
 * every state and position.
 */
package unnamed;

public abstract class AbstractTransparentBlock extends cct {

    protected AbstractTransparentBlock(ckr.c settings) {
        super(settings);
    }

    @Override
    public dnt b(
            cks state, bvt world, gg pos, dnf context
    ) {
        return dnq.a();
    }

    @Override
    public float b(cks state, bvt view, gg pos) {
        return 1F;
    }

    @Override
    public boolean c(
            cks state, bvt world, gg pos
    ) {
        return true;
    }
}
