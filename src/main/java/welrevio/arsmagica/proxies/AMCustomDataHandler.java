/*
 * Stores mod world state in welrevio.arsmagica.dat and restores it. writeNBTToFile collects the
 * archmage tower flags and coordinates from AMCore.structureGen, lets towerGridManager add its own
 * entries, flattens AMCore.proxy.spellRandomKeys into numbered keys and writes the result.
 * readNBTFromFile reads the same key names back. Both find the directory through a reflective
 * field read and stop quietly when it is null. A short of bit flags records pending reads, pending
 * writes and the save mode, which callers set, poll and clear.
 */
package welrevio.arsmagica.proxies;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.relauncher.ReflectionHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import welrevio.arsmagica.AMCore;

import net.minecraft.server.MinecraftServer;

import unnamed.ahv;
import unnamed.bq;
import unnamed.ca;
import unnamed.in;

/**
 * Saves and loads the mod's per-world data in welrevio.arsmagica.dat inside the first world's save
 * directory. It also keeps the deferred read, deferred write and save-mode flags.
 */
public class AMCustomDataHandler
{

	/**
	 * Bit 0x1 marks a pending read, 0x2 a pending write and 0x4 full saves. The starting value 0
	 * means nothing is pending and saves are critical-only. For example, SetPendingRead then
	 * SetPendingWrite gives 3, and ClearPendingRead then leaves 2.
	 */
	private short DirtyFlag=0;

