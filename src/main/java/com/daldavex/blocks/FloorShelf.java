/*
 * Defines a low floor shelf block that holds up to four item stacks, one for each horizontal
 * quadrant of its top. When a player uses the block, getSlot turns the hit point into a slot, the
 * stack moves between that slot and the player's main hand, and the block entity's change hook is
 * called so the new contents are saved and sent to clients. The block also stores a facing and a
 * waterlogged flag. The facing only switches the outline between two orientations. The waterlogged
 * flag makes the block report water and schedule water ticks. When a different block replaces it,
 * every stored stack is dropped into the world.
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

public class FloorShelf extends HorizontalDirectionalBlock implements SimpleWaterloggedBlock, EntityBlock {

    /**
     * The standard waterlogged property, registered in m_7926_ and set to false in the
     * constructor's default state.
     */
    public static BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public FloorShelf(BlockBehaviour.Properties settings) {
        super(settings);
        // The default state is dry and facing north. This works only because m_7926_ registered
        // both properties while the parent constructor ran.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, false)
                .m_61124_(BlockStateProperties.f_61374_, Direction.NORTH));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Looks the block entity up through the chunk at pos. If there is none, the whole
        // interaction returns FAIL and nothing changes.
        BlockEntity entity = world.m_46865_(pos).m_7702_(pos);

        if(entity != null){
            FloorShelfBlockEntity floorShelf = (FloorShelfBlockEntity) entity;

            ItemStack stack = player.m_21205_();

            int slot = getSlot(hit, state.m_61143_(BlockStateProperties.f_61374_));

            // Placing stores the held stack object itself, the whole stack and not one item, then
            // empties the hand, so the shelf is its only holder. If both the hand and the slot
            // hold items, neither branch runs and nothing moves.
            if(!stack.m_41619_() && floorShelf.inventory.get(slot).m_41619_()){
                floorShelf.inventory.set(slot, stack);
                player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            }
            else if (stack.m_41619_()){
                player.m_21008_(InteractionHand.MAIN_HAND, floorShelf.inventory.get(slot));
                floorShelf.inventory.set(slot, ItemStack.f_41583_);
            }

            // The event and the sync below run even when no stack moved, and the method still
            // reports SUCCESS.
            world.m_142346_(player, GameEvent.f_157792_, pos);

            // Saves the changed slots and, on the server, queues them for clients; without this
            // call other players would not see the item.
            floorShelf.m_6596_();

            return InteractionResult.SUCCESS;
        }

        return InteractionResult.FAIL;
    }

    // Picks one of four slots by the horizontal quadrant that was hit
    public static int getSlot(BlockHitResult hit, Direction dir){
        Vec3 pos = hit.m_82450_();

        BlockPos blockPos = hit.m_82425_();

        // Offsets of the hit point inside the block, from 0 to 1. Example: a hit at (10.7, 64.3,
        // 5.2) on block (10, 64, 5) gives x 0.7 and z 0.2, so slot 1. With x 0.7 and z 0.8 it is
        // slot 3, and with x 0.2 and z 0.2 it is slot 0.
        double x = Math.abs(pos.f_82479_ - blockPos.m_123341_());
        double z = Math.abs(pos.f_82481_ - blockPos.m_123343_());

        int slot = 0;

        // Slot layout: 0 is low x with low z, 1 is high x only, 2 is high z only, 3 is both high.
        if( x > 0.5 && z > 0.5) slot = 3;
        else if (z > 0.5) slot += 2;
        else if (x > 0.5) slot += 1;

        return slot;
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean moved) {
        // The drop logic runs only when a different block takes this position. A change of facing
        // or waterlogged keeps the same block and keeps the contents.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof FloorShelfBlockEntity shelfBlockEntity) {

                for(int i = 0; i < shelfBlockEntity.inventory.size(); ++i) {
                    ItemStack itemStack = shelfBlockEntity.inventory.get(i);
                    // Drops every slot's stack at the block position, empty slots included.
                    Containers.m_18992_(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), itemStack);

                    world.m_46717_(pos, this);
                }

                // Empties the slots after dropping, so the block entity no longer holds stacks
                // that are now in the world.
                shelfBlockEntity.clear();
            }

            super.m_6810_(state, world, pos, newState, moved);
        }
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter blockView, BlockPos pos, CollisionContext context) {
        // The outline depends only on the axis: north and south share one shape, east and west
        // share another.
        Direction dir = state.m_61143_(f_54117_);

        switch (dir){
            case NORTH, SOUTH:
                // Coordinates are fractions of a block. A base slab 0.3125 high covers the whole
                // footprint. Two uprights, each 0.0625 thick, stand at the x = 0 and x = 1 edges,
                // span z from 0.3125 to 0.6875 and rise to 0.5.
                return Shapes.m_83124_(
                        Shapes.m_83048_(0,0,0,1,0.3125,1),
                        Shapes.m_83048_(0,0.3125,0.3125,0.0625,0.5,0.6875),
                        Shapes.m_83048_(0.9375,0.3125,0.3125,1,0.5,0.6875)
                );
            case EAST, WEST:
                // The same uprights turned a quarter: they sit at the z = 0 and z = 1 edges and
                // are centred on x.
                return Shapes.m_83124_(
                        Shapes.m_83048_(0,0,0,1,0.3125,1),
                        Shapes.m_83048_(0.3125,0.3125,0,0.6875,0.5,0.0625),
                        Shapes.m_83048_(0.3125,0.3125,0.9375,0.6875,0.5,1)

                );
            default:
                // Fallback full cube for any direction other than the four horizontal ones.
                return Shapes.m_83144_();
        }
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {

        // Turns the block back toward the placer: a player looking east places it facing west. The
        // waterlogged value is whatever the parent state gives.
        return super.m_5573_(ctx).m_61124_(BlockStateProperties.f_61374_, ctx.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be listed here, or the constructor's default state and every lookup
        // of them would fail.
        builder.m_61104_(WATERLOGGED);
        builder.m_61104_(BlockStateProperties.f_61374_);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor world, BlockPos pos, BlockPos neighborPos) {
        // While waterlogged, each neighbour update schedules a water tick at pos after water's own
        // delay, so the held water keeps flowing.
        if(state.m_61143_(WATERLOGGED)){
            world.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        }
        return super.m_7417_(state, direction, neighborState, world, pos, neighborPos);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged shelf reports a still water source, so it renders and behaves as holding
        // water.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Every placed floor shelf gets its own four-slot FloorShelfBlockEntity.
        return new FloorShelfBlockEntity(pos, state);
    }
}
