package de.teldenix.shared;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * Helferklasse um die fuer den Webzugriff noetigen URLS zusammen zu setzen.
 * 
 */
public class URLUtils {

    /**
     * Shared by every method here: each built address is logged at info level, and each failure is
     * logged at error level with its exception.
     */
    private static Logger LOG = LogManager.getLogger(URLUtils.class);

    /**
     * localhost als String
     */
    public static final String LOCALHOST = "localhost";

    /**
     * lokale Ip als String
     */
    public static final String LOCALIP = "127.0.0.1";

    /**
     * Standardport des Webservice-Servers
     */
    public static final int WEBSERVICE_SERVER_PORT = 8080;

    /* * PatientWebService * */
    public static final String PWS_NAME = "PatientWebService";
    public static final String PWS_URL = "http://patient.data.model.teldenix.de/";
    /**
     * The *_PATH constants are the last segment after "/teldenix4/" in server URLs. They are also
     * the base name of the .wsdl file looked up under /META-INF/wsdl/, so a renamed path needs a
     * matching renamed WSDL resource.
     */
    public static final String PWS_PATH = "teldenixPatientWebService";

    /* * DROWebService * */
    public static final String DROWS_NAME = "DROWebService";
    public static final String DROWS_URL = "http://da.data.model.teldenix.de/";
    /**
     * Most *_PATH values are "teldenix" followed by the matching *_NAME value. That keeps the WSDL
     * resource name and the server path segment in line with the service name.
     */
    public static final String DROWS_PATH = "teldenixDROWebService";

    /* * BiometryWebService * */
    public static final String BIOWS_NAME = "BiometryWebService";
    public static final String BIOWS_URL = "http://biometry.data.model.teldenix.de/";
    public static final String BIOWS_PATH = "teldenixBiometryWebService";

    /* * EDocumentationWebService * */
    public static final String EDOCWS_NAME = "EDocumentationWebService";
    public static final String EDOCWS_URL = "http://edocumentation.data.model.teldenix.de/";
    public static final String EDOCWS_PATH = "teldenixEDocumentationWebService";

    /* * DaleUvWebService * */
    public static final String DALEWS_NAME = "DaleUvWebService";
    public static final String DALEWS_URL = "http://daleUv.data.model.teldenix.de/";
    public static final String DALEWS_PATH = "teldenixDaleUvWebService";

    /* *InsuranceDataWebService* */
    public static final String IWS_NAME = "InsuranceDataWebService";
    public static final String IWS_URL = "http://insurance.patient.data.model.teldenix.de/";
    public static final String IWS_PATH = "teldenixInsuranceDataWebService";

    /* * ReportsWebService * */
    public static final String REPWS_NAME = "ReportsWebService";
    public static final String REPWS_URL = "http://reports.data.model.teldenix.de/";
    public static final String REPWS_PATH = "teldenixReportsWebService";

    /* * UserWebService * */
    public static final String UWS_NAME = "UserWebService";
    public static final String UWS_URL = "http://user.data.model.teldenix.de/";
    public static final String UWS_PATH = "teldenixUserWebService";

    /* * DMPWebService * */
    public static final String DMP_NAME = "DMPWebService";
    public static final String DMP_URL = "http://dmp.data.model.teldenix.de/";
    public static final String DMP_PATH = "teldenixDMPWebService";

    /* * LicenseWebService * */
    public static final String LWS_NAME = "LicenseWebService";
    /**
     * The host segment nests "license" under "user", as WAITROOM_URL nests under "patient"; the
     * grouping lives only in these strings.
     */
    public static final String LWS_URL = "http://license.user.data.model.teldenix.de/";
    public static final String LWS_PATH = "teldenixLicenseWebService";

    /* * GOSWebService * */
    public static final String GWS_NAME = "GOSWebService";
    public static final String GWS_URL = "http://gos.data.model.teldenix.de/";
    public static final String GWS_PATH = "teldenixGOSWebService";

