/*
 * Blocks with a boolean ACTIVE property that a player can switch on, that show particles and play
 * sounds while on, and that a static helper switches off again. A hit through the override taking
 * a dmw only sets ACTIVE when world.y is false, player.bz() holds and the block is still inactive.
 * While ACTIVE, the random display hook spawns particles at every offset the subclass returns.
 * Both switching paths go through setActive, which writes the new state with flag 11.
 */
package unnamed;

import java.util.Random;

import javax.annotation.Nullable;

public abstract class AbstractActivatableBlock extends bzo {

    public static final int MAX_DISTANCE = 3;
    public static final clj ACTIVE = cli.r;

    protected AbstractActivatableBlock(ckr.c settings) {
        super(settings);
    }

    /**
     * Offsets relative to the block; the display hook and deactivate each add the block's
     * coordinates to them before spawning.
     */
    protected abstract Iterable<dna> getParticlePositions(cks state);

    public static boolean isActivated(cks state) {
        // state.b(ACTIVE) is checked first, so state.c(ACTIVE) is only read on states that have
        // the property; the state must also match afr.Z or afr.aU.
        return state.b(ACTIVE) && (state.a(afr.Z) || state.a(afr.aU)) && state.c(ACTIVE);
    }

    @Override
    public void a(bwp world, cks state, dmw hit, bkt player) {
        if (world.y || !player.bz()) {
            return;
        }
        // An already active block is left as is, so repeated hits do not rewrite the state.
        if (isInactive(state)) {
            setActive(world, state, hit.a(), true);
        }
    }

    protected boolean isInactive(cks state) {
        return !state.c(ACTIVE);
    }

    @Override
    public void a(cks state, bwp world, gg pos, Random random) {
        // Inactive blocks spawn nothing, so subclasses only compute particle offsets while ACTIVE
        // is true.
        if (!state.c(ACTIVE)) {
            return;
        }

        getParticlePositions(state).forEach(particlePos ->
                spawnParticles(world, particlePos.b(pos.u(), pos.v(), pos.w()), random)
        );
    }

    private static void spawnParticles(bwp world, dna particlePos, Random random) {
        float chance = random.nextFloat();
        // One draw drives two nested chances: below 0.3 gives an hv.V particle, and below 0.17
        // also plays the sound, so 17% of calls get both. For example, 0.2 gives the particle
        // without the sound. The two float sound arguments fall in [1, 2) and [0.3, 1.0).
        if (chance < 0.3f) {
            world.a(hv.V, particlePos.b, particlePos.c, particlePos.d, 0.0d, 0.0d, 0.0d);
            if (chance < 0.17f) {
                world.a(particlePos.b + 0.5d, particlePos.c + 0.5d, particlePos.d + 0.5d,
                        afe.ck, aff.BLOCKS, 1f + random.nextFloat(), random.nextFloat() * 0.7f + 0.3f, false
                );
            }
        }
        // The hv.az particle is spawned on every call, whatever the draw.
        world.a(hv.az, particlePos.b, particlePos.c, particlePos.d, 0.0d, 0.0d, 0.0d);
    }

    /**
     * player may be null; it is only handed on to the world.a call with cov.b. The particle step
     * runs only if the state belongs to an AbstractActivatableBlock, because getParticlePositions
     * is an instance method.
     */
    public static void deactivate(@Nullable bkd player, cks state, bwq world, gg pos) {
        setActive(world, state, pos, false);

        if (state.b() instanceof AbstractActivatableBlock) {
            ((AbstractActivatableBlock) state.b())
                    .getParticlePositions(state)
                    .forEach(particlePos -> world.a(hv.V,
                            pos.u() + particlePos.a(), pos.v() + particlePos.b(), pos.w() + particlePos.c(),
                            0d, 0.1f, 0d
                    ));
        }

        world.a(null, pos, afe.cm, aff.BLOCKS, 1f, 1f);
        world.a(player, cov.b, pos);
    }

    private static void setActive(bwq world, cks state, gg pos, boolean active) {
        // The state is rebuilt with the new ACTIVE value and written with flag 11. Both the hit
        // path and deactivate use this one write.
        world.a(pos, state.a(ACTIVE, active), 11);
    }
}
