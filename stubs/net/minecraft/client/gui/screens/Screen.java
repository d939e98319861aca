// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

public class Screen {

    public final String title;
    /**
     * Minecraft's Screen has no such field.
     */
    public final Screen parent;

    public Screen(String title, Screen parent) {
        this.title = title;
        this.parent = parent;
    }
}