    /* * ICD10WebService * */
    public static final String ICD10_NAME = "ICD10WebService";
    public static final String ICD10_URL = "http://icd.catalogues.model.teldenix.de/";
    /**
     * This is the only path here with the "epikur" prefix, so the bundled WSDL looked up for it is
     * /META-INF/wsdl/epikurICD10WebService.wsdl, not a "teldenix" name.
     */
    public static final String ICD10_PATH = "epikurICD10WebService";

    /* * HSIWebService * */
    public static final String HSI_NAME = "HSIWebService";
    public static final String HSI_URL = "http://hsi.model.teldenix.de/";
    public static final String HSI_PATH = "teldenixHSIWebService";

    /* * ContactWebService * */
    public static final String CONT_NAME = "ContactWebService";
    public static final String CONT_URL = "http://contact.data.model.teldenix.de/";
    public static final String CONT_PATH = "teldenixContactWebService";

    /* * AKR-WebService * */
    public static final String AKR_NAME = "AKRWebService";
    public static final String AKR_URL = "http://akr.catalogues.model.teldenix.de/";
    public static final String AKR_PATH = "teldenixAKRWebService";

    /* * PLZ-WebService * */
    public static final String PLZWS_NAME = "PLZWebService";
    public static final String PLZWS_URL = "http://plz.catalogues.model.teldenix.de/";
    public static final String PLZWS_PATH = "teldenixPLZWebService";

    /* * AV-WebService * */
    public static final String AVWS_NAME = "AVWebService";
    public static final String AVWS_URL = "http://av.catalogues.model.teldenix.de/";
    public static final String AVWS_PATH = "teldenixAVWebService";

    /* * KTWebService * */
    public static final String KTWS_NAME = "KTWebService";
    public static final String KTWS_URL = "http://kt.data.model.teldenix.de/";
    public static final String KTWS_PATH = "teldenixKTWebService";

    /* * KVSP-ServiceWebService * */
    public static final String KVSP_NAME = "KVSPWebService";
    public static final String KVSP_URL = "http://kvsp.catalogues.model.teldenix.de/";
    public static final String KVSP_PATH = "teldenixKVSPWebService";

    /* * NotificationWebService * */
    public static final String NWS_NAME = "NotificationWebService";
    public static final String NWS_URL = "http://notification.data.model.teldenix.de/";
    public static final String NWS_PATH = "teldenixNotificationWebService";

    /* * UtilsWebService * */
    public static final String UTILS_NAME = "UtilsWebService";
    public static final String UTILS_URL = "http://utils.data.model.teldenix.de/";
    public static final String UTILS_PATH = "teldenixUtilsWebService";

    /* * ExportWebService * */
    public static final String EXPORT_NAME = "ExportWebService";
    public static final String EXPORT_URL = "http://export.data.model.teldenix.de/";
    public static final String EXPORT_PATH = "teldenixExportWebService";

    /* * PatientExtraDataWebService * */
    public static final String PED_NAME = "PatientExtraDataWebService";
    public static final String PED_URL = "http://extradata.patient.data.model.teldenix.de/";
    public static final String PED_PATH = "teldenixPatientExtraDataWebService";

    /* * PatientContactDataWebService * */
    public static final String PCD_NAME = "PatientContactDataWebService";
    public static final String PCD_URL = "http://contactdata.patient.data.model.teldenix.de/";
    public static final String PCD_PATH = "teldenixPatientContactDataWebService";

    /* * TimelineTableEntryWebService * */
    public static final String TTE_NAME = "TimelineTableEntryWebService";
    public static final String TTE_URL = "http://timeline.data.model.teldenix.de/";
    public static final String TTE_PATH = "teldenixTimelineTableEntryWebService";

    /* * SessionProtocolWebService * */
    public static final String SP_NAME = "SessionProtocolWebService";
    public static final String SP_URL = "http://protocol.timeline.data.model.teldenix.de/";
    public static final String SP_PATH = "teldenixSessionProtocolWebService";

