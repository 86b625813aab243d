/*
 * Holds game-wide state: a list of kit materials per player, and two static flags for whether PvP
 * is on and whether players are invincible, which start off and on.
 */
package com.gmail.theposhogamer.PlayerUtilities;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class P_Util {
	
	public final HashMap<Player, ArrayList<Material>> selectedKit
	= new HashMap<Player, ArrayList<Material>>();
	
	public static boolean PvP = false;
	
	
	public static boolean invencibility = true;
	
	public static void soldier(Player p){
		
	}
	
	public static void givethings(){
		for(Player p : Bukkit.getOnlinePlayers()){
			
		}
	}
	
}
