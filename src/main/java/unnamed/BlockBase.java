/*
 * Gives the rope blocks a shared horizontal FACING property and a way to work out a shape once for
 * every state the block can take, so that later shape lookups can read a map.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Base of the rope blocks: the horizontal FACING property and a shape cache over every state.
 */
public abstract class BlockBase extends Block {
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;

    protected BlockBase(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Maps every possible state of this block to its shape, computed once by shapeFunction.
     */
    protected Map<BlockState, VoxelShape> buildShapeCache(Function<BlockState, VoxelShape> shapeFunction) {
        // LinkedHashMap keeps the states in the order getPossibleStates gives them. The state
        // definition must already exist, so call this only after the superclass constructor has
        // run.
        Map<BlockState, VoxelShape> shapes = new LinkedHashMap<>();
        for (BlockState state : this.stateDefinition.getPossibleStates()) {
            shapes.put(state, shapeFunction.apply(state));
        }
        return shapes;
    }
}
