/*
 * Runs each block that bzp creates on fresh abr, bwp and bkd objects; JUnit makes a new instance
 * for each test. client is a bwp built with true, on which the hooks are expected to return early.
 * Outcomes are read from what the world and the player record: sounds, particles, events, drops,
 * ticks, menus and stats.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.event.world.StructureGrowEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The blocks of the short scheme as bzp creates them, on a world that each test builds. */
class ShortNamedBlocksTest {
    private static final gg POS = new gg(0, 1, 0);
    private final abr world = new abr();
    private final bwp client = new bwp(true);
    private final bkd player = new bkd();

    @AfterEach
    void removeListeners() {
        // The listener list lives in a static PluginManager, so without this a cancelling listener
        // from one test would still cancel growth in the next.
        Bukkit.getPluginManager().listeners.clear();
    }

    private static bkt projectile(boolean onFire) {
        bkt projectile = new bkt();
        projectile.onFire = onFire;
        return projectile;
    }

    private void ground(bzo block) {
        world.a(POS.shift(gl.DOWN), block.n(), 3);
    }

    private asa use(bzo block, bwp on) {
        return block.a(on.a_(POS), on, POS, player, arz.MAIN_HAND, new dmw(POS));
    }

    @Test
    void soundBlockPlaysBothSoundsOnAHit() {
        bzp.SOUND.a(world, bzp.SOUND.n(), new dmw(POS), projectile(false));
        // One hit records afe.z and then afe.x, and the value at index 3 of each must lie in [0.5,
        // 1.7).
        assertEquals(List.of(afe.z, afe.x), world.sounds.stream().map(sound -> sound.get(0)).toList());
        world.sounds.forEach(sound -> assertTrue((Float) sound.get(3) >= 0.5F && (Float) sound.get(3) < 1.7F));
    }

    @Test
    void attachedBlockPlacesShapesSurvivesAndTurns() {
        AttachedBlock block = bzp.ATTACHED;
        // Placed with gl.UP and gl.NORTH, the state faces gl.UP and is not OPEN.
        cks placed = block.a(new bsp(world, POS, gl.UP, gl.NORTH));
        assertEquals(gl.UP, placed.c(AttachedBlock.FACING));
        assertFalse(placed.c(AttachedBlock.OPEN));
        // (2,0,2) to (14,4,14) is a box 12 by 4 by 12 for UP; NORTH gives (2,2,12) to (14,14,16),
        // 12 by 12 by 4 against the z 16 side.
        assertEquals(bzo.a(2, 0, 2, 14, 4, 14), block.a(placed, world, POS, new dnf()));
        cks north = placed.a(AttachedBlock.FACING, gl.NORTH);
        assertEquals(bzo.a(2, 2, 12, 14, 14, 16), block.a(north, world, POS, new dnf()));
        // Survival fails on an empty world and holds once ground puts bzp.ce under POS.
        assertFalse(placed.a(world, POS));
        ground(bzp.ce);
        assertTrue(placed.a(world, POS));
        // NORTH turned CLOCKWISE_90 gives EAST; mirrored with LEFT_RIGHT it gives SOUTH.
        assertEquals(gl.EAST, block.a(north, cfk.CLOCKWISE_90).c(AttachedBlock.FACING));
        assertEquals(gl.SOUTH, block.a(north, cdx.LEFT_RIGHT).c(AttachedBlock.FACING));
        assertEquals(dey.DESTROY, block.d(placed));

        world.a(POS, placed.a(AttachedBlock.OPEN, true), 3);
        // Placing over an open ATTACHED yields a state whose c_ is det.c, and an update from the
        // north then records one det.c fluid tick with third entry 5.
        cks inWater = block.a(new bsp(world, POS, gl.UP, gl.NORTH));
        assertTrue(block.c_(inWater).is(det.c));
        block.a(inWater, gl.NORTH, bzp.a_3.n(), world, POS, POS.shift(gl.NORTH));
        assertEquals(List.of(List.of(POS, det.c, 5)), world.fluidTicks);
    }

