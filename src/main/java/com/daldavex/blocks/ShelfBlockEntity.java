/*
 * Stores the four stacks of a shelf and keeps saved data and clients in step with them. Callers
 * change inventory directly and then call m_6596_. That marks the chunk as changed and, on the
 * server only, queues the block for a client update. The packet for that update carries the tag
 * from m_5995_, which is built by m_183515_. Reading a tag rebuilds all four slots.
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

public class ShelfBlockEntity extends BlockEntity implements EntityBlock {

    /**
     * Fixed at four slots for the indices 0 to 3 from Shelf.getSlot. Clearing resets entries to
     * empty rather than removing them.
     */
    public final NonNullList<ItemStack> inventory = NonNullList.m_122780_(4, ItemStack.f_41583_);

    public ShelfBlockEntity(BlockPos pos, BlockState state) {
        super(ShelfModCommon.SHELF_BLOCK_ENTITY.get(), pos,state);
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        // Client packet built from this entity's update tag.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        return this.m_187482_();
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);

        // Emptied before reading because the tag only fills the slots it lists; the others would
        // otherwise keep stale stacks.
        inventory.clear();
        ContainerHelper.m_18980_(nbt, inventory);
        // Syncs the loaded contents when a level is present.
        this.m_6596_();
    }

    @Override
    public void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        ContainerHelper.m_18973_(nbt, inventory);
    }

    @Override
    public void m_6596_(){
        // Skipped while the level field is still null, as before the entity joins a level.
        if(f_58857_ != null) this.markDirtyInWorld(f_58857_, f_58858_, m_58900_());
    }

    // Records the change and sends the block to clients when on the server
    protected void markDirtyInWorld(Level world, BlockPos pos, BlockState state) {
        // Flags the chunk at pos as changed so it gets saved.
        world.m_151543_(pos);
        if (!world.m_5776_()) {
            ((ServerLevel)world).m_7726_().m_8450_(pos);
        }

    }

    /**
     * The list keeps its four entries, now all empty.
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