    /* * FindingWebService * */
    public static final String FIND_NAME = "FindingWebService";
    public static final String FIND_URL = "http://finding.timeline.data.model.teldenix.de/";
    public static final String FIND_PATH = "teldenixFindingWebService";

    /* * DiagnosisWebService * */
    public static final String DIA_NAME = "DiagnosisWebService";
    public static final String DIA_URL = "http://diagnosis.timeline.data.model.teldenix.de/";
    public static final String DIA_PATH = "teldenixDiagnosisWebService";

    /* * CalendarWebService * */
    public static final String CAL_NAME = "CalendarWebService";
    public static final String CAL_URL = "http://calendar.data.model.teldenix.de/";
    public static final String CAL_PATH = "teldenixCalendarWebService";

    /* * AccountingWebService * */
    public static final String ACCOUNTING_NAME = "AccountingWebService";
    public static final String ACCOUNTING_URL = "http://accounting.timeline.data.model.teldenix.de/";
    public static final String ACCOUNTING_PATH = "teldenixAccountingWebService";

    /* * PaymentWebService * */
    public static final String PAYMENT_NAME = "PaymentWebService";
    public static final String PAYMENT_URL = "http://payment.data.model.teldenix.de/";
    public static final String PAYMENT_PATH = "teldenixPaymentWebService";

    /* * ServiceWebService * */
    public static final String SERVICE_NAME = "ServiceWebService";
    public static final String SERVICE_URL = "http://service.timeline.data.model.teldenix.de/";
    public static final String SERVICE_PATH = "teldenixServiceWebService";

    /* * ReceiptWebService * */
    public static final String RECEIPT_NAME = "ReceiptWebService";
    public static final String RECEIPT_URL = "http://receipt.timeline.data.model.teldenix.de/";
    public static final String RECEIPT_PATH = "teldenixReceiptWebService";

    /* * QuickButtonWebService * */
    public static final String QUICK_NAME = "QuickButtonWebService";
    public static final String QUICK_URL = "http://quick.prefs.data.model.teldenix.de/";
    public static final String QUICK_PATH = "teldenixQuickButtonWebService";

    /* * CounterTimelineWebService * */
    public static final String CNTT_NAME = "CounterTimelineWebService";
    public static final String CNTT_URL = "http://counter.prefs.data.model.teldenix.de/";
    public static final String CNTT_PATH = "teldenixCounterTimelineWebService";

    /* * PreferencesWebService * */
    public static final String PREFS_NAME = "PreferencesWebService";
    public static final String PREFS_URL = "http://prefs.data.model.teldenix.de/";
    public static final String PREFS_PATH = "teldenixPreferencesWebService";

    /* * FavouriteDiagnosisWebService * */
    public static final String FDIAG_NAME = "FavouriteDiagnosisWebService";
    public static final String FDIAG_URL = "http://fdiag.prefs.data.model.teldenix.de/";
    public static final String FDIAG_PATH = "teldenixFavouriteDiagnosisWebService";

    /* * FileWebService * */
    public static final String FILE_NAME = "FileWebService";
    public static final String FILE_URL = "http://file.timeline.data.model.teldenix.de/";
    public static final String FILE_PATH = "teldenixFileWebService";

    /* * FormWebService * */
    public static final String FORM_NAME = "FormWebService";
    public static final String FORM_URL = "http://form.timeline.data.model.teldenix.de/";
    public static final String FORM_PATH = "teldenixFormWebService";

    /* * ApplicationWebService * */
    public static final String APP_NAME = "ApplicationWebService";
    public static final String APP_URL = "http://application.timeline.data.model.teldenix.de/";
    public static final String APP_PATH = "teldenixApplicationWebService";

    /* * TemplateWebService * */
    public static final String TEMPLATE_NAME = "TemplateWebService";
    public static final String TEMPLATE_URL = "http://template.data.model.teldenix.de/";
    public static final String TEMPLATE_PATH = "teldenixTemplateWebService";

