package unnamed;

import java.util.Map;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.event.world.StructureGrowEvent;

/*
 * Stand-in for the game (not project code): plays the host. It loads the registries, builds a
 * world, drives a few blocks through the hooks the game would call, and prints what the world
 * recorded.
 */
public final class Example {
    private static final Map<Object, String> NAMES = Map.of(Blocks.AIR, "air", Blocks.SUPPORT_BLOCK, "support block",
            bzp.a_3, "air", bzp.ce, "ground", ckc.LOG, "log");

    private Example() {
    }

    public static void main(String[] args) {
        Random random = new Random(7);
        ServerLevel level = new ServerLevel();
        for (int y = 0; y < 7; y++) {
            level.setBlock(new BlockPos(0, y, 0), Blocks.SUPPORT_BLOCK.defaultBlockState(), 3);
        }
        BlockPos base = new BlockPos(0, 1, 0);
        ScaffoldingBlock.placeColumn(level, random, base, Direction.EAST);
        printColumn("column after placeColumn", level);

        BlockState rope = level.getBlockState(base);
        if (rope.getBlock() instanceof RopeBlock block && block.isValidBonemealTarget(level, base, rope, false)) {
            block.performBonemeal(level, random, base, rope);
        }
        printColumn("column after bonemeal on the rope", level);

        BlockPos anchor = BlockSearch.findBlock(level, base, Blocks.ROPE, Direction.UP, Blocks.ROPE_ANCHOR).orElseThrow();
        Entity entity = new Entity();
        entity.y = anchor.getY() + 1;
        entity.onGround = true;
        Blocks.ROPE_ANCHOR.tick(level.getBlockState(anchor), level, anchor, entity);
        System.out.println("entity on the anchor: " + level.getBlockState(anchor));
        for (int i = 0; i < 2; i++) {
            Blocks.ROPE_ANCHOR.randomTick(level.getBlockState(anchor), level, anchor, random);
            System.out.println("random tick: " + level.getBlockState(anchor));
        }
        level.signals.add(anchor);
        Blocks.ROPE_ANCHOR.neighborChanged(level.getBlockState(anchor), level, anchor, Blocks.AIR, anchor.below(), false);
        System.out.println("neighbour signal: " + level.getBlockState(anchor));
        System.out.println("sounds: " + level.sounds);
        System.out.println("block ticks: " + level.blockTicks);
        System.out.println("game events: " + level.events);

        abr world = new abr();
        gg pos = new gg(0, 1, 0);
        bzp.SOUND.a(world, bzp.SOUND.n(), new dmw(pos), new bkt());
        System.out.println("projectile hit on a SoundBlock, sounds: " + world.sounds);

        bkd player = new bkd();
        bzp.fB.a(bzp.fB.n(), world, pos, player, arz.MAIN_HAND, new dmw(pos));
        System.out.println("player used an AnvilBlock, menus: " + player.menus + ", stats: " + player.stats);

        gg sapling = new gg(2, 1, 0);
        world.a(sapling.shift(gl.DOWN), bzp.ce.n(), 3);
        world.a(sapling, bzp.SAPLING.n(), 3);
        Bukkit.getPluginManager().listeners.add(event -> {
            StructureGrowEvent grow = (StructureGrowEvent) event;
            System.out.println("grow event: " + grow.getSpecies() + " at " + grow.getLocation() + ", blocks:");
            grow.getBlocks().forEach(block -> System.out.println("  " + name(block.state) + " at " + block.pos));
        });
        bzp.SAPLING.a(world, random, sapling, bzp.SAPLING.n());
        System.out.println("column after growth:");
        for (int y = 0; y < 6; y++) {
            System.out.println("  y=" + y + " " + name(world.a_(new gg(2, y, 0))));
        }
    }

    private static void printColumn(String title, Level level) {
        System.out.println(title + ":");
        for (int y = 7; y >= 0; y--) {
            System.out.println("  y=" + y + " " + name(level.getBlockState(new BlockPos(0, y, 0))));
        }
    }

    private static String name(StateHolder<?, ?> state) {
        return NAMES.getOrDefault(state.owner, state.toString());
    }
}