    @Test
    void attachedBlockBreaksOnlyOnAnUpdateFromItsSupport() {
        cks state = bzp.ATTACHED.n();
        // Only an update from gl.DOWN replaces the block with a_3; one from gl.NORTH returns the
        // state unchanged.
        assertEquals(state, bzp.ATTACHED.a(state, gl.NORTH, bzp.a_3.n(), world, POS, POS.shift(gl.NORTH)));
        assertEquals(bzp.a_3.n(), bzp.ATTACHED.a(state, gl.DOWN, bzp.a_3.n(), world, POS, POS.shift(gl.DOWN)));
    }

    @Test
    void attachedPlantBlockRevertsToTheStemStandsOnItsGroundAndTurns() {
        AttachedPlantBlock block = bzp.ATTACHED_PLANT;
        cks state = block.n();
        // SOUTH gives (6,0,6) to (10,10,16): 4 wide, 10 tall, reaching the z 16 side.
        assertEquals(bzo.a(6, 0, 6, 10, 10, 16), block.a(state.a(AttachedPlantBlock.FACING, gl.SOUTH), world, POS, new dnf()));
        assertFalse(state.a(world, POS));
        ground(bzp.ce);
        assertTrue(state.a(world, POS));
        // An update that keeps FRUIT to the north leaves the state, but one with a_3 there reverts
        // it to STEM with cgn.b at 7.
        assertEquals(state, block.a(state, gl.NORTH, bzp.FRUIT.n(), world, POS, POS.shift(gl.NORTH)));
        assertEquals(bzp.STEM.n().a(cgn.b, 7), block.a(state, gl.NORTH, bzp.a_3.n(), world, POS, POS.shift(gl.NORTH)));
        // The picked stack holds SEEDS, reached through the supplier given in bzp.
        assertEquals(bzp.SEEDS, block.a(world, POS, state).c());
        assertEquals(gl.WEST, block.a(state, cfk.COUNTERCLOCKWISE_90).c(AttachedPlantBlock.FACING));
        assertEquals(gl.NORTH, block.a(state, cdx.FRONT_BACK).c(AttachedPlantBlock.FACING));
    }

    @Test
    void anvilBlockPlacesOpensItsMenuFallsLandsAndTurns() {
        // Placed with gl.UP and gl.NORTH, the anvil faces EAST.
        cks state = bzp.fB.a(new bsp(world, POS, gl.UP, gl.NORTH));
        assertEquals(gl.EAST, state.c(AnvilBlock.FACING));
        world.a(POS, state, 3);
        // On the server, use returns CONSUME and opens one menu titled container.repair, whose
        // constructor builds a bml bound to POS, and records afo.aC.
        assertEquals(asa.CONSUME, use(bzp.fB, world));
        asg menu = (asg) player.menus.get(0);
        assertEquals("container.repair", menu.title.toString());
        assertEquals(POS, ((bml) menu.constructor.createMenu(1, null, player)).access.pos);
        assertEquals(List.of(afo.aC), player.stats);
        // EAST and WEST give the same shape and NORTH a different one, so the shape follows the
        // axis rather than the direction.
        dnt east = bzp.fB.a(state, world, POS, new dnf());
        assertEquals(east, bzp.fB.a(state.a(AnvilBlock.FACING, gl.WEST), world, POS, new dnf()));
        assertNotEquals(east, bzp.fB.a(state.a(AnvilBlock.FACING, gl.NORTH), world, POS, new dnf()));
        assertEquals(gl.SOUTH, bzp.fB.a(state, cfk.CLOCKWISE_90).c(AnvilBlock.FACING));

        bhb falling = new bhb();
        bzp.fB.a(falling);
        // The falling entity is set to hurtPerDistance 2.0 and maxHurt 40.
        assertEquals(List.of(2.0F, 40), List.of(falling.hurtPerDistance, falling.maxHurt));
        bzp.fB.a(world, POS, state, state, falling);
        bzp.fB.a(world, POS, falling);
        falling.silent = true;
        bzp.fB.a(world, POS, state, state, falling);
        bzp.fB.a(world, POS, falling);
        // While falling is not silent, the two hooks record events 1031 and 1029 with data 0; once
        // it is silent, the same calls record nothing.
        assertEquals(List.of(List.of(1031, POS, 0), List.of(1029, POS, 0)), world.events);
    }

