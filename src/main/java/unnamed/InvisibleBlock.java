package unnamed;

/**
 * Renders as cfd.INVISIBLE, and the four-argument a returns dnq.a() for every state.
 */
public class InvisibleBlock extends bzo {

    protected InvisibleBlock(ckr.c settings) {
        super(settings);
    }

    @Override
    public cfd b_(cks state) {
        return cfd.INVISIBLE;
    }

    @Override
    public dnt a(cks state, bvt view, gg pos, dnf context) {
        return dnq.a();
    }
}
