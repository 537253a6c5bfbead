// Stand-in for the game's ContainerSynchronizer: carries a menu's data slot changes to the client.
package net.minecraft.world.inventory;

public interface ContainerSynchronizer {
    void sendDataChange(AbstractContainerMenu menu, int id, int value);
}