    @Test
    void anvilDamageChainKeepsFacingAndEndsInNull() {
        // fB becomes fC and fC becomes fD, each keeping WEST; past fD the result is null.
        cks damaged = AnvilBlock.getDamagedVariant(bzp.fB.n().a(AnvilBlock.FACING, gl.WEST));
        assertEquals(bzp.fC.n().a(AnvilBlock.FACING, gl.WEST), damaged);
        assertEquals(bzp.fD.n().a(AnvilBlock.FACING, gl.WEST), AnvilBlock.getDamagedVariant(damaged));
        assertNull(AnvilBlock.getDamagedVariant(bzp.fD.n()));
    }

    @Test
    void clientSideHooksReturnEarly() {
        // On client, a burning hit leaves ACTIVATABLE unset, and use gives SUCCESS for the anvil
        // and for TRIGGERED without menus, stats, sounds or a state change.
        bzp.SOUND.a(client, bzp.SOUND.n(), new dmw(POS), projectile(true));
        client.a(POS, bzp.ACTIVATABLE.n(), 3);
        bzp.ACTIVATABLE.a(client, bzp.ACTIVATABLE.n(), new dmw(POS), projectile(true));
        assertEquals(bzp.ACTIVATABLE.n(), client.a_(POS));
        assertEquals(asa.SUCCESS, use(bzp.fB, client));
        client.a(POS, bzp.TRIGGERED.n(), 3);
        assertEquals(asa.SUCCESS, use(bzp.TRIGGERED, client));
        assertEquals(bzp.TRIGGERED.n(), client.a_(POS));
        assertTrue(client.sounds.isEmpty() && player.menus.isEmpty() && player.stats.isEmpty());
    }

    @Test
    void saplingStandsOnItsGroundsAndGrowsThroughTheGrowEvent() {
        cks sapling = bzp.SAPLING.n();
        // True with nothing above POS, false once an open ATTACHED stands at POS.up().
        assertTrue(bzp.SAPLING.a(world, POS, sapling, false));
        world.a(POS.up(), bzp.ATTACHED.n().a(AttachedBlock.OPEN, true), 3);
        assertFalse(bzp.SAPLING.a(world, POS, sapling, false));
        // The sapling survives on cO and ce but not on SOUND.
        ground(bzp.cO);
        assertTrue(sapling.a(world, POS));
        ground(bzp.ce);
        assertTrue(sapling.a(world, POS));
        ground(bzp.SOUND);
        assertFalse(sapling.a(world, POS));

        abr growing = new abr();
        List<StructureGrowEvent> events = new ArrayList<>();
        Bukkit.getPluginManager().listeners.add(event -> events.add((StructureGrowEvent) event));
        // Growth in a fresh abr fires one StructureGrowEvent of TreeType.TREE with at least three
        // block states. Nothing cancels it, so each state is then found in growing,
        // capturedBlockStates ends empty and cfm.treeType is null afterwards.
        bzp.SAPLING.a(growing, new Random(1), POS, sapling);
        assertEquals(org.bukkit.TreeType.TREE, events.get(0).getSpecies());
        assertTrue(events.get(0).getBlocks().size() >= 3);
        events.get(0).getBlocks().forEach(block -> assertEquals(block.state, growing.a_(block.pos)));
        assertTrue(growing.capturedBlockStates.isEmpty());
        assertNull(cfm.treeType);
    }

