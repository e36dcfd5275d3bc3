/*
 * Keeps per-player kill and death tallies in a static map of PersonalCounter objects keyed by
 * player name. The map is loaded from a space-separated text file on enable and written back on
 * disable or on request. The /kc command handler reads and changes that shared map: it shows a
 * player's own or another player's counts, creates a counter on first use, resets counts, and
 * builds a leaderboard with one helper per category. Each helper scans the whole map for the
 * highest value, joins tied names with a slash, and adds the caller's own value when it differs.
 * The caller must have a map entry before any helper runs, which the top branch guarantees.
 */
package me.brirolix.killCounter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class KillCounter extends JavaPlugin {

	/**
	 * Built with this plugin as its argument when the instance is created; onEnable registers a
	 * separately constructed listener rather than this field.
	 */
	public KillCounterEntityListener entityListener = new KillCounterEntityListener(this);

	/**
	 * Shared store keyed by the exact string from Player.getName(), so lookups are case-sensitive.
	 * Loading, saving, the command branches and every leaderboard helper read or write this one
	 * map. A reload replaces entries with the same name and leaves other entries in place.
	 */
	static HashMap<String, PersonalCounter> kc = new HashMap<String, PersonalCounter>();

	/**
	 * A relative path, so FileReader and FileWriter resolve it against the server process's
	 * working directory, not the plugin's data folder.
	 */
	public static String KillCounterDatei = "KillCounter.txt";

	/**
	 * Set only at the end of onEnable; the command handler reads the version through it, so it is
	 * usable only after enabling has finished.
	 */
	public static KillCounter plugin;


	

	/**
	 * Finds the highest frag count across all counters in a single pass over the map. Example with
	 * iteration order A=3, B=5, C=5: A raises max to 3 giving "A", B raises it to 5 giving "B", C
	 * ties giving "B/C", and the result is "B/C (5)  ". If caller A has 3, " A (3)" is appended in
	 * gray. With all counts at zero the placeholder text is returned with " (0)  ". Tie order
	 * follows HashMap iteration, so it can vary between runs.
	 */
	private static String getFragLeader(String p){
		
		int max = 0;
		String Leader = "Bisher noch friedlich...!";
		
		for (String name : kc.keySet()){				
			
			// The tie check runs before the greater-than check. In the other order, the name that
			// just raised max would equal the new max and be appended a second time, giving "B/B".
			if(kc.get(name).getFrags() == max && max != 0)
				Leader = Leader + "/" + name;
								
			if(kc.get(name).getFrags() > max){
				Leader = name;
				max = kc.get(name).getFrags();
			}
			
		}
		// The suffix is always added, even when max is 0 and Leader still holds the placeholder
		// text.
		Leader = Leader + " (" + max + ")  ";
		// Adds the caller only when someone has a nonzero count and the caller is below the top. A
		// caller who leads or ties sees no second entry. kc.get(p) is reached only when max is
		// nonzero, and p must be a key at that point.
		if(max!=0 && max!=kc.get(p).getFrags())
			Leader = Leader + ChatColor.GRAY + p + " (" + kc.get(p).getFrags() + ")";
		return Leader;		
	}
	
	/**
	 * Same single-pass maximum and tie joining as getFragLeader, applied to getCreeper, with a
	 * different placeholder for an empty board.
	 */
	private static String getCreeperLeader(String p){
		
		int max = 0;
		String Leader = "Bisher noch keine erwischt...!";
		
		for (String name : kc.keySet()){				
			
			if(kc.get(name).getCreeper() == max && max != 0)
				Leader = Leader + "/" + name;
								
			if(kc.get(name).getCreeper() > max){
				Leader = name;
				max = kc.get(name).getCreeper();
			}
			
		}
		Leader = Leader + " (" + max + ")  ";
		if(max!=0 && max!=kc.get(p).getCreeper())
			Leader = Leader + ChatColor.GRAY + p + " (" + kc.get(p).getCreeper() + ")";
		return Leader;		
	}
	
	/**
	 * Same scan as getFragLeader over getZombie.
	 */
	private static String getZombieLeader(String p){
		
		int max = 0;
		String Leader = "Bisher noch keine erwischt...!";
		
		for (String name : kc.keySet()){				
			
			if(kc.get(name).getZombie() == max && max != 0)
				Leader = Leader + "/" + name;
								
			if(kc.get(name).getZombie() > max){
				Leader = name;
				max = kc.get(name).getZombie();
			}
			
		}
		Leader = Leader + " (" + max + ")  ";
		if(max!=0 && max!=kc.get(p).getZombie())
			Leader = Leader + ChatColor.GRAY + p + " (" + kc.get(p).getZombie() + ")";
		return Leader;		
	}
	
	/**
	 * Same scan as getFragLeader over getSkelett.
	 */
	private static String getSkelettLeader(String p){
	
		int max = 0;
		String Leader = "Bisher noch keine erwischt...!";
		
		for (String name : kc.keySet()){				
			
			if(kc.get(name).getSkelett() == max && max != 0)
				Leader = Leader + "/" + name;
								
			if(kc.get(name).getSkelett() > max){
				Leader = name;
				max = kc.get(name).getSkelett();
			}
			
		}
		Leader = Leader + " (" + max + ")  ";
		if(max!=0 && max!=kc.get(p).getSkelett())
			Leader = Leader + ChatColor.GRAY + p + " (" + kc.get(p).getSkelett() + ")";
		return Leader;		
	}
	
	/**
	 * Same scan as getFragLeader over getSpinne.
	 */
	private static String getSpinnenLeader(String p){
		
		int max = 0;
		String Leader = "Bisher noch keine erwischt...!";
		
		for (String name : kc.keySet()){				
			
			if(kc.get(name).getSpinne() == max && max != 0)
				Leader = Leader + "/" + name;
								
			if(kc.get(name).getSpinne() > max){
				Leader = name;
				max = kc.get(name).getSpinne();
			}
			
		}
		Leader = Leader + " (" + max + ")  ";
		if(max!=0 && max!=kc.get(p).getSpinne())
			Leader = Leader + ChatColor.GRAY + p + " (" + kc.get(p).getSpinne() + ")";
		return Leader;		
	}
	
	/**
	 * Same scan as getFragLeader over getSlime.
	 */
	private static String getSlimeLeader(String p){
		
		int max = 0;
		String Leader = "Bisher noch keine erwischt...!";
		
		for (String name : kc.keySet()){				
			
			if(kc.get(name).getSlime() == max && max != 0)
				Leader = Leader + "/" + name;
								
			if(kc.get(name).getSlime() > max){
				Leader = name;
				max = kc.get(name).getSlime();
			}
			
		}
		Leader = Leader + " (" + max + ")  ";
		if(max!=0 && max!=kc.get(p).getSlime())
			Leader = Leader + ChatColor.GRAY + p + " (" + kc.get(p).getSlime() + ")";
		return Leader;		
	}
	
	/**
	 * Same scan as getFragLeader over getEnderdrache.
	 */
	private static String getDrachentoeter(String p){
		
		int max = 0;
		String Leader = "Bisher noch keine erwischt...!";
		
		for (String name : kc.keySet()){				
			
			if(kc.get(name).getEnderdrache() == max && max != 0)
				Leader = Leader + "/" + name;
								
			if(kc.get(name).getEnderdrache() > max){
				Leader = name;
				max = kc.get(name).getEnderdrache();
			}
			
		}
		Leader = Leader + " (" + max + ")  ";
		if(max!=0 && max!=kc.get(p).getEnderdrache())
			Leader = Leader + ChatColor.GRAY + p + " (" + kc.get(p).getEnderdrache() + ")";
		return Leader;		
	}
	
	/**
	 * Same scan as getFragLeader over getLohe.
	 */
	private static String getLohenLeader(String p){
		
		int max = 0;
		String Leader = "Bisher noch keine erwischt...!";
		
		for (String name : kc.keySet()){				
			
			if(kc.get(name).getLohe() == max && max != 0)
				Leader = Leader + "/" + name;
								
			if(kc.get(name).getLohe() > max){
				Leader = name;
				max = kc.get(name).getLohe();
			}
			
		}
		Leader = Leader + " (" + max + ")  ";
		if(max!=0 && max!=kc.get(p).getLohe())
			Leader = Leader + ChatColor.GRAY + p + " (" + kc.get(p).getLohe() + ")";
		return Leader;		
	}
	
	/**
	 * Same scan as getFragLeader over getLavaslime.
	 */
	private static String getLavaslimesLeader(String p){
		
		int max = 0;
		String Leader = "Bisher noch keine erwischt...!";
		
		for (String name : kc.keySet()){				
			
			if(kc.get(name).getLavaslime() == max && max != 0)
				Leader = Leader + "/" + name;
								
			if(kc.get(name).getLavaslime() > max){
				Leader = name;
				max = kc.get(name).getLavaslime();
			}
			
		}
		Leader = Leader + " (" + max + ")  ";
		if(max!=0 && max!=kc.get(p).getLavaslime())
			Leader = Leader + ChatColor.GRAY + p + " (" + kc.get(p).getLavaslime() + ")";
		return Leader;		
	}
	
	/**
	 * Same scan as getFragLeader over getSilberfisch.
	 */
	private static String getSilberfischLeader(String p){
		
		int max = 0;
		String Leader = "Bisher noch keine erwischt...!";
		
		for (String name : kc.keySet()){				
			
			if(kc.get(name).getSilberfisch() == max && max != 0)
				Leader = Leader + "/" + name;
								
			if(kc.get(name).getSilberfisch() > max){
				Leader = name;
				max = kc.get(name).getSilberfisch();
			}
			
		}
		Leader = Leader + " (" + max + ")  ";
		if(max!=0 && max!=kc.get(p).getSilberfisch())
			Leader = Leader + ChatColor.GRAY + p + " (" + kc.get(p).getSilberfisch() + ")";
		return Leader;		
	}
	
	/**
	 * Same scan as getFragLeader over getGhast.
	 */
	private static String getGhastLeader(String p){
		
		int max = 0;
		String Leader = "Bisher noch keine erwischt...!";
		
		for (String name : kc.keySet()){				
			
			if(kc.get(name).getGhast() == max && max != 0)
				Leader = Leader + "/" + name;
								
			if(kc.get(name).getGhast() > max){
				Leader = name;
				max = kc.get(name).getGhast();
			}
			
		}
		Leader = Leader + " (" + max + ")  ";
		if(max!=0 && max!=kc.get(p).getGhast())
			Leader = Leader + ChatColor.GRAY + p + " (" + kc.get(p).getGhast() + ")";
		return Leader;		
	}
	
	/**
	 * Same scan as getFragLeader over getHSpinne.
	 */
	private static String getHSpinnenLeader(String p){
		
		int max = 0;
		String Leader = "Bisher noch keine erwischt...!";
		
		for (String name : kc.keySet()){				
			
			if(kc.get(name).getHSpinne() == max && max != 0)
				Leader = Leader + "/" + name;
								
			if(kc.get(name).getHSpinne() > max){
				Leader = name;
				max = kc.get(name).getHSpinne();
			}
			
		}
		Leader = Leader + " (" + max + ")  ";
		if(max!=0 && max!=kc.get(p).getHSpinne())
			Leader = Leader + ChatColor.GRAY + p + " (" + kc.get(p).getHSpinne() + ")";
		return Leader;		
	}
	
	/**
	 * Same scan as getFragLeader over getTotalDeaths, so the leader is the player with the most
	 * deaths; the placeholder covers the case where nobody has died.
	 */
	private static String getLemming(String p){
		
		int max = 0;
		String Leader = "Noch.. ist keiner gestorben!";
		
		for (String name : kc.keySet()){				
			
			if(kc.get(name).getTotalDeaths() == max && max != 0)
				Leader = Leader + "/" + name;
								
			if(kc.get(name).getTotalDeaths() > max){
				Leader = name;
				max = kc.get(name).getTotalDeaths();
			}
			
		}
		Leader = Leader + " (" + max + ")  ";
		if(max!=0 && max!=kc.get(p).getTotalDeaths())
			Leader = Leader + ChatColor.GRAY + p + " (" + kc.get(p).getTotalDeaths() + ")";
		return Leader;		
	}

	/**
	 * FileWriter without the append flag truncates the file first, so the file ends up holding
	 * exactly the counters in the map, one line each, in HashMap iteration order.
	 */
	private void saveKC(HashMap<String, PersonalCounter> counter) throws IOException{
		BufferedWriter schreibKC = new BufferedWriter(new FileWriter(KillCounterDatei));

		/* Daten in Datei schreiben */

		for(String name : counter.keySet()){

			// Each line comes from getCounter and must be in the form TXTtoHM parses back:
			// space-separated tokens with the player name first.
			schreibKC.write(counter.get(name).getCounter());
			schreibKC.newLine();
		}

		/* Datei schließen */
		schreibKC.close();

		// Logged only after close() has returned, so the message means the buffered data has been
		// flushed.
		System.out.println("[KillCounter]Die KillCounter wurden erfolgreich gespeichert!");
	}

	/**
	 * Reads the file line by line into kc. Each line is split on single spaces, and the first
	 * token becomes both the map key and the name given to the new PersonalCounter. The full token
	 * array, name included, goes to initCounter. Example: "abc 3 0 1" gives key "abc" and the
	 * array ["abc","3","0","1"]. A name that is already present is overwritten.
	 */
	private void TXTtoHM(String killCounterDatei) throws IOException{

		String zeile;

		/*Zum Einlesen*/
		BufferedReader readKC = new BufferedReader(new FileReader(killCounterDatei));
		
		String REGEX = " ";
		// Compiled once before the loop instead of once per line.
		Pattern p =  Pattern.compile(REGEX);

		while((zeile = readKC.readLine()) != null){

			// Limit 0 drops trailing empty strings, so a line ending in a space yields no extra
			// empty token. Two spaces in a row still produce an empty token in the middle.
			String[] komplett = p.split(zeile, 0);
			String name = komplett[0];
			kc.put(name, new PersonalCounter(name).initCounter(komplett));

		}
		/*Datei schließen*/
		readKC.close();
		System.out.println("[KillCounter]Die KillCounter wurden erfolgreich geladen!");
	} 

	/**
	 * Called by Bukkit when the plugin shuts down; this is the automatic save point. A failed save
	 * is only logged to the console, and in-memory counts changed since the last save are then
	 * lost.
	 */
	public void onDisable() {
		System.out.println("[KillCounter] Alle KillCounter wurden deaktiviert!");
		try {
			saveKC(kc);
		} catch (IOException e) {
			System.out.println("[KillCounter] Speichern der KillCounter fehlgeschlagen!");
		}
	}

	/**
	 * Order matters here. The listener is registered first, then the stored counts are loaded, and
	 * the static plugin reference is set last. A missing file raises FileNotFoundException, a
	 * subclass of IOException, so the plugin then starts with an empty map.
	 */
	public void onEnable() {
		System.out.println("[KillCounter] KillCounter v"+this.getDescription().getVersion()+" wurde aktiviert!");

		PluginManager pm = getServer().getPluginManager();

		// Registers a fresh listener instance with this plugin as owner; Bukkit routes events to
		// it from now on.
		pm.registerEvents(new KillCounterEntityListener(this), this);

		getCommand("kc").setPermissionMessage(ChatColor.RED + "Dazu fehlt dir die Berechtigung!");

		try{
			TXTtoHM(KillCounterDatei);
		} catch(IOException e){
			System.out.println("[KillCounter] Das Auslesen der KillCounter-Datei ist fehlgeschlagen!");
		}

		// Assigned after loading, so nothing that reads plugin may run during TXTtoHM.
		plugin = this;
	}

	/**
	 * Dispatches /kc subcommands by argument count and first argument. Every matched branch
	 * returns on its own, so the closing else is reached only by input that no branch handles.
	 * Returning false lets Bukkit print the command's usage text, while true marks it as handled.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender instanceof Player) {
			Player player = (Player) sender;
			
			if(cmd.getName().equalsIgnoreCase("kc")){
				
				// killcounter.use gates every subcommand. The load, save and reset-other branches
				// additionally require killcounter.admin.
				if(!player.hasPermission("killcounter.use")){
					player.sendMessage(ChatColor.RED + "Dazu fehlt dir die Berechtigung!");
					return true;
				}

				else {
									
					// With no arguments, a player who already has a counter sees it; a player
					// without one gets an empty counter created instead.
					if(args.length == 0){ //Normaler "KillCounter" - Befehl
					
						String p = player.getName();	
					
						if (kc.containsKey(p)){
							   player.sendMessage(ChatColor.GRAY +"Falkmeyers KillCounter Version " + plugin.getDescription().getVersion() + " für den Ahornfeld-Server: ");
							   player.sendMessage(ChatColor.DARK_GREEN + "KillCounter von "+ChatColor.YELLOW + p + ChatColor.DARK_GREEN + ":");
							   player.sendMessage(ChatColor.GREEN+"Friedliche: "+ChatColor.BLUE+"Neutrale: "+ChatColor.RED+"Feindliche:");
							   player.sendMessage(ChatColor.GREEN+"Hühner:  "+kc.get(p).getHuhn()+ChatColor.GRAY+"  -  "+ChatColor.RED+"Zombies:  "+kc.get(p).getZombie());	
							   player.sendMessage(ChatColor.GREEN+"Schweine:  "+kc.get(p).getSchwein()+ChatColor.GRAY+"  -  "+ChatColor.RED+"Skelette:  "+kc.get(p).getSkelett());	
							   player.sendMessage(ChatColor.GREEN+"Kühe:  "+kc.get(p).getKuh()+ChatColor.GRAY+"  -  "+ChatColor.RED+"Creeper:  "+kc.get(p).getCreeper());	
							   player.sendMessage(ChatColor.GREEN+"Pilzkühe:  "+kc.get(p).getPilzkuh()+ChatColor.GRAY+"  -  "+ChatColor.RED+"Spinnen:  "+kc.get(p).getSpinne());	
							   player.sendMessage(ChatColor.GREEN+"Schafe:  "+kc.get(p).getSchaf()+ChatColor.GRAY+"  -  "+ChatColor.RED+"Höhlenspinnen:  "+kc.get(p).getHSpinne());
							   player.sendMessage(ChatColor.GREEN+"Tintenfische:  "+kc.get(p).getTintenfisch()+ChatColor.GRAY+"  -  "+ChatColor.RED+"Silberfische:  "+kc.get(p).getSilberfisch());
							   player.sendMessage(ChatColor.GREEN+"Villager:  "+kc.get(p).getVillager()+ChatColor.GRAY+"  -  "+ChatColor.RED+"Slimes:  "+kc.get(p).getSlime());
							   player.sendMessage(ChatColor.GREEN+"Ozelots: "+kc.get(p).getOzelot()+ChatColor.GRAY+"  -  "+ChatColor.RED+"Lavaslimes:  "+kc.get(p).getLavaslime());
							   player.sendMessage(ChatColor.BLUE+"Wölfe:  "+kc.get(p).getWolf()+ChatColor.GRAY+"  -  "+ChatColor.RED+"Lohen:  "+kc.get(p).getLohe());
							   player.sendMessage(ChatColor.BLUE+"Enderman:  "+kc.get(p).getEnderman()+ChatColor.GRAY+"  -  "+ChatColor.RED+"Ghasts:  "+kc.get(p).getGhast());
							   player.sendMessage(ChatColor.BLUE+"PigZombies:  "+kc.get(p).getPigman()+ChatColor.GRAY+"  -  "+ChatColor.RED+"Enderdrachen:  "+kc.get(p).getEnderdrache());
							   player.sendMessage(ChatColor.BLUE+"Golems: "+kc.get(p).getGolem());
							   player.sendMessage(ChatColor.DARK_RED+"Frags:  "+kc.get(p).getFrags()+"  -  Tode gg Spieler:  "+kc.get(p).getPvPDeaths());
							   player.sendMessage(ChatColor.DARK_RED+"Tode gg NPCs:  "+kc.get(p).getNPCDeaths()+"  -  Tode insg:  "+kc.get(p).getTotalDeaths());
							   player.sendMessage(ChatColor.GOLD+"BESTENLISTE: "+ChatColor.GRAY+"/kc top");
							   return true;
						}
						else {
							// On this first call the player only gets a counter, and their counts
							// are shown on the next /kc.
							kc.put(p, new PersonalCounter(p));
							player.sendMessage(ChatColor.GREEN+ "Frohes Metzeln! Ab jetz zähl ich mit.");
							return true;
						}

					}					
					// The caller's entry is created first because every leaderboard helper calls
					// kc.get(p) whenever some count is nonzero.
					if((args.length == 1) && (args[0].equalsIgnoreCase("top"))) { //Gibt die Bestenliste aus			
						
	                       String p = player.getName();
	                       if (!kc.containsKey(p)){
	                    	   kc.put(p, new PersonalCounter(p));
	                       }
	     
	                       player.sendMessage(ChatColor.GRAY +"Falkmeyers KillCounter Version " + plugin.getDescription().getVersion() + " für den Ahornfeld-Server: " );
	                       player.sendMessage(ChatColor.GOLD + "BESTENLISTE: ");
	                       
	                       player.sendMessage(ChatColor.RED+"Zombies:  "+ ChatColor.YELLOW +getZombieLeader(p));
	                       player.sendMessage(ChatColor.RED+"Skelette:  "+ ChatColor.YELLOW + getSkelettLeader(p));
	                       player.sendMessage(ChatColor.RED+"Creeper:  "+ ChatColor.YELLOW + getCreeperLeader(p));
	                       player.sendMessage(ChatColor.RED+"Spinnen:  "+ ChatColor.YELLOW + getSpinnenLeader(p));
	                       player.sendMessage(ChatColor.RED+"Höhlenspinnen:  "+ ChatColor.YELLOW + getHSpinnenLeader(p));										     
	                       player.sendMessage(ChatColor.RED+"Silberfische:  "+ ChatColor.YELLOW + getSilberfischLeader(p));
	                       player.sendMessage(ChatColor.RED+"Slimes:  "+ ChatColor.YELLOW + getSlimeLeader(p));
	                       player.sendMessage(ChatColor.RED+"Lavaslimes:  "+ ChatColor.YELLOW + getLavaslimesLeader(p));
	                       player.sendMessage(ChatColor.RED+"Lohen:  "+ ChatColor.YELLOW + getLohenLeader(p));
	                       player.sendMessage(ChatColor.RED+"Ghasts:  "+ ChatColor.YELLOW + getGhastLeader(p));
	                       player.sendMessage(ChatColor.RED+"Enderdrachen:  "+ ChatColor.YELLOW + getDrachentoeter(p)); 
	                       player.sendMessage(ChatColor.RED+"Fragleader:  "+ ChatColor.YELLOW + getFragLeader(p));                   
	                       player.sendMessage(ChatColor.RED+"Lemming:  "+ ChatColor.YELLOW + getLemming(p));
	                       return true;
					}
					
					// Loads the file over the current map: names in the file are replaced, and
					// counters created since the last save stay as they are.
					if((args.length == 1) && (args[0].equalsIgnoreCase("load"))){
						if(!player.hasPermission("killcounter.admin")){
							player.sendMessage(ChatColor.RED + "Dazu fehlt dir die Berechtigung!");
							return true;
						}
						else{
							try{
								TXTtoHM(KillCounterDatei);
							} catch(IOException e){
								player.sendMessage(ChatColor.RED + "Das Auslesen der KillCounter-Datei ist fehlgeschlagen!");
							}
							return true;
						}
					}
					// Manual save with the same truncating write as onDisable.
					if((args.length == 1) && (args[0].equalsIgnoreCase("save"))){
						if(!player.hasPermission("killcounter.admin")){
							player.sendMessage(ChatColor.RED + "Dazu fehlt dir die Berechtigung!");
							return true;
						}
						try {
							saveKC(kc);
							return true;
						} catch (IOException e) {
							player.sendMessage("Speichern der KillCounter fehlgeschlagen!");
							// Returning false here also makes Bukkit print the usage text after
							// the error message.
							return false;
						}
					}					
					// Each permission level sees only the subcommands it may use; admins see both
					// blocks.
					if((args.length == 1) && (args[0].equalsIgnoreCase("hilfe") || args[0].equalsIgnoreCase("help"))) { //Gibt Hilfe
						
						if(player.hasPermission("killcounter.use") || player.hasPermission("killcounter.admin")){
							player.sendMessage(ChatColor.GRAY + "/kc - Zeigt den eigenen KillCounter.");
							player.sendMessage(ChatColor.GRAY + "/kc von <Spieler> - Zeigt den KillCounter von <Spieler>.");
							player.sendMessage(ChatColor.GRAY + "/kc top - Zeigt die Bestenliste.");
							player.sendMessage(ChatColor.GRAY + "/kc reset - Resettet den eigenen KillCounter.");
							}
						if(player.hasPermission("killcounter.admin")){
							player.sendMessage(ChatColor.GRAY + "/kc reset <Spieler> - Resettet den KillCounter von <Spieler>");
							player.sendMessage(ChatColor.GRAY + "/kc load - Lädt die Statistiken aus der Datei.");
							player.sendMessage(ChatColor.GRAY + "/kc save - Speichert die Statistiken manuell.");
							}
						return true;
					}
					
					// Creates the caller's counter if needed, so resetting works even before the
					// first /kc.
					if((args.length == 1) && (args[0].equalsIgnoreCase("reset"))) { //resettet eigenen KillCounter
						if (!kc.containsKey(player.getName())){ //erstellt KillCounter, wenn er noch nicht existiert
							kc.put(player.getName(), new PersonalCounter(player.getName()));
						}
						kc.get(player.getName()).resetStats();
						player.sendMessage(ChatColor.GREEN+"Dein KillCounter wurde zurückgesetzt!");
						return true;
					}
					
					// Resets every counter in the map in place without removing any entries. On
					// success no message is sent; only an empty map is reported.
					if((args.length == 1) && (args[0].equalsIgnoreCase("resetall"))) {
						if(args.length != 1)
							return false;
												
						if(kc.isEmpty()){
							player.sendMessage(ChatColor.RED + "Es wurden noch keine KillCounter erstellt.");
							return true;
						}
						else{
							for(String name : kc.keySet()){
								kc.get(name).resetStats();
							}
							return true;
						}
						
					}
					
					// Resets another player's counter by looking that player up among online
					// players.
					if((args.length == 2) && (args[0].equalsIgnoreCase("reset"))) { //resettet KillCounter andrer Spieler
					
						if(!player.hasPermission("killcounter.admin")){
							player.sendMessage(ChatColor.RED + "Dazu fehlt dir die Berechtigung!");
							return true;
						}
						
                        try{
                               // getPlayer returns null when no online player matches. The
                               // resulting NullPointerException, like one from a target without a
                               // counter, lands in the catch below and is reported as player not
                               // found.
                               Player ziel = plugin.getServer().getPlayer(args[1]);
                                                      
                               kc.get(ziel.getName()).resetStats();
                               ziel.sendMessage(ChatColor.GREEN + "Dein KillCounter wurde von " + ChatColor.YELLOW + player.getName() + ChatColor.GREEN + " zurückgesetzt.");
                               player.sendMessage(ChatColor.GREEN + "Du hast den KillCounter von " + ChatColor.YELLOW + ziel.getName() + ChatColor.GREEN + " zurückgesetzt.");
                               return true;
       
                        } catch(Exception e){
                               player.sendMessage(ChatColor.RED+"Spieler nicht gefunden!");
                               return true;
                        }

					}
					
					
					// Looks a name up directly in the map rather than among online players, so
					// saved counters of offline players can be shown. The match is case-sensitive.
					if((args.length == 2) && (args[0].equalsIgnoreCase("von"))) { // KillCounter von Spielern
						if(!player.hasPermission("killcounter.use")){
							player.sendMessage(ChatColor.RED + "Dazu fehlt dir die Berechtigung!");
							return true;
						}
                        try{
                               String p = args[1];
                               
                               // "mir" stands for the caller's own name, so this branch can also
                               // show the caller's own counter.
                               if(args[1].equalsIgnoreCase("mir")){
                            	   p = player.getName();                            	   
                               }
                               if (kc.containsKey(p)){
                                  
                                  player.sendMessage(ChatColor.GRAY +"Falkmeyers KillCounter Version " + plugin.getDescription().getVersion() + " für den Ahornfeld-Server: ");
                                  player.sendMessage(ChatColor.DARK_GREEN + "KillCounter von "+ChatColor.YELLOW + p + ChatColor.DARK_GREEN + ":");
                                  player.sendMessage(ChatColor.GREEN+"Friedliche: "+ChatColor.BLUE+"Neutrale: "+ChatColor.RED+"Feindliche:");
								  player.sendMessage(ChatColor.GREEN+"Hühner:  "+kc.get(p).getHuhn()+ChatColor.GRAY+"  -  "+ChatColor.RED+"Zombies:  "+kc.get(p).getZombie());	
								  player.sendMessage(ChatColor.GREEN+"Schweine:  "+kc.get(p).getSchwein()+ChatColor.GRAY+"  -  "+ChatColor.RED+"Skelette:  "+kc.get(p).getSkelett());	
								  player.sendMessage(ChatColor.GREEN+"Kühe:  "+kc.get(p).getKuh()+ChatColor.GRAY+"  -  "+ChatColor.RED+"Creeper:  "+kc.get(p).getCreeper());	
								  player.sendMessage(ChatColor.GREEN+"Pilzkühe:  "+kc.get(p).getPilzkuh()+ChatColor.GRAY+"  -  "+ChatColor.RED+"Spinnen:  "+kc.get(p).getSpinne());	
								  player.sendMessage(ChatColor.GREEN+"Schafe:  "+kc.get(p).getSchaf()+ChatColor.GRAY+"  -  "+ChatColor.RED+"Höhlenspinnen:  "+kc.get(p).getHSpinne());
								  player.sendMessage(ChatColor.GREEN+"Tintenfische:  "+kc.get(p).getTintenfisch()+ChatColor.GRAY+"  -  "+ChatColor.RED+"Silberfische:  "+kc.get(p).getSilberfisch());
								  player.sendMessage(ChatColor.GREEN+"Villager:  "+kc.get(p).getVillager()+ChatColor.GRAY+"  -  "+ChatColor.RED+"Slimes:  "+kc.get(p).getSlime());
								  player.sendMessage(ChatColor.GREEN+"Ozelots: "+kc.get(p).getOzelot()+ChatColor.GRAY+"  -  "+ChatColor.RED+"Lavaslimes:  "+kc.get(p).getLavaslime());
								  player.sendMessage(ChatColor.BLUE+"Wölfe:  "+kc.get(p).getWolf()+ChatColor.GRAY+"  -  "+ChatColor.RED+"Lohen:  "+kc.get(p).getLohe());
								  player.sendMessage(ChatColor.BLUE+"Enderman:  "+kc.get(p).getEnderman()+ChatColor.GRAY+"  -  "+ChatColor.RED+"Ghasts:  "+kc.get(p).getGhast());
								  player.sendMessage(ChatColor.BLUE+"PigZombies:  "+kc.get(p).getPigman()+ChatColor.GRAY+"  -  "+ChatColor.RED+"Enderdrachen:  "+kc.get(p).getEnderdrache());
								  player.sendMessage(ChatColor.BLUE+"Golems: "+kc.get(p).getGolem());
								  player.sendMessage(ChatColor.DARK_RED+"Frags:  "+kc.get(p).getFrags()+"  -  Tode gg Spieler:  "+kc.get(p).getPvPDeaths());
								  player.sendMessage(ChatColor.DARK_RED+"Tode gg NPCs:  "+kc.get(p).getNPCDeaths()+"  -  Tode insg:  "+kc.get(p).getTotalDeaths());									   

                                  return true;
                                  
                               }
                               else{
                                  player.sendMessage(ChatColor.RED+"Der Spieler hat noch keinen KillCounter!");
                                  return true;
                               }
                       
                        } catch(Exception e){
                               player.sendMessage(ChatColor.RED+"Spieler nicht gefunden!");
                               return false;
                        }
					}
					else
					{
						player.sendMessage(ChatColor.RED + "Falsche Syntax!");
						return false;
					}
				}
			}

		}
		// Reached when the sender is not a player, such as the console, or when the command name
		// is not "kc".
		System.out.println("Dieser Befehl ist nur für Spieler!");
		return false;
	}

}
