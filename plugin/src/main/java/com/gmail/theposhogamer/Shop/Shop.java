/*
 * Builds a 36-slot chest menu where a player spends economy money, through SFM.money (a
 * Vault-style economy), on game items and one-time perks, and then handles the clicks in that
 * menu. open reads each entry's price, amount, name and lore from the config under
 * Messages.GUIShop, builds display stacks whose names carry the price, and opens the window for
 * one player. OnClick is registered by the constructor; it spots the shop by its title and picks
 * an entry by the clicked stack's material. It then withdraws that entry's price and, on success,
 * gives a freshly built stack, records a perk in one of the two static lists, or applies an
 * effect. Each of the sixteen display stacks uses a different material, so open and OnClick must
 * agree on those materials and on the window title.
 */
package com.gmail.theposhogamer.Shop;

import com.gmail.theposhogamer.SFM;

import java.util.ArrayList;

import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Shop
implements Listener
{
  /**
   * Registration happens here, so building one Shop is what makes OnClick receive clicks at all.
   * Bukkit registers each listener object separately, so building a second Shop would run every
   * purchase twice per click and withdraw the price twice.
   */
  public Shop(SFM plugin)
  {
    plugin.getServer().getPluginManager().registerEvents(this, plugin);
  }
  
  /**
   * Holds the players who bought the money multiplier. Entries are Player objects, so contains
   * matches by Player instance. OnClick checks contains before adding, so it adds a player at most
   * once, and nothing in this class ever removes an entry.
   */
  public static final ArrayList<Player> CoinMultipllifier = new ArrayList();
  /**
   * Holds buyers of the extra life, stored by player name rather than as Player objects. A lookup
   * must therefore pass p.getName() to match anything.
   */
  public static final ArrayList<String> ExtraLive = new ArrayList();
  
  /**
   * Rebuilds the whole window from the config on every call, so edited prices, names and lore show
   * the next time it opens without any caching. If a name or msgonbuy key is missing and has no
   * default, getString returns null and the chained replace throws, so the window never opens. The
   * config therefore needs every key read here.
   */
  public static void open(Player p)
  {
    // getInt returns 0 for a missing path, so an entry with no price is shown as costing 0 and
    // OnClick withdraws 0 for it.
    int ItemPistolBulletsMoney = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemPistolBullets.price");
    // howmany sets the stack size of the shop icon, and OnClick reads the same key again to decide
    // how many to hand out, so icon and purchase show the same amount.
    int ItemPistolBulletsHowMany = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemPistolBullets.howmany");
    String ItemPistolBulletsName = SFM.instance.getConfig().getString("Messages.GUIShop.ItemPistolBullets.name").replace("&", "§");
    String ItemPistolBulletsmsgonbuy = SFM.instance.getConfig().getString("Messages.GUIShop.ItemPistolBullets.msgonbuy").replace("&", "§");
    
    int ItemAutomaticGunBulletsMoney = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemAutomaticGunBullets.price");
    int ItemAutomaticGunBulletsHowMany = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemAutomaticGunBullets.howmany");
    String ItemAutomaticGunBulletsName = SFM.instance.getConfig().getString("Messages.GUIShop.ItemAutomaticGunBullets.name").replace("&", "§");
    String ItemAutomaticGunBulletsmsgonbuy = SFM.instance.getConfig().getString("Messages.GUIShop.ItemAutomaticGunBullets.msgonbuy").replace("&", "§");
    
    int ItemRegmintonBulletsMoney = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemRegmintonBullets.price");
    int ItemRegmintonBulletsHowMany = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemRegmintonBullets.howmany");
    String ItemRegmintonBulletsName = SFM.instance.getConfig().getString("Messages.GUIShop.ItemRegmintonBullets.name").replace("&", "§");
    String ItemRegmintonBulletsmsgonbuy = SFM.instance.getConfig().getString("Messages.GUIShop.ItemRegmintonBullets.msgonbuy").replace("&", "§");
    
    int ItemgrenadeMoney = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemGrenade.price");
    int ItemgrenadeHowMany = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemGrenade.howmany");
    String ItemgrenadeName = SFM.instance.getConfig().getString("Messages.GUIShop.ItemGrenade.name").replace("&", "§");
    String Itemgrenademsgonbuy = SFM.instance.getConfig().getString("Messages.GUIShop.ItemGrenade.msgonbuy").replace("&", "§");
    
    int ItemMPKBulletsMoney = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemMPKBullets.price");
    int ItemMPKBulletsHowMany = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemMPKBullets.howmany");
    String ItemMPKBulletsName = SFM.instance.getConfig().getString("Messages.GUIShop.ItemMPKBullets.name").replace("&", "§");
    String ItemMPKBulletsmsgonbuy = SFM.instance.getConfig().getString("Messages.GUIShop.ItemMPKBullets.msgonbuy").replace("&", "§");
    
    int ItemBazokaMoney = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemBazoka.price");
    int ItemBazokaHowMany = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemBazoka.howmany");
    String bazokaname = SFM.instance.getConfig().getString("Messages.GUIShop.ItemBazoka.name").replace("&", "§");
    String bazokamsgonbuy = SFM.instance.getConfig().getString("Messages.GUIShop.ItemBazoka.msgonbuy").replace("&", "§");
    
    int multiMoney = SFM.instance.getConfig().getInt("Messages.GUIShop.MoneyMultiplifyIfWin.price");
    String multiname = SFM.instance.getConfig().getString("Messages.GUIShop.MoneyMultiplifyIfWin.name").replace("&", "§");
    String multimsgonbuy = SFM.instance.getConfig().getString("Messages.GUIShop.MoneyMultiplifyIfWin.msgonbuy").replace("&", "§");
    
    int extralivemoney = SFM.instance.getConfig().getInt("Messages.GUIShop.ExtraLife.price");
    // The heart swap runs after the colour-code swap, so a "<3" in the config becomes a heart
    // symbol in the name and buy message of this entry and the next one.
    String extralivename = SFM.instance.getConfig().getString("Messages.GUIShop.ExtraLife.name").replace("&", "§").replace("<3", "♥");
    String extralivemsgonbuy = SFM.instance.getConfig().getString("Messages.GUIShop.ExtraLife.msgonbuy").replace("&", "§").replace("<3", "♥");
    
    int blindnessmoney = SFM.instance.getConfig().getInt("Messages.GUIShop.BlindnessToEveryone.price");
    String blindnessname = SFM.instance.getConfig().getString("Messages.GUIShop.BlindnessToEveryone.name").replace("&", "§").replace("<3", "♥");
    String blindnessmsgonbuy = SFM.instance.getConfig().getString("Messages.GUIShop.BlindnessToEveryone.msgonbuy").replace("&", "§").replace("<3", "♥");
   
    int knifemoney = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemKnife.price");
    String knifename = SFM.instance.getConfig().getString("Messages.GUIShop.ItemKnife.name").replace("&", "§");
    String knifemsgonbuy = SFM.instance.getConfig().getString("Messages.GUIShop.ItemKnife.msgonbuy").replace("&", "§");
    
    int explodechargemoney = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemExplodeCharge.price");
    String explodechargename = SFM.instance.getConfig().getString("Messages.GUIShop.ItemExplodeCharge.name").replace("&", "§");
    String explodechargemsgonbuy = SFM.instance.getConfig().getString("Messages.GUIShop.ItemExplodeCharge.msgonbuy").replace("&", "§");
    
    int magicdrinkmoney = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemMagicDrink.price");
    String magicdrinkname = SFM.instance.getConfig().getString("Messages.GUIShop.ItemMagicDrink.name").replace("&", "§");
    String magicdrinkmsgonbuy = SFM.instance.getConfig().getString("Messages.GUIShop.ItemMagicDrink.msgonbuy").replace("&", "§");
    
    int ItemCrossBowBulletsMoney = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemCrossBowBullets.price");
    int ItemCrossBowBulletsHowMany = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemCrossBowBullets.howmany");
    String ItemCrossBowBulletsname = SFM.instance.getConfig().getString("Messages.GUIShop.ItemCrossBowBullets.name").replace("&", "§");
    String ItemCrossBowBulletsmsgonbuy = SFM.instance.getConfig().getString("Messages.GUIShop.ItemCrossBowBullets.msgonbuy").replace("&", "§");
    
    int playertrackermoney = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemPlayerTracker.price");
    String playertrackername = SFM.instance.getConfig().getString("Messages.GUIShop.ItemPlayerTracker.name").replace("&", "§");
    String playertrackermsgonbuy = SFM.instance.getConfig().getString("Messages.GUIShop.ItemPlayerTracker.msgonbuy").replace("&", "§");
    
    int teleportmoney = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemTeleportP.price");
    int teleporthowmany = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemTeleportP.howmany");    
    String teleportname = SFM.instance.getConfig().getString("Messages.GUIShop.ItemTeleportP.name").replace("&", "§");
    String teleportmsgonbuy = SFM.instance.getConfig().getString("Messages.GUIShop.ItemTeleportP.msgonbuy").replace("&", "§");
    
    // The material chosen for each icon is also the key OnClick dispatches on. Changing a material
    // here without making the same change in OnClick's matching branch leaves the icon unsellable,
    // and giving two icons one material makes them share a branch.
    ItemStack itemPistolbullets = new ItemStack(Material.SEEDS , ItemPistolBulletsHowMany);
    ItemStack itemAutomaticGunbullets = new ItemStack(Material.ARROW , ItemAutomaticGunBulletsHowMany);
    ItemStack itemReggminton = new ItemStack(Material.FIREBALL , ItemRegmintonBulletsHowMany);
    ItemStack itemgrenade = new ItemStack(Material.SNOW_BALL , ItemgrenadeHowMany);
    ItemStack itemMPK = new ItemStack(Material.REDSTONE , ItemMPKBulletsHowMany);
    ItemStack itemBazoka = new ItemStack(Material.IRON_INGOT , ItemBazokaHowMany);
    // The knife, explode charge, magic drink, tracker and teleport icons are fixed at one, because
    // they have no howmany in this method. The pearl the teleport entry hands out still uses its
    // own howmany in OnClick.
    ItemStack ItemKnife = new ItemStack(Material.STONE_SWORD, 1);
    ItemStack ItemExplodeCharge = new ItemStack(Material.TNT, 1);
    ItemStack ItemMagicDrink = new ItemStack(Material.MILK_BUCKET, 1);
    ItemStack ItemCrossBowBullets = new ItemStack(Material.SUGAR , ItemCrossBowBulletsHowMany);
    ItemStack ItemPlayerTracker = new ItemStack(Material.COMPASS, 1);
    ItemStack ItemTeleportP = new ItemStack(Material.ENDER_PEARL, 1);
    // The DIAMOND stack is not for sale. It only shows the player's balance, and OnClick just
    // closes the window when it is clicked.
    ItemStack ItemMoney = new ItemStack(Material.DIAMOND , 1);
    ItemStack ItemMultiplifyCoins = new ItemStack(Material.GOLD_INGOT , 1);
    ItemStack ItemExtraLife = new ItemStack(Material.APPLE , 1);
    // This POTION stack carries the BlindnessToEveryone settings and is the entry OnClick matches
    // on Material.POTION.
    ItemStack Item2LikeTeamSpeak = new ItemStack(Material.POTION , 1);
    // getItemMeta hands back a copy of the meta, so the lore, names and enchants set below reach
    // the stacks only through the setItemMeta calls further down.
    ItemMeta itemPistolbulletsmeta = itemPistolbullets.getItemMeta();
    ItemMeta itemAutomaticGunbulletsmeta = itemAutomaticGunbullets.getItemMeta();
    ItemMeta itemRegminton = itemReggminton.getItemMeta();
    ItemMeta itemgrenademeta = itemgrenade.getItemMeta();
    ItemMeta itemMoneymeta = ItemMoney.getItemMeta();
    ItemMeta ItemMPKmeta = itemMPK.getItemMeta();
    ItemMeta itemBazokameta = itemBazoka.getItemMeta();
    ItemMeta ItemMultiplifyCoinsmeta = ItemMultiplifyCoins.getItemMeta();
    ItemMeta ItemExtraLifemeta = ItemExtraLife.getItemMeta();
    ItemMeta Item2LikeTeamSpeakmeta = Item2LikeTeamSpeak.getItemMeta();
    ItemMeta ItemKnifemeta = ItemKnife.getItemMeta();
    ItemMeta ItemExplodeChargemeta = ItemExplodeCharge.getItemMeta();
    ItemMeta ItemMagicDrinkmeta = ItemMagicDrink.getItemMeta();
    ItemMeta ItemCrossBowBulletsmeta = ItemCrossBowBullets.getItemMeta();
    ItemMeta ItemPlayerTrackermeta = ItemPlayerTracker.getItemMeta();
    ItemMeta ItemTeleportPmeta = ItemTeleportP.getItemMeta();

    
    ArrayList<String> ItemPistolbulletslore = new ArrayList<String>();
    ArrayList<String> ItemAutomaticGunbulletslore = new ArrayList<String>();
    ArrayList<String> ItemReggmintonlore = new ArrayList<String>();
    ArrayList<String> ItemMPKlore = new ArrayList<String>();
    ArrayList<String> Itemgrenadelore = new ArrayList<String>();
    ArrayList<String> ItemBazokalore = new ArrayList<String>();
    ArrayList<String> ItemMultiplifyCoinslore = new ArrayList<String>();
    ArrayList<String> ItemExtraLifelore = new ArrayList<String>();
    ArrayList<String> Item2LikeTeamSpeaklore = new ArrayList<String>();
    ArrayList<String> ItemKnifelore = new ArrayList<String>();
    ArrayList<String> ItemExplodeChargelore = new ArrayList<String>();
    ArrayList<String> ItemMagicDrinklore = new ArrayList<String>();
    ArrayList<String> ItemCrossBowBulletslore = new ArrayList<String>();
    ArrayList<String> ItemPlayerTrackerlore = new ArrayList<String>();
    ArrayList<String> ItemTeleportPlore = new ArrayList<String>();

    // getStringList returns an empty list when the path is missing, so an entry without lore just
    // shows no lore lines, and no error is raised.
    for (String msg : SFM.instance.getConfig().getStringList("Messages.GUIShop.ItemPistolBullets.lore"))
    {
    	ItemPistolbulletslore.add(msg.replace("&", "§"));
    }
  for (String msg : SFM.instance.getConfig().getStringList("Messages.GUIShop.ItemAutomaticGunBullets.lore"))
  {
	  ItemAutomaticGunbulletslore.add(msg.replace("&", "§"));
    }
  for (String msg : SFM.instance.getConfig().getStringList("Messages.GUIShop.ItemRegmintonBullets.lore"))
  {
  ItemReggmintonlore.add((msg).replace("&", "§"));
    }
  for (String msg : SFM.instance.getConfig().getStringList("Messages.GUIShop.ItemMPKBullets.lore"))
  {
	  ItemMPKlore.add((msg).replace("&", "§"));
    }
  for (String msg : SFM.instance.getConfig().getStringList("Messages.GUIShop.ItemGrenade.lore"))
  {
	  Itemgrenadelore.add((msg).replace("&", "§"));
    }
  for (String msg : SFM.instance.getConfig().getStringList("Messages.GUIShop.ItemBazoka.lore"))
  {
	 ItemBazokalore.add((msg).replace("&", "§"));
    }
  for (String msg : SFM.instance.getConfig().getStringList("Messages.GUIShop.MoneyMultiplifyIfWin.lore"))
  {
	 ItemMultiplifyCoinslore.add((msg).replace("&", "§"));
    }
  for (String msg : SFM.instance.getConfig().getStringList("Messages.GUIShop.ExtraLife.lore"))
  {
	 ItemExtraLifelore.add((msg).replace("&", "§"));
    }
  for (String msg : SFM.instance.getConfig().getStringList("Messages.GUIShop.BlindnessToEveryone.lore"))
  {
	 Item2LikeTeamSpeaklore.add((msg).replace("&", "§"));
    }
  for (String msg : SFM.instance.getConfig().getStringList("Messages.GUIShop.ItemKnife.lore"))
  {
	 ItemKnifelore.add((msg).replace("&", "§"));
    }
  for (String msg : SFM.instance.getConfig().getStringList("Messages.GUIShop.ItemExplodeCharge.lore"))
  {
	 ItemExplodeChargelore.add((msg).replace("&", "§"));
    }
  for (String msg : SFM.instance.getConfig().getStringList("Messages.GUIShop.ItemMagicDrink.lore"))
  {
	 ItemMagicDrinklore.add((msg).replace("&", "§"));
    }
  for (String msg : SFM.instance.getConfig().getStringList("Messages.GUIShop.ItemCrossBowBullets.lore"))
  {
	 ItemCrossBowBulletslore.add((msg).replace("&", "§"));
    }
  for (String msg : SFM.instance.getConfig().getStringList("Messages.GUIShop.ItemPlayerTracker.lore"))
  {
	 ItemPlayerTrackerlore.add((msg).replace("&", "§"));
    }
  for (String msg : SFM.instance.getConfig().getStringList("Messages.GUIShop.ItemTeleportP.lore"))
  {
	 ItemTeleportPlore.add((msg).replace("&", "§"));
    }
  
    // Every lore list is attached, whether it is empty or not. The balance icon gets no lore
    // because it has no list.
    itemPistolbulletsmeta.setLore(ItemPistolbulletslore);
    itemAutomaticGunbulletsmeta.setLore(ItemAutomaticGunbulletslore);
    itemRegminton.setLore(ItemReggmintonlore);
    itemgrenademeta.setLore(Itemgrenadelore);
    ItemMPKmeta.setLore(ItemMPKlore);
    itemBazokameta.setLore(ItemBazokalore);
    ItemMultiplifyCoinsmeta.setLore(ItemMultiplifyCoinslore);
    ItemExtraLifemeta.setLore(ItemExtraLifelore);
    Item2LikeTeamSpeakmeta.setLore(Item2LikeTeamSpeaklore);
    ItemKnifemeta.setLore(ItemKnifelore);
    ItemExplodeChargemeta.setLore(ItemExplodeChargelore);
    ItemMagicDrinkmeta.setLore(ItemMagicDrinklore);
    ItemCrossBowBulletsmeta.setLore(ItemCrossBowBulletslore);
    ItemPlayerTrackermeta.setLore(ItemPlayerTrackerlore);
    ItemTeleportPmeta.setLore(ItemTeleportPlore);
   
    // The name is the configured name, then bold green with a space, the price, and a dark green
    // dollar sign. For example, name "&6Pistol" with price 50 becomes "§6Pistol§a§l 50§2$".
    itemPistolbulletsmeta.setDisplayName(ItemPistolBulletsName + "§a§l " + ItemPistolBulletsMoney + "§2$");
    ItemMPKmeta.setDisplayName(ItemMPKBulletsName + "§a§l " + ItemMPKBulletsMoney + "§2$");
    itemAutomaticGunbulletsmeta.setDisplayName(ItemAutomaticGunBulletsName + "§a§l " + ItemAutomaticGunBulletsMoney + "§2$");
    itemRegminton.setDisplayName(ItemRegmintonBulletsName + "§a§l " + ItemRegmintonBulletsMoney + "§2$");
    itemgrenademeta.setDisplayName(ItemgrenadeName + "§a§l " + ItemgrenadeMoney + "§2$");
    itemBazokameta.setDisplayName(bazokaname + "§a§l " + ItemBazokaMoney + "§2$");
    // The balance comes from getBalance as a double, so a balance of 120 shows as "120.0" after
    // the configured label, followed by a bold dark green dollar sign. It is read only when the
    // window opens, so it does not change while the window stays open.
    itemMoneymeta.setDisplayName(SFM.instance.getConfig().getString("Messages.GUIShop.ItemSeeMoney.name").replace("&", "§") + SFM.money.getBalance(p.getName()) + "§2§l $");
    ItemMultiplifyCoinsmeta.setDisplayName(multiname + "§a§l " + multiMoney + "§2$");
    ItemExtraLifemeta.setDisplayName(extralivename + "§a§l " + extralivemoney + "§2$");
    Item2LikeTeamSpeakmeta.setDisplayName(blindnessname + "§a§l " + blindnessmoney + "§2$");
    ItemKnifemeta.setDisplayName(knifename + "§a§l " + knifemoney + "§2$");
    ItemExplodeChargemeta.setDisplayName(explodechargename + "§a§l " + explodechargemoney + "§2$");
    ItemMagicDrinkmeta.setDisplayName(magicdrinkname + "§a§l " + magicdrinkmoney + "§2$");
    ItemCrossBowBulletsmeta.setDisplayName(ItemCrossBowBulletsname + "§a§l " + ItemCrossBowBulletsMoney + "§2$");
    ItemPlayerTrackermeta.setDisplayName(playertrackername + "§a§l " + playertrackermoney + "§2$");
    ItemTeleportPmeta.setDisplayName(teleportname + "§a§l " + teleportmoney + "§2$");

    // The true flag lets levels go past the normal limits. OnClick puts the same enchants on the
    // knife and tracker it hands out, so those match their icons, while the magic drink's purchase
    // gets its enchant on a different material.
    ItemKnifemeta.addEnchant(Enchantment.DAMAGE_ALL, 2, true);
    ItemMagicDrinkmeta.addEnchant(Enchantment.DIG_SPEED, 2, true);
    ItemPlayerTrackermeta.addEnchant(Enchantment.DIG_SPEED, 5, true);
    
    itemPistolbullets.setItemMeta(itemPistolbulletsmeta);
    itemAutomaticGunbullets.setItemMeta(itemAutomaticGunbulletsmeta);
    itemReggminton.setItemMeta(itemRegminton);
    itemgrenade.setItemMeta(itemgrenademeta);
    ItemMoney.setItemMeta(itemMoneymeta);
    itemMPK.setItemMeta(ItemMPKmeta);
    itemBazoka.setItemMeta(itemBazokameta);
    ItemMultiplifyCoins.setItemMeta(ItemMultiplifyCoinsmeta);
    ItemExtraLife.setItemMeta(ItemExtraLifemeta);
    Item2LikeTeamSpeak.setItemMeta(Item2LikeTeamSpeakmeta);
    ItemKnife.setItemMeta(ItemKnifemeta);
    ItemExplodeCharge.setItemMeta(ItemExplodeChargemeta);
    ItemMagicDrink.setItemMeta(ItemMagicDrinkmeta);
    ItemCrossBowBullets.setItemMeta(ItemCrossBowBulletsmeta);
    ItemPlayerTracker.setItemMeta(ItemPlayerTrackermeta);
    ItemTeleportP.setItemMeta(ItemTeleportPmeta);
    
    // A null holder and 36 slots give a four-row window that belongs to no block or entity. The
    // title is the only thing OnClick uses to recognise it.
    Inventory inv = Bukkit.createInventory(null, 36, "§c>>§7 Shop");
    // Row one holds the ammo and weapons in slots 0 to 6 and the balance in slot 8. Row two holds
    // slots 9 to 13, and the three permission-gated perks sit at the start of the bottom row in
    // slots 27 to 29. All other slots are empty, and clicks on them match no branch in OnClick.
    inv.setItem(0, itemPistolbullets);
    inv.setItem(1, itemAutomaticGunbullets);
    inv.setItem(2, itemReggminton);
    inv.setItem(3, itemgrenade);
    inv.setItem(4, itemMPK);
    inv.setItem(5, itemBazoka);
    inv.setItem(6, ItemKnife);
    inv.setItem(8, ItemMoney);
    inv.setItem(9, ItemExplodeCharge);
    inv.setItem(10, ItemMagicDrink);
    inv.setItem(11, ItemCrossBowBullets);
    inv.setItem(12, ItemPlayerTracker);
    inv.setItem(13, ItemTeleportP);
    inv.setItem(27, ItemMultiplifyCoins);
    inv.setItem(28, ItemExtraLife);
    inv.setItem(29, Item2LikeTeamSpeak);
    
    // The inventory is built anew for each call, so two players who open the shop each get their
    // own window with their own balance.
    p.openInventory(inv);
  }

  /**
   * Runs for every inventory click on the server, not only in the shop, and re-reads the whole
   * config before it checks the click's location. Its prices therefore match what open showed
   * unless the config changed while the window was open. The cast on getWhoClicked assumes the
   * clicker is a Player.
   */
  @EventHandler
  public void OnClick(InventoryClickEvent e)
  {
    // The amounts read here are the ones handed out, and they are read separately from the display
    // icon. A stack's own amount in the shop window does not affect what is given.
    int ItemPistolBulletsMoney = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemPistolBullets.price");
    int ItemPistolBulletsHowMany = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemPistolBullets.howmany"); 
    String ItemPistolBulletsName = SFM.instance.getConfig().getString("Messages.GUIShop.ItemPistolBullets.name").replace("&", "§");
    String ItemPistolBulletsmsgonbuy = SFM.instance.getConfig().getString("Messages.GUIShop.ItemPistolBullets.msgonbuy").replace("&", "§");
    
    int ItemAutomaticGunBulletsMoney = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemAutomaticGunBullets.price");
    int ItemAutomaticGunBulletsHowMany = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemAutomaticGunBullets.howmany");
    String ItemAutomaticGunBulletsName = SFM.instance.getConfig().getString("Messages.GUIShop.ItemAutomaticGunBullets.name").replace("&", "§");
    String ItemAutomaticGunBulletsmsgonbuy = SFM.instance.getConfig().getString("Messages.GUIShop.ItemAutomaticGunBullets.msgonbuy").replace("&", "§");
    
    int ItemRegmintonBulletsMoney = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemRegmintonBullets.price");
    int ItemRegmintonBulletsHowMany = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemRegmintonBullets.howmany");
    String ItemRegmintonBulletsName = SFM.instance.getConfig().getString("Messages.GUIShop.ItemRegmintonBullets.name").replace("&", "§");
    String ItemRegmintonBulletsmsgonbuy = SFM.instance.getConfig().getString("Messages.GUIShop.ItemRegmintonBullets.msgonbuy").replace("&", "§");
    
    int ItemgrenadeMoney = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemGrenade.price");
    int ItemgrenadeHowMany = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemGrenade.howmany");
    String ItemgrenadeName = SFM.instance.getConfig().getString("Messages.GUIShop.ItemGrenade.name").replace("&", "§");
    String ItemgrenadeMSgonbuy = SFM.instance.getConfig().getString("Messages.GUIShop.ItemGrenade.msgonbuy").replace("&", "§");
    
    int ItemMPKBulletsMoney = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemMPKBullets.price");
    int ItemMPKBulletsHowMany = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemMPKBullets.howmany");
    String ItemMPKBulletsName = SFM.instance.getConfig().getString("Messages.GUIShop.ItemMPKBullets.name").replace("&", "§");
    String ItemMPKBulletsmsgonbuy = SFM.instance.getConfig().getString("Messages.GUIShop.ItemMPKBullets.msgonbuy").replace("&", "§");
    
    int ItemBazokaMoney = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemBazoka.price");
    int ItemBazokaHowMany = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemBazoka.howmany");
    String bazokaname = SFM.instance.getConfig().getString("Messages.GUIShop.ItemBazoka.name").replace("&", "§");
    String bazokamsgonbuy = SFM.instance.getConfig().getString("Messages.GUIShop.ItemBazoka.msgonbuy").replace("&", "§");
    
    int multiMoney = SFM.instance.getConfig().getInt("Messages.GUIShop.MoneyMultiplifyIfWin.price");
    String multiname = SFM.instance.getConfig().getString("Messages.GUIShop.MoneyMultiplifyIfWin.name").replace("&", "§");
    String multimsgonbuy = SFM.instance.getConfig().getString("Messages.GUIShop.MoneyMultiplifyIfWin.msgonbuy").replace("&", "§");
    
    int extralivemoney = SFM.instance.getConfig().getInt("Messages.GUIShop.ExtraLife.price");
    String extralivename = SFM.instance.getConfig().getString("Messages.GUIShop.ExtraLife.name").replace("&", "§").replace("<3", "♥");
    String extralivemsgonbuy = SFM.instance.getConfig().getString("Messages.GUIShop.ExtraLife.msgonbuy").replace("&", "§").replace("<3", "♥");
    
    int blindnessmoney = SFM.instance.getConfig().getInt("Messages.GUIShop.BlindnessToEveryone.price");
    String blindnessname = SFM.instance.getConfig().getString("Messages.GUIShop.BlindnessToEveryone.name").replace("&", "§");
    String blindnessmsgonbuy = SFM.instance.getConfig().getString("Messages.GUIShop.BlindnessToEveryone.msgonbuy").replace("&", "§");
    
    int knifemoney = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemKnife.price");
    String knifename = SFM.instance.getConfig().getString("Messages.GUIShop.ItemKnife.name").replace("&", "§");
    String knifemsgonbuy = SFM.instance.getConfig().getString("Messages.GUIShop.ItemKnife.msgonbuy").replace("&", "§");
    
    int explodechargemoney = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemExplodeCharge.price");
    String explodechargename = SFM.instance.getConfig().getString("Messages.GUIShop.ItemExplodeCharge.name").replace("&", "§");
    String explodechargemsgonbuy = SFM.instance.getConfig().getString("Messages.GUIShop.ItemExplodeCharge.msgonbuy").replace("&", "§");
    
    int magicdrinkmoney = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemMagicDrink.price");
    String magicdrinkname = SFM.instance.getConfig().getString("Messages.GUIShop.ItemMagicDrink.name").replace("&", "§");
    String magicdrinkmsgonbuy = SFM.instance.getConfig().getString("Messages.GUIShop.ItemMagicDrink.msgonbuy").replace("&", "§");
    
    int ItemCrossBowBulletsMoney = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemCrossBowBullets.price");
    int ItemCrossBowBulletsHowMany = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemCrossBowBullets.howmany");
    String ItemCrossBowBulletsname = SFM.instance.getConfig().getString("Messages.GUIShop.ItemCrossBowBullets.name").replace("&", "§");
    String ItemCrossBowBulletsmsgonbuy = SFM.instance.getConfig().getString("Messages.GUIShop.ItemCrossBowBullets.msgonbuy").replace("&", "§");
    
    int playertrackermoney = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemPlayerTracker.price");
    String playertrackername = SFM.instance.getConfig().getString("Messages.GUIShop.ItemPlayerTracker.name").replace("&", "§");
    String playertrackermsgonbuy = SFM.instance.getConfig().getString("Messages.GUIShop.ItemPlayerTracker.msgonbuy").replace("&", "§");
    
    int teleportmoney = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemTeleportP.price");
    int teleporthowmany = SFM.instance.getConfig().getInt("Messages.GUIShop.ItemTeleportP.howmany");    
    String teleportname = SFM.instance.getConfig().getString("Messages.GUIShop.ItemTeleportP.name").replace("&", "§");
    String teleportmsgonbuy = SFM.instance.getConfig().getString("Messages.GUIShop.ItemTeleportP.msgonbuy").replace("&", "§");
    
    // These two messages are shared by every branch below: NO_MONEY when a withdrawal fails, and
    // NO_PERMISSION when a perk's permission is missing.
    String NO_MONEY = SFM.instance.getConfig().getString("Messages.NormalMessages.DontHaveEnoughMoney").replace("&", "§");
    String NO_PERMISSION = SFM.instance.getConfig().getString("Messages.NormalMessages.DontHavePermission").replace("&", "§");
    
    Player p = (Player)e.getWhoClicked();
    // This is the stack in the clicked slot, that is, the shop's display icon. It is not the stack
    // on the player's cursor.
    ItemStack clicled = e.getCurrentItem();
    
    // The shop is recognised only by its title, so this string must match the one passed to
    // createInventory in open exactly. If either one changes alone, clicks in the shop fall
    // through and nothing is bought or cancelled. Clicks outside the window carry no item, and
    // raw slots from the window's size on are the player's own inventory below it.
    if (clicled != null && e.getInventory().getName().equals("§c>>§7 Shop") && e.getRawSlot() < e.getInventory().getSize()) {
      // The material alone picks the entry. The raw-slot check above has already limited clicks to
      // the shop's own slots, so seeds in the player's own inventory below cannot trigger a
      // purchase.
      if (clicled.getType() == Material.SEEDS)
      {
        // The sound plays before the withdrawal, so the player hears it whether the purchase
        // succeeds or fails.
        p.playSound(p.getLocation(), Sound.CHEST_CLOSE, 1.0F, 1.0F);
       
        // The int price widens to the double that withdrawPlayer takes. The item is handed out
        // only when the returned response reports success, and otherwise the player only gets
        // NO_MONEY.
        EconomyResponse r = SFM.money.withdrawPlayer(p.getName(), ItemPistolBulletsMoney);
        if (r.transactionSuccess())
        { 
        // A new stack is built instead of copying the clicked icon, so the price-bearing display
        // name and shop lore never reach the player's inventory. The get and set meta pair here
        // leaves the meta unchanged.
        ItemStack c = new ItemStack(Material.SEEDS, ItemPistolBulletsHowMany);
        ItemMeta cm = c.getItemMeta();
        c.setItemMeta(cm);
        // addItem merges the new stack into matching stacks the player already holds before it
        // uses empty slots.
        p.getInventory().addItem(new ItemStack[] { c });
        // updateInventory pushes the changed inventory to the client, so the new stack shows at
        // once.
        p.updateInventory();
        p.sendMessage(ItemPistolBulletsmsgonbuy);
        // Cancelling keeps the display icon in the shop instead of letting the player pick it up.
        // Every matched branch both cancels and closes the window, whether the purchase succeeded
        // or not.
        e.setCancelled(true);
        p.closeInventory();
        }else{
          p.sendMessage(NO_MONEY);
          e.setCancelled(true);
          p.closeInventory();
        }
       
      }else if (clicled.getType() == Material.ARROW){
        p.playSound(p.getLocation(), Sound.CHEST_CLOSE, 1.0F, 1.0F);
        
        EconomyResponse r = SFM.money.withdrawPlayer(p.getName(), ItemAutomaticGunBulletsMoney);
        if (r.transactionSuccess())
        {
        // Same flow as the seeds branch, with the automatic-gun price, amount and message.
        ItemStack c = new ItemStack(Material.ARROW, ItemAutomaticGunBulletsHowMany);
        ItemMeta cm = c.getItemMeta();
        c.setItemMeta(cm);
        p.getInventory().addItem(new ItemStack[] { c });
        p.updateInventory();
        p.sendMessage(ItemAutomaticGunBulletsmsgonbuy);
        e.setCancelled(true);
        p.closeInventory();
        }else{
          p.sendMessage(NO_MONEY);
          e.setCancelled(true);
          p.closeInventory();
        }
        
      }else if (clicled.getType() == Material.SUGAR){
        p.playSound(p.getLocation(), Sound.CHEST_CLOSE, 1.0F, 1.0F);
        
        EconomyResponse r = SFM.money.withdrawPlayer(p.getName(), ItemCrossBowBulletsMoney);
        if (r.transactionSuccess())
        { 
        // The SUGAR icon carries the CrossBowBullets settings, so its price, amount and message
        // come from that config entry.
        ItemStack c = new ItemStack(Material.SUGAR, ItemCrossBowBulletsHowMany);
        ItemMeta cm = c.getItemMeta();
        c.setItemMeta(cm);
        p.getInventory().addItem(new ItemStack[] { c });
        p.updateInventory();
        p.sendMessage(ItemCrossBowBulletsmsgonbuy);
        e.setCancelled(true);
        p.closeInventory();
        }else{
          p.sendMessage(NO_MONEY);
          e.setCancelled(true);
          p.closeInventory();
        }
        
      }else if (clicled.getType() == Material.FIREBALL){
        p.playSound(p.getLocation(), Sound.CHEST_CLOSE, 1.0F, 1.0F);
        
        EconomyResponse r = SFM.money.withdrawPlayer(p.getName(), ItemRegmintonBulletsMoney);
        if (r.transactionSuccess())
        { 
        // Same flow as the seeds branch, with the Regminton price, amount and message.
        ItemStack c = new ItemStack(Material.FIREBALL, ItemRegmintonBulletsHowMany);
        ItemMeta cm = c.getItemMeta();
        c.setItemMeta(cm);
        p.getInventory().addItem(new ItemStack[] { c });
        p.updateInventory();
        p.sendMessage(ItemRegmintonBulletsmsgonbuy);
        e.setCancelled(true);
        p.closeInventory();
        }else{
          p.sendMessage(NO_MONEY);
          e.setCancelled(true);
          p.closeInventory();
        }
        
      }else if (clicled.getType() == Material.SNOW_BALL){
        p.playSound(p.getLocation(), Sound.CHEST_CLOSE, 1.0F, 1.0F);
        
        EconomyResponse r = SFM.money.withdrawPlayer(p.getName(), ItemgrenadeMoney);
        if (r.transactionSuccess())
        { 
        ItemStack c = new ItemStack(Material.SNOW_BALL, ItemgrenadeHowMany);
        ItemMeta cm = c.getItemMeta();
        // Bought grenades are named from the Classes-Kits.Default.Grenades key instead of any
        // GUIShop key. Changing that kit name therefore also renames grenades bought here.
        cm.setDisplayName(SFM.instance.getConfig().getString("Classes-Kits.Default.Grenades.name").replace("&", "§"));
        c.setItemMeta(cm);
        p.getInventory().addItem(new ItemStack[] { c });
        p.updateInventory();
        p.sendMessage(ItemgrenadeMSgonbuy);
        e.setCancelled(true);
        p.closeInventory();
        }else{
          p.sendMessage(NO_MONEY);
          e.setCancelled(true);
          p.closeInventory();
        }
        
      }else if (clicled.getType() == Material.ENDER_PEARL){
        p.playSound(p.getLocation(), Sound.CHEST_CLOSE, 1.0F, 1.0F);
        
        EconomyResponse r = SFM.money.withdrawPlayer(p.getName(), teleportmoney);
        if (r.transactionSuccess())
        { 
        // The pearl count comes from teleporthowmany, even though the shop icon always shows a
        // single pearl. For example, howmany 3 gives three pearls for one payment.
        ItemStack c = new ItemStack(Material.ENDER_PEARL, teleporthowmany);
        ItemMeta cm = c.getItemMeta();
        // The given item's name uses the itemname key, which differs from the name key that, with
        // the price appended, labels the icon.
        cm.setDisplayName(SFM.instance.getConfig().getString("Messages.GUIShop.ItemTeleportP.itemname").replace("&", "§"));
        c.setItemMeta(cm);
        p.getInventory().addItem(new ItemStack[] { c });
        p.updateInventory();
        p.sendMessage(teleportmsgonbuy);
        e.setCancelled(true);
        p.closeInventory();
        }else{
          p.sendMessage(NO_MONEY);
          e.setCancelled(true);
          p.closeInventory();
        }
        
      }else if (clicled.getType() == Material.DIAMOND){
        // Clicking the balance icon charges nothing and plays no sound. It only cancels the click
        // and closes the window.
        e.setCancelled(true);
        p.closeInventory();
      }else if (clicled.getType() == Material.REDSTONE){
        p.playSound(p.getLocation(), Sound.CHEST_CLOSE, 1.0F, 1.0F);
        
        EconomyResponse r = SFM.money.withdrawPlayer(p.getName(), ItemMPKBulletsMoney);
        if (r.transactionSuccess())
        { 
        // Same flow as the seeds branch, with the MPK price, amount and message.
        ItemStack c = new ItemStack(Material.REDSTONE, ItemMPKBulletsHowMany);
        ItemMeta cm = c.getItemMeta();
        c.setItemMeta(cm);
        p.getInventory().addItem(new ItemStack[] { c });
        p.updateInventory();
        p.sendMessage(ItemMPKBulletsmsgonbuy);
        e.setCancelled(true);
        p.closeInventory();
        }else{
          p.sendMessage(NO_MONEY);
          e.setCancelled(true);
          p.closeInventory();
        }
        
      }else if (clicled.getType() == Material.IRON_INGOT){
        p.playSound(p.getLocation(), Sound.CHEST_CLOSE, 1.0F, 1.0F);
        
        EconomyResponse r = SFM.money.withdrawPlayer(p.getName(), ItemBazokaMoney);
        if (r.transactionSuccess())
        { 
        ItemStack c = new ItemStack(Material.IRON_INGOT, ItemBazokaHowMany);
        ItemMeta cm = c.getItemMeta();
        // The bazooka reads its given-item name from bazokaitemname, while the other named
        // purchases below read itemname.
        cm.setDisplayName(SFM.instance.getConfig().getString("Messages.GUIShop.ItemBazoka.bazokaitemname").replace("&", "§"));
        c.setItemMeta(cm);
        p.getInventory().addItem(new ItemStack[] { c });
        p.updateInventory();
        p.sendMessage(bazokamsgonbuy);
        e.setCancelled(true);
        p.closeInventory();
        }else{
          p.sendMessage(NO_MONEY);
          e.setCancelled(true);
          p.closeInventory();
        }
        
      }else if (clicled.getType() == Material.STONE_SWORD){
        p.playSound(p.getLocation(), Sound.CHEST_CLOSE, 1.0F, 1.0F);
        
        EconomyResponse r = SFM.money.withdrawPlayer(p.getName(), knifemoney);
        if (r.transactionSuccess())
        { 
        // The knife is always a single stone sword with DAMAGE_ALL level 2, matching the enchant
        // shown on its icon.
        ItemStack c = new ItemStack(Material.STONE_SWORD, 1);
        ItemMeta cm = c.getItemMeta();
        cm.addEnchant(Enchantment.DAMAGE_ALL, 2, true);
        cm.setDisplayName(SFM.instance.getConfig().getString("Messages.GUIShop.ItemKnife.itemname").replace("&", "§"));
        c.setItemMeta(cm);
        p.getInventory().addItem(new ItemStack[] { c });
        p.updateInventory();
        p.sendMessage(knifemsgonbuy);
        e.setCancelled(true);
        p.closeInventory();
        }else{
          p.sendMessage(NO_MONEY);
          e.setCancelled(true);
          p.closeInventory();
        }
        
      }else if (clicled.getType() == Material.COMPASS){
        p.playSound(p.getLocation(), Sound.CHEST_CLOSE, 1.0F, 1.0F);
        
        EconomyResponse r = SFM.money.withdrawPlayer(p.getName(), playertrackermoney);
        if (r.transactionSuccess())
        { 
        ItemStack c = new ItemStack(Material.COMPASS, 1);
        ItemMeta cm = c.getItemMeta();
        // DIG_SPEED 5 matches the tracker icon's enchant, and the name comes from the tracker's
        // itemname key.
        cm.addEnchant(Enchantment.DIG_SPEED, 5, true);
        cm.setDisplayName(SFM.instance.getConfig().getString("Messages.GUIShop.ItemPlayerTracker.itemname").replace("&", "§"));
        c.setItemMeta(cm);
        p.getInventory().addItem(new ItemStack[] { c });
        p.updateInventory();
        p.sendMessage(playertrackermsgonbuy);
        e.setCancelled(true);
        p.closeInventory();
        }else{
          p.sendMessage(NO_MONEY);
          e.setCancelled(true);
          p.closeInventory();
        }
        
      }else if (clicled.getType() == Material.TNT){
        p.playSound(p.getLocation(), Sound.CHEST_CLOSE, 1.0F, 1.0F);
        
        EconomyResponse r = SFM.money.withdrawPlayer(p.getName(), explodechargemoney);
        if (r.transactionSuccess())
        { 
        ItemStack c = new ItemStack(Material.TNT, 1);
        ItemMeta cm = c.getItemMeta();
        cm.setDisplayName(SFM.instance.getConfig().getString("Messages.GUIShop.ItemExplodeCharge.itemname").replace("&", "§"));
        c.setItemMeta(cm);
        p.getInventory().addItem(new ItemStack[] { c });
        p.updateInventory();
        p.sendMessage(explodechargemsgonbuy);
        e.setCancelled(true);
        p.closeInventory();
        }else{
          p.sendMessage(NO_MONEY);
          e.setCancelled(true);
          p.closeInventory();
        }
        
      }else if (clicled.getType() == Material.MILK_BUCKET){
        p.playSound(p.getLocation(), Sound.CHEST_CLOSE, 1.0F, 1.0F);
        
        EconomyResponse r = SFM.money.withdrawPlayer(p.getName(), magicdrinkmoney);
        if (r.transactionSuccess())
        { 
        // Clicking the MILK_BUCKET icon gives a Material.BUCKET carrying DIG_SPEED 2 and the magic
        // drink's itemname. The icon's material is not the one handed out.
        ItemStack c = new ItemStack(Material.BUCKET, 1);
        ItemMeta cm = c.getItemMeta();
        cm.addEnchant(Enchantment.DIG_SPEED, 2, true);
        cm.setDisplayName(SFM.instance.getConfig().getString("Messages.GUIShop.ItemMagicDrink.itemname").replace("&", "§"));
        c.setItemMeta(cm);
        p.getInventory().addItem(new ItemStack[] { c });
        p.updateInventory();
        p.sendMessage(magicdrinkmsgonbuy);
        e.setCancelled(true);
        p.closeInventory();
        }else{
          p.sendMessage(NO_MONEY);
          e.setCancelled(true);
          p.closeInventory();
        }
        
      }else if (clicled.getType() == Material.GOLD_INGOT){
        // The three perks below, unlike the items above, need a permission before any money is
        // taken.
        if (p.hasPermission("ThugsWars.shop.moneymultiplifier")){
          // The check runs before the withdrawal, so a player already in the list gets the
          // already-bought message and is not charged again.
          if (CoinMultipllifier.contains(p)){
            String AlreadyBought = SFM.instance.getConfig().getString("Messages.NormalMessages.AlreadyBoughtCoinsMultiplifier").replace("&", "§");
            p.sendMessage(AlreadyBought);
            e.setCancelled(true);
            p.closeInventory();
          }else if (!CoinMultipllifier.contains(p)){
            // The player is added to the list only after a successful withdrawal, so a failed
            // payment leaves no entry behind.
            EconomyResponse r = SFM.money.withdrawPlayer(p.getName(), multiMoney);
            if (r.transactionSuccess()){
              CoinMultipllifier.add(p);
              p.sendMessage(multimsgonbuy);
              e.setCancelled(true);
              p.closeInventory();
            }else{
              p.sendMessage(NO_MONEY);
              e.setCancelled(true);
              p.closeInventory();
            }
          }    
        }else if (!p.hasPermission("ThugsWars.shop.moneymultiplifier")){
          p.sendMessage(NO_PERMISSION);
          e.setCancelled(true);
          p.closeInventory();
        }
          // This sound plays after the window has closed, and it plays in every outcome of the
          // multiplier branch, including a missing permission.
          p.playSound(p.getLocation(), Sound.CHEST_CLOSE, 1.0F, 1.0F);
      }else if (clicled.getType() == Material.APPLE){
        if (p.hasPermission("ThugsWars.shop.extralive")){
          // The list holds names, so the lookup passes p.getName(). A match stops the purchase
          // before any money is taken.
          if (ExtraLive.contains(p.getName())){
            String AlreadyBought = SFM.instance.getConfig().getString("Messages.NormalMessages.AlreadyBoughtExtraLive").replace("&", "§");
            p.sendMessage(AlreadyBought);
            e.setCancelled(true);
            p.closeInventory();
          }else if (!ExtraLive.contains(p)){
            // The player is charged first, and the name is added to ExtraLive only when the
            // payment succeeds.
            EconomyResponse r = SFM.money.withdrawPlayer(p.getName(), extralivemoney);
            if (r.transactionSuccess()){
              ExtraLive.add(p.getName());
              p.sendMessage(extralivemsgonbuy);
              e.setCancelled(true);
              p.closeInventory();
            }else{
              p.sendMessage(NO_MONEY);
              e.setCancelled(true);
              p.closeInventory();
            }
          }
        }else if (!p.hasPermission("ThugsWars.shop.extralive")){
          p.sendMessage(NO_PERMISSION);
          e.setCancelled(true);
          p.closeInventory();
        }
          // As in the multiplier branch, the sound follows the close and plays whatever the
          // outcome.
          p.playSound(p.getLocation(), Sound.CHEST_CLOSE, 1.0F, 1.0F);
      }else if (clicled.getType() == Material.POTION){
        // Blindness has no already-bought check, so a player with the permission can buy it again
        // as often as their balance allows.
        if (p.hasPermission("ThugsWars.shop.blindness")){
          EconomyResponse r = SFM.money.withdrawPlayer(p.getName(), blindnessmoney);
          if (r.transactionSuccess()){
            // Every online player, buyer included, gets blindness for 350 ticks at amplifier 350.
            // At the standard 20 ticks per second that lasts 17.5 seconds.
            for (Player players : Bukkit.getOnlinePlayers()){
              players.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 350, 350));
            }
              // The broadcast goes to all online players, with %player% replaced by the buyer's
              // display name rather than their account name.
              Bukkit.broadcastMessage(SFM.instance.getConfig().getString("Messages.NormalMessages.BlindnessToEveryone").replace("&", "§").replace("%player%", p.getDisplayName()));
              // This removal must come after the loop. Removing it earlier would let the loop
              // blind the buyer again, and here it leaves only the buyer free of the effect.
              p.removePotionEffect(PotionEffectType.BLINDNESS);
              p.sendMessage(blindnessmsgonbuy);
              e.setCancelled(true);
              p.closeInventory();
          }else{
            p.sendMessage(NO_MONEY);
            e.setCancelled(true);
            p.closeInventory();
          }
        }else if(!p.hasPermission("ThugsWars.shop.blindness")){
          p.sendMessage(NO_PERMISSION);
          e.setCancelled(true);
          p.closeInventory();
        }
        // The sound plays after the window closes, and it plays whether the blindness was bought,
        // refused for money, or refused for permission.
        p.playSound(p.getLocation(), Sound.CHEST_CLOSE, 1.0F, 1.0F);
      }
    }
  }
}
