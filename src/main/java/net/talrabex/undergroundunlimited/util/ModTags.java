/*
 * Creates tag keys for blocks and items in the undergroundunlimited namespace, grouped under
 * nested Blocks and Items classes. A key only names a tag. Which entries belong to it comes from
 * tag data, and a tag with no entries matches nothing.
 */
package net.talrabex.undergroundunlimited.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ModTags {

	public static class Blocks{

		public static final TagKey<Block> Needs_Osimum_Tool = createTag("needs_osimum_tool");
		public static final TagKey<Block> Wrong_for_Osimum_Tool = createTag("wrong_for_osimum_tool");
		private static TagKey<Block> createTag (String name){
			return BlockTags.create(ResourceLocation.fromNamespaceAndPath("undergroundunlimited", name));
		}

	}

	public static class Items{

		public static final TagKey<Item> Drill_Bits = createTag("drill_bits");
		/**
		 * The tag path is the plural drill_engines, unlike the field name.
		 */
		public static final TagKey<Item> Drill_Engine = createTag("drill_engines");
		private static TagKey<Item> createTag (String name){
			return ItemTags.create(ResourceLocation.fromNamespaceAndPath("undergroundunlimited", name));
		}

	}
}
