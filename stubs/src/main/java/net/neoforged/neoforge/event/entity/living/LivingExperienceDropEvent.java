// Stand-in for NeoForge's LivingExperienceDropEvent: the experience a dying mob is about to drop.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class LivingExperienceDropEvent extends Event implements ICancellableEvent {
    private final LivingEntity entity;
    private final Player attackingPlayer;
    /**
     * Only the original amount is kept; NeoForge also has a dropped amount that handlers can set.
     */
    private final int originalExperience;

    public LivingExperienceDropEvent(LivingEntity entity, Player attackingPlayer, int originalExperience) {
        this.entity = entity;
        this.attackingPlayer = attackingPlayer;
        this.originalExperience = originalExperience;
    }

    public LivingEntity getEntity() { return entity; }

    public Player getAttackingPlayer() { return attackingPlayer; }

    public int getOriginalExperience() { return originalExperience; }
}
