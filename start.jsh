// Starts the stand-in server from stubs/ with the built plugin jar loaded and enabled.
// Run from the project's root after the build: see README.md.
import standin.*;
import org.bukkit.*;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
Host host = Host.start(new File("run"));
host.load(new File("plugin/target/sfm-1.0.jar"));
System.out.println("Server started. Type e.g.  Player steve = host.join(\"Steve\");  (see README.md)");
