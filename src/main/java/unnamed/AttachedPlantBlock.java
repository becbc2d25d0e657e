/*
 * A facing block tied to a plant block (cgo) in the direction it faces. When the neighbour on that
 * side is no longer the plant, it turns into the plant's c() default state with cgn.b set to 7.
 * Placement is accepted only on states matching bzp.ce. The pick-block result is a fresh stack of
 * the supplied item, and outline and orientation follow FACING.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.function.Supplier;

public class AttachedPlantBlock extends bzv {

    public static final clm FACING = ccy.aE;
    protected static final float RESISTANCE = 2F;

    /**
     * Only the four horizontal facings have entries. Each is 4 wide and 10 tall and reaches the
     * block edge on its side, for example EAST spans x 6..16.
     */
    private static final Map<gl, dnt> SHAPES = Maps.newEnumMap(
            ImmutableMap.of(
                    gl.SOUTH, a(6.0, 0.0, 6.0, 10.0, 10.0, 16.0),
                    gl.WEST, a(0.0, 0.0, 6.0, 10.0, 10.0, 10.0),
                    gl.NORTH, a(6.0, 0.0, 0.0, 10.0, 10.0, 10.0),
                    gl.EAST, a(6.0, 0.0, 6.0, 16.0, 10.0, 10.0)
            )
    );

    private final cgo plant;
    /**
     * Read on each pick-block call, so the item is resolved then rather than when the block is
     * constructed.
     */
    private final Supplier<bql> itemSupplier;

    protected AttachedPlantBlock(cgo plantBlock, Supplier<bql> itemSupplier, ckr.c settings) {
        super(settings);
        this.k(this.E.b().a(FACING, gl.NORTH));

        this.plant = plantBlock;
        this.itemSupplier = itemSupplier;
    }

    @Override
    public dnt a(cks state, bvt view, gg pos, dnf context) {
        return SHAPES.get(state.c(FACING));
    }

    @Override
    public cks a(
            cks state,
            gl direction,
            cks neighborState,
            bwq world,
            gg pos,
            gg neighborPos
    ) {
        // Only the neighbour on the FACING side matters. For example, with FACING EAST and a
        // non-plant state arriving from the east, the block becomes the plant with cgn.b set to 7.
        if (!neighborState.a(this.plant) && direction == state.c(FACING)) {
            return this.plant.c().n().a(cgn.b, 7);
        }
        return super.a(state, direction, neighborState, world, pos, neighborPos);
    }

    @Override
    protected boolean d(cks state, bvt view, gg pos) {
        return state.a(bzp.ce);
    }

    @Override
    public bqp a(bvt view, gg pos, cks state) {
        return new bqp(this.itemSupplier.get());
    }

    @Override
    public cks a(cks state, cfk rotation) {
        return state.a(FACING, rotation.a(state.c(FACING)));
    }

    @Override
    public cks a(cks state, cdx mirror) {
        return state.a(mirror.a(state.c(FACING)));
    }

    @Override
    protected void a(ckt.a<bzo, cks> builder) {
        builder.a(FACING);
    }
}
