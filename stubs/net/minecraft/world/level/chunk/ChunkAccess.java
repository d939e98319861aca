// Stand-in for Minecraft's ChunkAccess.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ChunkAccess {

    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public boolean unsaved;

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
}
