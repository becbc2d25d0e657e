/*
 * On a hit (the override taking a dmw), and only when world.y is false, plays afe.z and then afe.x
 * at the hit block position. Each sound gets volume 1.0 and a separate random pitch in [0.5, 1.7).
 */
package unnamed;

public class SoundBlock extends bzo {

    public SoundBlock(ckr.c settings) {
        super(settings);
    }

    @Override
    public void a(bwp world, cks state, dmw hit, bkt player) {
        if (!world.y) {
            final gg pos = hit.a();
            world.a(null,
                    pos,
                    afe.z,
                    aff.BLOCKS,
                    1.0F,
                    0.5F + world.w.nextFloat() * 1.2F
            );
            world.a(null,
                    pos,
                    afe.x,
                    aff.BLOCKS,
                    1.0F,
                    0.5F + world.w.nextFloat() * 1.2F
            );
        }
    }
}
