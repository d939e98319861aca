/*
 * Holds the four item stacks of a floor shelf and keeps them saved and mirrored to clients.
 * Interactions write the inventory directly and then call m_6596_. That marks the chunk as changed
 * and, on the server, queues a block update. Clients then receive a packet built from the update
 * tag, which carries the inventory written by m_183515_. Loading from a tag replaces all four
 * slots.
 */
package com.daldavex.blocks;

import com.daldavex.ShelfModCommon;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class FloorShelfBlockEntity extends BlockEntity implements EntityBlock {

    /**
     * Exactly four slots, matching the indices 0 to 3 from FloorShelf.getSlot. Clearing refills
     * them with empty stacks instead of shrinking the list.
     */
    public final NonNullList<ItemStack> inventory = NonNullList.m_122780_(4, ItemStack.f_41583_);

    public FloorShelfBlockEntity(BlockPos pos, BlockState state) {
        super(ShelfModCommon.FLOOR_SHELF_BLOCK_ENTITY.get(), pos, state);
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        // Gives clients the full saved data, inventory included, along with the block update.
        return this.m_187482_();
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);

        // Clears first because only the slots present in the tag are written, so a slot missing
        // from the saved data becomes empty instead of keeping stale items.
        inventory.clear();
        ContainerHelper.m_18980_(nbt, inventory);
        this.m_6596_();
    }

    @Override
    public void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        ContainerHelper.m_18973_(nbt, inventory);
    }

    @Override
    public void m_6596_(){
        // The level field is null until the entity is placed in a level, for example during its
        // first load, so the sync is skipped then.
        if(f_58857_ != null) this.markDirtyInWorld(f_58857_, f_58858_, m_58900_());
    }

    // Records the change and sends the block to clients when on the server
    protected void markDirtyInWorld(Level world, BlockPos pos, BlockState state) {
        // Marks the chunk containing pos as needing to be saved.
        world.m_151543_(pos);
        if (!world.m_5776_()) {
            ((ServerLevel)world).m_7726_().m_8450_(pos);
        }
    }

    /**
     * Leaves four empty slots, because the list keeps its size.
     */
    public void clear(){
        this.inventory.clear();
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        return new ShelfBlockEntity(blockPos, blockState);
    }
}
