// Stand-in for Minecraft's ServerChunkCache: queues changed blocks for the clients.
package net.minecraft.server.level;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;

public class ServerChunkCache {

    public final Set<BlockPos> changedBlocks = new LinkedHashSet<>();

    public void m_8450_(BlockPos pos) { changedBlocks.add(pos); }
}
