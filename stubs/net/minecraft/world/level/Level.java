// Stand-in for Minecraft's Level: block states, chunks holding the block entities, entities, and
// the game events and scheduled ticks recorded as text. Lit by the sky alone.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;

public abstract class Level implements LevelAccessor {

    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<List<Integer>, ChunkAccess> chunks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<String> gameEvents = new ArrayList<>();
    public final List<String> scheduledTicks = new ArrayList<>();

    public abstract boolean m_5776_();

    @Override
    public ChunkAccess m_46865_(BlockPos pos) {
        return chunks.computeIfAbsent(List.of(pos.m_123341_() >> 4, pos.m_123343_() >> 4), key -> new ChunkAccess());
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) { return m_46865_(pos).m_7702_(pos); }

    @Override
    public BlockState m_8055_(BlockPos pos) { return states.getOrDefault(pos, Blocks.f_50016_.defaultBlockState()); }

    /** The old block hears of its removal; a new entity block gets its block entity. */
    public void setBlock(BlockPos pos, BlockState state) {
        BlockState old = m_8055_(pos);
        states.put(pos, state);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        if (state.m_60734_() instanceof EntityBlock block && m_7702_(pos) == null) {
            BlockEntity blockEntity = block.m_142194_(pos, state);
            if (blockEntity == null) return;
            blockEntity.setLevel(this);
            m_46865_(pos).blockEntities.put(pos, blockEntity);
        }
    }

    public void removeBlockEntity(BlockPos pos) { m_46865_(pos).blockEntities.remove(pos); }

    @Override
    public void m_142346_(Entity entity, GameEvent event, BlockPos pos) { gameEvents.add(event + " at " + pos); }

    @Override
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
        scheduledTicks.add(fluid + " at " + pos + " in " + delay);
    }

    public void m_151543_(BlockPos pos) { m_46865_(pos).unsaved = true; }

    /** No comparators read this stand-in level, so there is no signal to update. */
    public void m_46717_(BlockPos pos, Block block) { }
    public int m_45517_(LightLayer layer, BlockPos pos) { return layer == LightLayer.SKY ? 15 : 0; }
}
