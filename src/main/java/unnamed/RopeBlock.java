/*
 * Defines a thin vertical rope post that must hang in a chain ending at a rope anchor and stand on
 * rope or a sturdy top face, with a shape offset by its horizontal facing and an optional water
 * fill. Neighbour changes above or below schedule a recheck, and random ticks break a rope that
 * can no longer stand. Bonemeal extends the chain by one: the anchor above turns into rope and a
 * new anchor goes on top, provided that spot can support it. ScaffoldingBlock reuses its shapes
 * and its placeSupport to build columns of rope under an anchor.
 */
package unnamed;

import java.util.Optional;
import java.util.Random;

public class RopeBlock extends BlockBase implements BonemealableBlock, SimpleWaterloggedBlock {
    private static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    private static final int MAX_SUPPORT_DISTANCE = 6;
    /**
     * Each shape is a 6-by-6 pixel post of full height, pushed toward one side; NORTH_SHAPE spans
     * z 9 to 15, and the other three mirror or rotate it.
     */
    protected static final VoxelShape NORTH_SHAPE = Block.box(5.0D, 0.0D, 9.0D, 11.0D, 16.0D, 15.0D);
    protected static final VoxelShape SOUTH_SHAPE = Block.box(5.0D, 0.0D, 1.0D, 11.0D, 16.0D, 7.0D);
    protected static final VoxelShape EAST_SHAPE = Block.box(1.0D, 0.0D, 5.0D, 7.0D, 16.0D, 11.0D);
    protected static final VoxelShape WEST_SHAPE = Block.box(9.0D, 0.0D, 5.0D, 15.0D, 16.0D, 11.0D);

    protected RopeBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(WATERLOGGED, false)
                .setValue(FACING, Direction.NORTH));
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        switch (state.getValue(FACING)) {
            case SOUTH:
                return SOUTH_SHAPE;
            case WEST:
                return WEST_SHAPE;
            case EAST:
                return EAST_SHAPE;
            case NORTH:
            default:
                return NORTH_SHAPE;
        }
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(WATERLOGGED, FACING);
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        if (state.getValue(WATERLOGGED)) {
            return Fluids.WATER.getSource(false);
        }
        return super.getFluidState(state);
    }

    /**
     * Survival needs both ends: below must be rope or a sturdy upward face, and above must be rope
     * or the anchor, so a rope cut from its anchor fails at once.
     */
    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos belowPos = pos.below();

        BlockState below_state = level.getBlockState(belowPos);
        BlockState above_state = level.getBlockState(pos.above());
        return (below_state.is(this) || below_state.isFaceSturdy(level, belowPos, Direction.UP))
                && (above_state.is(this) || above_state.is(Blocks.ROPE_ANCHOR));
    }

    /**
     * Builds a rope state that is waterlogged only when the target's fluid is water; flag 3 both
     * updates neighbours and sends the change to clients.
     */
    protected static boolean placeSupport(LevelAccessor accessor, BlockPos pos, FluidState fluid, Direction direction) {
        BlockState blockState = Blocks.ROPE.defaultBlockState()
                .setValue(WATERLOGGED, fluid.is(Fluids.WATER))
                .setValue(FACING, direction);
        return accessor.setBlock(pos, blockState, 3);
    }

    @Override
    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Only vertical neighbours affect survival, so other directions skip the check; the
        // removal itself happens later, one tick on.
        if ((direction == Direction.DOWN || direction == Direction.UP) && !state.canSurvive(level, pos)) {
            level.getBlockTicks().scheduleTick(pos, this, 1);
        }

        if (state.getValue(WATERLOGGED)) {
            // Keeps water flowing from a waterlogged rope after any neighbour change.
            level.getFluidTicks().scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
        }

        return super.updateShape(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, Random random) {
        // Breaks with drops when the rope can no longer hang here.
        if (!state.canSurvive(level, pos)) {
            level.destroyBlock(pos, true);
        }
    }

    @Override
    public boolean isValidBonemealTarget(BlockGetter level, BlockPos pos, BlockState state, boolean bl) {
        // Looks upward from this rope for the anchor; without one, bonemeal has nothing to extend.
        Optional<BlockPos> anchor_optional = BlockSearch.findBlock(level, pos, state.getBlock(), Direction.UP, Blocks.ROPE_ANCHOR);
        
        if (!anchor_optional.isPresent()) {
            return false;
        }
        
        BlockPos above_anchor = anchor_optional.get().above();
        BlockState above_state = level.getBlockState(above_anchor);
        // The cell above the anchor must be inside build height and solid or one of the support
        // blocks, or the chain cannot grow.
        return ScaffoldingBlock.canSupportAt(level, above_anchor, above_state);
    }

    @Override
    public boolean isBonemealSuccess(Level level, Random random, BlockPos pos, BlockState state) {
        return true;
    }

    @Override
    public void performBonemeal(ServerLevel level, Random random, BlockPos pos, BlockState state) {
        Optional<BlockPos> anchor_optional = BlockSearch.findBlock(level, pos, state.getBlock(), Direction.UP, Blocks.ROPE_ANCHOR);

        if (!anchor_optional.isPresent()) {
            return;
        }

        BlockPos anchor_pos = anchor_optional.get();
        BlockPos above_anchor = anchor_pos.above();
        Direction direction = state.getValue(FACING);

        // Replaces the anchor with rope in this rope's facing, then puts a new anchor one block
        // higher, so the chain grows by exactly one.
        placeSupport(level, anchor_pos, level.getFluidState(anchor_pos), direction);
        ScaffoldingBlock.placeSupport(level, above_anchor, level.getFluidState(above_anchor), direction);
    }

    @Override
    public ItemStack getCloneItemStack(BlockGetter getter, BlockPos pos, BlockState state) {
        // Picking the rope yields an anchor item, not rope.
        return new ItemStack(Blocks.ROPE_ANCHOR);
    }
}
