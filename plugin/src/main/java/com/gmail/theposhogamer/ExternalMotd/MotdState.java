/*
 * Holds the server-list MOTD text: three state strings are read from the plugin config when the
 * class loads, with '&' turned into '§'. One shared static value is stored by setGameState and
 * returned by getState.
 */
package com.gmail.theposhogamer.ExternalMotd;

import com.gmail.theposhogamer.SFM;

public class MotdState
{
	public static String Esperando = SFM.instance.getConfig().getString("ExternalMotdStates.Waiting").replace("&", "§");

	public static String EnJuego = SFM.instance.getConfig().getString("ExternalMotdStates.InGame").replace("&", "§");

	public static String Reseteando = SFM.instance.getConfig().getString("ExternalMotdStates.Restarting").replace("&", "§");

	/**
	 * Copies Esperando's value at class load, so later changes to Esperando do not reach this
	 * constant.
	 */
	public final static String ESPERANDO = Esperando;

	public final static String EN_JUEGO = EnJuego;

	public final static String RESETEANDO = Reseteando;

	private static String motdState;

	public void setGameState(String motd)
	{
		motdState = motd;
	}

	public static String getState()
	{
		return motdState;
	}
}
