// Stand-in for Vault's economy interface net.milkbowl.vault.economy.Economy: only the members this plugin calls.
package net.milkbowl.vault.economy;

public interface Economy {

    double getBalance(String playerName);

    EconomyResponse depositPlayer(String playerName, double amount);

    EconomyResponse withdrawPlayer(String playerName, double amount);
}
