/*
 * Maps each kind of health-care institution to a dotted object identifier string, a German
 * description and a reference key, and lets callers find a kind from that identifier. The
 * constants are fixed when the enum loads. getByProfessionOID scans them in declaration order, and
 * typesForERezept groups four of them into a reusable set.
 */
package de.teldenix.shared.ti.certificates;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * Verwendet für certificates
 */
public enum InstitutionOID {

	/**
	 * Each constant passes its values in the order reference key, German display description,
	 * dotted identifier. Only the identifier is compared by any method shown here.
	 */
	PRAXIS_ARZT("oid_praxis_arzt", "Betriebsstätte Arzt", "1.2.276.0.76.4.50"),
	ZAHNARZTPRAXIS("oid_zahnarztpraxis", "Zahnarztpraxis", "1.2.276.0.76.4.51"),
	PRAXIS_PSYCHOTHERAPEUT("oid_praxis_psychotherapeut", "Betriebsstätte Psychotherapeut", "1.2.276.0.76.4.52"),
	KRANKENHAUS("oid_krankenhaus", "Krankenhaus", "1.2.276.0.76.4.53"),
	OEFFENTLICHE_APOTHEKE("oid_oeffentliche_apotheke", "Öffentliche Apotheke", "1.2.276.0.76.4.54"),
	KRANEKNHAUSAPOTHEKE("oid_krankenhausapotheke", "Krankenhausapotheke", "1.2.276.0.76.4.55"),
	BUNDESWEHRAPOTHEKE("oid_bundeswehrapotheke", "Bundeswehrapotheke", "1.2.276.0.76.4.56"),
	MOBILE_EINRICHTUNG_RETTUNGSDIENST("oid_mobile_einrichtung_ rettungsdienst",
			"Betriebsstätte Mobile Einrichtung Rettungsdienst", "1.2.276.0.76.4.57"),
	BS_GEMATIK("oid_bs_gematik", "Betriebsstätte gematik", "1.2.276.0.76.4.58"),
	KOSTENTRAEGER("oid_kostentraeger", "Betriebsstätte Kostenträger", "1.2.276.0.76.4.59"),
	LEO_ZAHNAERZTE("oid_leo_zahnaerzte", "Betriebsstätte Leistungserbringerorganisation Vertragszahnärzte",
			"1.2.276.0.76.4.187"),
	ADV_KTR("oid_adv_ktr", "AdV-Umgebung bei Kostenträger", "1.2.276.0.76.4.190"),
	LEO_KASSENAERZTLICHE_VEREINIGUNG("oid_leo_kassenaerztliche_vereinigung",
			"Betriebsstätte Leistungserbringerorganisation Kassenärztliche Vereinigung", "1.2.276.0.76.4.210"),
	BS_GKV_SPITZENVERBAND("oid_bs_gkv_spitzenverband", "Betriebsstätte GKV-Spitzenverband", "1.2.276.0.76.4.223"),
	LEO_KRANKENHAUSVERBAND("oid_leo_krankenhausverband", "Betriebsstätte Mitgliedsverband der Krankenhäuser",
			"1.2.276.0.76.4.226"),
	LEO_DKTIG("oid_leo_dktig",
			"Betriebsstätte der Deutsche Krankenhaus TrustCenter und Informationsverarbeitung GmbH",
			"1.2.276.0.76.4.227"),
	LEO_DKG("oid_leo_dkg", "Betriebsstätte der Deutschen Krankenhausgesellschaft", "1.2.276.0.76.4.228"),
	LEO_APOTHEKTERVERBSN("oid_leo_apothekerverband", "Betriebsstätte Apothekerverband", "1.2.276.0.76.4.224"),
	LEO_DAV("oid_leo_dav", "Betriebsstätte Deutscher Apothekerverband", "1.2.276.0.76.4.225"),
	LEO_BAEK("oid_leo_baek", "Betriebsstätte der Bundesärztekammer", "1.2.276.0.76.4.229"),
	LEO_AERZTEKAMMER("oid_leo_aerztekammer", "Betriebsstätte einer Ärztekammer", "1.2.276.0.76.4.230"),
	LEO_ZAHNAERZTEKAMMER("oid_leo_zahnaerztekammer", "Betriebsstätte einer Zahnärztekammer", "1.2.276.0.76.4.231"),
	LEO_KBV("oid_leo-kbv", "Betriebsstätte der Kassenärztlichen Bundesvereinigung", "1.2.276.0.76.4.242"),
	LEO_BZAEK("oid_leo-bzaek", "Betriebsstätte der Bundeszahnärztekammer", "1.2.276.0.76.4.243"),
	LEO_KZBV("oid_leo-kzbv", "Betriebsstätte der Kassenzahnärztlichen Bundesvereinigung", "1.2.276.0.76.4.244"),
	INSTITUTION_PFLEGE("oid_institution-pflege", "Betriebsstätte Gesundheits-, Kranken- und Altenpflege",
			"1.2.276.0.76.4.245"),
	INSTITUTION_GEBUTSHILFE("oid_institution-geburtshilfe", "Betriebsstätte Geburtshilfe", "1.2.276.0.76.4.246"),
	BETRIEBSSTAETTE_PHYSIOTHEARPIE("oid_praxis-physiotherapeut", "Betriebsstätte Physiotherapie",
			"1.2.276.0.76.4.247"),
	INSTITUTION_AUGENOPTIKER("oid_institution-augenoptiker", "Betriebsstätte Augenoptiker", "1.2.276.0.76.4.248"),
	INSTITUTION_HOERAUKUSTIKER("oid_institution-hoerakustiker", "Betriebsstätte Hörakustiker", "1.2.276.0.76.4.249"),
	INSTITUTION_ORTHOPAEDIESCHUHMACHER("oid_institution-orthopaedieschuhmacher",
			"Betriebsstätte Orthopädieschuhmacher", "1.2.276.0.76.4.250"),
	INSTITUTION_ORTHOPAEDIETECHNIKER("oid_institution-orthopaedietechniker",
			"Betriebsstätte Orthopädietechniker", "1.2.276.0.76.4.251"),
	INSTITUTION_ZAHNTECHNIKER("oid_institution-zahntechniker", "Betriebsstätte Zahntechniker",
			"1.2.276.0.76.4.252"),
	INSTITUTION_RETTUNGSLEITSTELLE("oid_institution-rettungsleitstellen", "Rettungsleitstelle", "1.2.276.0.76.4.253"),
	SANITAETSDIENST_BUNDESWEHR("oid_sanitaetsdienst-bundeswehr", "Betriebsstätte Sanitätsdienst Bundeswehr",
			"1.2.276.0.76.4.254"),
	INSTITUTION_OEGB("oid_institution-oegd", "Betriebsstätte Öffentlicher Gesundheitsdienst", "1.2.276.0.76.4.255"),
	INSTITUTION_ARBEITSMEDIZIN("oid_institution-arbeitsmedizin", "Betriebsstätte Arbeitsmedizin",
			"1.2.276.0.76.4.256"),
	INSTITUTION_VORSOGE_REHA("oid_institution-vorsorge-reha", "Betriebsstätte Vorsorge- und Rehabilitation",
			"1.2.276.0.76.4.257"),
	/**
	 * Declaration order does not follow the numeric order of the identifiers: this one ends in
	 * .273 but comes before .262. values() and the lookup stream follow declaration order.
	 */
	EPA_KTR("oid_epa_ktr", "ePA KTR-Zugriffsautorisierung", "1.2.276.0.76.4.273"),
	PFLEGEBERATUNG("oid_pflegeberatung", "Betriebsstätte Pflegeberatung nach § 7a SGB XI", "1.2.276.0.76.4.262"),
	LEO_PSYCHOTHERPEUTENKAMMER("oid_leo_psychotherapeuten", "Betriebsstätte Psychotherapeutenkammer",
			"1.2.276.0.76.4.263"),
	LEO_BPTK("oid_leo_bptk", "Betriebsstätte Bundespsychotherapeutenkammer", "1.2.276.0.76.4.264"),
	LEO_LAK("oid_leo_lak", "Betriebsstätte Landesapothekerkammer", "1.2.276.0.76.4.265"),
	LEO_BAK("oid_leo_bak", "Betriebsstätte Bundesapothekerkammer", "1.2.276.0.76.4.266"),
	LEO_EGBR("oid_leo_egbr", "Betriebsstätte elektronisches Gesundheitsberuferegister", "1.2.276.0.76.4.267"),
	LEO_HANDWERKSKAMMER("oid_leo_handwerkskammer", "Betriebsstätte Handwerkskammer", "1.2.276.0.76.4.268"),
	GESUNDHEITSDATENREGISTER("oid_gesundheitsdatenregister", "Betriebsstätte Register für Gesundheitsdaten", "1.2.276.0.76.4.269"),
	ABRECHUNGSDIENSTLEISTER("oid_abrechnungsdienstleister", "Betriebsstätte Abrechnungsdienstleister", "1.2.276.0.76.4.270"),
	PKV_VERBAND("oid_pkv_verband", "Betriebsstätte PKV-Verband", "1.2.276.0.76.4.271");

