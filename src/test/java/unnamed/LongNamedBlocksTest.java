/*
 * Runs the long-named blocks through placement, survival, ticks and bonemeal on a ServerLevel.
 * JUnit makes a new instance for each test, so level starts empty every time. The helpers build a
 * column at x 0, z 0 from y 0 upward, read states back, drive ROPE_ANCHOR's tick with an entity
 * standing at a chosen height, and supply fixed random values. The assertions then inspect what
 * the level recorded, in call order: block and fluid ticks, sounds, particles, drops and events.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.Test;

/** CampfireBlock, RopeBlock and ScaffoldingBlock as Blocks creates them, on a world that each test builds. */
class LongNamedBlocksTest {
    /**
     * POS is y 1, one above the ground row that column writes at y 0.
     */
    private static final BlockPos POS = new BlockPos(0, 1, 0);
    private final ServerLevel level = new ServerLevel();

    /** A Random whose nextInt and nextDouble give fixed values. */
    private static Random fixed(int nextInt, double nextDouble) {
        // Only nextInt(int) and nextDouble are overridden, and the bound is ignored, so nextInt
        // gives the same value whatever bound the code asks for.
        return new Random() {
            @Override
            public int nextInt(int bound) {
                return nextInt;
            }

            @Override
            public double nextDouble() {
                return nextDouble;
            }
        };
    }

    /** Sets the blocks from y 0 upward. */
    private void column(Block... blocks) {
        for (int y = 0; y < blocks.length; y++) {
            // Heights at and above blocks.length keep whatever they held, so a shorter later
            // column leaves the blocks above it in place.
            level.setBlock(new BlockPos(0, y, 0), blocks[y].defaultBlockState(), 3);
        }
    }

    private boolean is(int y, Block block) {
        return level.getBlockState(new BlockPos(0, y, 0)).is(block);
    }

    private Stability stability() {
        return level.getBlockState(POS).getValue(BlockStateProperties.STABILITY);
    }

    /**
     * The entity is on the ground with the given y, and tick is called directly; with POS at y 1,
     * heights 1.6875 and 1.8 are 0.6875 and 0.8 above the anchor's base.
     */
    private void standOnAnchor(double y) {
        Entity entity = new Entity();
        entity.y = y;
        entity.onGround = true;
        Blocks.ROPE_ANCHOR.tick(level.getBlockState(POS), level, POS, entity);
    }

    private void randomTickAnchor() {
        Blocks.ROPE_ANCHOR.randomTick(level.getBlockState(POS), level, POS, new Random());
    }

    @Test
    void campfireHasItsBlockEntityTickerMenuAndSmoke() {
        // Lit and facing east, so the ticker, the break hook and the animation all run on an
        // active campfire.
        BlockState lit = Blocks.CAMPFIRE.defaultBlockState().setValue(CampfireBlock.LIT, true)
                .setValue(CampfireBlock.FACING, Direction.EAST);
        // Setting the state is expected to create the CampfireBlockEntity that assertInstanceOf
        // then returns.
        level.setBlock(POS, lit, 3);
        CampfireBlockEntity entity = assertInstanceOf(CampfireBlockEntity.class, level.getBlockEntity(POS));
        // One call through the ticker that the block gives for BlockEntityType.CAMPFIRE raises
        // ticks from 0 to 1.
        Blocks.CAMPFIRE.getTicker(level, lit, BlockEntityType.CAMPFIRE).tick(level, POS, lit, entity);
        assertEquals(1, entity.ticks);

        Player player = new Player();
        // Breaking is expected to open the entity as the player's only menu and to record
        // CAMPFIRE_INTERACTION once.
        Blocks.CAMPFIRE.onBlockBroken(level, POS, player);
        assertEquals(List.of(entity), player.menus);
        assertEquals(List.of(Stats.CAMPFIRE_INTERACTION), player.stats);

        // An unlit state must produce neither sound nor particle, even with the same fixed random
        // values.
        Blocks.CAMPFIRE.animateTick(lit.setValue(CampfireBlock.LIT, false), level, POS, fixed(0, 0.05));
        assertTrue(level.sounds.isEmpty() && level.particles.isEmpty());
        Blocks.CAMPFIRE.animateTick(lit, level, POS, fixed(0, 0.05));
        assertEquals(SoundEvents.CAMPFIRE_CRACKLE, level.sounds.get(0).get(0));
        List<Object> smoke = level.particles.get(0);
        assertEquals(ParticleTypes.CAMPFIRE_SMOKE, smoke.get(0));
        // Index 1 is x: the centre 0.5 plus 0.52 gives 1.02 for POS at x 0.
        assertEquals(0.5 + 0.52, (double) smoke.get(1), 1e-9);
        // Index 3 is z: 0.5 + 0.05 * 0.6 - 0.3 = 0.23, so a nextDouble of 0.05 lands near the low
        // end of a spread from -0.3 to +0.3 around the centre.
        assertEquals(0.5 + 0.05 * 0.6 - 0.3, (double) smoke.get(3), 1e-9);
    }

