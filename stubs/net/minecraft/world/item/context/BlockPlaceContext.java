// Stand-in for Minecraft's BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

public class BlockPlaceContext {

    public final Level level;
    public final BlockPos pos;
    private final Direction look;

    public BlockPlaceContext(Level level, BlockPos pos, Direction look) {
        this.level = level;
        this.pos = pos;
        this.look = look;
    }

    /**
     * Returns the direction given, unchecked, where Minecraft derives a horizontal one from the
     * player.
     */
    public Direction m_8125_() { return look; }
}
