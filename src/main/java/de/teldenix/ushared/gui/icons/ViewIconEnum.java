/*
 * Maps each view constant to a PNG base name and derives its file name and a path in the views
 * folder, the same way the general icon constants do, but with a different folder and no reverse
 * lookup.
 */
package de.teldenix.ushared.gui.icons;

import javax.annotation.Nonnull;

public enum ViewIconEnum implements IconEnumInterface {

	ABRECHNUNG("abrechnung"),
	ADMINISTRATOR("administrator"),
	STATUS("status"),
	AUTOBACKUP("autobackup"),
	REGISTER("patienten"),
	REGISTER_PERSON("personen"),
	PATIENTENAKTE("patientenakte"),
	PERSONENAKTE("personenakte"),
	TERMINPLANER("terminplaner"),
	PSYCHOTHERAPIE("psychotherapie"),
	GRUPPE("gruppe"),
	LABORDATEN("labordaten"),
	OP_ANAESTHESIE("op_anaesthesie"),
	TAGESLISTE("tagesliste"),
	AUFGABEN("aufgaben"),
	AUSWERTUNGEN("auswertungen"),
	BESCHAEFTIGUNG("beschaeftigung"),
	CAVE("cave"),
	RECALL("recall"),
	LDAP("ldap"),
	NACHRICHTENZENTRALE("nachrichtenzentrale"),
	ONDASYS("ondasys"),
	KONNEKTOR("konnektor"),
	DASHBOARD("dashboard"),
	SUPERVISION("supervision"),
	EPIKURPLATTFORM("epikurplattform"),
	VSS("vss"),
	KIM("kim"),
	PATIENTEN_EIGENE_DATEN("patienten_eigene_daten"),
	THERAPIEDATEN("therapiedaten"),
	PATIENTENDATEN("patientendaten"),
	NOTIZEN("notizen"),
	SCHWANGERSCHAFT("schwangerschaft"),
	LEBENSGESCHICHTE("lebensgeschichte"),
	PATIENTENPOOL("patientenpool"),
	PERSONENDATEN("personendaten"),
	/**
	 * Shares "abrechnung" with ABRECHNUNG, so both resolve to the same file and path.
	 */
	INVOICE("abrechnung"), ;

	@Nonnull
	private final String filename;

	private ViewIconEnum(@Nonnull String filename) {
		this.filename = filename;
	}

	@Override
	@Nonnull
	public String getFilename() {
		return filename + ".png";
	}

	@Override
	@Nonnull
	public String getPath() {
		// For example, CAVE gives "gui/views/cave.png".
		return "gui/views/" + getFilename();
	}
}