    @Test
    void ropeHoldsWaterHasItsShapeAndBreaksWhenItFails() {
        // Given a water source and EAST, placeSupport must put a rope at POS and report success.
        assertTrue(RopeBlock.placeSupport(level, POS, Fluids.WATER.getSource(false), Direction.EAST));
        BlockState rope = level.getBlockState(POS);
        assertTrue(rope.getFluidState().is(Fluids.WATER));
        assertEquals(RopeBlock.EAST_SHAPE, Blocks.ROPE.getShape(rope, level, POS, null));
        // Picking the rope gives a ROPE_ANCHOR item, not ROPE.
        assertEquals(Blocks.ROPE_ANCHOR, Blocks.ROPE.getCloneItemStack(level, POS, rope).item);

        // An update from above, where air now stands, must record one ROPE block tick with third
        // entry 1 and one water fluid tick with third entry 5.
        Blocks.ROPE.updateShape(rope, Direction.UP, Blocks.AIR.defaultBlockState(), level, POS, POS.above());
        assertEquals(List.of(List.of(POS, Blocks.ROPE, 1)), level.blockTicks);
        assertEquals(List.of(List.of(POS, Fluids.WATER, 5)), level.fluidTicks);
        // The random tick then turns the rope into air and drops a ROPE item.
        Blocks.ROPE.randomTick(rope, level, POS, new Random());
        assertTrue(level.getBlockState(POS).is(Blocks.AIR));
        assertEquals(Blocks.ROPE, ((ItemStack) level.drops.get(0).get(1)).item);
    }

    @Test
    void ropeNeedsRopeOrAnAnchorAboveAndASturdyTopBelow() {
        // y 0 support, y 1 and 2 rope, y 3 anchor: the rope at POS has rope above and a sturdy top
        // below.
        column(Blocks.SUPPORT_BLOCK, Blocks.ROPE, Blocks.ROPE, Blocks.ROPE_ANCHOR);
        assertTrue(level.getBlockState(POS).canSurvive(level, POS));
        // With a plain support in place of the anchor at y 3, the rope at y 2 has neither rope nor
        // an anchor above it and must fail.
        level.setBlock(new BlockPos(0, 3, 0), Blocks.SUPPORT_BLOCK.defaultBlockState(), 3);
        assertFalse(level.getBlockState(POS.above()).canSurvive(level, POS.above()));
        // Air under the rope at y 1 fails it even with the anchor straight above; y 3 keeps the
        // support set earlier.
        column(Blocks.AIR, Blocks.ROPE, Blocks.ROPE_ANCHOR);
        assertFalse(level.getBlockState(POS).canSurvive(level, POS));
    }

