// Stand-in for the game's Minecraft: the client singleton with its player, level, window, models and screen.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    public ClientLevel level;
    public MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    public Screen screen;
    /**
     * Fixed at 480 by 270 here; the game's window reports its current GUI-scaled size.
     */
    private final Window window = new Window(480, 270);
    private final EntityModelSet entityModels = new EntityModelSet();

    public static Minecraft getInstance() { return INSTANCE; }

    public Window getWindow() { return window; }

    public EntityModelSet getEntityModels() { return entityModels; }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }
}
