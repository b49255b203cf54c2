/*
 * Publishes EconnectV092PortalStandIn as a JAX-WS endpoint on a loopback HttpServer with a free
 * port, then builds the EconnectV092 client from that endpoint's WSDL. A process is prepared, fed
 * input files in several forms, given customer attributes and committed. The job, its documents,
 * statistics, status codes and rendered files are then read back. Service errors arrive as
 * Exception_Exception carrying a fault info message. All tests share the one port, so each test
 * prepares a process of its own and uses that id.
 */
package de.teldenix.shared.ebrief;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.imageio.ImageIO;
import javax.xml.namespace.QName;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Holder;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The e-letter portal client against its in-memory stand-in published on 127.0.0.1. */
class WebEconnectTest {
	/**
	 * The server, the endpoint and the port are set once in publish and released in stop; the
	 * tests only use port.
	 */
	private static HttpServer server;
	private static Endpoint endpoint;
	private static EconnectV092Interface port;

	@BeforeAll
	static void publish() throws java.lang.Exception {
		// Port 0 lets the operating system choose a free port, which is read back below for the
		// WSDL URL.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		endpoint = Endpoint.create(new EconnectV092PortalStandIn());
		// Publishing on a context of this HttpServer puts the service under that path; the server
		// is started only afterwards.
		endpoint.publish(server.createContext("/ws/EconnectV092"));
		server.start();
		// The client fetches the WSDL from this URL, so the server must already be running at this
		// point.
		URL wsdl = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/ws/EconnectV092?wsdl");
		// The QName must match the service name and namespace in the published WSDL, or the client
		// cannot locate the port.
		port = new EconnectV092(wsdl, new QName("http://api.ebrief.de/v092/endpoints/", "EconnectV092")).getEconnectV092Port();
	}

	@AfterAll
	static void stop() {
		endpoint.stop();
		server.stop(0);
	}

	private static byte[] b(String s) {
		return s.getBytes(StandardCharsets.UTF_8);
	}

	/**
	 * Opens a new process and returns its id. The list entry kind=invoice becomes a job customer
	 * attribute, as the first test reads back.
	 */
	private static long prepare() throws Exception_Exception {
		return port.prepareProcess("C1", "F1", List.of("kind=invoice"), "Praxis", "Main", "4711", "doc", "teldenix");
	}

	/**
	 * Adds one whole file as its own document, with no attributes.
	 */
	private static void single(long id, String name, String text) throws Exception_Exception {
		port.addPBPInputSingleFileToPreparedProcess("C1", "F1", List.of(), b(text), name, id, "Praxis", "Main", "4711", "doc", "teldenix");
	}

	/**
	 * The process id goes in and comes back through a Holder, the JAX-WS form of an in-out
	 * parameter. With rollback true the process is rolled back instead of committed.
	 */
	private static long commit(long id, boolean rollback) throws Exception_Exception {
		Holder<Long> h = new Holder<>(id);
		port.commitProcess("C1", "F1", h, "Praxis", "Main", "4711", "doc", "teldenix", rollback);
		return h.value;
	}

