/*
 * Holds one player's name and 32 int counters for kills by mob type and for deaths by kind. The
 * death listener raises them through the inc methods and reads them back through the getters for
 * its chat messages. getCounter writes the name and every counter as one space-separated line in a
 * fixed order, and initCounter reads the same order back from a String array, so both must keep
 * the same field order. resetStats clears the counters and keeps the name.
 */
package me.brirolix.killCounter;

public class PersonalCounter{
	
	/**
	 * The listener creates each counter with the same player name it uses as the kc key, and this
	 * name is the first field of the saved line.
	 */
	String name;
	/**
	 * Every counter starts at 0 by Java's default for int fields and only grows by one per inc
	 * call until resetStats or initCounter overwrites it; an increment past Integer.MAX_VALUE
	 * wraps to a negative value. getCounter's order differs from this declaration order.
	 */
	int frags, pvpdeaths, npcdeaths, totaldeaths, huhn, schwein, kuh, pilzkuh, schaf, tintenfisch, villager, ozelot, pigman, wolf, enderman, eisengolem,
		zombie, skelett, creeper, spinne, hspinne, slime, ghast, silberfisch, lavaslime, lohe, enderdrache, schneegolem, fledermaus, witherskelett, hexe, wither;
	
		
	/**
	 * A new counter has every count at 0, which the listener relies on when it registers a player
	 * right before the first increment.
	 */
	public PersonalCounter(String name){
		this.name = name;
	}
	
	void setName(String name){
		this.name = name;
	}

	int getFrags(){
		return this.frags;
	}
	
	int getNPCDeaths(){
		return this.npcdeaths;
	}
	
	int getPvPDeaths(){
		return this.pvpdeaths;
	}
	
	int getTotalDeaths(){
		return this.totaldeaths;
	}
	
	int getHuhn(){
		return this.huhn;
	}
	
	int getSchwein(){
		return this.schwein;
	}
	
	int getKuh(){
		return this.kuh;
	}
	
	int getPilzkuh(){
		return this.pilzkuh;
	}
	
	int getSchaf(){
		return this.schaf;
	}
	
	int getTintenfisch(){
		return this.tintenfisch;
	}
	
	int getPigman(){
		return this.pigman;
	}
	
	int getWolf(){
		return this.wolf;
	}
	
	int getEnderman(){
		return this.enderman;
	}
	
	int getZombie(){
		return this.zombie;
	}
	
	int getSkelett(){
		return this.skelett;
	}
	
	int getCreeper(){
		return this.creeper;
	}
	
	int getSpinne(){
		return this.spinne;
	}
	
	int getSlime(){
		return this.slime;
	}
	
	int getGhast(){
		return this.ghast;
	}
	
	int getSilberfisch(){
		return this.silberfisch;
	}
	
	int getLavaslime(){
		return this.lavaslime;
	}
	
	int getLohe(){
		return this.lohe;
	}
	
	int getEnderdrache(){
		return this.enderdrache;
	}
	
	int getVillager(){
		return this.villager;
	}
	
	int getHSpinne(){
		return this.hspinne;
	}
	
	int getOzelot(){
		return this.ozelot;
	}
	
	int getEisengolem(){
		return this.eisengolem;
	}
	
	int getSchneegolem(){
		return this.schneegolem;
	}
	
	// Alle Golems, wie sie KillCounter zeigt: Eisen- und Schneegolems.
	int getGolem(){
		// For example, 3 iron golems and 2 snow golems give 5.
		return this.eisengolem + this.schneegolem;
	}
	
	int getWither(){
		return this.wither;
	}
	
	int getWitherskelett(){
		return this.witherskelett;
	}
	
	int getFledermaus(){
		return this.fledermaus;
	}
	
	int getHexe(){
		return this.hexe;
	}

