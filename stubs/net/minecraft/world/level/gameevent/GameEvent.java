// Stand-in for Minecraft's GameEvent.
package net.minecraft.world.level.gameevent;

public final class GameEvent {

    public static final GameEvent f_157792_ = new GameEvent("block_change");

    private final String name;

    private GameEvent(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
