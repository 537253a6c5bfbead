/*
 * Registers the menu types for the drill and the treasure chest in the undergroundunlimited
 * namespace. Both go through registerMenuType, which wraps a menu constructor with
 * IMenuTypeExtension.create so the client can build the menu from extra data sent when it opens.
 * register must be given the mod event bus for the entries to exist.
 */
package net.talrabex.undergroundunlimited.screen;

import net.talrabex.undergroundunlimited.screen.custom.menu.DrillMenu;
import net.talrabex.undergroundunlimited.screen.custom.menu.TreasureChestMenu;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.network.IContainerFactory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMenuTypes {
	public static final DeferredRegister<MenuType<?>> Menu_Types =
			DeferredRegister.create(Registries.MENU, "undergroundunlimited");


	public static final DeferredHolder<MenuType<?>, MenuType<DrillMenu>> Drill_Menu = registerMenuType("drill_menu", DrillMenu::new);

	public static final DeferredHolder<MenuType<?>, MenuType<TreasureChestMenu>> Treasure_Chest_Menu = registerMenuType("treasure_chest_menu", TreasureChestMenu::new);

	/**
	 * Returns a holder whose value can only be read after the menu registry has been filled.
	 * Calling get earlier fails.
	 */
	private static <T extends AbstractContainerMenu>DeferredHolder<MenuType<?>, MenuType<T>> registerMenuType(String name, IContainerFactory<T> factory){
		return Menu_Types.register(name, () -> IMenuTypeExtension.create(factory));
	}

	public static void register(IEventBus eventBus){
		Menu_Types.register(eventBus);
	}
}