	/**
	 * Fills this object from the fields of a saved line and returns it, or returns null for any
	 * other field count; the array is index-aligned with getCounter's output, with args[0] as the
	 * name. A field that is not a valid integer makes Integer.parseInt throw
	 * NumberFormatException, and the fields assigned before it stay overwritten.
	 */
	PersonalCounter initCounter(String[] args){
				
		// A 28-field array fills the name and the counters up to eisengolem from args[27]; the
		// five counters that come after it in getCounter's order are not read but set below.
		if(args.length == 28){
			this.name = args[0];
			this.frags = Integer.parseInt(args[1]);
			this.pvpdeaths = Integer.parseInt(args[2]);
			this.npcdeaths = Integer.parseInt(args[3]);
			this.totaldeaths = Integer.parseInt(args[4]);
			this.huhn = Integer.parseInt(args[5]);
			this.schwein = Integer.parseInt(args[6]);
			this.kuh = Integer.parseInt(args[7]);
			this.pilzkuh = Integer.parseInt(args[8]);
			this.schaf = Integer.parseInt(args[9]);
			this.tintenfisch = Integer.parseInt(args[10]);
			this.pigman = Integer.parseInt(args[11]);
			this.wolf = Integer.parseInt(args[12]);
			this.enderman = Integer.parseInt(args[13]);
			this.zombie = Integer.parseInt(args[14]);
			this.skelett = Integer.parseInt(args[15]);
			this.creeper = Integer.parseInt(args[16]);
			this.spinne = Integer.parseInt(args[17]);			
			this.slime = Integer.parseInt(args[18]);
			this.ghast = Integer.parseInt(args[19]);
			this.silberfisch = Integer.parseInt(args[20]);
			this.lavaslime =  Integer.parseInt(args[21]);
			this.lohe = Integer.parseInt(args[22]);
			this.enderdrache = Integer.parseInt(args[23]);
			this.villager = Integer.parseInt(args[24]);
			this.hspinne = Integer.parseInt(args[25]);
			this.ozelot = Integer.parseInt(args[26]);
			this.eisengolem = Integer.parseInt(args[27]);

			// Neue Mobs, nicht belegt => 0
			this.schneegolem = 0;
			this.fledermaus = 0;
			this.witherskelett = 0;
			this.wither = 0;
			this.hexe = 0;

			return this;
		}		
		// With 33 fields every counter is read, which matches what getCounter writes: the name
		// plus 32 numbers.
		if(args.length == 33){
			this.name = args[0];
			this.frags = Integer.parseInt(args[1]);
			this.pvpdeaths = Integer.parseInt(args[2]);
			this.npcdeaths = Integer.parseInt(args[3]);
			this.totaldeaths = Integer.parseInt(args[4]);
			this.huhn = Integer.parseInt(args[5]);
			this.schwein = Integer.parseInt(args[6]);
			this.kuh = Integer.parseInt(args[7]);
			this.pilzkuh = Integer.parseInt(args[8]);
			this.schaf = Integer.parseInt(args[9]);
			this.tintenfisch = Integer.parseInt(args[10]);
			this.pigman = Integer.parseInt(args[11]);
			this.wolf = Integer.parseInt(args[12]);
			this.enderman = Integer.parseInt(args[13]);
			this.zombie = Integer.parseInt(args[14]);
			this.skelett = Integer.parseInt(args[15]);
			this.creeper = Integer.parseInt(args[16]);
			this.spinne = Integer.parseInt(args[17]);			
			this.slime = Integer.parseInt(args[18]);
			this.ghast = Integer.parseInt(args[19]);
			this.silberfisch = Integer.parseInt(args[20]);
			this.lavaslime =  Integer.parseInt(args[21]);
			this.lohe = Integer.parseInt(args[22]);
			this.enderdrache = Integer.parseInt(args[23]);
			this.villager = Integer.parseInt(args[24]);
			this.hspinne = Integer.parseInt(args[25]);
			this.ozelot = Integer.parseInt(args[26]);
			this.eisengolem = Integer.parseInt(args[27]);
			this.schneegolem = Integer.parseInt(args[28]);
			this.fledermaus = Integer.parseInt(args[29]);
			this.witherskelett = Integer.parseInt(args[30]);
			this.wither = Integer.parseInt(args[31]);
			this.hexe = Integer.parseInt(args[32]);

			return this;
			
		}
		
		// Any other length, including an empty array, ends here: a message goes to standard
		// output, no field is changed, and the caller gets null instead of this object.
		System.out.println("KillCounter-Initialisierung fehlgeschlagen!");

		return null;
		
	}	
		
		
	/**
	 * Builds the save line from the name and then the 32 counters joined by single spaces, in the
	 * order initCounter reads from indices 1 to 32; a fresh counter named p yields "p" followed by
	 * 32 " 0" parts.
	 */
	String getCounter(){
		
		return this.name  + " " + Integer.toString(this.frags)  + " " + Integer.toString(this.pvpdeaths)  + " " +
				Integer.toString(this.npcdeaths)  + " " + Integer.toString(this.totaldeaths) + " " +
				Integer.toString(this.huhn) + " " + Integer.toString(this.schwein) + " " + Integer.toString(this.kuh) + " " +
				Integer.toString(this.pilzkuh) + " " + Integer.toString(this.schaf) + " " + Integer.toString(this.tintenfisch) + " " +
				Integer.toString(this.pigman)  + " " + Integer.toString(this.wolf) + " " +
				Integer.toString(this.enderman) + " " + Integer.toString(this.zombie) + " " + Integer.toString(this.skelett) + " " +
				Integer.toString(this.creeper) + " " + Integer.toString(this.spinne) + " " + Integer.toString(this.slime) + " " +
				Integer.toString(this.ghast) + " " + Integer.toString(this.silberfisch) + " " +
				Integer.toString(this.lavaslime) + " " + Integer.toString(this.lohe) + " " + Integer.toString(this.enderdrache) + " " + 
				Integer.toString(this.villager) + " " + Integer.toString(this.hspinne) + " " + Integer.toString(this.ozelot) + " " +
				Integer.toString(this.eisengolem) + " " + Integer.toString(this.schneegolem) + " " + Integer.toString(this.fledermaus) + " " +
				Integer.toString(this.witherskelett) + " " + Integer.toString(this.wither) + " " + Integer.toString(this.hexe);
	}
	