	@Test
	void submitsLettersInAllInputFormsAndCommits() throws java.lang.Exception {
		long id = prepare();
		single(id, "a.txt", "Herr A\nWeg 1\n\nText");
		// Splitting after every 2 pages turns the three pages, separated by form feeds, into 2
		// documents.
		port.addPBPInputFileSplitOnFixedPageToPreparedProcess("C1", "F1", List.of("batch=1"), b("p1\fp2\fp3"), "b.txt", 2, id, "Praxis",
				"Main", "4711", "doc", "teldenix");
		// Splitting at the #S mark gives 2 documents, one starting at each marked page.
		port.addPBPInputFileSplitOnMarkToPreparedProcess("C1", "F1", List.of(), b("#S x\fy\f#S z"), "c.txt", id, "Praxis", "Main", "4711",
				"doc", "teldenix", "#S");
		// The CSV header names fill the ${...} placeholders of the template; the two data rows
		// give two documents.
		port.addPBPInputCsvTemplateToPreparedProcess("C1", "F1", List.of(), b("name;city\nMeier;Bonn\nLang;Ulm\n"), "d.csv", "t.txt",
				b("Dear ${name} in ${city}"), id, "Praxis", "Main", "4711", "doc", "teldenix");
		port.setPortalProcessJobCustomerAttributeByProcessId("C1", "F1", "patient", "42", id, "Praxis", "Main", "4711", "doc", "teldenix");
		// Commit hands back the same id it was given.
		assertEquals(id, commit(id, false));

		PortalProcessJob job = port.getPortalProcessJobById("C1", "F1", id, "Praxis", "Main", "4711", "doc", "teldenix");
		assertEquals(PortalProcessJobStatusCode.COMITTED, job.getStatusCode());
		assertEquals("4711", job.getReferenceTargetCustomerNumber());
		// The attributes keep their order: the one from prepare comes first, then the one set
		// afterwards.
		assertEquals(List.of("kind=invoice", "patient=42"),
				job.getCustomerAttributes().stream().map(a -> a.getName() + "=" + a.getValue()).toList());
		// 1 single + 2 fixed-page + 2 on mark + 2 CSV rows
		assertEquals(7, job.getPortalDocuments().size());
		// Index 6 is the last document, which comes from the second CSV row.
		PortalDocument csv = job.getPortalDocuments().get(6);
		assertEquals("Dear Lang in Ulm", new String(port.getPortalDocumentFileById("C1", "F1", csv.getId(), "Praxis", "Main", "4711", "doc",
				"teldenix").getContent(), StandardCharsets.UTF_8));
		// Document 1 is the first fixed-page document and carries the batch=1 attribute from its
		// input call.
		assertEquals("batch=1", job.getPortalDocuments().get(1).getCustomerAttributes().get(0).getName() + "="
				+ job.getPortalDocuments().get(1).getCustomerAttributes().get(0).getValue());
	}

	@Test
	void serviceFaultsCarryTheirFaultInfo() throws java.lang.Exception {
		Exception_Exception unknown = assertThrows(Exception_Exception.class,
				() -> port.getPortalProcessJobById("C1", "F1", 999_999, "Praxis", "Main", "4711", "doc", "teldenix"));
		// The fault message names the unknown id.
		assertTrue(unknown.getFaultInfo().getMessage().contains("999999"), unknown.getFaultInfo().getMessage());

		long empty = prepare();
		// A process without any input file cannot be committed.
		Exception_Exception noInput = assertThrows(Exception_Exception.class, () -> commit(empty, false));
		assertTrue(noInput.getFaultInfo().getMessage().contains("no input"));
		// Rollback succeeds on the same empty process and returns its id.
		assertEquals(empty, commit(empty, true));
		assertEquals("ROLLEDBACK", port.getPortalProcessJobStatusCodeByProcessId("C1", "F1", empty, "Praxis", "Main", "4711", "doc", "teldenix"));
		// a committed or rolled back process takes no more input
		assertThrows(Exception_Exception.class, () -> single(empty, "late.txt", "x"));
		assertThrows(Exception_Exception.class,
				() -> port.setPortalProcessJobStatusCodeByProcessId("C1", "F1", empty, "Praxis", "Main", "4711", "doc", "teldenix", "NOPE"));
		// A file extension holding path characters is refused.
		assertThrows(Exception_Exception.class, () -> port.getNewFileIdentifierByExtension("F1", "../x", "teldenix"));
	}

