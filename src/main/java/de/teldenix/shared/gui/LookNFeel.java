/*
 * Fixed catalogue of look-and-feel choices, each pairing a display name with a look-and-feel class
 * name and an operating system. Instances exist only as the static constants below. Per-OS
 * Hashtables keyed by display name serve lookups by name, and getLookNFeels returns the same
 * entries as a new list in a fixed order. Callers pick the OS family, then a name, and read the
 * class name from getClazz.
 */
package de.teldenix.shared.gui;

import de.teldenix.ushared.data.OperatingSystem;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.swing.UIManager;

public class LookNFeel {

	private String name;
	private String clazz;
	private OperatingSystem os;
	
	private static final LookNFeel nimbusWin = new LookNFeel(
			"Nimbus", "javax.swing.plaf.nimbus.NimbusLookAndFeel", OperatingSystem.WIN_XP);
	private static final LookNFeel nimbusMac = new LookNFeel(
			"Nimbus", "javax.swing.plaf.nimbus.NimbusLookAndFeel", OperatingSystem.MAC_OS);
	private static final LookNFeel nimbusLinux = new LookNFeel(
			"Nimbus", "javax.swing.plaf.nimbus.NimbusLookAndFeel", OperatingSystem.LINUX);
	/**
	 * The system class name is read from UIManager once, at class initialization, so all three
	 * System entries hold the same value for the running platform.
	 */
	public static final LookNFeel systemWin = new LookNFeel(
			"System", UIManager.getSystemLookAndFeelClassName(), OperatingSystem.WIN_XP);
	public static final LookNFeel systemMac = new LookNFeel(
			"System", UIManager.getSystemLookAndFeelClassName(), OperatingSystem.MAC_OS);
	private static final LookNFeel systemLinux = new LookNFeel(
			"System", UIManager.getSystemLookAndFeelClassName(), OperatingSystem.LINUX);
	private static final LookNFeel windowsWin = new LookNFeel(
			"Windows", "com.jgoodies.looks.windows.WindowsLookAndFeel", OperatingSystem.WIN_XP);
	public static final LookNFeel jtattooWin = new LookNFeel(
			"JTattoo", "com.jtattoo.plaf.smart.SmartLookAndFeel", OperatingSystem.WIN_XP);
	private static final LookNFeel jtattooMac = new LookNFeel(
			"JTattoo", "com.jtattoo.plaf.smart.SmartLookAndFeel", OperatingSystem.MAC_OS);
	public static final LookNFeel jtattooLinux = new LookNFeel(
			"JTattoo", "com.jtattoo.plaf.smart.SmartLookAndFeel", OperatingSystem.LINUX);
	
	
	/**
	 * Only the Windows table has a Windows entry. Keys are the names at initialization, so later
	 * setName calls do not rekey these tables.
	 */
	private static Hashtable<String, LookNFeel> winLookNFeels = new Hashtable<String, LookNFeel>();
	private static Hashtable<String, LookNFeel> macLookNFeels;
	private static Hashtable<String, LookNFeel> nixLookNFeels;
	
	static {
		winLookNFeels.put(nimbusWin.getName(), nimbusWin);
		winLookNFeels.put(systemWin.getName(), systemWin);
		winLookNFeels.put(windowsWin.getName(), windowsWin);
		winLookNFeels.put(jtattooWin.getName(), jtattooWin);
	
		macLookNFeels = new Hashtable<String, LookNFeel>();
		macLookNFeels.put(nimbusMac.getName(), nimbusMac);
		macLookNFeels.put(jtattooMac.getName(), jtattooMac);
		macLookNFeels.put(systemMac.getName(), systemMac);
		
		nixLookNFeels = new Hashtable<String, LookNFeel>();
		nixLookNFeels.put(nimbusLinux.getName(), nimbusLinux);
		nixLookNFeels.put(jtattooLinux.getName(), jtattooLinux);
		nixLookNFeels.put(systemLinux.getName(), systemLinux);
	}
	

	/**
	 * Private, so no entries can exist beyond the constants above.
	 */
	private LookNFeel(String name, String clazz, OperatingSystem os) {
		super();
		this.name = name;
		this.clazz = clazz;
		this.os = os;
	}
	
	
	/**
	 * Checks Windows, then Mac, then Linux; returns null for an unknown name or for any other OS.
	 */
	public static LookNFeel getLookNFeel(String name, OperatingSystem os) {
		if (os.isWindows()) {
			return winLookNFeels.get(name);
		} else if (os.isMac()) {
			return macLookNFeels.get(name);
		} else if (os.isLinux()) {
			return nixLookNFeels.get(name);
		} else {
			return null;
		}
	}
	
	/**
	 * Returns a new, modifiable list on each call; the list is empty for an OS outside the three
	 * families.
	 */
	public static List<LookNFeel> getLookNFeels(OperatingSystem os) {
		List<LookNFeel> result = new ArrayList<LookNFeel>();
		if (os.isWindows()) {
			result.add(nimbusWin);
			result.add(systemWin);
			result.add(windowsWin);
			result.add(jtattooWin);
		} else if (os.isMac()) {
			result.add(nimbusMac);
			result.add(jtattooMac);
			result.add(systemMac);
		} else if (os.isLinux()) {
			result.add(nimbusLinux);
			result.add(jtattooLinux);
			result.add(systemLinux);
		}
		return result;
	}
	
	public String getName() {
		return name;
	}
	/**
	 * Changes the shared constant seen by every caller, not a copy.
	 */
	public void setName(String name) {
		this.name = name;
	}
	public String getClazz() {
		return clazz;
	}
	public void setClazz(String clazz) {
		this.clazz = clazz;
	}
	public OperatingSystem getOs() {
		return os;
	}
	public void setOs(OperatingSystem os) {
		this.os = os;
	}
	
	/**
	 * String conversion yields the display name alone.
	 */
	public String toString() {
		return name;
	}
	
	
	
	
}