	/**
	 * Called by the listener once per player kill; the kill message then reports the value stored
	 * here.
	 */
	void incFrags(){
		this.frags++;
	}
	
	void incNPCDeaths(){
		this.npcdeaths++;
	}
	
	void incPvPDeaths(){
		this.pvpdeaths++;
	}
	
	/**
	 * Raised for every player death the listener handles, together with incPvPDeaths or
	 * incNPCDeaths when an entity caused the last damage.
	 */
	void incTotalDeaths(){
		this.totaldeaths++;
	}
	
	void incHuhn(){
		this.huhn++;
	}
	
	void incSchwein(){
		this.schwein++;
	}
	
	void incKuh(){
		this.kuh++;
	}
	
	void incPilzkuh(){
		this.pilzkuh++;
	}
	
	void incSchaf(){
		this.schaf++;
	}
	
	void incTintenfisch(){
		this.tintenfisch++;
	}
	
	void incPigman(){
		this.pigman++;
	}
	
	void incWolf(){
		this.wolf++;
	}
	
	void incEnderman(){
		this.enderman++;
	}
	
	void incZombie(){
		this.zombie++;
	}
	
	void incSkelett(){
		this.skelett++;
	}
	
	void incCreeper(){
		this.creeper++;
	}
	
	void incSpinne(){
		this.spinne++;
	}
	
	void incSlime(){
		this.slime++;
	}
	
	void incGhast(){
		this.ghast++;
	}
	
	void incSilberfisch(){
		this.silberfisch++;
	}
	
	void incLavaslime(){
		this.lavaslime++;
	}
	
	void incLohe(){
		this.lohe++;
	}
	
	void incEnderdrache(){
		this.enderdrache++;
	}
	
	void incVillager(){
		this.villager++;
	}
	
	void incHSpinne(){
		this.hspinne++;
	}
	
	void incOzelot(){
		this.ozelot++;
	}
	
	/**
	 * Both golem counters also feed the sum returned by getGolem.
	 */
	void incEisengolem(){
		this.eisengolem++;
	}
	
	void incSchneegolem(){
		this.schneegolem++;
	}
	
	void incWitherskelett(){
		this.witherskelett++;
	}
	
	void incFledermaus(){
		this.fledermaus++;
	}
	
	void incWither(){
		this.wither++;
	}
	
	void incHexe(){
		this.hexe++;
	}
	
	
	/**
	 * Zeroes all 32 counters and leaves the name untouched, so the object stays usable under the
	 * same key; getCounter afterwards gives the name followed by 32 zeros.
	 */
	void resetStats(){
		this.frags = 0;
	    this.pvpdeaths = 0;
	    this.npcdeaths = 0;
	    this.totaldeaths = 0;
	    this.huhn = 0;
	    this.schwein = 0;
	    this.kuh = 0;
	    this.pilzkuh = 0;
	    this.schaf = 0;
	    this.tintenfisch = 0;
	    this.pigman = 0;
	    this.wolf = 0;
	    this.enderman = 0;
	    this.zombie = 0;
	    this.skelett = 0;
	    this.creeper = 0;
	    this.spinne = 0;
	    this.slime = 0;
	    this.ghast = 0;
	    this.silberfisch = 0;
	    this.lavaslime = 0;
	    this.lohe = 0;
	    this.enderdrache = 0;
	    this.villager = 0;
	    this.hspinne = 0;
	    this.ozelot = 0;
	    this.eisengolem = 0;
		this.schneegolem = 0;
		this.fledermaus = 0;
		this.witherskelett = 0;
		this.wither = 0;
		this.hexe = 0;
	}
	
}