    /* * ParameterWebService * */
    public static final String PARAMETER_NAME = "ParameterWebService";
    public static final String PARAMETER_URL = "http://parameter.data.model.teldenix.de/";
    public static final String PARAMETER_PATH = "teldenixParameterWebService";

    /* * LDTWebService * */
    public static final String LDT_NAME = "LDTWebService";
    public static final String LDT_URL = "http://ldt.data.model.teldenix.de/";
    public static final String LDT_PATH = "teldenixLDTWebService";

    /* * LabReportWebService * */
    public static final String LABREP_NAME = "LabReportWebService";
    public static final String LABREP_URL = "http://labreport.timeline.data.model.teldenix.de/";
    public static final String LABREP_PATH = "teldenixLabReportWebService";

    /* * LaboratoryWebService * */
    public static final String LAB_NAME = "LaboratoryWebService";
    public static final String LAB_URL = "http://laboratory.data.model.teldenix.de/";
    public static final String LAB_PATH = "teldenixLaboratoryWebService";

    /* * DaySplitWebService * */
    public static final String DAY_NAME = "DaySplitWebService";
    public static final String DAY_URL = "http://daysplit.timeline.data.model.teldenix.de/";
    public static final String DAY_PATH = "teldenixDaySplitWebService";

    /* * DoctorNumberWebService * */
    public static final String DOCTORNUMBER_NAME = "DoctorNumberWebService";
    public static final String DOCTORNUMBER_URL = "http://doctornumber.user.data.model.teldenix.de/";
    public static final String DOCTORNUMBER_PATH = "teldenixDoctorNumberWebService";

    /* * DatabaseWebService * */
    public static final String DATABASE_NAME = "DatabaseWebService";
    public static final String DATABASE_URL = "http://database.data.model.teldenix.de/";
    public static final String DATABASE_PATH = "teldenixDatabaseWebService";

    /* * GroupWebService * */
    public static final String GROUP_NAME = "GroupWebService";
    public static final String GROUP_URL = "http://group.data.model.teldenix.de/";
    public static final String GROUP_PATH = "teldenixGroupWebService";

    /* * WaitroomWebService * */
    public static final String WAITROOM_NAME = "WaitroomWebService";
    public static final String WAITROOM_URL = "http://waitroom.patient.data.model.teldenix.de/";
    public static final String WAITROOM_PATH = "teldenixWaitroomWebService";

    /* * QMWebService * */
    public static final String QM_NAME = "QMWebService";
    public static final String QM_URL = "http://qm.user.data.model.teldenix.de/";
    public static final String QM_PATH = "teldenixQMWebService";

    /* * OpWebService * */
    public static final String OP_NAME = "OpWebService";
    public static final String OP_URL = "http://op.timeline.data.model.teldenix.de/";
    public static final String OP_PATH = "teldenixOpWebService";

    /* * ReportTemplateWebService * */
    public static final String RT_NAME = "ReportTemplateWebService";
    public static final String RT_URL = "http://reporttemplate.data.model.teldenix.de/";
    public static final String RT_PATH = "teldenixReportTemplateWebService";

    /* * CaseIdentifierWebService * */
    public static final String CI_NAME = "CaseIdentifierWebService";
    public static final String CI_URL = "http://caseident.data.model.teldenix.de/";
    /**
     * This path does not follow the NAME pattern: it says "CaseIdent" while CI_NAME says
     * "CaseIdentifier". The WSDL resource and the server path must both use
     * "teldenixCaseIdentWebService".
     */
    public static final String CI_PATH = "teldenixCaseIdentWebService";

    /* * OPSWebService * */
    public static final String OPS_NAME = "OPSWebService";
    public static final String OPS_URL = "http://ops.data.model.teldenix.de/";
    public static final String OPS_PATH = "teldenixOPSWebService";

    /* * BoilerplateWebService * */
    public static final String BP_NAME = "BoilerPlateWebService";
    public static final String BP_URL = "http://boilerplate.data.model.teldenix.de/";
    /**
     * BP_NAME and BP_PATH spell "BoilerPlate" with a capital P, so the bundled resource is
     * teldenixBoilerPlateWebService.wsdl. The lowercase spelling in the comment above is not used
     * anywhere.
     */
    public static final String BP_PATH = "teldenixBoilerPlateWebService";

