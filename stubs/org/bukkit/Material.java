// Stand-in for the server's Material: the item and block types the project names, with legacy ids.
package org.bukkit;

public enum Material {
    /**
     * Only these constants exist here; Bukkit's Material has many more, so valueOf on any other
     * name throws.
     */
    AIR(0),
    STONE(1),
    COBBLESTONE(4),
    BEDROCK(7),
    WATER(8),
    SAND(12),
    GLASS(20),
    PISTON_BASE(33),
    WOOL(35),
    STEP(44),
    TNT(46),
    OBSIDIAN(49),
    WOOD_STAIRS(53),
    CHEST(54),
    MOB_SPAWNER(52),
    DIAMOND_BLOCK(57),
    COBBLESTONE_STAIRS(67),
    SOUL_SAND(88),
    BRICK_STAIRS(108),
    SMOOTH_STAIRS(109),
    NETHER_BRICK_STAIRS(114),
    ENCHANTMENT_TABLE(116),
    ENDER_STONE(121),
    WOOD_STEP(126),
    SANDSTONE_STAIRS(128),
    ENDER_CHEST(130),
    EMERALD_BLOCK(133),
    SPRUCE_WOOD_STAIRS(134),
    BIRCH_WOOD_STAIRS(135),
    JUNGLE_WOOD_STAIRS(136),
    ANVIL(145),
    TRAPPED_CHEST(146),
    DAYLIGHT_DETECTOR(151),
    REDSTONE_BLOCK(152),
    QUARTZ_STAIRS(156),
    STAINED_GLASS_PANE(160),
    ACACIA_STAIRS(163),
    DARK_OAK_STAIRS(164),
    CARPET(171),
    DAYLIGHT_DETECTOR_INVERTED(178),
    RED_SANDSTONE_STAIRS(180),
    STONE_SLAB2(182),
    FEATHER(288),
    REDSTONE(331),
    RECORD_12(2266);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
