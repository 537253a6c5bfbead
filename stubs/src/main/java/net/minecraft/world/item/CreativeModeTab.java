// Stand-in for the game's CreativeModeTab: a titled tab whose items are listed when its contents are built.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component title;
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator generator;
    private List<ItemStack> displayItems = List.of();

    private CreativeModeTab(Component title, Supplier<ItemStack> icon, DisplayItemsGenerator generator) {
        this.title = title;
        this.icon = icon;
        this.generator = generator;
    }

    public static Builder builder() { return new Builder(); }

    public Component getDisplayName() { return title; }

    // Runs the tab's generator; the same item accepted twice fails, as in the game.
    public void buildContents(ItemDisplayParameters parameters) {
        List<ItemStack> items = new ArrayList<>();
        // Unlike the game, no separate search-tab list is built; every accepted stack goes into
        // one list whatever its visibility.
        generator.accept(parameters, (stack, visibility) -> {
            if (items.stream().anyMatch(s -> ItemStack.isSameItemSameComponents(s, stack))) {
                throw new IllegalStateException("Accidentally adding the same item stack twice " + stack + " to a Creative Mode Tab: " + title);
            }
            items.add(stack);
        });
        displayItems = items;
    }

    public List<ItemStack> getDisplayItems() { return displayItems; }

    /**
     * The game's parameters also carry the enabled feature flags and a registry lookup.
     */
    public record ItemDisplayParameters(boolean hasPermissions) {}

    /**
     * The game also has parent-tab-only and search-tab-only visibilities.
     */
    public enum TabVisibility { PARENT_AND_SEARCH_TABS }

    public interface Output {
        void accept(ItemStack stack, TabVisibility visibility);

        default void accept(ItemLike item) { accept(new ItemStack(item), TabVisibility.PARENT_AND_SEARCH_TABS); }
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public static class Builder {
        private Component title = Component.empty();
        private Supplier<ItemStack> icon = () -> ItemStack.EMPTY;
        private DisplayItemsGenerator generator = (p, o) -> {};

        public Builder title(Component title) {
            this.title = title;
            return this;
        }

        public Builder icon(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator generator) {
            this.generator = generator;
            return this;
        }

        public CreativeModeTab build() { return new CreativeModeTab(title, icon, generator); }
    }
}
