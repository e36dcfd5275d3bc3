/*
 * Holds one player's name with 27 int counters: frags, PvP, NPC and total deaths, plus one kill
 * count per mob kind. The inc methods add one to a counter and the get methods read it. getCounter
 * writes the name and every counter as one space-separated line, and initCounter takes the same 28
 * values back in the same order, so the two must change together. resetStats zeroes every counter
 * but keeps the name.
 */
package me.brirolix.killCounter;

public class PersonalCounter {

	/**
	 * Written as the first token by getCounter and read back from args[0] by initCounter.
	 */
	String name;
	/**
	 * Every counter starts at 0 from Java's field defaults, so the constructor only needs to set
	 * the name.
	 */
	int frags;
	int pvpdeaths;
	int npcdeaths;
	int totaldeaths;
	int huhn;
	int schwein;
	int kuh;
	int pilzkuh;
	int schaf;
	int tintenfisch;
	int villager;
	int ozelot;
	int pigman;
	int wolf;
	int enderman;
	int golem;
	int zombie;
	int skelett;
	int creeper;
	int spinne;
	int hspinne;
	int slime;
	int ghast;
	int silberfisch;
	int lavaslime;
	int lohe;
	int enderdrache;
	
	//Konstruktor
	public PersonalCounter(String name){
		this.name = name;
	}
	
	void setName(String name){
		this.name = name;
	}
	int getFrags(){
		return frags;
	}
	int getNPCDeaths(){
		return npcdeaths;
	}
	int getPvPDeaths(){
		return pvpdeaths;
	}
	int getTotalDeaths(){
		return totaldeaths;
	}
	int getHuhn(){
		return huhn;	
	}
	int getSchwein(){
		return schwein;	
	}
	int getKuh(){
		return kuh;	
	}
	int getPilzkuh(){
		return pilzkuh;	
	}
	int getSchaf(){
		return schaf;	
	}
	int getTintenfisch(){
		return tintenfisch;	
	}
	int getPigman(){
		return pigman;	
	}
	int getWolf(){
		return wolf;
	}
	int getEnderman(){
		return enderman;
	}
	int getZombie(){
		return zombie;	
	}
	int getSkelett(){
		return skelett;	
	}
	int getCreeper(){
		return creeper;	
	}
	int getSpinne(){
		return spinne;	
	}
	int getSlime(){
		return slime;	
	}
	int getGhast(){
		return ghast;
	}
	int getSilberfisch(){
		return silberfisch;
	}
	int getLavaslime(){
		return lavaslime;
	}
	int getLohe(){
		return lohe;
	}
	int getEnderdrache(){
		return enderdrache;
	}
	int getVillager(){
		return villager;
	}
	int getHSpinne(){
		return hspinne;
	}
	int getOzelot(){
		return ozelot;
	}
	int getGolem(){
		return golem;
	}
	
	/**
	 * Overwrites this counter from args in getCounter's token order and returns this. If the
	 * length is not 28, it prints a message and returns null with nothing changed. A token that is
	 * not a decimal int makes parseInt throw NumberFormatException, and the fields assigned before
	 * that token stay changed. Example: "Alex 5 2 1 4" followed by 23 more numbers sets frags 5,
	 * pvpdeaths 2, npcdeaths 1 and totaldeaths 4.
	 */
	PersonalCounter initCounter(String args[]){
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
			// From here on, the token order differs from the field declarations: villager,
			// hspinne, ozelot and golem come last, at indexes 24 to 27.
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
			this.lavaslime = Integer.parseInt(args[21]);
			this.lohe = Integer.parseInt(args[22]);
			this.enderdrache = Integer.parseInt(args[23]);
			this.villager = Integer.parseInt(args[24]);
			this.hspinne = Integer.parseInt(args[25]);
			this.ozelot = Integer.parseInt(args[26]);
			this.golem = Integer.parseInt(args[27]);
			return this;


		}
		else{
			System.out.println("KillCounter-Initialisierung fehlgeschlagen!");
			return null;
		}
	}
	
	// Reihenfolge wie in initCounter
	String getCounter(){
		// Joins 28 tokens with single spaces, so a fresh counter named Alex gives "Alex" followed
		// by 27 zeros. A name that contains a space would produce more than 28 space-separated
		// tokens.
		return this.name
			+" "+Integer.toString(this.frags)
			+" "+Integer.toString(this.pvpdeaths)
			+" "+Integer.toString(this.npcdeaths)
			+" "+Integer.toString(this.totaldeaths)
			+" "+Integer.toString(this.huhn)
			+" "+Integer.toString(this.schwein)
			+" "+Integer.toString(this.kuh)
			+" "+Integer.toString(this.pilzkuh)
			+" "+Integer.toString(this.schaf)
			+" "+Integer.toString(this.tintenfisch)
			+" "+Integer.toString(this.pigman)
			+" "+Integer.toString(this.wolf)
			+" "+Integer.toString(this.enderman)
			+" "+Integer.toString(this.zombie)
			+" "+Integer.toString(this.skelett)
			+" "+Integer.toString(this.creeper)
			+" "+Integer.toString(this.spinne)
			+" "+Integer.toString(this.slime)
			+" "+Integer.toString(this.ghast)
			+" "+Integer.toString(this.silberfisch)
			+" "+Integer.toString(this.lavaslime)
			+" "+Integer.toString(this.lohe)
			+" "+Integer.toString(this.enderdrache)
			+" "+Integer.toString(this.villager)
			+" "+Integer.toString(this.hspinne)
			+" "+Integer.toString(this.ozelot)
			+" "+Integer.toString(this.golem);
	}
	
	/**
	 * The inc methods have no upper bound, and the listener calls each one once per counted event.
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
	void incGolem(){
		this.golem++;
	}
	
	/**
	 * name is left unchanged. Only the 27 counters go back to 0.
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
		this.golem = 0;
	}
}
