package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/*
 * Stand-in for the game (not project code): the world that both naming schemes share. It keeps
 * block states by position (air where nothing is set), a build height, block entities, the
 * positions that get a neighbour signal, and it records what the game would show or schedule.
 * Every record is a list of values, in the order the fields below give. Block writes tell no
 * neighbour (the flags are not modelled): a test or the example calls the neighbour hooks itself.
 */
public abstract class GameWorld<S extends StateHolder<?, S>, E> {
    public final boolean isClientSide;
    public final Random random = new Random();
    public final int minBuildHeight = 0;
    /**
     * The build limits are fixed here; in the game they come from the dimension's height settings.
     */
    public final int maxBuildHeight = 64;
    public final Map<BlockPos, S> states = new HashMap<>();
    public final Map<BlockPos, E> blockEntities = new HashMap<>();
    public final Set<BlockPos> signals = new HashSet<>();
    /** [sound, position (a block position or [x, y, z]), volume, pitch] */
    public final List<List<Object>> sounds = new ArrayList<>();
    /** [particle, x, y, z, speed x, speed y, speed z] */
    public final List<List<Object>> particles = new ArrayList<>();
    /** game events [event, position, entity], level events [id, position, data], output signal ["output", position, block] */
    public final List<List<Object>> events = new ArrayList<>();
    /** [position, block or fluid, delay] */
    public final List<List<Object>> blockTicks = new ArrayList<>();
    public final List<List<Object>> fluidTicks = new ArrayList<>();
    /** [position, stack] */
    public final List<List<Object>> drops = new ArrayList<>();
    /** [position, amount] */
    public final List<List<Object>> experience = new ArrayList<>();
    final S air;

    GameWorld(boolean clientSide, S air) {
        this.isClientSide = clientSide;
        this.air = air;
    }

    void record(List<List<Object>> list, Object... values) {
        list.add(Arrays.asList(values));
    }

    public boolean isOutsideBuildHeight(BlockPos pos) {
        return pos.getY() < minBuildHeight || pos.getY() >= maxBuildHeight;
    }

    public S getBlockState(BlockPos pos) {
        return states.getOrDefault(pos, air);
    }

    /** Stores state at pos; when the block changes, the old one hears of it and the block entity is replaced. */
    public boolean setBlock(BlockPos pos, S state, int flags) {
        if (isOutsideBuildHeight(pos)) {
            return false;
        }
        BlockPos key = pos.immutable();
        S old = getBlockState(key);
        states.put(key, state);
        if (old.owner != state.owner) {
            removed(pos, old, state);
            blockEntities.remove(key);
            E created = created(pos, state);
            if (created != null) {
                blockEntities.put(key, created);
            }
        }
        // Returns true even when state is already stored, unlike the game, which returns false
        // when nothing changes.
        return true;
    }

    void removed(BlockPos pos, S old, S state) {
    }

    abstract E created(BlockPos pos, S state);

    public E getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public boolean hasNeighborSignal(BlockPos pos) {
        // Only membership in signals counts, unlike the game, which reads redstone power from the
        // neighbouring blocks.
        return signals.contains(pos);
    }

    public void playSound(Object player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        record(sounds, sound, pos.immutable(), volume, pitch);
    }

    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume,
            float pitch, boolean delayed) {
        // Records on server worlds too, unlike the game, where playLocalSound does nothing outside
        // the client.
        record(sounds, sound, List.of(x, y, z), volume, pitch);
    }

    public void addParticle(ParticleType particle, double x, double y, double z, double dx, double dy, double dz) {
        // Records on server worlds too, unlike the game, where addParticle does nothing outside
        // the client.
        record(particles, particle, x, y, z, dx, dy, dz);
    }
}

/** Hands what it schedules to the world's list of ticks. */
class TickScheduler<T> {
    private final List<List<Object>> ticks;

    TickScheduler(List<List<Object>> ticks) {
        this.ticks = ticks;
    }

    public void a(BlockPos pos, T target, int delay) {
        scheduleTick(pos, target, delay);
    }

    public void scheduleTick(BlockPos pos, T target, int delay) {
        ticks.add(List.of(pos.immutable(), target, delay));
    }
}

interface LevelHeightAccessor {
    boolean isOutsideBuildHeight(BlockPos pos);
}

interface BlockGetter extends LevelHeightAccessor {
    BlockState getBlockState(BlockPos pos);

    FluidState getFluidState(BlockPos pos);
}

interface LevelReader extends BlockGetter {
}

interface LevelAccessor extends LevelReader {
    boolean setBlock(BlockPos pos, BlockState state, int flags);

    TickScheduler<Block> getBlockTicks();

    TickScheduler<der> getFluidTicks();
}

/** The world under the long names. */
class Level extends GameWorld<BlockState, BlockEntity> implements LevelAccessor {
    Level(boolean clientSide) {
        super(clientSide, Blocks.AIR.defaultBlockState());
    }

    @Override
    BlockEntity created(BlockPos pos, BlockState state) {
        return state.getBlock() instanceof BaseEntityBlock block ? block.newBlockEntity(pos.immutable(), state) : null;
    }

    @Override
    public FluidState getFluidState(BlockPos pos) {
        return getBlockState(pos).getFluidState();
    }

    @Override
    public TickScheduler<Block> getBlockTicks() {
        return new TickScheduler<>(blockTicks);
    }

    @Override
    public TickScheduler<der> getFluidTicks() {
        return new TickScheduler<>(fluidTicks);
    }

    public void gameEvent(GameEvent event, BlockPos pos) {
        record(events, event, pos.immutable(), null);
    }

    /** Turns pos to air, dropping the block as an item when drop is set. */
    public boolean destroyBlock(BlockPos pos, boolean drop) {
        // Unlike the game, this returns true on air, where the game returns false, and shows no
        // break particles or sound.
        if (drop) {
            record(drops, pos.immutable(), new ItemStack(getBlockState(pos).getBlock()));
        }
        return setBlock(pos, air, 3);
    }
}

class ServerLevel extends Level {
    ServerLevel() {
        super(false);
    }
}
