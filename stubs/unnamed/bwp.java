package unnamed;

import java.util.Random;

/* Stand-in for the game (not project code): the world under the short names, on GameWorld. */
public class bwp extends GameWorld<cks, cip> implements bwq {
    public final boolean y;
    public final Random w = random;

    public bwp(boolean clientSide) {
        super(clientSide, bzp.a_3.n());
        this.y = clientSide;
    }

    @Override
    void removed(BlockPos pos, cks old, cks state) {
        // moved is always false here, while the game passes true when the change comes from a
        // piston moving the block.
        old.b().a(old, this, (gg) pos, state, false);
    }

    @Override
    cip created(BlockPos pos, cks state) {
        return state.b() instanceof bsh provider ? provider.a((gg) pos, state) : null;
    }

    @Override
    public cks a_(gg pos) {
        return getBlockState(pos);
    }

    @Override
    public des b_(gg pos) {
        cks state = a_(pos);
        return state.b().c_(state);
    }

    @Override
    public TickScheduler<der> M() {
        return new TickScheduler<>(fluidTicks);
    }

    @Override
    public boolean a(gg pos, cks state, int flags) {
        return setBlock(pos, state, flags);
    }

    @Override
    public void a(bkd player, gg pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(player, pos, sound, source, volume, pitch);
    }

    @Override
    public void a(ParticleType particle, double x, double y, double z, double dx, double dy, double dz) {
        addParticle(particle, x, y, z, dx, dy, dz);
    }

    @Override
    public void a(bkd player, GameEvent event, gg pos) {
        record(events, event, pos, player);
    }

    public void a(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch,
            boolean delayed) {
        playLocalSound(x, y, z, sound, source, volume, pitch, delayed);
    }

    /** A level event. */
    public void c(int id, gg pos, int data) {
        record(events, id, pos, data);
    }

    public cip c_(gg pos) {
        return getBlockEntity(pos);
    }

    /** Tells the neighbours that read the block's output signal. */
    public void c(gg pos, bzo block) {
        record(events, "output", pos, block);
    }
}

interface bvt {
    cks a_(gg pos);

    des b_(gg pos);
}

interface bws extends bvt {
}

interface bwq extends bws {
    TickScheduler<der> M();

    boolean a(gg pos, cks state, int flags);

    void a(bkd player, gg pos, SoundEvent sound, SoundSource source, float volume, float pitch);

    void a(ParticleType particle, double x, double y, double z, double dx, double dy, double dz);

    void a(bkd player, GameEvent event, gg pos);
}
