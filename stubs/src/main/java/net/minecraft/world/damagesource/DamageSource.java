// Stand-in for the game's DamageSource: what dealt the damage, directly and in the end.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(Entity directEntity, Entity causingEntity) {
    public Entity getDirectEntity() { return directEntity; }

    public Entity getEntity() { return causingEntity; }
}
