/*
 * Updates per-player statistics whenever a living entity dies, using the plugin's kc table keyed
 * by player name. EntityDeath sorts each death into one of three paths: a player kills something,
 * a player is killed by an entity that is not a player, or a player dies without an entity-caused
 * last damage. A player with no entry yet gets a fresh PersonalCounter and a chat greeting before
 * any counter is touched, so every later get on kc finds an entry. For a mob kill, the victim's
 * Bukkit type picks one counter, and the killer is told the new total.
 */
package me.brirolix.killCounter;

import org.bukkit.ChatColor;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.IronGolem;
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
import org.bukkit.entity.Snowman;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Squid;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Witch;
import org.bukkit.entity.Wither;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;

public class KillCounterEntityListener implements Listener {
	
	// Referenz auf das Hauptplugin.
	public static KillCounter plugin;

	// Konstruktor: Pluginreferenz wird gesetzt.
	public KillCounterEntityListener(KillCounter killCounter){
		// Because plugin is static, every listener instance uses the KillCounter passed to the
		// most recently constructed listener.
		plugin = killCounter;
	}
	
	// Nach Eintritt eines Todesevents wird diese Funktion aufgerufen.
	@EventHandler
	public void EntityDeath(EntityDeathEvent event){
		
		LivingEntity victim = event.getEntity();
		
		// victim is already typed LivingEntity, so the type test passes for any real entity and
		// the last damage cause alone decides this branch; instanceof gives false for a null
		// cause, which sends such deaths to the final else.
		if((victim instanceof Player || victim instanceof LivingEntity) && event.getEntity().getLastDamageCause() instanceof EntityDamageByEntityEvent ){
			
			// getKiller gives the player credited with the kill or null; a null killer fails every
			// instanceof Player test below.
			Player killer = event.getEntity().getKiller();	
			
			// A death between two non-player entities ends here without touching any counter.
			if(victim instanceof Player || killer instanceof Player){
								
				if(killer instanceof Player){
					
					Player player = killer;				
					String name = player.getName();
					
					// The killer is registered first so that the get calls in every branch below
					// find an entry; a new player gets the greeting before the first count.
					if(!(plugin.kc.containsKey(player.getName()))){
						plugin.kc.put(name, new PersonalCounter(name));			        	
						player.sendMessage(ChatColor.GREEN + "Frohes Metzeln! Ab jetz zähl ich mit.");
			        }
		
			        if(victim instanceof Player){
			        	
			        	Player opfer = (Player) victim;
			        	
			        	// The victim needs its own entry as well, because three of its counters
			        	// are raised next.
			        	if(!(plugin.kc.containsKey(opfer.getName()))){
			        		plugin.kc.put(opfer.getName(), new PersonalCounter(opfer.getName()));			        	
			        		opfer.sendMessage(ChatColor.GREEN + "Das fängt ja gut an..");
				        }
			        	
			        	// One player kill adds a frag for the killer and both a total and a PvP
			        	// death for the victim; for example, a victim seen for the first time ends
			        	// with totaldeaths 1 and pvpdeaths 1.
			        	plugin.kc.get(player.getName()).incFrags();
			        	plugin.kc.get(opfer.getName()).incTotalDeaths();
			        	plugin.kc.get(opfer.getName()).incPvPDeaths();
			        	
			        	// The message reads the counter after the increment, so a killer's first
			        	// PvP kill reports 1.
			        	player.sendMessage(ChatColor.DARK_GREEN + "Du hast schon " + plugin.kc.get(player.getName()).getFrags() + " Spieler getötet!");
			    		
			    		
			    	}
			        else if(victim instanceof Sheep){
			        	
			        	plugin.kc.get(player.getName()).incSchaf();
			    		player.sendMessage(ChatColor.DARK_GREEN + "Du hast dein " + plugin.kc.get(player.getName()).getSchaf() + ". Schaf getötet!");
			    		
			        }
			        else if(victim instanceof Pig){
			        	
			        	plugin.kc.get(player.getName()).incSchwein();
			    		player.sendMessage(ChatColor.DARK_GREEN + "Du hast dein " + plugin.kc.get(player.getName()).getSchwein() + ". Schwein getötet!");
			    		
			        }
			        else if(victim instanceof MushroomCow){
			        	
			        	// MushroomCow is a subtype of Cow in Bukkit, so this test must stay ahead
			        	// of the Cow test or mooshrooms would be counted as cows.
			        	plugin.kc.get(player.getName()).incPilzkuh();
						player.sendMessage(ChatColor.DARK_GREEN + "Du hast deine " + plugin.kc.get(player.getName()).getPilzkuh() + ". Pilzkuh getötet!");
						
					}
			        else if(victim instanceof Cow){

						plugin.kc.get(player.getName()).incKuh();
						player.sendMessage(ChatColor.DARK_GREEN + "Du hast deine " + plugin.kc.get(player.getName()).getKuh() + ". Kuh getötet!");
						
					}
			        else if(victim instanceof Squid){
			        	
			        	plugin.kc.get(player.getName()).incTintenfisch();
						player.sendMessage(ChatColor.DARK_GREEN + "Du hast deinen " + plugin.kc.get(player.getName()).getTintenfisch() + ". Tintenfisch getötet!");
						
					}
			        else if(victim instanceof Wolf){
			        	
			        	plugin.kc.get(player.getName()).incWolf();
						player.sendMessage(ChatColor.DARK_GREEN + "Du hast deinen " + plugin.kc.get(player.getName()).getWolf() + ". Wolf getötet!");
						
					}
			        else if(victim instanceof Enderman){
			        	
			        	plugin.kc.get(player.getName()).incEnderman();
						player.sendMessage(ChatColor.DARK_GREEN + "Du hast deinen " + plugin.kc.get(player.getName()).getEnderman() + ". Enderman getötet!");
						
					}
			        else if(victim instanceof PigZombie){
			        	
			        	// PigZombie extends Zombie in Bukkit, and keeping this test above the
			        	// Zombie test keeps these kills out of the zombie count.
			        	plugin.kc.get(player.getName()).incPigman();
						player.sendMessage(ChatColor.DARK_GREEN + "Du hast deinen " + plugin.kc.get(player.getName()).getPigman() + ". PigZombie getötet!");

					}
			        else if(victim instanceof Skeleton){
			        	
			        	// Skelette werden nach Typ (NORMAL oder WITHER) getrennt gezählt.
			        	
			        	if(((Skeleton) victim).getSkeletonType() == Skeleton.SkeletonType.NORMAL){
			        		
			        		// A skeleton whose type is neither NORMAL nor WITHER matches neither
			        		// test and changes no counter.
			        		plugin.kc.get(player.getName()).incSkelett();
							player.sendMessage(ChatColor.DARK_GREEN + "Du hast dein " + plugin.kc.get(player.getName()).getSkelett() + ". Skelett getötet!");
							
			        	}
			        	else if(((Skeleton) victim).getSkeletonType() == Skeleton.SkeletonType.WITHER){
			        		
			        		plugin.kc.get(player.getName()).incWitherskelett();
							player.sendMessage(ChatColor.DARK_GREEN + "Du hast dein " + plugin.kc.get(player.getName()).getWitherskelett() + ". Witherskelett getötet!");
							
			        	}
			        		
					}
			        else if(victim instanceof Chicken){

						plugin.kc.get(player.getName()).incHuhn();
						player.sendMessage(ChatColor.DARK_GREEN + "Du hast dein " + plugin.kc.get(player.getName()).getHuhn() + ". Huhn getötet!");
						
					}
			        else if(victim instanceof Zombie){
			        	
			        	plugin.kc.get(player.getName()).incZombie();
						player.sendMessage(ChatColor.DARK_GREEN + "Du hast deinen " + plugin.kc.get(player.getName()).getZombie() + ". Zombie getötet!");
						
					}
			        else if(victim instanceof Creeper){
			        	
			        	plugin.kc.get(player.getName()).incCreeper();
						player.sendMessage(ChatColor.DARK_GREEN + "Du hast deinen " + plugin.kc.get(player.getName()).getCreeper() + ". Creeper getötet!");
						
					}
			        else if(victim instanceof CaveSpider){
			        	
			        	// CaveSpider is a Spider subtype in Bukkit, which is why this test comes
			        	// before the Spider test.
			        	plugin.kc.get(player.getName()).incHSpinne();
						player.sendMessage(ChatColor.DARK_GREEN + "Du hast deine " + plugin.kc.get(player.getName()).getHSpinne() + ". Höhlenspinne getötet!");
						
					}
			        else if(victim instanceof Spider){
			        	
			        	plugin.kc.get(player.getName()).incSpinne();
						player.sendMessage(ChatColor.DARK_GREEN + "Du hast deine " + plugin.kc.get(player.getName()).getSpinne() + ". Spinne getötet!");
						
					}
			        else if(victim instanceof MagmaCube){
			        	
			        	// MagmaCube extends Slime in Bukkit; testing it first keeps magma cubes
			        	// out of the slime count.
			        	plugin.kc.get(player.getName()).incLavaslime();
						player.sendMessage(ChatColor.DARK_GREEN + "Du hast deinen " + plugin.kc.get(player.getName()).getLavaslime() + ". Lavaslime getötet!");
						
					}
			        else if(victim instanceof Slime){
			        	
			        	plugin.kc.get(player.getName()).incSlime();
						player.sendMessage(ChatColor.DARK_GREEN + "Du hast deinen " + plugin.kc.get(player.getName()).getSlime() + ". Slime getötet!");
						
					}
			        else if(victim instanceof Ghast){
			        	
			        	plugin.kc.get(player.getName()).incGhast();
						player.sendMessage(ChatColor.DARK_GREEN + "Du hast deinen " + plugin.kc.get(player.getName()).getGhast() + ". Ghast getötet!");
						
					}
			        else if(victim instanceof Silverfish){
			        	
			        	plugin.kc.get(player.getName()).incSilberfisch();
						player.sendMessage(ChatColor.DARK_GREEN + "Du hast deinen " + plugin.kc.get(player.getName()).getSilberfisch() + ". Silberfisch getötet!");
						
					}
			        else if(victim instanceof Blaze){
			        	
			        	plugin.kc.get(player.getName()).incLohe();
						player.sendMessage(ChatColor.DARK_GREEN + "Du hast deine " + plugin.kc.get(player.getName()).getLohe() + ". Lohe getötet!");
						
					}
			        else if(victim instanceof EnderDragon){
			        	
			        	plugin.kc.get(player.getName()).incEnderdrache();
						player.sendMessage(ChatColor.DARK_GREEN + "Du hast deinen " + plugin.kc.get(player.getName()).getEnderdrache() + ". Enderdrachen getötet!");
						
					}
			        else if(victim instanceof Villager){
			        	
			        	plugin.kc.get(player.getName()).incVillager();
						player.sendMessage(ChatColor.DARK_GREEN + "Du hast deinen " + plugin.kc.get(player.getName()).getVillager() + ". Dorfbewohner getötet!");
						
					}
			        else if(victim instanceof Ocelot){
			        	
			        	plugin.kc.get(player.getName()).incOzelot();
						player.sendMessage(ChatColor.DARK_GREEN + "Du hast dein " + plugin.kc.get(player.getName()).getOzelot() + ". Ozelot getötet!");
						
					}
			        else if(victim instanceof IronGolem){
			        	
			        	plugin.kc.get(player.getName()).incEisengolem();
						player.sendMessage(ChatColor.DARK_GREEN + "Du hast deinen " + plugin.kc.get(player.getName()).getEisengolem() + ". Eisengolem getötet!");
						
					}
			        else if(victim instanceof Snowman){
			        	
			        	plugin.kc.get(player.getName()).incSchneegolem();
						player.sendMessage(ChatColor.DARK_GREEN + "Du hast deinen " + plugin.kc.get(player.getName()).getSchneegolem() + ". Schneegolem getötet!");
						
					}
			        else if(victim instanceof Bat){
			        	
			        	plugin.kc.get(player.getName()).incFledermaus();
						player.sendMessage(ChatColor.DARK_GREEN + "Du hast deine " + plugin.kc.get(player.getName()).getFledermaus() + ". Fledermaus getötet!");
						
					}
			        else if(victim instanceof Wither){
			        	
			        	plugin.kc.get(player.getName()).incWither();
						player.sendMessage(ChatColor.DARK_GREEN + "Du hast deinen " + plugin.kc.get(player.getName()).getWither() + ". Wither getötet!");
						
					}
			        else if(victim instanceof Witch){
			        	
			        	plugin.kc.get(player.getName()).incHexe();
						player.sendMessage(ChatColor.DARK_GREEN + "Du hast deine " + plugin.kc.get(player.getName()).getHexe() + ". Hexe getötet!");
						
					}
	
		    	}
				else if(victim instanceof Player && !(killer instanceof Player)){			
					
					// Reached when a player is killed by an entity that is not a player, so
					// getKiller gave null; both parts of the condition already follow from the
					// outer test, since a killer that is not a player means the victim must be the
					// player.
					Player opfer = (Player) victim;
		        	
		        	if(!(plugin.kc.containsKey(opfer.getName()))){
		        		plugin.kc.put(opfer.getName(), new PersonalCounter(opfer.getName()));			        	
		        		opfer.sendMessage(ChatColor.GREEN + "Das fängt ja gut an..");			        	
			        }
		        	
		        	// Together with the other paths, every player death handled here raises
		        	// totaldeaths exactly once, while pvpdeaths and npcdeaths split only the
		        	// deaths whose last damage came from an entity.
		        	plugin.kc.get(opfer.getName()).incNPCDeaths();
		        	plugin.kc.get(opfer.getName()).incTotalDeaths();
		        	
				}
			}
		}
		else {
			
			// Deaths without an entity as the last damage cause, including a null cause, matter
			// only for players and raise only totaldeaths; mob deaths of this kind are ignored.
			if(victim instanceof Player){
				
	        	Player opfer = (Player) victim;
	        	
	        	// A player whose first recorded event is such a death is registered here, so the
	        	// following get finds an entry.
	        	if(!(plugin.kc.containsKey(opfer.getName()))){
	        		plugin.kc.put(opfer.getName(), new PersonalCounter(opfer.getName()));			        	
	        		opfer.sendMessage(ChatColor.GREEN + "Fängt ja gut an..! Ab jetz zähl ich mit.");			        	
		        }
	        	
	        	plugin.kc.get(opfer.getName()).incTotalDeaths();
	        	
			}
			
		}	       
	}
}
