// Stand-in for the game's MultiPlayerGameMode: the client's game mode.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.GameType;

public class MultiPlayerGameMode {
    private GameType localPlayerMode = GameType.SURVIVAL;

    public void setLocalMode(GameType mode) { localPlayerMode = mode; }

    public boolean canHurtPlayer() { return localPlayerMode == GameType.SURVIVAL || localPlayerMode == GameType.ADVENTURE; }
}
