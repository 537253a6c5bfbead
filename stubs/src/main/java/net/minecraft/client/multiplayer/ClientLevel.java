// Stand-in for the game's ClientLevel: the client's copy of the level, fed by the server's block updates.
package net.minecraft.client.multiplayer;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(RegistryAccess registryAccess) {
        super(true, registryAccess, 0L);
    }
}
