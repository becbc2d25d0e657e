/*
 * Builds each long-named block once, when the class loads, as a static singleton with default
 * properties. AIR overrides getShape so its shape is always empty.
 */
package unnamed;

/**
 * The registry of the blocks named in the long scheme: it creates them.
 */
public final class Blocks {
    public static final Block AIR = new Block(new BlockBehaviour.Properties()) {
        @Override
        public VoxelShape getShape(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
            return Shapes.empty();
        }
    };
    /**
     * SUPPORT_BLOCK and SUPPORT_BLOCK_ALT are built the same way and differ only as objects, so a
     * check with is tells them apart.
     */
    public static final Block SUPPORT_BLOCK = new Block(new BlockBehaviour.Properties());
    public static final Block SUPPORT_BLOCK_ALT = new Block(new BlockBehaviour.Properties());
    public static final RopeBlock ROPE = new RopeBlock(new BlockBehaviour.Properties());
    public static final ScaffoldingBlock ROPE_ANCHOR = new ScaffoldingBlock(new BlockBehaviour.Properties());
    public static final CampfireBlock CAMPFIRE = new CampfireBlock(new BlockBehaviour.Properties());

    private Blocks() {
    }
}
