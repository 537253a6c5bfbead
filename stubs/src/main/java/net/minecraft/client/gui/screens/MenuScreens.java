// Stand-in for the game's MenuScreens: the screen made for each menu type, and the client's half of opening a menu.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U create(T menu, Inventory inventory, Component title);
    }

    public static <M extends AbstractContainerMenu, U extends Screen> void register(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
        SCREENS.put(type, factory);
    }

    // Makes the client's menu through the type's factory, then its screen, and shows it; returns the client menu.
    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> T openFromServer(MenuType<T> type, int containerId, Component title, RegistryFriendlyByteBuf data) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        T menu = type.create(containerId, player.getInventory(), data);
        player.containerMenu = menu;
        ScreenConstructor<T, ?> constructor = (ScreenConstructor<T, ?>) SCREENS.get(type);
        if (constructor != null) minecraft.setScreen(constructor.create(menu, player.getInventory(), title));
        return menu;
    }
}
