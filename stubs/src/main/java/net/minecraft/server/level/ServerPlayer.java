// Stand-in for the game's ServerPlayer: the server's player, who breaks blocks, opens menus and respawns.
package net.minecraft.server.level;

import java.util.OptionalInt;

import io.netty.buffer.Unpooled;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final ServerPlayerGameMode gameMode;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        super(level);
        this.server = server;
        this.gameMode = new ServerPlayerGameMode(this);
    }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }

    public boolean setGameMode(GameType gameType) {
        boolean changed = this.gameType != gameType;
        this.gameType = gameType;
        return changed;
    }

    // Opens the provider's menu here, and on the client its menu (the position written for its factory) and screen.
    public OptionalInt openMenu(MenuProvider provider, BlockPos pos) {
        int id = ++containerCounter;
        AbstractContainerMenu menu = provider.createMenu(id, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        containerMenu = menu;
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), level().registryAccess());
        buf.writeBlockPos(pos);
        AbstractContainerMenu clientMenu = MenuScreens.openFromServer(menu.getType(), id, provider.getDisplayName(), buf);
        menu.setSynchronizer((m, dataId, value) -> clientMenu.setData(dataId, value));
        menu.broadcastChanges();
        return OptionalInt.of(id);
    }

    @Override
    public void tick() {
        super.tick();
        if (containerMenu != null) containerMenu.broadcastChanges();
    }

    // A respawned player takes over the old one's attachments: all of them, or those copied on death.
    public void restoreFrom(ServerPlayer that, boolean keepEverything) {
        copyAttachmentsFrom(that, keepEverything);
    }
}