    @Test
    void cancelledGrowEventLeavesTheWorldUnchanged() {
        world.a(POS, bzp.SAPLING.n(), 3);
        Bukkit.getPluginManager().listeners.add(event -> ((StructureGrowEvent) event).setCancelled(true));
        bzp.SAPLING.a(world, new Random(1), POS, bzp.SAPLING.n());
        // The cancelled growth leaves states holding only the sapling set above.
        assertEquals(1, world.states.size());
    }

    @Test
    void invisibleBlockRendersNothingAndHasNoShape() {
        assertEquals(cfd.INVISIBLE, bzp.a_3.b_(bzp.a_3.n()));
        assertTrue(bzp.a_3.a(bzp.a_3.n(), world, POS, new dnf()).isEmpty());
    }

    @Test
    void variantBlockEntityBlockTicksTheNamedHeadsOnTheClientOnly() {
        cks head = bzp.fz.n();
        // fz makes a cjq, and its client ticker for cir.o ticks it once; there is no ticker on the
        // server world or for a ce state.
        cjq entity = assertInstanceOf(cjq.class, bzp.fz.a(POS, head));
        bzp.fz.a(client, head, cir.o).tick(client, POS, head, entity);
        assertEquals(1, entity.ticks);
        assertNotNull(bzp.fA.a(client, bzp.fA.n(), cir.o));
        assertNull(bzp.fz.a(world, head, cir.o));
        assertNull(bzp.fz.a(client, bzp.ce.n(), cir.o));
        assertFalse(bzp.fz.a(head, world, POS, new dhb()));
    }

    @Test
    void activatableBlockIsLitByABurningProjectileAndPutOut() {
        cks unlit = bzp.ACTIVATABLE.n();
        world.a(POS, unlit, 3);
        // A hit from a projectile that is not burning leaves the state; a burning one sets a state
        // that isActivated accepts.
        bzp.ACTIVATABLE.a(world, unlit, new dmw(POS), projectile(false));
        assertEquals(unlit, world.a_(POS));
        bzp.ACTIVATABLE.a(world, unlit, new dmw(POS), projectile(true));
        cks lit = world.a_(POS);
        assertTrue(AbstractActivatableBlock.isActivated(lit));
        assertFalse(AbstractActivatableBlock.isActivated(unlit));
        // A TRIGGERED state fails isActivated even with TRIGGERED true.
        assertFalse(AbstractActivatableBlock.isActivated(bzp.TRIGGERED.n().a(AbstractFacingTriggeredBlock.TRIGGERED, true)));

        // Unlit, the animation draws nothing; lit, it draws one hv.az at (0.5, 1.5, 0.5), with the
        // last three values 0.
        bzp.ACTIVATABLE.a(unlit, client, POS, new Random(1));
        assertTrue(client.particles.isEmpty());
        bzp.ACTIVATABLE.a(lit, client, POS, new Random(1));
        assertEquals(List.of(List.of(hv.az, 0.5, 1.5, 0.5, 0.0, 0.0, 0.0)), client.particles);

        AbstractActivatableBlock.deactivate(player, lit, world, POS);
        assertEquals(unlit, world.a_(POS));
        // The fifth value 0.10000000149011612 is the float 0.1 widened to double. deactivate also
        // restores the unlit state, plays afe.cm and records cov.b with POS and the player.
        assertEquals(List.of(List.of(hv.V, 0.5, 1.5, 0.5, 0.0, 0.10000000149011612, 0.0)), world.particles);
        assertEquals(afe.cm, world.sounds.get(0).get(0));
        assertEquals(List.of(List.of(cov.b, POS, player)), world.events);
    }