    /* * BackupWebService * */
    public static final String BI_NAME = "BackupWebService";
    public static final String BI_URL = "http://backup.data.model.teldenix.de/";
    public static final String BI_PATH = "teldenixBackupWebService";

    /* * MedicineWebService * */
    public static final String MEDICINE_NAME = "MedicineWebService";
    public static final String MEDICINE_URL = "http://medicine.data.model.teldenix.de/";
    public static final String MEDICINE_PATH = "teldenixMedicineWebService";

    /* * ToDoWebService * */
    public static final String TODO_NAME = "ToDoWebService";
    public static final String TODO_URL = "http://todo.data.model.teldenix.de/";
    public static final String TODO_PATH = "teldenixToDoWebService";

    /* * AbdamedWebService * */
    public static final String ABDA_NAME = "AbdamedWebService";
    public static final String ABDA_URL = "http://abdamed.data.model.teldenix.de/";
    public static final String ABDA_PATH = "teldenixAbdamedWebService";

    /* * GdtDeviceWebService * */
    public static final String GDTDEVICE_NAME = "GdtDeviceWebService";
    public static final String GDTDEVICE_URL = "http://gdt.timeline.data.model.teldenix.de/";
    public static final String GDTDEVICE_PATH = "teldenixGdtDeviceWebService";

    /* * TherapeuticMeasureWebService * */
    public static final String SDH_NAME = "TherapeuticMeasureWebService";
    public static final String SDH_URL = "http://sdh.catalogues.model.teldenix.de/";
    public static final String SDH_PATH = "teldenixTherapeuticMeasureWebService";

    /* * CommunicationWebService * */
    public static final String COMM_NAME = "CommunicationWebService";
    public static final String COMM_URL = "http://communication.timeline.data.model.teldenix.de/";
    public static final String COMM_PATH = "teldenixCommunicationWebService";

    /* * OcularWebService * */
    public static final String OCULAR_NAME = "OcularWebService";
    public static final String OCULAR_URL = "http://ocular.timeline.data.model.teldenix.de/";
    public static final String OCULAR_PATH = "teldenixOcularWebService";

    /* * RecallWebService * */
    public static final String RECALL_NAME = "RecallWebService";
    public static final String RECALL_URL = "http://recall.data.model.teldenix.de/";
    public static final String RECALL_PATH = "teldenixRecallWebService";

    /* * ReportingWebService * */
    public static final String RINGWS_NAME = "ReportingWebService";
    public static final String RINGWS_URL = "http://reporting.data.model.teldenix.de/";
    /**
     * RINGWS ("Reporting") and REPWS ("Reports") are separate services with different paths, even
     * though their names are close.
     */
    public static final String RINGWS_PATH = "teldenixReportingWebService";

    /* * TestWebService * */
    public static final String TESTWS_NAME = "TestWebService";
    public static final String TESTWS_URL = "http://test.data.model.teldenix.de/";
    public static final String TESTWS_PATH = "teldenixTestWebService";

    private static String protokol = "http://";

