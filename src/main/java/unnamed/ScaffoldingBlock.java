/*
 * Defines a rope anchor block that sits atop a rope chain, carrying a facing, a water flag, and a
 * four-stage stability property. An entity standing on an unstable-free anchor starts it at
 * UNSTABLE, and each later random tick walks it UNSTABLE to PARTIAL to FULL and back to NONE,
 * while a redstone signal from any neighbour drops it straight to NONE. Every stage change is
 * written with client-only flags, and a follow-up block tick is scheduled for the staged delays.
 * placeColumn and performBonemeal build or extend chains through RopeBlock.placeSupport and this
 * class's placeSupport. Collision shapes are cached per state from a stability slab plus a
 * facing-specific rope post and top plate.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import org.bukkit.craftbukkit.libs.it.unimi.dsi.fastutil.objects.Object2IntArrayMap;
import org.bukkit.craftbukkit.libs.it.unimi.dsi.fastutil.objects.Object2IntMap;

public class ScaffoldingBlock extends BlockBase implements BonemealableBlock, SimpleWaterloggedBlock {
    private static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    private static final EnumProperty<Stability> STABILITY = BlockStateProperties.STABILITY;
    private static final int UNSET_DELAY = -1;
    // Tick delay for each stability stage; UNSET_DELAY means no follow-up tick is scheduled.
    private static final Object2IntMap<Stability> STABILITY_DELAYS = Util.make(new Object2IntArrayMap<>(), (map) -> {
        map.defaultReturnValue(UNSET_DELAY);
        map.put(Stability.UNSTABLE, 10);
        map.put(Stability.PARTIAL, 10);
        map.put(Stability.FULL, 100);
    });
    private static final int MIN_DISTANCE = 5;
    private static final int MAX_DISTANCE = 6;
    private static final int BOTTOM_SHAPE_HEIGHT = 11;
    private static final int TOP_SHAPE_HEIGHT = 13;
    /**
     * NONE and UNSTABLE share a slab from 11 to 15 pixels high, PARTIAL narrows it to 11 to 13,
     * and FULL fills the whole cube.
     */
    private static final Map<Stability, VoxelShape> SHAPES_BY_STABILITY = ImmutableMap.of(Stability.NONE, Block.box(0.0D, BOTTOM_SHAPE_HEIGHT, 0.0D, 16.0D, 15.0D, 16.0D), Stability.UNSTABLE, Block.box(0.0D, BOTTOM_SHAPE_HEIGHT, 0.0D, 16.0D, 15.0D, 16.0D), Stability.PARTIAL, Block.box(0.0D, BOTTOM_SHAPE_HEIGHT, 0.0D, 16.0D, TOP_SHAPE_HEIGHT, 16.0D), Stability.FULL, Shapes.block());
    private static final VoxelShape BASE_SHAPE = Block.box(0.0D, TOP_SHAPE_HEIGHT, 0.0D, 16.0D, 16.0D, 16.0D);
    /**
     * Each facing joins the matching rope post with the top plate from 13 to 16 pixels, so the
     * anchor looks like rope ending in a cap.
     */
    private static final Map<Direction, VoxelShape> FACING_SHAPES = ImmutableMap.of(Direction.NORTH, Shapes.join(RopeBlock.NORTH_SHAPE, BASE_SHAPE, BooleanOp.OR), Direction.SOUTH, Shapes.join(RopeBlock.SOUTH_SHAPE, BASE_SHAPE, BooleanOp.OR), Direction.EAST, Shapes.join(RopeBlock.EAST_SHAPE, BASE_SHAPE, BooleanOp.OR), Direction.WEST, Shapes.join(RopeBlock.WEST_SHAPE, BASE_SHAPE, BooleanOp.OR));
    /**
     * Holds one precomputed shape per state, so getShape is a lookup instead of a union on every
     * call.
     */
    private final Map<BlockState, VoxelShape> shapeByState;

    protected ScaffoldingBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(WATERLOGGED, false).setValue(FACING, Direction.NORTH).setValue(STABILITY, Stability.NONE));
        this.shapeByState = buildShapeCache(ScaffoldingBlock::computeShape);
    }

    private static VoxelShape computeShape(BlockState state) {
        return Shapes.or(SHAPES_BY_STABILITY.get(state.getValue(STABILITY)), FACING_SHAPES.get(state.getValue(FACING)));
    }

    public static void placeColumn(LevelAccessor level, Random random, BlockPos pos, Direction direction) {
        // Mth.nextInt is inclusive, so a column is 2 to 5 blocks tall; the climb stops early at
        // the first position that cannot support or at the build limit.
        int scaffoldingLength = Mth.nextInt(random, 2, 5);
        BlockPos.MutableBlockPos mutablePos = pos.mutable();
        int height = 0;

        while(height < scaffoldingLength && canSupportAt(level, mutablePos, level.getBlockState(mutablePos))) {
            ++height;
            mutablePos.move(Direction.UP);
        }

        // topY is the Y of the last position that passed. For example, with length 4 and all
        // positions passing, height is 4 and topY is y+3, so rope goes at y to y+2 and the anchor
        // at y+3.
        int topY = pos.getY() + height - 1;
        mutablePos.setY(pos.getY());

        while(mutablePos.getY() < topY) {
            RopeBlock.placeSupport(level, mutablePos, level.getFluidState(mutablePos), direction);
            mutablePos.move(Direction.UP);
        }

        // If not even pos passed, height is 0, the rope loop never runs, and the anchor is still
        // placed at pos.
        placeSupport(level, mutablePos, level.getFluidState(mutablePos), direction);
    }

    /**
     * Solid blocks or either of the two support blocks count as support.
     */
    private static boolean canSupport(BlockState state) {
        return state.isSolid() || state.is(Blocks.SUPPORT_BLOCK) || state.is(Blocks.SUPPORT_BLOCK_ALT);
    }

    protected static boolean canSupportAt(LevelHeightAccessor worldView, BlockPos pos, BlockState state) {
        return !worldView.isOutsideBuildHeight(pos) && canSupport(state);
    }

    protected static boolean placeSupport(LevelAccessor accessor, BlockPos pos, FluidState fluid, Direction direction) {
        BlockState blockState = Blocks.ROPE_ANCHOR.defaultBlockState()
                .setValue(WATERLOGGED, fluid.is(Fluids.WATER))
                .setValue(FACING, direction);
        // Flag 3 updates neighbours and syncs clients, as in RopeBlock.placeSupport.
        return accessor.setBlock(pos, blockState, 3);
    }

    @Override
    public void playerWillDestroy(Level level, BlockState state, BlockHitResult hit, Projectile projectile) {
        // Sets the stage to FULL with the placing sound, which also schedules a tick 100 ticks
        // later.
        setStabilityState(state, level, hit.getBlockPos(), Stability.FULL, SoundEvents.SCAFFOLDING_PLACE);
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        if (state.getValue(WATERLOGGED)) {
            return Fluids.WATER.getSource(false);
        }
        return super.getFluidState(state);
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos belowPos = pos.below();
        BlockState below_state = level.getBlockState(belowPos);
        // The anchor may rest on rope, another anchor, or any sturdy upward face.
        return below_state.is(Blocks.ROPE) || below_state.is(this) || below_state.isFaceSturdy(level, belowPos, Direction.UP);
    }

    @Override
    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (direction == Direction.DOWN && !state.canSurvive(level, pos)) {
            // Losing support below turns the anchor straight into air rather than breaking it with
            // drops.
            return Blocks.AIR.defaultBlockState();
        } else {
            if (state.getValue(WATERLOGGED)) {
                level.getFluidTicks().scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
            }

            // When another anchor appears directly above, this one becomes rope; withPropertiesOf
            // carries over the facing and water flag both blocks share, keeping the chain aligned.
            return direction == Direction.UP && neighborState.is(this) ? Blocks.ROPE.withPropertiesOf(state) : super.updateShape(state, direction, neighborState, level, pos, neighborPos);
        }
    }

    @Override
    public boolean isValidBonemealTarget(BlockGetter level, BlockPos pos, BlockState state, boolean bl) {
        BlockState above_state = level.getBlockState(pos.above());
        // Unlike performBonemeal, this check ignores build height, so a target at the limit can
        // pass here and then do nothing.
        return canSupport(above_state);
    }

    @Override
    public boolean isBonemealSuccess(Level level, Random random, BlockPos pos, BlockState state) {
        return true;
    }

    @Override
    public void performBonemeal(ServerLevel level, Random random, BlockPos pos, BlockState state) {
        BlockPos abovePos = pos.above();
        BlockState above_state = level.getBlockState(abovePos);

        if (canSupportAt(level, abovePos, above_state)) {
            Direction direction = state.getValue(FACING);
            // Turns this anchor into rope and puts a new anchor above, using each position's own
            // fluid for the water flag.
            RopeBlock.placeSupport(level, pos, state.getFluidState(), direction);
            ScaffoldingBlock.placeSupport(level, abovePos, above_state.getFluidState(), direction);
        }
    }

    @Override
    public void tick(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (!level.isClientSide) {
            // Only server-side, only from NONE, and only while unpowered; standing means on the
            // ground with feet above 11/16 of the block, the top of the stability slab.
            if (state.getValue(STABILITY) == Stability.NONE && isEntityAbove(pos, entity) && !level.hasNeighborSignal(pos)) {
                setStabilityState(state, level, pos, Stability.UNSTABLE, null);
            }
        }
    }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, Random random) {
        // Power always wins, resetting the stage. Otherwise each random tick advances one stage,
        // with FULL wrapping back to NONE through resetStability, which plays the fall sound.
        if (level.hasNeighborSignal(pos)) {
            resetStability(state, level, pos);
        } else {
            Stability stability = state.getValue(STABILITY);
            if (stability == Stability.UNSTABLE) {
                setStabilityState(state, level, pos, Stability.PARTIAL, SoundEvents.SCAFFOLDING_PLACE);
            } else if (stability == Stability.PARTIAL) {
                setStabilityState(state, level, pos, Stability.FULL, SoundEvents.SCAFFOLDING_PLACE);
            } else if (stability == Stability.FULL) {
                resetStability(state, level, pos);
            }

        }
    }

    @Override
    public void neighborChanged(BlockState state, Level level, BlockPos pos, Block block, BlockPos neighborPos, boolean isMoving) {
        if (level.hasNeighborSignal(pos)) {
            resetStability(state, level, pos);
        }
    }

    /**
     * Pitch is uniform between 0.8 and 1.2 so repeated sounds vary.
     */
    private static void playSound(Level level, BlockPos pos, SoundEvent sound) {
        float pitch = Mth.nextFloat(level.random, 0.8F, 1.2F);
        level.playSound(null, pos, sound, SoundSource.BLOCKS, 1.0F, pitch);
    }

    private static boolean isEntityAbove(BlockPos pos, Entity entity) {
        return entity.isOnGround() && entity.position().y > pos.getY() + 0.6875F;
    }

    private void setStabilityState(BlockState state, Level level, BlockPos pos, Stability stability, @Nullable SoundEvent sound) {
        setStabilityState(state, level, pos, stability);
        if (sound != null) {
            playSound(level, pos, sound);
        }

        // NONE has no entry, so the map's default of UNSET_DELAY skips scheduling; UNSTABLE and
        // PARTIAL wait 10 ticks and FULL waits 100.
        int delay = STABILITY_DELAYS.getInt(stability);
        if (delay != UNSET_DELAY) {
            level.getBlockTicks().scheduleTick(pos, this, delay);
        }

    }

    /**
     * state is the caller's unchanged value, so the check below sees the stage before the reset,
     * and the fall sound plays only if something actually changed.
     */
    private static void resetStability(BlockState state, Level level, BlockPos pos) {
        setStabilityState(state, level, pos, Stability.NONE);
        if (state.getValue(STABILITY) != Stability.NONE) {
            playSound(level, pos, SoundEvents.SCAFFOLDING_FALL);
        }
    }

    private static void setStabilityState(BlockState state, Level level, BlockPos pos, Stability stability) {
        // Flag 2 sends the new stage to clients without notifying neighbours, so stage changes do
        // not trigger updateShape or neighborChanged elsewhere.
        level.setBlock(pos, state.setValue(STABILITY, stability), 2);
        // Only stages that report themselves as stable emit a block-change game event.
        if (stability.isStable()) {
            level.gameEvent(GameEvent.BLOCK_CHANGE, pos);
        }

    }

    @Override
    public VoxelShape getInteractionShape(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        // Targeting uses only the stability slab, leaving out the rope post and the top plate.
        return SHAPES_BY_STABILITY.get(state.getValue(STABILITY));
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        return this.shapeByState.get(state);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockState below_state = context.getLevel().getBlockState(context.getClickedPos().below());
        FluidState fluid_state = context.getLevel().getFluidState(context.getClickedPos());
        // On top of rope or an anchor the new anchor copies that facing so the chain stays
        // straight; otherwise it faces back toward the player.
        boolean onRopeOrAnchor = below_state.is(Blocks.ROPE) || below_state.is(Blocks.ROPE_ANCHOR);
        return this.defaultBlockState()
                .setValue(WATERLOGGED, fluid_state.is(Fluids.WATER))
                .setValue(FACING, onRopeOrAnchor ? below_state.getValue(FACING) : context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(WATERLOGGED, FACING, STABILITY);
    }
}
