package org.bukkit.block;

import org.bukkit.inventory.FurnaceInventory;

/**
 * Represents a captured state of a furnace
 */
public interface Furnace extends TileState, ContainerBlock {

    /**
     * Gets the burn time for this furnace.
     *
     * @return Burn time in ticks remaining
     */
    public short getBurnTime();

    /**
     * Sets the burn time for this furnace.
     * <p>
     * A burn time of zero will not automatically relight the furnace. A value
     * of -1 will relight the furnace.
     * <p>
     * Does not check to see if there is fuel in the furnace.
     *
     * @param burnTime Burn time in ticks remaining. If this value reaches 0
     *     while there is still a cooking time remaining, a new item will be
     *     burnt.
     */
    public void setBurnTime(short burnTime);

    /**
     * Gets the cook time for this furnace.
     *
     * @return Cook time in ticks remaining
     */
    public short getCookTime();

    /**
     * Sets the cook time for this furnace.
     * <p>
     * A cook time of zero will not automatically restart the furnace. A value
     * of -1 will restart the furnace.
     *
     * @param cookTime Cooking time in ticks remaining. If this value reaches
     *     the cooking time for the current smelting item, the item will
     *     finished cooking.
     */
    public void setCookTime(short cookTime);

    /**
     * Narrows the inherited return type to FurnaceInventory. Burn and cook times above are shorts,
     * so they cannot exceed 32767 ticks, which is about 27 minutes at 20 ticks per second. A value
     * of -1 is the documented restart value.
     */
    @Override
    public FurnaceInventory getInventory();
}