    /**
     * Liefer die URL der WSDL des Web-Services; zuerst aus dem Klassenpfad, sonst vom Server.
     * 
     * @param baseUrl
     * @param serverIP
     * @param serverPort
     * @param path
     * @return die URL der WSDL oder null
     */
    public static final URL getWSDLUrl(URL baseUrl, String serverIP, int serverPort, String path) {
        // The classpath lookup comes first, so a bundled WSDL is used without contacting the
        // server. This branch can end in a return, a fall-through or a logged
        // ClassNotFoundException.
        try {
            // Element 1 of the current thread's stack trace is normally this method's own frame,
            // so the class loaded is normally URLUtils. Its class loader then resolves the WSDL
            // resource.
            final Class<?> clazz = Class.forName(Thread.currentThread().getStackTrace()[1].getClassName());
            // The leading slash makes the path absolute on the classpath. With path
            // "teldenixUserWebService" the resource read is
            // /META-INF/wsdl/teldenixUserWebService.wsdl.
            final URL url = clazz.getResource("/META-INF/wsdl/" + path + ".wsdl");
            // This logs the resource URL even when it is null, so a line "url = null" means the
            // bundled WSDL was not found and the server address follows.
            LOG.info("url = " + url);
            // Without a bundled WSDL the server's ?wsdl URL below is used.
            if (url != null) {
                // The bundled resource wins even if a server is reachable. In that case serverIP,
                // serverPort and baseUrl have no effect on the result.
                return url;
            }
        } catch (ClassNotFoundException e1) {
            // Failing to load the class is not fatal. It is logged, and control falls through to
            // building the server's ?wsdl address.
            LOG.error(e1.getMessage(), e1);
        }
        try {
            final URL url = new URL(baseUrl,
                    protokol + serverIP + ":" + serverPort + "/" + "teldenix4" + "/" + path
                            + "?wsdl");
            // The server address is logged the same way as the bundled one, so the log shows which
            // source was chosen.
            LOG.info("url = " + url);
            return url;
        } catch (MalformedURLException e) {
            // Callers get null instead of an exception when the spec cannot be parsed, so they
            // must check the result before using it.
            LOG.error("failed to init '" + baseUrl + "' at " + serverIP + ":" + serverPort, e);
            return null;
        }
    }

    public static final URL getServiceUrl(URL baseUrl, String serverIP, int serverPort, String path) {
        try {
            final URL url = new URL(baseUrl,
                    protokol + serverIP + ":" + serverPort + "/" + "teldenix4" + "/" + path);
            LOG.info("url = " + url);
            return url;
        } catch (MalformedURLException e) {
            LOG.error("failed to init '" + baseUrl + "' at " + serverIP + ":" + serverPort, e);
            return null;
        }
    }

    /**
     * Sets the scheme for every later call to both builders. Addresses built before the call keep
     * the scheme they were built with; they are not rebuilt.
     */
    public static void setSSL(boolean ssl) {
        protokol = ssl ? "https://" : "http://";
    }

    /**
     * Walks every network interface the JVM reports and keeps those that are up and not
     * point-to-point. From each kept interface it takes every address that is neither loopback nor
     * IPv6. The result can be empty, and the list is new on each call.
     */
    @Deprecated
    public static List<InetAddress> determineMyIPs() {
        // The list is created before the try block, so both return statements hand back this same
        // list, even when the search stops partway.
        final List<InetAddress> foundAddresses = new ArrayList<InetAddress>();
        NetworkInterface iface = null;
        try {
            final Enumeration<NetworkInterface> ifaces = NetworkInterface.getNetworkInterfaces();
            while (ifaces.hasMoreElements()) {
                iface = ifaces.nextElement();
                // isUp and isPointToPoint can throw SocketException. That ends the whole search,
                // not just this interface, and the addresses found so far are kept.
                if (iface.isUp() && !iface.isPointToPoint()) {
                    final Enumeration<InetAddress> ips = iface.getInetAddresses();
                    while (ips.hasMoreElements()) {
                        final InetAddress ia = ips.nextElement();
                        if (ia.getHostAddress().indexOf(":") < 0 && !ia.isLoopbackAddress()) {
                            foundAddresses.add(ia);
                        }
                    }
                }
            }
            // The count and each address are logged only when the search completes. After a
            // SocketException nothing is logged at all.
            LOG.info("automatic ip search resolved " + foundAddresses.size() + " IPs.");
            for (InetAddress a : foundAddresses) {
                LOG.info("ip: " + a.getHostAddress());
            }
            return foundAddresses;
        } catch (SocketException e) {
            // NOP
        }
        // This is reached only after a SocketException, which is swallowed. It returns whatever
        // addresses were collected before the failure, possibly none, with no log entry.
        return foundAddresses;
    }
}
