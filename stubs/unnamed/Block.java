package unnamed;

import java.util.Map;
import java.util.Random;
import java.util.function.Consumer;

/*
 * Stand-in for the game (not project code): the block base under the long names, with the hooks
 * that the game calls, and the long-named types around it. Defaults are the plain ones: a full
 * cube that stands anywhere.
 */
public class Block {
    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultState;

    /**
     * The properties argument is ignored here, unlike the game, where it sets the block's
     * strength, sound and other behaviour.
     */
    public Block(BlockBehaviour.Properties properties) {
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
        createBlockStateDefinition(builder);
        this.stateDefinition = new StateDefinition<>(this, builder, BlockState::new);
        registerDefaultState(stateDefinition.any());
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
    }

    protected final void registerDefaultState(BlockState state) {
        this.defaultState = state;
    }

    public final BlockState defaultBlockState() {
        return defaultState;
    }

    /** The default state with every property that it shares with state copied from it. */
    public BlockState withPropertiesOf(BlockState state) {
        return defaultState.withValuesOf(state);
    }

    /** A box in pixels. */
    public static VoxelShape box(double x0, double y0, double z0, double x1, double y1, double z1) {
        return new dnt(VoxelShape.box(x0, y0, z0, x1, y1, z1));
    }

    public VoxelShape getShape(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        return Shapes.block();
    }

    public VoxelShape getInteractionShape(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        return Shapes.empty();
    }

    public FluidState getFluidState(BlockState state) {
        return det.a.a(false);
    }

    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level,
            BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return defaultState;
    }

    public ItemStack getCloneItemStack(BlockGetter getter, BlockPos pos, BlockState state) {
        return new ItemStack(this);
    }

    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, Random random) {
    }

    /** An entity stands on the block. */
    public void tick(BlockState state, Level level, BlockPos pos, Entity entity) {
    }

    public void neighborChanged(BlockState state, Level level, BlockPos pos, Block block, BlockPos neighborPos,
            boolean moving) {
    }

    /** Hit by a projectile. */
    public void playerWillDestroy(Level level, BlockState state, BlockHitResult hit, Projectile projectile) {
    }

    /** The client's animation tick. */
    public void animateTick(BlockState state, Level level, BlockPos pos, Random random) {
    }

    /** Broken by a player. */
    protected void onBlockBroken(Level level, BlockPos pos, Player player) {
    }

    @Override
    public String toString() {
        // Gives the simple class name, unlike the game, whose Block prints its registry id.
        return getClass().getSimpleName();
    }
}

class BlockBehaviour {
    public static class Properties {
    }
}

class BlockState extends StateHolder<Block, BlockState> {
    BlockState(StateDefinition<Block, BlockState> definition, Map<Property<?>, Object> values) {
        super(definition, values);
    }

    public Block getBlock() {
        return owner;
    }

    public boolean is(Block block) {
        return owner == block;
    }

    /** A face is sturdy when the shape is the full block. */
    public boolean isFaceSturdy(BlockGetter getter, BlockPos pos, Direction side) {
        // The side is ignored, and the whole shape must be full, unlike the game, which tests that
        // one face of the block's support shape is full.
        return owner.getShape(this, getter, pos, new CollisionContext()).isFull();
    }

    /** Solid when the shape is the full block. */
    public boolean isSolid() {
        return isFaceSturdy(null, null, Direction.UP);
    }

    public boolean canSurvive(LevelReader level, BlockPos pos) {
        return owner.canSurvive(this, level, pos);
    }

    public FluidState getFluidState() {
        return owner.getFluidState(this);
    }
}

abstract class BaseEntityBlock extends Block {
    BaseEntityBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public abstract BlockEntity newBlockEntity(BlockPos pos, BlockState state);

    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        return null;
    }

    /** A ticker that ticks the block entity when type is the expected type, else null. */
    protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> createTickerHelper(
            Level level, BlockEntityType<A> type, BlockEntityType<E> expectedType) {
        // The returned ticker only counts calls in entity.ticks, unlike the game, where
        // createTickerHelper also takes the block's own ticker and returns that ticker.
        return type == expectedType ? (tickLevel, pos, state, entity) -> entity.ticks++ : null;
    }
}

interface BonemealableBlock {
    boolean isValidBonemealTarget(BlockGetter getter, BlockPos pos, BlockState state, boolean client);

    boolean isBonemealSuccess(Level level, Random random, BlockPos pos, BlockState state);

    void performBonemeal(ServerLevel level, Random random, BlockPos pos, BlockState state);
}

interface SimpleWaterloggedBlock {
}

class BlockEntity {
    public int ticks;
}

class CampfireBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Drops pos and state, unlike the game, where a block entity keeps its position and block
     * state.
     */
    CampfireBlockEntity(BlockPos pos, BlockState state) {
    }
}

class BlockEntityType<T extends BlockEntity> {
    public static final BlockEntityType<CampfireBlockEntity> CAMPFIRE = new BlockEntityType<>();
}

interface BlockEntityTicker<T extends BlockEntity> {
    void tick(Level level, BlockPos pos, BlockState state, T entity);
}

/** Something a player opens as a menu. */
interface MenuProvider {
}

class BlockPlaceContext {
    private final Level level;
    private final BlockPos pos;
    private final Direction horizontalDirection;

    BlockPlaceContext(Level level, BlockPos pos, Direction horizontalDirection) {
        this.level = level;
        this.pos = pos;
        this.horizontalDirection = horizontalDirection;
    }

    public Level getLevel() {
        return level;
    }

    public BlockPos getClickedPos() {
        return pos;
    }

    /** The direction the player looks in. */
    public Direction getHorizontalDirection() {
        return horizontalDirection;
    }
}

class BlockHitResult {
    private final BlockPos pos;

    BlockHitResult(BlockPos pos) {
        this.pos = pos;
    }

    public BlockPos getBlockPos() {
        return pos;
    }
}

class ItemStack {
    public final Block item;

    ItemStack(Block item) {
        this.item = item;
    }
}

class Util {
    public static <T> T make(T object, Consumer<? super T> initializer) {
        initializer.accept(object);
        return object;
    }
}

class Mth {
    /** From min to max, both included. */
    public static int nextInt(Random random, int min, int max) {
        // There is no check for min >= max, so max < min makes random.nextInt throw, unlike the
        // game, which returns min.
        return min + random.nextInt(max - min + 1);
    }

    public static float nextFloat(Random random, float min, float max) {
        // With max < min this gives a value between max and min, unlike the game, which returns
        // min whenever min >= max.
        return min + random.nextFloat() * (max - min);
    }
}
