// Stand-in for Minecraft's LevelAccessor, with LevelReader's getChunk.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;

public interface LevelAccessor extends BlockGetter {

    ChunkAccess m_46865_(BlockPos pos);

    void m_142346_(Entity entity, GameEvent event, BlockPos pos);

    void m_186469_(BlockPos pos, Fluid fluid, int delay);
}
