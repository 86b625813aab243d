/*
 * Prepares each joining player for the lobby and starts the shared start countdown once enough
 * players are online. It also rewrites whitelist and full-server kick messages, hides join and
 * quit messages, and creates and shows each player's win and death stats. The static scoreboards,
 * score maps and countdown fields are shared with other classes. On join, the default-priority
 * stats handler runs before the MONITOR-priority lobby setup.
 */
package com.gmail.theposhogamer.Listeners;

import com.gmail.theposhogamer.CountDown.StartCountdown;
import com.gmail.theposhogamer.SFM;
import com.gmail.theposhogamer.Scoreboards.SB_Starting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class OnPlayerJoin implements Listener {



    
    /**
     * Not assigned here, so these stay null unless other code sets them.
     */
    public static Scoreboard board;
    public static Objective o3;
    public static Scoreboard board2;
    public static Objective o4;
    public OnPlayerJoin(SFM sfm) {
        sfm.getServer().getPluginManager()
                .registerEvents(this, sfm);
    }
    /**
     * Static maps keyed by player, left empty by this class for other code to fill.
     */
    public static HashMap<OfflinePlayer, Score> scores = new HashMap<OfflinePlayer, Score>();
    public static HashMap<OfflinePlayer, Score> scores1 = new HashMap<OfflinePlayer, Score>();
    public static HashMap<OfflinePlayer, Score> vida = new HashMap<OfflinePlayer, Score>();
    public static HashMap<OfflinePlayer, Score> LibVotes = new HashMap<OfflinePlayer, Score>();
    public static HashMap<OfflinePlayer, Score> SnowVotes = new HashMap<OfflinePlayer, Score>();
    
    /**
     * Built in a static initializer, so the scoreboard manager must exist when this class is first
     * loaded.
     */
    public static Scoreboard b = Bukkit.getScoreboardManager().getNewScoreboard();
    public static Objective o = b.registerNewObjective("Lobby", "hue");
    public static Scoreboard b1 = Bukkit.getScoreboardManager().getNewScoreboard();
    /**
     * Registered on b, next to o. A board rejects a second objective with the same name, so the
     * two names must differ.
     */
    public static Objective o1 = b.registerNewObjective("Lobby1", "hue");
    public static int timeUntilStart;
	public static int startCountdownId;
	/**
	 * Guards the countdown so it is scheduled at most once. It is set to true here and never
	 * cleared in this class.
	 */
	public static boolean HasStartedCD = false;
	
	/**
	 * Runs at MONITOR priority, after other plugins' join handlers, so its cleared inventory and
	 * items are the last ones applied.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
    public void CuandoJugadorEntre(final PlayerJoinEvent event) throws InterruptedException {
        int MinPlayers = SFM.instance.getConfig().getInt("MinPlayers");
        // The joining player is already counted online here. For example, MinPlayers 4 with 1
        // online gives 3, broadcast as " 3" in place of {number}.
        int NeededToStart = MinPlayers - Bukkit.getOnlinePlayers().size();
    	// With a whitelist on, which the login handler treats as a game in progress, joining
    	// players get none of this setup.
    	if (!Bukkit.hasWhitelist()) {
            // Removes all dropped items in each online player's world. A world shared by several
            // players is swept once for each of them.
            for (Player playerdrops : Bukkit.getOnlinePlayers()) {
                for (Entity entitiesdrops : playerdrops.getWorld().getEntities()) {
                    if (entitiesdrops instanceof Item) {
                        entitiesdrops.remove();
                    }
                }
            }
            // Coordinates are read as whole numbers, so the teleport lands on a block corner.
            int x = SFM.instance.getConfig().getInt("Locations.Lobby.x");
            int y = SFM.instance.getConfig().getInt("Locations.Lobby.y");
            int z = SFM.instance.getConfig().getInt("Locations.Lobby.z");
            // If the named world is not loaded, getWorld gives null and the Location has no world.
            World world = SFM.instance.getServer().getWorld(SFM.instance.getConfig().getString("Locations.Lobby.world"));
            Location tpjoin = new Location(world, x, y, z);
            boolean tpspawnonjoin = SFM.instance.getConfig().getBoolean("Locations.TpSpawnOnJoin");
            
            final Player player = event.getPlayer();
            player.getInventory().clear();
            player.updateInventory();
            event.setJoinMessage(null);
            player.removePotionEffect(PotionEffectType.BLINDNESS);
            player.removePotionEffect(PotionEffectType.WEAKNESS);
            player.removePotionEffect(PotionEffectType.SLOW);
            player.removePotionEffect(PotionEffectType.SPEED);
            final PlayerInventory inv = player.getInventory();
            inv.clear();
            inv.setHelmet(null);
            inv.setChestplate(null);
            inv.setLeggings(null);
            inv.setBoots(null);
            player.setLevel(0);
            if(Bukkit.getOnlinePlayers().size() < MinPlayers){
        	Bukkit.broadcastMessage(SFM.instance.getConfig().getString("Messages.GameState.NeededToStart").replace("&", "§").replace("{number}", " " + NeededToStart));
            }
            final int MinPlayersCheck = SFM.instance.getConfig().getInt("MinPlayers");
            final String PlayerName = event.getPlayer().getDisplayName();
            TitleAPI.sendTitle(player, 20, 125, 20, SFM.instance.getConfig().getString("JoinTitle.title").replace("&", "§"), SFM.instance.getConfig().getString("JoinTitle.subtitle").replace("&", "§"));
            Bukkit.broadcastMessage(SFM.instance.getConfig().getString("Messages.NormalMessages.PlayerJoin").replace("&", "§").replace("%player%", PlayerName));
            // The player count is checked after the broadcast, so the player who reaches the
            // minimum triggers the start.
            if (Bukkit.getOnlinePlayers().size() >= MinPlayersCheck && HasStartedCD == false)
                {
            	for(Player p : Bukkit.getOnlinePlayers())
                {
            		SB_Starting.updateScoreboard(p);
                }
    			// Sets the countdown's own static field. This class's timeUntilStart is left
    			// unchanged.
    			StartCountdown.timeUntilStart = SFM.instance.getConfig().getInt("StartCountdownTime");
    			// Runs on the main thread after 20 ticks and then every 20 ticks, which is once
    			// per second at 20 ticks per second. The id is kept so the task can be cancelled.
    			startCountdownId = SFM.instance.getServer().getScheduler().scheduleSyncRepeatingTask(SFM.instance, new StartCountdown(null), 20, 20);
    			HasStartedCD = true;
                }
    		
            if(tpspawnonjoin == true)
            {
            	player.teleport(tpjoin);
            }
            // Each config line has & turned into §. Book pages also turn {newline} into a real
            // line break.
            List<String> itemloreleave = new ArrayList<String>();
            List<String> itemlorekit = new ArrayList<String>();
            List<String> itemlorebook = new ArrayList<String>();
            List<String> itemlorebookpages = new ArrayList<String>();
            for(String i : SFM.instance.getConfig().getStringList("JoinItems.LeaveItem.lore"))
            {
            	itemloreleave.add(i.replace("&", "§"));
            }
            for(String i : SFM.instance.getConfig().getStringList("JoinItems.KitSelectorItem.lore"))
            {
            	itemlorekit.add(i.replace("&", "§"));
            }
            for(String i : SFM.instance.getConfig().getStringList("JoinItems.BookItem.lore"))
            {
            	itemlorebook.add(i.replace("&", "§"));
            }
            for(String i : SFM.instance.getConfig().getStringList("JoinItems.BookItem.pages"))
            {
            	itemlorebookpages.add(i.replace("&", "§").replace("{newline}", "\n"));
            }
            
            

            // Slots 8, 0 and 4 receive the iron door, the paper and the book. The door and paper
            // are the items that OnPlayerExitItem reacts to on right-click.
            ItemStack leave = new ItemStack(Material.IRON_DOOR, 1);
            ItemMeta leave1 = leave.getItemMeta();
            leave1.setLore(itemloreleave);
            leave1.setDisplayName(SFM.instance.getConfig().getString("JoinItems.LeaveItem.name").replace("&", "§"));
            leave.setItemMeta(leave1);
            player.getInventory().setItem(8, leave);
            player.updateInventory();
            
            ItemStack kit = new ItemStack(Material.PAPER, 1);
            ItemMeta kit1 = kit.getItemMeta();
            kit1.setLore(itemlorekit);
            kit1.setDisplayName(SFM.instance.getConfig().getString("JoinItems.KitSelectorItem.name").replace("&", "§"));
            kit.setItemMeta(kit1);
            player.getInventory().setItem(0, kit);
            player.updateInventory();
            
            // The cast is valid because written-book items carry BookMeta.
            ItemStack book = new ItemStack(Material.WRITTEN_BOOK, 1);
            BookMeta book1 = (BookMeta) book.getItemMeta();
            book1.setLore(itemlorebook);
            book1.setPages(itemlorebookpages);
            book1.setDisplayName(SFM.instance.getConfig().getString("JoinItems.BookItem.name").replace("&", "§"));
            book.setItemMeta(book1);
            player.getInventory().setItem(4, book);
            player.updateInventory();
        }
    }
    
    /**
     * Replaces the message only when another check has already refused the login for the whitelist
     * or a full server. Every other result is left as it was.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void CuandoJugadorSeLoguee(PlayerLoginEvent event) {
        if (event.getResult() == PlayerLoginEvent.Result.KICK_WHITELIST) {
            // The reason is cleared first. disallow then sets the final result and the configured
            // text, with & turned into §.
            event.setKickMessage("");
            event.disallow(
            		PlayerLoginEvent.Result.KICK_WHITELIST,
                    SFM.instance.getConfig().getString("Messages.KickMessages.ServerInGame").replace("&", "§"));
        } else if (event.getResult() == PlayerLoginEvent.Result.KICK_FULL) {
            event.setKickMessage("");
            event.disallow(
            		PlayerLoginEvent.Result.KICK_FULL,
                    SFM.instance.getConfig().getString("Messages.KickMessages.ServerFull").replace("&", "§"));
        }
    }
    
    /**
     * Hiding the quit message matches the join message hidden above.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void CuandoJugadorSalgaa(PlayerQuitEvent event) {
        event.setQuitMessage(null);
        
        
    }
    
    
    /**
     * Creates a player's stats on first join and then shows their wins, deaths and money in chat.
     * It runs even while the whitelist is on.
     */
    @EventHandler
    public void onjoinregister(PlayerJoinEvent ev) {
    	
    	

		// Stats are keyed by player name, so a renamed player starts over at zero. null means no
		// entry exists under that name.
		if (SFM.data.getString(ev.getPlayer().getName()) == null) {
			
			SFM.data.set(ev.getPlayer().getName() + ".deaths", 0);
			SFM.data.set(ev.getPlayer().getName() + ".wins", 0);

			// Saved straight away, only when a new entry was added.
			SFM.saveData();
		}

		Player p = ev.getPlayer();

		p.sendMessage(" ");
		p.sendMessage("§8§l------==[§b§lStats§8§l]==------");
		p.sendMessage("§eWins: §6§l" + SFM.data.getInt(p.getName() + ".wins"));
		p.sendMessage("§eDeaths: §6§l" + SFM.data.getInt(p.getName() + ".deaths"));
		// The balance is looked up by name, the same key used for the stats.
		p.sendMessage("§eMoney: §6§l" + SFM.money.getBalance(p.getName()));
		p.sendMessage("§8§l------==========------");
	}
}
