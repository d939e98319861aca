// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

/**
 * Item and count never change here, while Minecraft's stacks can grow and shrink.
 */
public final class ItemStack {

    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private final int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41619_() { return item == null || count <= 0; }
    public Item m_41720_() { return item; }
    public int getCount() { return count; }

    @Override
    public String toString() { return m_41619_() ? "empty" : count + " " + item; }
}
