// Stand-in economy provider (what an economy plugin registers with Vault): balances per player name, in memory.
package standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.economy.EconomyResponse.ResponseType;

public class MemoryEconomy implements Economy {

    private final Map<String, Double> balances = new HashMap<>();

    @Override
    public double getBalance(String playerName) {
        return balances.getOrDefault(playerName, 0.0);
    }

    @Override
    public EconomyResponse depositPlayer(String playerName, double amount) {
        balances.put(playerName, getBalance(playerName) + amount);
        return new EconomyResponse(amount, getBalance(playerName), ResponseType.SUCCESS, null);
    }

    @Override
    public EconomyResponse withdrawPlayer(String playerName, double amount) {
        double balance = getBalance(playerName);
        if (amount < 0 || balance < amount) {
            return new EconomyResponse(0, balance, ResponseType.FAILURE, "Insufficient funds");
        }
        balances.put(playerName, balance - amount);
        return new EconomyResponse(amount, balance - amount, ResponseType.SUCCESS, null);
    }

    /** What an economy plugin's admin command does: sets a player's balance. */
    public void setBalance(String playerName, double amount) {
        balances.put(playerName, amount);
    }
}
