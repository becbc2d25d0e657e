/*
 * Defines a block with two block-state properties, a lit flag and a horizontal facing, whose
 * per-position CampfireBlockEntity is created here and ticked through the shared helper for the
 * campfire entity type. For lit blocks, animateTick adds an occasional crackle and a smoke puff
 * beside the side the block faces. When the block is broken while its entity is present, the
 * breaking player gets that entity's menu and a stat increment.
 */
package unnamed;

import java.util.Random;

import javax.annotation.Nullable;

public class CampfireBlock extends BaseEntityBlock {
   public static final BooleanProperty LIT = BlockStateProperties.LIT;
   public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
   
   protected CampfireBlock(BlockBehaviour.Properties props) {
      super(props);
   }

   @Override
   protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
      builder.add(LIT, FACING);
   }

   @Override
   public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
      return new CampfireBlockEntity(pos, state);
   }

   @Nullable
   @Override
   public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state,
      BlockEntityType<T> blockEntityType) {
      return createTickerHelper(level, blockEntityType, BlockEntityType.CAMPFIRE);
   }

   @Override
   protected void onBlockBroken(Level level, BlockPos pos, Player player) {
      BlockEntity blockentity = level.getBlockEntity(pos);

      if (blockentity instanceof CampfireBlockEntity) {
         player.openMenu((MenuProvider) blockentity);
         player.awardStat(Stats.CAMPFIRE_INTERACTION);
      }
   }

   @Override
   public void animateTick(BlockState state, Level level, BlockPos pos, Random rand) {
      // Unlit states produce no sound and no smoke.
      if (!state.getValue(LIT)) {
         return;
      }

      double x = pos.getX() + 0.5D;
      double y = pos.getY();
      double z = pos.getZ() + 0.5D;

      // Roughly one call in ten plays the crackle, placed at the horizontal centre and bottom of
      // the block.
      if (rand.nextDouble() < 0.1D) {
         level.playLocalSound(x, y, z, SoundEvents.CAMPFIRE_CRACKLE, SoundSource.BLOCKS, 1.0F, 1.0F, false);
      }

      Direction direction = state.getValue(FACING);
      Direction.Axis axis = direction.getAxis();
      double radius = 0.52D;
      // offset is uniform in [-0.3, 0.3) and scatters smoke along the face; the facing axis
      // instead gets a fixed 0.52 step, just past the half-block edge. For EAST (step X of 1),
      // smoke appears at x + 0.52, z + offset, and a height in [0, 9/16).
      double offset = rand.nextDouble() * 0.6D - 0.3D;
      double offsetX = axis == Direction.Axis.X
         ? direction.getStepX() * radius
         : offset;
      double offsetY = rand.nextDouble() * 9.0D / 16.0D;
      double offsetZ = axis == Direction.Axis.Z
         ? direction.getStepZ() * radius
         : offset;

      level.addParticle(ParticleTypes.CAMPFIRE_SMOKE, x + offsetX, y + offsetY, z + offsetZ, 0.0D, 0.0D, 0.0D);
   }
}
