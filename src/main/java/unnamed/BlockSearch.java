/*
 * Walks along a straight line of one block type with a static search and reports where a target
 * block sits on that line.
 */
package unnamed;

import java.util.Optional;

/**
 * Searches along a line of blocks.
 */
public final class BlockSearch {

    private BlockSearch() {
    }

    /**
     * Walks from pos in direction while the state there is block. Returns the position of the
     * first target found, or empty when another block or the build height ends the walk.
     */
    public static Optional<BlockPos> findBlock(BlockGetter level, BlockPos pos, Block block, Direction direction, Block target) {
        // One mutable cursor moves in place, so a step allocates nothing; a hit is copied out
        // through immutable() because the cursor would keep changing.
        BlockPos.MutableBlockPos cursor = pos.mutable();
        while (!level.isOutsideBuildHeight(cursor)) {
            BlockState state = level.getBlockState(cursor);
            // Target is tested before block, so when both are the same block the start position
            // itself is returned.
            if (state.is(target)) {
                return Optional.of(cursor.immutable());
            }
            if (!state.is(block)) {
                break;
            }
            cursor.move(direction);
        }
        return Optional.empty();
    }
}