    @Test
    void bonemealOnRopeGrowsTheColumnThroughTheAnchor() {
        column(Blocks.SUPPORT_BLOCK, Blocks.ROPE, Blocks.ROPE, Blocks.ROPE_ANCHOR);
        BlockState rope = level.getBlockState(POS);
        // With air above the anchor at y 3, bonemeal on the rope is refused.
        assertFalse(Blocks.ROPE.isValidBonemealTarget(level, POS, rope, false));
        // Only once SUPPORT_BLOCK_ALT stands at y 4 does the rope accept bonemeal.
        level.setBlock(new BlockPos(0, 4, 0), Blocks.SUPPORT_BLOCK_ALT.defaultBlockState(), 3);
        assertTrue(Blocks.ROPE.isValidBonemealTarget(level, POS, rope, false));
        Blocks.ROPE.performBonemeal(level, new Random(), POS, rope);
        // The anchor moves up one: y 3 turns into rope, and the anchor replaces SUPPORT_BLOCK_ALT
        // at y 4.
        assertTrue(is(3, Blocks.ROPE) && is(4, Blocks.ROPE_ANCHOR));
    }

    @Test
    void placeColumnBuildsRopeUnderAnAnchor() {
        // Supports at y 0, 1, 3 and 4, with SUPPORT_BLOCK_ALT at y 2.
        column(Blocks.SUPPORT_BLOCK, Blocks.SUPPORT_BLOCK, Blocks.SUPPORT_BLOCK_ALT, Blocks.SUPPORT_BLOCK, Blocks.SUPPORT_BLOCK);
        // Starting at POS with nextInt fixed at 2, the test expects the supports at y 1 to 4 to be
        // replaced by three ropes and an anchor facing SOUTH, with y 5 left as air.
        ScaffoldingBlock.placeColumn(level, fixed(2, 0), POS, Direction.SOUTH);
        assertTrue(is(1, Blocks.ROPE) && is(2, Blocks.ROPE) && is(3, Blocks.ROPE) && is(4, Blocks.ROPE_ANCHOR));
        assertEquals(Direction.SOUTH, level.getBlockState(new BlockPos(0, 4, 0)).getValue(BlockBase.FACING));
        assertTrue(is(5, Blocks.AIR));
    }

    @Test
    void placeColumnStopsAtTheFirstUnsupportedPositionAndTheBuildHeight() {
        column(Blocks.SUPPORT_BLOCK, Blocks.SUPPORT_BLOCK, Blocks.SUPPORT_BLOCK);
        ScaffoldingBlock.placeColumn(level, fixed(3, 0), POS, Direction.NORTH);
        // Supports end at y 2, so even with nextInt fixed at 3 the column stops there with an
        // anchor, and y 3 stays air.
        assertTrue(is(1, Blocks.ROPE) && is(2, Blocks.ROPE_ANCHOR) && is(3, Blocks.AIR));

        // top is the highest valid y, one below maxBuildHeight.
        int top = level.maxBuildHeight - 1;
        level.setBlock(new BlockPos(0, top, 0), Blocks.SUPPORT_BLOCK.defaultBlockState(), 3);
        // With no room above top, the start position alone becomes an anchor.
        ScaffoldingBlock.placeColumn(level, fixed(3, 0), new BlockPos(0, top, 0), Direction.NORTH);
        assertTrue(is(top, Blocks.ROPE_ANCHOR));
    }