	void writeNBTToFile(){
		try
		{
			in worldServer = MinecraftServer.D().c[0];
			// Reads the private field at index 1 of ahv by reflection and casts it to File. A null
			// result returns at once, which also skips the call placed after the catch block.
			File worldDir = (File)ReflectionHelper.getPrivateValue(ahv.class, (ahv) worldServer.J(), 1);
	
			if (worldDir == null) return;
			String dir = worldDir.getCanonicalPath();
	
			File file = new File(dir, "welrevio.arsmagica.dat");
			if (!file.exists()) file.createNewFile();
	
			bq nbttagcompound = new bq();
			
			nbttagcompound.a("HasGeneratedArchmageTower", AMCore.structureGen.getHasGeneratedArchmageTower());	
			nbttagcompound.a("HasSpawnedArchmageTower", AMCore.structureGen.getHasSpawnedArchmageTower());
			nbttagcompound.a("ArchmageTowerX", AMCore.structureGen.getArchmageTowerX());
			nbttagcompound.a("ArchmageTowerY", AMCore.structureGen.getArchmageTowerY());
			nbttagcompound.a("ArchmageTowerZ", AMCore.structureGen.getArchmageTowerZ());
			AMCore.structureGen.towerGridManager.WriteToNBT(nbttagcompound);
			
			bq spellKeysCompound = new bq();
			spellKeysCompound.a("num_keys", AMCore.proxy.spellRandomKeys.size());
			// Entries are stored as num_keys plus player_<i>_name and player_<i>_seed, with i
			// counting from 0 in keySet order. Two players give indexes 0 and 1, and num_keys is
			// 2.
			int count=0;
			for (String name : AMCore.proxy.spellRandomKeys.keySet()){
				spellKeysCompound.a("player_" + count + "_name", name);
				spellKeysCompound.a("player_" + count + "_seed", AMCore.proxy.spellRandomKeys.get(name));
				count++;
			}
			nbttagcompound.a("spell_random_keys", spellKeysCompound);
			
	    	// The stream is closed even when the write throws, and the exception then reaches the
	    	// catch below.
	    	try (FileOutputStream fileoutputstream = new FileOutputStream(file)) {
	    		ca.a(nbttagcompound, fileoutputstream);
	    	}
		}
		catch (Exception exception)
		{
			FMLLog.severe("Exception encountered while attempting to save AM custom data!");
			FMLLog.severe(exception.getMessage());
			for (StackTraceElement ste : exception.getStackTrace()){
				FMLLog.severe(ste.toString());
			}
			exception.printStackTrace();
		}
		// This call sits outside the try, so it runs after a failed save as well as after a
		// successful one.
		MinecraftServer.D().b.b();
	}
	void readNBTFromFile(){
		in serverWorld = null;
		try{
			serverWorld = MinecraftServer.D().c[0];
			// Any Throwable here, Errors included, ends the load before the file is touched.
			serverWorld.D();
		}
		catch (Throwable e){
			e.printStackTrace();
			FMLLog.severe(e.getMessage());
			return;
		}
		try{
			in worldServer = MinecraftServer.D().c[0];
			File worldDir = (File)ReflectionHelper.getPrivateValue(ahv.class, (ahv) worldServer.J(), 1);
			if (worldDir == null) return;
			String dir = worldDir.getCanonicalPath();			
			File file = new File(dir, "welrevio.arsmagica.dat");
			// With no file yet, every current value stays as it is.
			if (!file.exists()){
				return;
			}

			bq nbttagcompound;
			try (FileInputStream fileinputstream = new FileInputStream(file)) {
				nbttagcompound = ca.a(fileinputstream);
			}

			// Each value is applied only when its key is present, so a file without a key keeps
			// the value already in memory.
			if (nbttagcompound.b("HasGeneratedArchmageTower")) AMCore.structureGen.setHasGeneratedArchmageTower(nbttagcompound.n("HasGeneratedArchmageTower"));
			if (nbttagcompound.b("HasSpawnedArchmageTower")) AMCore.structureGen.setHasSpawnedArchmageTower(nbttagcompound.n("HasSpawnedArchmageTower"));
			if (nbttagcompound.b("ArchmageTowerX")) AMCore.structureGen.setArchmageTowerX(nbttagcompound.e("ArchmageTowerX"));
			if (nbttagcompound.b("ArchmageTowerY")) AMCore.structureGen.setArchmageTowerY(nbttagcompound.e("ArchmageTowerY"));
			if (nbttagcompound.b("ArchmageTowerZ")) AMCore.structureGen.setArchmageTowerZ(nbttagcompound.e("ArchmageTowerZ"));
			AMCore.structureGen.towerGridManager.ReadFromNBT(nbttagcompound);
		
			
			if (nbttagcompound.b("spell_random_keys")){
				bq spellSeedCompound = (bq)nbttagcompound.a("spell_random_keys");
				int num_keys = spellSeedCompound.e("num_keys");
				
				for (int i = 0; i < num_keys; i++){
					String name = spellSeedCompound.i("player_" + i + "_name");
					int seed = spellSeedCompound.e("player_" + i + "_seed");
					// put merges into the existing map: names missing from the file keep their
					// seeds, and a name found in the file takes the file's seed.
					AMCore.proxy.spellRandomKeys.put(name, seed);
				}
			}
		}
		catch (Exception exception)
		{
			//failed to load!
			FMLLog.severe("Exception encountered while attempting to load AM custom data!");
			FMLLog.severe(exception.getMessage());
			for (StackTraceElement ste : exception.getStackTrace()){
				FMLLog.severe(ste.toString());
			}
			exception.printStackTrace();
		}
	}
	
	
	/**
	 * Marks a deferred (pending) read
	 */
	public void SetPendingRead(){
		DirtyFlag |= 0x1;
	}
	
	boolean HasPendingRead(){
		return (DirtyFlag & 0x1) ==0x1;
	}
	
	void ClearPendingRead(){
		DirtyFlag &= ~0x1;
	}
	
	/**
	 * Marks a deferred (pending) write
	 */
	public void SetPendingWrite(){
		DirtyFlag |= 0x2;
	}

	boolean HasPendingWrite(){
		return (DirtyFlag & 0x2) ==0x2;
	}
	
	void ClearPendingWrite(){
		DirtyFlag &= ~0x2;
	}

	
	/**
	 * Makes future saves full saves
	 */
	public void setFullSave(){
		DirtyFlag |= 0x4;
	}
	/**
	 * Makes future saves critical-only saves
	 */
	public void setCriticalOnlySave(){
		DirtyFlag &= ~0x4;
	}
	

	public boolean doFullSave(){
		return (DirtyFlag & 0x4) ==0x4;
	}
}
