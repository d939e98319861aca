/*
 * Defines an upright shelf block, half a block deep, that holds four item stacks in a two-by-two
 * grid on its face. When a player uses it, getSlot turns the hit point into a slot, taking the
 * facing into account. The stack then moves between that slot and the player's main hand, and the
 * block entity's change hook saves and syncs the contents. Facing is set at placement to point
 * back at the placer and decides which half of the block the outline fills. Replacing the shelf
 * with another block drops all stored stacks, and a waterlogged flag lets it hold water and
 * schedule water ticks.
 */
package com.daldavex.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class Shelf extends HorizontalDirectionalBlock implements SimpleWaterloggedBlock, EntityBlock {

    public static BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public Shelf(BlockBehaviour.Properties settings) {
        super(settings);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, false)
                .m_61124_(BlockStateProperties.f_61374_, Direction.NORTH));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Fetches the block entity through the chunk at pos. Without one the interaction returns
        // FAIL and nothing changes.
        BlockEntity entity = world.m_46865_(pos).m_7702_(pos);

        if(entity != null){
            ShelfBlockEntity shelf = (ShelfBlockEntity) entity;

            ItemStack stack = player.m_21205_();

            int slot = getSlot(hit, state.m_61143_(BlockStateProperties.f_61374_));

            // Stores the main-hand stack object itself, whole, and empties the hand. An occupied
            // slot refuses a new stack and leaves everything as it was.
            if(!stack.m_41619_() && shelf.inventory.get(slot).m_41619_()){
                shelf.inventory.set(slot, stack);
                player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            }
            else if (stack.m_41619_()){
                player.m_21008_(InteractionHand.MAIN_HAND, shelf.inventory.get(slot));
                shelf.inventory.set(slot, ItemStack.f_41583_);
            }

            // Reached on every path that has a block entity, whether or not anything moved.
            world.m_142346_(player, GameEvent.f_157792_, pos);

            // Needed for the new contents to be saved and to reach clients.
            shelf.m_6596_();

            return InteractionResult.SUCCESS;
        }

        return InteractionResult.FAIL;
    }

    // Left/right half relative to the facing picks slot 0 or 1, the upper half adds 2
    public static int getSlot(BlockHitResult hit, Direction dir){
        Vec3 pos = hit.m_82450_();

        BlockPos blockPos = hit.m_82425_();

        // Offsets of the hit point inside the block, each between 0 and 1.
        double x = Math.abs(pos.f_82479_ - blockPos.m_123341_());
        double y = Math.abs(pos.f_82480_ - blockPos.m_123342_());
        double z = Math.abs(pos.f_82481_ - blockPos.m_123343_());

        int slot = 0;

        // Example facing north: x 0.7 adds 1, and y 0.8 adds 2 more, giving slot 3. Facing south
        // flips the test, so the same x 0.7 adds nothing and the slot is 2.
        if( dir == Direction.EAST && z > 0.5) slot += 1;
        if( dir == Direction.WEST && z < 0.5) slot += 1;
        if( dir == Direction.NORTH && x > 0.5) slot += 1;
        if( dir == Direction.SOUTH && x < 0.5) slot += 1;

        // The upper half of the face holds slots 2 and 3, the lower half slots 0 and 1.
        if (y > 0.5) slot += 2;

        return slot;
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean moved) {
        // Ignores state changes within this block, such as becoming waterlogged, so contents drop
        // only when a different block replaces it.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof ShelfBlockEntity shelfBlockEntity) {

                for(int i = 0; i < shelfBlockEntity.inventory.size(); ++i) {
                    ItemStack itemStack = shelfBlockEntity.inventory.get(i);
                    // Every slot is dropped at the block position, empty ones included.
                    Containers.m_18992_(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), itemStack);

                    world.m_46717_(pos, this);
                }

                // Slots are emptied once their stacks have been dropped into the world.
                shelfBlockEntity.clear();
            }

            super.m_6810_(state, world, pos, newState, moved);
        }
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter blockView, BlockPos pos, CollisionContext context) {
        // Each facing fills the half of the block on the side opposite the one it faces.
        Direction dir = state.m_61143_(f_54117_);

        switch (dir){
            // Example: facing north fills z from 0.5 to 1 at full height, the south half. A player
            // looking south when placing gets this state.
            case NORTH:
                return Shapes.m_83048_(0,0,0.5,1,1,1);
            case SOUTH:
                return Shapes.m_83048_(0,0,0,1,1,0.5);
            case EAST:
                return Shapes.m_83048_(0,0,0,0.5,1,1);
            case WEST:
                return Shapes.m_83048_(0.5,0,0,1,1,1);
            default:
                // Fallback full cube for directions other than the four horizontal ones.
                return Shapes.m_83144_();
        }
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {

        // Turned to face the placer: a player looking north gets facing south.
        return super.m_5573_(ctx).m_61124_(BlockStateProperties.f_61374_, ctx.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Registers both properties; the constructor's default state sets them, so they must be
        // present.
        builder.m_61104_(WATERLOGGED);
        builder.m_61104_(BlockStateProperties.f_61374_);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor world, BlockPos pos, BlockPos neighborPos) {
        // When waterlogged, neighbour changes schedule a water tick after water's tick delay so
        // the water can spread.
        if(state.m_61143_(WATERLOGGED)){
            world.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        }
        return super.m_7417_(state, direction, neighborState, world, pos, neighborPos);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // A still water source while waterlogged, otherwise the parent's fluid state.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each shelf gets a fresh four-slot ShelfBlockEntity.
        return new ShelfBlockEntity(pos, state);
    }
}