    @Test
    void facingTriggeredBlockTriggersPlacesNamesDropsAndTicks() {
        world.a(POS, bzp.TRIGGERED.n(), 3);
        // On the server, use returns CONSUME and sets TRIGGERED through onTriggered in bzp.
        assertEquals(asa.CONSUME, use(bzp.TRIGGERED, world));
        cks state = world.a_(POS);
        assertTrue(state.c(AbstractFacingTriggeredBlock.TRIGGERED));
        assertEquals(gl.SOUTH, bzp.TRIGGERED.a(new bsp(world, POS, gl.UP, gl.NORTH)).c(AbstractFacingTriggeredBlock.FACING));
        assertEquals(gl.EAST, bzp.TRIGGERED.a(state, cfk.CLOCKWISE_90).c(AbstractFacingTriggeredBlock.FACING));
        assertEquals(gl.SOUTH, bzp.TRIGGERED.a(state, cdx.LEFT_RIGHT).c(AbstractFacingTriggeredBlock.FACING));

        bqp named = new bqp(bzp.BUCKET);
        named.name = new os("Kiln");
        // Placing with a named bqp copies the name into the cif at POS.
        bzp.TRIGGERED.a(world, POS, state, player, named);
        cif container = (cif) world.c_(POS);
        assertEquals(named.name, container.name);
        assertTrue(bzp.TRIGGERED.d_(state));
        // a gives 0 while the container is empty and 5 once slot 0 holds the stack.
        assertEquals(0, bzp.TRIGGERED.a(state, world, POS));
        container.items[0] = named;
        assertEquals(5, bzp.TRIGGERED.a(state, world, POS));
        container.experience = 3;

        // Turning TRIGGERED off drops nothing; replacing the block with a_3 drops the item,
        // records experience 3 and an output event for POS and TRIGGERED.
        world.a(POS, state.a(AbstractFacingTriggeredBlock.TRIGGERED, false), 3);
        assertTrue(world.drops.isEmpty());
        world.a(POS, bzp.a_3.n(), 3);
        assertEquals(List.of(List.of(POS, named)), world.drops);
        assertEquals(3, world.experience.get(0).get(1));
        assertEquals(List.of("output", POS, bzp.TRIGGERED), world.events.get(0));

        assertNotNull(bzp.TRIGGERED.a(world, state, bzp.CONTAINER));
        assertNull(bzp.TRIGGERED.a(client, state, bzp.CONTAINER));
    }

    @Test
    void interactBlockHandsUseToTheItemsHandlerAndHasItsShapes() {
        player.hands.put(arz.MAIN_HAND, new bqp(bzp.BUCKET));
        world.a(POS, bzp.INTERACT.n(), 3);
        // With BUCKET in the main hand, use goes to the handler mapped in bzp, which returns
        // SUCCESS.
        assertEquals(asa.SUCCESS, use(bzp.INTERACT, world));
        cks state = bzp.INTERACT.n();
        // The full block less the three legs (624 voxels) and the centre (1728 voxels).
        assertEquals(4096 - 624 - 1728, bzp.INTERACT.a(state, world, POS, new dnf()).voxels.cardinality());
        // The bvt overload gives (2,4,2) to (14,16,14).
        assertEquals(bzo.a(2, 4, 2, 14, 16, 14), bzp.INTERACT.a(state, (bvt) world, POS));

        atf entity = new atf();
        // At POS.v() minus 0.5 the entity is inside; at POS.v() itself it is not.
        entity.y = POS.v() - 0.5;
        assertTrue(bzp.INTERACT.isEntityInside(state, POS, entity));
        entity.y = POS.v();
        assertFalse(bzp.INTERACT.isEntityInside(state, POS, entity));

        world.a(POS.up(), new ceo(new ckr.c()).n(), 3);
        world.a(POS.up().up(), bzp.ATTACHED.n().a(AttachedBlock.OPEN, true), 3);
        // With a ceo above and an open ATTACHED above that, a tick with seed 1 leaves the state
        // unchanged.
        bzp.INTERACT.a(state, world, POS, new Random(1));
        assertEquals(state, world.a_(POS));
    }

    @Test
    void transparentBlockLetsLightThrough() {
        cks state = bzp.TRANSPARENT.n();
        assertTrue(bzp.TRANSPARENT.b(state, world, POS, new dnf()).isEmpty());
        assertEquals(1F, bzp.TRANSPARENT.b(state, (bvt) world, POS));
        assertTrue(bzp.TRANSPARENT.c(state, world, POS));
    }
}
