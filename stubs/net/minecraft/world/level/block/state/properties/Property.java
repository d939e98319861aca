// Stand-in for Minecraft's Property.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class Property<T> {

    private final String name;
    public final List<T> values;

    Property(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    /**
     * Prints only the name, unlike Minecraft's fuller form.
     */
    @Override
    public String toString() { return name; }
}