    @Test
    void scaffoldingStabilityStagesTheirTicksAndSounds() {
        column(Blocks.SUPPORT_BLOCK, Blocks.ROPE_ANCHOR);
        // Standing 0.6875 above the base and then a random tick at NONE are expected to change
        // nothing.
        standOnAnchor(1.6875);
        randomTickAnchor();
        // With a signal at POS, standing 0.8 above the base still leaves NONE and schedules and
        // plays nothing.
        level.signals.add(POS);
        standOnAnchor(1.8);
        assertEquals(Stability.NONE, stability());
        assertTrue(level.blockTicks.isEmpty() && level.sounds.isEmpty());
        level.signals.clear();

        // Once the signal is cleared, the same height moves NONE to UNSTABLE.
        standOnAnchor(1.8);
        assertEquals(Stability.UNSTABLE, stability());
        // Two random ticks take UNSTABLE to FULL, and a FULL anchor has the full-block shape.
        randomTickAnchor();
        randomTickAnchor();
        assertEquals(Stability.FULL, stability());
        assertEquals(Shapes.block(), Blocks.ROPE_ANCHOR.getShape(level.getBlockState(POS), level, POS, null));
        // A third random tick takes FULL back to NONE.
        randomTickAnchor();
        assertEquals(Stability.NONE, stability());
        // Standing again and then two updates from below with the signal set end at NONE.
        standOnAnchor(1.8);
        level.signals.add(POS);
        Blocks.ROPE_ANCHOR.neighborChanged(level.getBlockState(POS), level, POS, Blocks.AIR, POS.below(), false);
        Blocks.ROPE_ANCHOR.neighborChanged(level.getBlockState(POS), level, POS, Blocks.AIR, POS.below(), false);
        assertEquals(Stability.NONE, stability());
        // Reads the third entry of each block tick, in scheduling order, over the whole test:
        // delays 10, 10, 100 and 10, alongside two place sounds and then two fall sounds.
        assertEquals(List.of(10, 10, 100, 10), level.blockTicks.stream().map(tick -> tick.get(2)).toList());
        assertEquals(List.of(SoundEvents.SCAFFOLDING_PLACE, SoundEvents.SCAFFOLDING_PLACE, SoundEvents.SCAFFOLDING_FALL,
                SoundEvents.SCAFFOLDING_FALL), level.sounds.stream().map(sound -> sound.get(0)).toList());
        assertEquals(1, level.events.size());
    }

    @Test
    void scaffoldingIsHitPlacedSurvivesTurnsToRopeAndGrows() {
        column(Blocks.SUPPORT_BLOCK, Blocks.ROPE_ANCHOR);
        // A hit through playerWillDestroy with a projectile leaves the anchor at FULL.
        Blocks.ROPE_ANCHOR.playerWillDestroy(level, level.getBlockState(POS), new BlockHitResult(POS), new Projectile());
        assertEquals(Stability.FULL, stability());

        level.setBlock(POS, Blocks.ROPE.defaultBlockState().setValue(BlockBase.FACING, Direction.WEST), 3);
        BlockPos above = POS.above();
        BlockState onRope = Blocks.ROPE_ANCHOR.getStateForPlacement(new BlockPlaceContext(level, above, Direction.NORTH));
        assertEquals(Direction.WEST, onRope.getValue(BlockBase.FACING));
        // On the support at y 0 the anchor gets SOUTH, the opposite of the NORTH in the context,
        // while the one placed on the WEST rope takes WEST.
        BlockState onGround = Blocks.ROPE_ANCHOR.getStateForPlacement(new BlockPlaceContext(level, POS, Direction.NORTH));
        assertEquals(Direction.SOUTH, onGround.getValue(BlockBase.FACING));
        assertTrue(onRope.canSurvive(level, above) && onGround.canSurvive(level, POS));
        // Nothing was set at (5, 5, 5), so an update from below turns the anchor into air.
        BlockPos floating = new BlockPos(5, 5, 5);
        assertTrue(Blocks.ROPE_ANCHOR.updateShape(onGround, Direction.DOWN, Blocks.AIR.defaultBlockState(), level,
                floating, floating.below()).is(Blocks.AIR));
        // With an anchor state above it, the lower anchor becomes rope that keeps its SOUTH
        // facing.
        assertEquals(Blocks.ROPE.defaultBlockState().setValue(BlockBase.FACING, Direction.SOUTH),
                Blocks.ROPE_ANCHOR.updateShape(onGround, Direction.UP, onRope, level, POS, above));

        level.setBlock(above, onRope, 3);
        // Air above the anchor at y 2 makes bonemeal invalid.
        assertFalse(Blocks.ROPE_ANCHOR.isValidBonemealTarget(level, above, onRope, false));
        level.setBlock(above.above(), Blocks.SUPPORT_BLOCK.defaultBlockState(), 3);
        // With a support at y 3, bonemeal turns y 2 into rope, and the block at y 3 faces WEST
        // like the anchor it grew from.
        Blocks.ROPE_ANCHOR.performBonemeal(level, new Random(), above, onRope);
        assertTrue(is(2, Blocks.ROPE));
        assertEquals(Direction.WEST, level.getBlockState(above.above()).getValue(BlockBase.FACING));
    }
}