	@Test
	void followsSubmittedLettersAndFetchesTheirFiles() throws java.lang.Exception {
		long id = prepare();
		// Form feeds separate pages, and the address is the text before the first blank line, as
		// docA shows below.
		single(id, "a.txt", "Herr A\nWeg 1\n\nPage 1\fPage 2");
		single(id, "b.txt", "Frau B\n\nOne page");
		assertEquals("UNPROCESSED", port.getPortalProcessJobStatusCodeByProcessId("C1", "F1", id, "Praxis", "Main", "4711", "doc", "teldenix"));
		commit(id, false);
		assertEquals(2, port.getNumberOfDocumentsByProcessId("C1", "F1", id, "Praxis", "Main", "4711", "doc", "teldenix"));
		// Logical pages: 2 in a.txt plus 1 in b.txt give 3.
		assertEquals(3, port.getNumberOfPagesLogicalByProcessId("C1", "F1", id, "Praxis", "Main", "4711", "doc", "teldenix"));
		List<PortalDocument> docs = port.getPortalDocumentsByProcessJobId("C1", "F1", id, "Praxis", "Main", "4711", "doc", "teldenix");
		long a = docs.get(0).getId(), bId = docs.get(1).getId();
		PortalDocument docA = port.getPortalDocumentById("C1", "F1", a, "Praxis", "Main", "4711", "doc", "teldenix");
		assertEquals("Herr A\nWeg 1", docA.getAddressTextFromDocument());
		// Both documents of this process count as one batch of 2.
		assertEquals(2, docA.getTotalNumberOfPortalDocumentsOfThisBatch());

		port.setPortalDocumentStatusCodeByProcessIdAndDocumentId("C1", "F1", a, id, "Praxis", "Main", "4711", "doc", "teldenix", "ERROR_GENERAL");
		port.setPortalDocumentStatusCodeByProcessIdAndDocumentIds("C1", "F1", List.of(bId), id, "Praxis", "Main", "4711", "doc", "teldenix",
				"WARNING_GENERAL");
		PortalProcessJobStatistic st = port.getPortalProcessJobStatisticByProcessId("C1", "F1", id, "Praxis", "Main", "4711", "doc", "teldenix");
		// After a is set to error and b to warning, the counts are 1 error, 1 warning, 0 OK and 2
		// in total, and both input files are OK.
		assertEquals(List.of(1, 1, 0, 2, 2), List.of(st.getNumberOfPortalDocumentsError(), st.getNumberOfPortalDocumentsWarning(),
				st.getNumberOfPortalDocumentsOk(), st.getNumberOfPortalDocumentsTotal(), st.getNumberOfInputFilesOk()));
		// Moves every document in status WARNING_GENERAL to OK, which here is only b.
		port.setPortalDocumentStatusCodeByProcessIdAndStatusCode("C1", "F1", "WARNING_GENERAL", id, "Praxis", "Main", "4711", "doc", "teldenix",
				"OK");
		port.setPortalProcessJobStatusCodeByProcessId("C1", "F1", id, "Praxis", "Main", "4711", "doc", "teldenix", "DISTRIBUTION_COMPLETED");
		assertEquals(PortalDocumentStatusCode.OK, port.getPortalDocumentById("C1", "F1", bId, "Praxis", "Main", "4711", "doc", "teldenix")
				.getStatusCode());
		assertEquals("DISTRIBUTION_COMPLETED",
				port.getPortalProcessJobStatusCodeByProcessId("C1", "F1", id, "Praxis", "Main", "4711", "doc", "teldenix"));

		PBPFile file = port.getPortalDocumentFileById("C1", "F1", a, "Praxis", "Main", "4711", "doc", "teldenix");
		assertEquals("a.txt", file.getFileName());
		assertEquals("Herr A\nWeg 1\n\nPage 1\fPage 2", new String(file.getContent(), StandardCharsets.UTF_8));
		String marked = new String(port.getPortalDocumentFileWithMarksById("C1", "F1", a, "Praxis", "Main", "4711", "doc", "teldenix")
				.getContent(), StandardCharsets.UTF_8);
		// In the marked copy, a mark line holding the document id and 2/2 comes right before the
		// text of page 2.
		assertTrue(marked.contains("%%MARK " + a + " 2/2\nPage 2"), marked);
		for (byte[] png : List.of(
				port.getPortalDocumentAddressImageFileById("C1", "F1", a, "Praxis", "Main", "4711", "doc", "teldenix").getContent(),
				port.getPortalDocumentImageFileWithMarksById("C1", "F1", a, "Praxis", "Main", "4711", "doc", "teldenix").getContent(),
				port.getPortalDocumentErrorImageFileById("C1", "F1", a, "Praxis", "Main", "4711", "doc", "teldenix"))) {
			// ImageIO.read returns null for bytes it cannot read as an image, so a non-null result
			// means a readable image.
			assertNotNull(ImageIO.read(new java.io.ByteArrayInputStream(png)));
		}
		// A new identifier is a 36-character UUID-style name followed by the requested extension.
		assertTrue(port.getNewFileIdentifierByExtension("F1", "pdf", "teldenix").matches("[0-9a-f-]{36}\\.pdf"));
	}
}
