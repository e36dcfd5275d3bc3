/*
 * Counts player kills and deaths on each entity death and messages the players involved.
 * EntityDeath sorts a death into one of three cases and bumps the matching PersonalCounter fields:
 * a player killing a player or a mob, a player killed while the last damage came from an entity
 * but no player is credited, or any other player death. A zeroed PersonalCounter is created for a
 * player name when none exists under that name yet, and that player gets a greeting message.
 */
package me.brirolix.killCounter;

import org.bukkit.ChatColor;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.Golem;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Squid;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;

public class KillCounterEntityListener implements Listener {
	/**
	 * Static, so each construction of a listener overwrites the value seen by all listeners.
	 */
	public static KillCounter plugin;

	public KillCounterEntityListener(KillCounter plugin) {
		KillCounterEntityListener.plugin = plugin;

	}

	/**
	 * Bukkit calls this for every entity death once the listener is registered. The early returns
	 * after the PvP and NPC cases put each player death into exactly one case, so totaldeaths
	 * rises once per death. A player killing a mob adds to no death counter.
	 */
	@EventHandler
	public void EntityDeath(EntityDeathEvent event) {
		
		LivingEntity victim = event.getEntity();
		
		// getLastDamageCause may be null or a cause that is not an entity, such as a fall.
		// instanceof is false for both, so control goes straight to the other-deaths block at the
		// end.
		if (event.getEntity().getLastDamageCause() instanceof EntityDamageByEntityEvent) {
			// getKiller gives the player credited with the kill, or null when no player is
			// credited, for example when a zombie kills.
			Player killer = event.getEntity().getKiller();

			// Spieler als Täter oder Opfer
			if (victim instanceof Player || killer instanceof Player) {

				// killer is already typed Player, so this test only rules out null.
				if (killer instanceof Player) {
					Player player = killer;
					String name = player.getName();

					// When no counter exists for this name, a zeroed one is stored first, so the
					// get calls below never return null for the killer.
					if (!KillCounter.kc.containsKey(player.getName())) {
						KillCounter.kc.put(name, new PersonalCounter(name));
						player.sendMessage(ChatColor.GREEN + "Frohes Metzeln! Ab jetz zähl ich mit.");
					}

					// In a PvP kill the killer gets one frag, and the victim gets one each in
					// totaldeaths and pvpdeaths.
					if (victim instanceof Player) {
						Player opfer = ((Player) victim);

						// The victim also needs a counter before its death counts are incremented.
						if (!KillCounter.kc.containsKey(opfer.getName())) {
							KillCounter.kc.put(opfer.getName(), new PersonalCounter(opfer.getName()));
							opfer.sendMessage(ChatColor.GREEN + "Das fängt ja gut an.. Ab jetz zähl ich mit.");
						}

						// PvP Death Handler
						KillCounter.kc.get(player.getName()).incFrags();
						KillCounter.kc.get(opfer.getName()).incTotalDeaths();
						KillCounter.kc.get(opfer.getName()).incPvPDeaths();
						// Sendet an den Player den aktuellen Stand
						player.sendMessage(ChatColor.DARK_GREEN + "Du hast schon " + KillCounter.kc.get(player.getName()).getFrags()
								+ " Spieler getötet!");
						// Returning here keeps the PvP death out of the final block. Otherwise
						// that block would add a second totaldeaths for the victim.
						return;

					} else {

						// The first matching type wins, so each subtype is tested before its
						// parent in Bukkit's hierarchy: MushroomCow before Cow, PigZombie before
						// Zombie, CaveSpider before Spider, MagmaCube before Slime. Moving a
						// parent check up would count, say, a mooshroom under kuh. A victim of any
						// type not listed changes no counter and sends no message. After this
						// chain, control falls through the blocks below without effect, because
						// the killer is a player and the victim is not.
						if (victim instanceof Sheep) {
							KillCounter.kc.get(player.getName()).incSchaf();
							// The message shows the count after the increment, so the third sheep
							// reads 3.
							player.sendMessage(ChatColor.DARK_GREEN + "Du hast dein " + KillCounter.kc.get(player.getName()).getSchaf()
									+ ". Schaf getötet!");
						}

						else if (victim instanceof Pig) {
							KillCounter.kc.get(player.getName()).incSchwein();
							player.sendMessage(ChatColor.DARK_GREEN + "Du hast dein "
									+ KillCounter.kc.get(player.getName()).getSchwein() + ". Schwein getötet!");
						}

						else if (victim instanceof MushroomCow) {
							KillCounter.kc.get(player.getName()).incPilzkuh();
							player.sendMessage(ChatColor.DARK_GREEN + "Du hast deine "
									+ KillCounter.kc.get(player.getName()).getPilzkuh() + ". Pilzkuh getötet!");
						}

						else if (victim instanceof Cow) {
							KillCounter.kc.get(player.getName()).incKuh();
							player.sendMessage(ChatColor.DARK_GREEN + "Du hast deine " + KillCounter.kc.get(player.getName()).getKuh()
									+ ". Kuh getötet!");
						}

						else if (victim instanceof Squid) {
							KillCounter.kc.get(player.getName()).incTintenfisch();
							player.sendMessage(ChatColor.DARK_GREEN + "Du hast deinen "
									+ KillCounter.kc.get(player.getName()).getTintenfisch() + ". Tintenfisch getötet!");
						}

						else if (victim instanceof Wolf) {
							KillCounter.kc.get(player.getName()).incWolf();
							player.sendMessage(ChatColor.DARK_GREEN + "Du hast deinen " + KillCounter.kc.get(player.getName()).getWolf()
									+ ". Wolf getötet!");
						}

						else if (victim instanceof Enderman) {
							KillCounter.kc.get(player.getName()).incEnderman();
							player.sendMessage(ChatColor.DARK_GREEN + "Du hast deinen "
									+ KillCounter.kc.get(player.getName()).getEnderman() + ". Enderman getötet!");
						}

						else if (victim instanceof PigZombie) {
							KillCounter.kc.get(player.getName()).incPigman();
							player.sendMessage(ChatColor.DARK_GREEN + "Du hast deinen " + KillCounter.kc.get(player.getName()).getPigman()
									+ ". PigZombie getötet!");
						}

						else if (victim instanceof Skeleton) {
							KillCounter.kc.get(player.getName()).incSkelett();
							player.sendMessage(ChatColor.DARK_GREEN + "Du hast dein "
									+ KillCounter.kc.get(player.getName()).getSkelett() + ". Skelett getötet!");
						}

						else if (victim instanceof Chicken) {
							KillCounter.kc.get(player.getName()).incHuhn();
							player.sendMessage(ChatColor.DARK_GREEN + "Du hast dein " + KillCounter.kc.get(player.getName()).getHuhn()
									+ ". Huhn getötet!");
						}

						else if (victim instanceof Zombie) {
							KillCounter.kc.get(player.getName()).incZombie();
							player.sendMessage(ChatColor.DARK_GREEN + "Du hast deinen "
									+ KillCounter.kc.get(player.getName()).getZombie() + ". Zombie getötet!");
						}

						else if (victim instanceof Creeper) {
							KillCounter.kc.get(player.getName()).incCreeper();
							player.sendMessage(ChatColor.DARK_GREEN + "Du hast deinen "
									+ KillCounter.kc.get(player.getName()).getCreeper() + ". Creeper getötet!");
						}

						else if (victim instanceof CaveSpider) {
							KillCounter.kc.get(player.getName()).incHSpinne();
							player.sendMessage(ChatColor.DARK_GREEN + "Du hast deine "
									+ KillCounter.kc.get(player.getName()).getHSpinne() + ". Höhlenspinne getötet!");
						}

						else if (victim instanceof Spider) {
							KillCounter.kc.get(player.getName()).incSpinne();
							player.sendMessage(ChatColor.DARK_GREEN + "Du hast deine "
									+ KillCounter.kc.get(player.getName()).getSpinne() + ". Spinne getötet!");
						}

						else if (victim instanceof MagmaCube) {
							KillCounter.kc.get(player.getName()).incLavaslime();
							player.sendMessage(ChatColor.DARK_GREEN + "Du hast deinen "
									+ KillCounter.kc.get(player.getName()).getLavaslime() + ". Lavaslime getötet!");
						}

						else if (victim instanceof Slime) {
							KillCounter.kc.get(player.getName()).incSlime();
							player.sendMessage(ChatColor.DARK_GREEN + "Du hast deinen " + KillCounter.kc.get(player.getName()).getSlime()
									+ ". Slime getötet!");
						}

						else if (victim instanceof Ghast) {
							KillCounter.kc.get(player.getName()).incGhast();
							player.sendMessage(ChatColor.DARK_GREEN + "Du hast deinen " + KillCounter.kc.get(player.getName()).getGhast()
									+ ". Ghast getötet!");
						}

						else if (victim instanceof Silverfish) {
							KillCounter.kc.get(player.getName()).incSilberfisch();
							player.sendMessage(ChatColor.DARK_GREEN + "Du hast deinen "
									+ KillCounter.kc.get(player.getName()).getSilberfisch() + ". Silberfisch getötet!");
						}

						else if (victim instanceof Blaze) {
							KillCounter.kc.get(player.getName()).incLohe();
							player.sendMessage(ChatColor.DARK_GREEN + "Du hast deine " + KillCounter.kc.get(player.getName()).getLohe()
									+ ". Lohe getötet!");
						}

						else if (victim instanceof EnderDragon) {
							KillCounter.kc.get(player.getName()).incEnderdrache();
							player.sendMessage(ChatColor.DARK_GREEN + "Du hast deinen "
									+ KillCounter.kc.get(player.getName()).getEnderdrache() + ". Enderdrachen getötet!");
						}

						else if (victim instanceof Villager) {
							KillCounter.kc.get(player.getName()).incVillager();
							player.sendMessage(ChatColor.DARK_GREEN + "Du hast deinen "
									+ KillCounter.kc.get(player.getName()).getVillager() + ". Dorfbewohner getötet!");
						}

						else if (victim instanceof Ocelot) {
							KillCounter.kc.get(player.getName()).incOzelot();
							player.sendMessage(ChatColor.DARK_GREEN + "Du hast dein " + KillCounter.kc.get(player.getName()).getOzelot()
									+ ". Ozelot getötet!");
						}

						else if (victim instanceof Golem) {
							KillCounter.kc.get(player.getName()).incGolem();
							player.sendMessage(ChatColor.DARK_GREEN + "Du hast deinen " + KillCounter.kc.get(player.getName()).getGolem()
									+ ". Golem getötet!");
						}
					}
				}
				// NPC Death Handler
				if (victim instanceof Player && !(killer instanceof Player)) {
					// Reached when the last damage came from an entity but no player is credited,
					// for example a player killed by a skeleton. This counts as an NPC death.
					Player opfer = ((Player) victim);

					if (!KillCounter.kc.containsKey(opfer.getName())) {
						KillCounter.kc.put(opfer.getName(), new PersonalCounter(opfer.getName()));
						opfer.sendMessage(ChatColor.GREEN + "Fängt ja gut an..! Ab jetz zähl ich mit.");
					}

					KillCounter.kc.get(opfer.getName()).incNPCDeaths();
					KillCounter.kc.get(opfer.getName()).incTotalDeaths();
					// Returns for the same reason as the PvP case: the final block would otherwise
					// add another totaldeaths.
					return;
				}
			}
		}
		// Sonstige Todesarten
		if (victim instanceof Player) {
			// Only player deaths whose last damage cause was null or not an entity get here with
			// effect, for example falling or drowning. They raise totaldeaths alone.
			Player opfer = ((Player) victim);
			if (!KillCounter.kc.containsKey(opfer.getName())) {
				KillCounter.kc.put(opfer.getName(), new PersonalCounter(opfer.getName()));
				opfer.sendMessage(ChatColor.GREEN + "Fängt ja gut an..! Ab jetz zähl ich mit.");
			}
			KillCounter.kc.get(opfer.getName()).incTotalDeaths();
		}
	}
}
