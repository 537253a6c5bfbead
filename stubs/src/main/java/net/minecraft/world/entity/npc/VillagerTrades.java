// Stand-in for the game's VillagerTrades: how a trade offer is made.
package net.minecraft.world.entity.npc;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.MerchantOffer;

public final class VillagerTrades {
    public interface ItemListing {
        MerchantOffer getOffer(Entity trader, RandomSource random);
    }
}
