// Stand-in (host, not Bukkit API): the trivial enabled plugin "HolographicDisplays" that the host loads.
package standin;

import org.bukkit.plugin.java.JavaPlugin;

public class HolographicDisplaysPlugin extends JavaPlugin {
}
