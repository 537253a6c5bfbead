/*
 * Registers a point-of-interest type built from the drill fixer block, and a drill_engineer
 * villager profession that works at it. register adds Poi_Types to the event bus before
 * Villager_Profession.
 */
package net.talrabex.undergroundunlimited.villager;

import com.google.common.collect.ImmutableSet;

import net.talrabex.undergroundunlimited.block.ModBlocks;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModVillagers {
	public static final DeferredRegister<PoiType> Poi_Types =
			DeferredRegister.create(BuiltInRegistries.POINT_OF_INTEREST_TYPE, "undergroundunlimited");
	public static final DeferredRegister<VillagerProfession> Villager_Profession =
			DeferredRegister.create(BuiltInRegistries.VILLAGER_PROFESSION, "undergroundunlimited");

	public static final Holder<PoiType> Drill_Poi = Poi_Types.register("drill_poi",
			() -> new PoiType(ImmutableSet.copyOf(ModBlocks.Drill_Fixer_Block.get().getStateDefinition().getPossibleStates()), 1, 1));

	public static final Holder<VillagerProfession> Drill_Engineer = Villager_Profession.register("drill_engineer",
			() -> new VillagerProfession("drill_engineer", p -> p.value() == Drill_Poi.value() , p -> p.value() == Drill_Poi.value(), ImmutableSet.of(), ImmutableSet.of(), SoundEvents.VILLAGER_WORK_ARMORER));
	public static void register(IEventBus eventBus){
		Poi_Types.register(eventBus);
		Villager_Profession.register(eventBus);
	}
}
