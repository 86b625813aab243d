// Stand-in for the Bukkit 1.8 API type org.bukkit.inventory.PlayerInventory: only the members this plugin calls.
package org.bukkit.inventory;

/**
 * A player's 36 main slots (0-8 are the hotbar) plus four armour slots. clear() and the
 * contents methods only touch the main slots, as in Bukkit 1.8.
 */
public class PlayerInventory extends Inventory {
    private static final int BOOTS = 0, LEGGINGS = 1, CHESTPLATE = 2, HELMET = 3;
    private final ItemStack[] armor = new ItemStack[4];
    private int heldSlot;

    public PlayerInventory(InventoryHolder owner) {
        super(36, "container.inventory");
    }

    public ItemStack getHelmet() {
        return armor(HELMET);
    }

    public void setHelmet(ItemStack item) {
        setArmor(HELMET, item);
    }

    public ItemStack getChestplate() {
        return armor(CHESTPLATE);
    }

    public void setChestplate(ItemStack item) {
        setArmor(CHESTPLATE, item);
    }

    public void setLeggings(ItemStack item) {
        setArmor(LEGGINGS, item);
    }

    public ItemStack getBoots() {
        return armor(BOOTS);
    }

    public void setBoots(ItemStack item) {
        setArmor(BOOTS, item);
    }

    /** Boots, leggings, chestplate, helmet; null for an empty slot. */
    public ItemStack[] getArmorContents() {
        ItemStack[] out = new ItemStack[4];
        for (int i = 0; i < 4; i++) out[i] = armor(i);
        return out;
    }

    /** Sets boots, leggings, chestplate, helmet from the array (copies); null clears all armour. */
    public void setArmorContents(ItemStack[] items) {
        for (int i = 0; i < 4; i++) setArmor(i, items != null && i < items.length ? items[i] : null);
    }

    public int getHeldItemSlot() {
        return heldSlot;
    }

    /**
     * No range check here; Bukkit 1.8 rejects a slot outside 0-8.
     */
    public void setHeldItemSlot(int slot) {
        heldSlot = slot;
    }

    /** The stored stack in the held slot (changes to it change the inventory), or a new AIR stack. */
    public ItemStack getItemInHand() {
        ItemStack item = getItem(heldSlot);
        return item != null ? item : new ItemStack(org.bukkit.Material.AIR);
    }

    private ItemStack armor(int i) {
        return isEmpty(armor[i]) ? null : armor[i];
    }

    private void setArmor(int i, ItemStack item) {
        armor[i] = isEmpty(item) ? null : item.clone();
    }
}