	/**
	 * Reference key given as the first constructor argument. Within this enum it is only read by
	 * its getter.
	 */
	private final String oidRef;
	private final String description;
	/**
	 * Dotted identifier used as the lookup key by getByProfessionOID. Every constant here carries
	 * a distinct value, so a lookup matches at most one constant.
	 */
	private final String professionOID;

	InstitutionOID(@Nonnull final String oidRef, @Nonnull final String description,
			@Nonnull final String professionOID) {
		this.oidRef = oidRef;
		this.description = description;
		this.professionOID = professionOID;
	}

	public String getOidRef() {
		return oidRef;
	}

	public String getDescription() {
		return description;
	}

	public String getProfessionOID() {
		return professionOID;
	}

	/**
	 * Compares the argument against every constant's identifier with String.equals. A null
	 * argument therefore matches nothing and yields an empty Optional rather than an exception.
	 * Because identifiers are unique, findAny returns the single match when there is one, for
	 * example the KRANKENHAUS constant for "1.2.276.0.76.4.53".
	 */
	public static Optional<InstitutionOID> getByProfessionOID(@Nonnull final String professionOID) {
		return Arrays.stream(values())
				.filter(institutionOID -> institutionOID.getProfessionOID().equals(professionOID)).findAny();
	}

	/**
	 * Holds exactly four constants: doctor's practice, dental practice, psychotherapist's practice
	 * and hospital. Any kind not listed here is left out of this grouping.
	 */
	public static final EnumSet<InstitutionOID> typesForERezept = EnumSet.of(PRAXIS_ARZT, ZAHNARZTPRAXIS,
			PRAXIS_PSYCHOTHERAPEUT, KRANKENHAUS);
}
