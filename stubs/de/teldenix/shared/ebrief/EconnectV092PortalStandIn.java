/*
 * Stand-in for the e-letter portal's EconnectV092 SOAP service (the real portal is an outside
 * server that can't be had here). It implements EconnectV092Interface as a JAX-WS endpoint and
 * keeps prepared and committed processes, their input files, the documents split from them, status
 * codes and customer attributes in memory. Input files are read as text whose pages are separated
 * by form feeds ('\f'); a CSV template input makes one document per CSV row by filling the
 * template's ${column} fields. Unknown ids, bad status codes and the commit of an empty process
 * are answered with the service fault Exception_Exception.
 * Publish it with javax.xml.ws.Endpoint.publish("http://127.0.0.1:<port>/ws/EconnectV092", new
 * EconnectV092PortalStandIn()); its WSDL is then at that address plus "?wsdl".
 */
package de.teldenix.shared.ebrief;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;
import javax.jws.WebService;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.Holder;

@WebService(endpointInterface = "de.teldenix.shared.ebrief.EconnectV092Interface", serviceName = "EconnectV092", portName = "EconnectV092Port", targetNamespace = "http://api.ebrief.de/v092/endpoints/")
public class EconnectV092PortalStandIn implements EconnectV092Interface {

	private static final class Process {
		final PortalProcessJob job = new PortalProcessJob();
		final List<PBPInput> inputs = new ArrayList<>();
	}

	private final Map<Long, Process> processes = new LinkedHashMap<>();
	private final Map<Long, byte[]> contents = new LinkedHashMap<>();
	private long nextId = 1;

	private static Exception_Exception fault(String message) {
		Exception info = new Exception();
		info.setMessage(message);
		return new Exception_Exception(message, info);
	}

	private static XMLGregorianCalendar now() {
		try {
			return DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar());
		} catch (javax.xml.datatype.DatatypeConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static CustomerAttribute attribute(String name, String value) {
		CustomerAttribute a = new CustomerAttribute();
		a.setName(name);
		a.setValue(value);
		return a;
	}

	/** "name=value" entries become attributes; an entry without "=" has no value. */
	private static void addAttributes(List<CustomerAttribute> target, List<String> attributes) {
		if (attributes != null) {
			for (String s : attributes) {
				int eq = s.indexOf('=');
				target.add(eq < 0 ? attribute(s, null) : attribute(s.substring(0, eq), s.substring(eq + 1)));
			}
		}
	}

	private static PBPFile file(String name, byte[] content) {
		PBPFile f = new PBPFile();
		f.setFileName(name);
		f.setContent(content);
		return f;
	}

	private synchronized Process process(long processId) throws Exception_Exception {
		Process p = processes.get(processId);
		if (p == null) {
			throw fault("unknown process " + processId);
		}
		return p;
	}

	private Process prepared(long processId) throws Exception_Exception {
		Process p = process(processId);
		if (p.job.getStatusCode() != PortalProcessJobStatusCode.UNPROCESSED) {
			throw fault("process " + processId + " is not open for input: " + p.job.getStatusCode());
		}
		return p;
	}

	private synchronized PortalDocument document(long documentId) throws Exception_Exception {
		for (Process p : processes.values()) {
			for (PortalDocument d : p.job.getPortalDocuments()) {
				if (d.getId() == documentId) {
					return d;
				}
			}
		}
		throw fault("unknown document " + documentId);
	}

	private static String[] pages(byte[] content) {
		return new String(content, StandardCharsets.UTF_8).split("\f", -1);
	}

	/** Stores the input file bean of a process. */
	private synchronized void addInput(Process p, PBPInput input, List<String> attributes) {
		input.setCreatedAt(now());
		addAttributes(input.getCustomerAttributes(), attributes);
		p.inputs.add(input);
	}

	/** Adds one document made of the given pages of an input. */
	private synchronized void addDocument(Process p, PBPInput input, String name, List<String> pages) {
		PortalDocument d = new PortalDocument();
		long id = nextId++;
		d.setId(id);
		d.setPortalProcessJobSubId(p.job.getId());
		d.setDocumentName(name);
		d.setDocumentType(name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
		d.setStatusCode(PortalDocumentStatusCode.UNPROCESSED);
		d.setPrintNumberOfPagesLogical(pages.size());
		d.setPrintNumberOfPagesPhysical((pages.size() + 1) / 2);
		d.setAddressTextFromDocument(pages.get(0).split("\n\n", 2)[0]);
		d.setCreatedAt(now());
		d.getCustomerAttributes().addAll(input.getCustomerAttributes());
		p.job.getPortalDocuments().add(d);
		contents.put(id, String.join("\f", pages).getBytes(StandardCharsets.UTF_8));
		int total = p.job.getPortalDocuments().size();
		for (int i = 0; i < total; i++) {
			p.job.getPortalDocuments().get(i).setPositionWithinThisBatch(i + 1);
			p.job.getPortalDocuments().get(i).setTotalNumberOfPortalDocumentsOfThisBatch(total);
		}
	}

	@Override
	public synchronized long prepareProcess(String codeCustomer, String codeFrontend, List<String> customerAttributes, String referenceCustomer,
			String referenceCustomerBranch, String referenceCustomerNumber, String referenceCustomerUser, String referenceSenderFrontend)
			throws Exception_Exception {
		if (codeCustomer == null || codeCustomer.isEmpty()) {
			throw fault("codeCustomer missing");
		}
		Process p = new Process();
		p.job.setId(nextId++);
		p.job.setCreatedAt(now());
		p.job.setModifiedAt(now());
		p.job.setReferenceSenderCustomer(referenceCustomer);
		p.job.setReferenceSenderCustomerBranch(referenceCustomerBranch);
		p.job.setReferenceTargetCustomerNumber(referenceCustomerNumber);
		p.job.setReferenceSenderCustomerUser(referenceCustomerUser);
		p.job.setReferenceSenderFrontend(referenceSenderFrontend);
		p.job.setStatusCode(PortalProcessJobStatusCode.UNPROCESSED);
		addAttributes(p.job.getCustomerAttributes(), customerAttributes);
		processes.put(p.job.getId(), p);
		return p.job.getId();
	}

	@Override
	public void addPBPInputSingleFileToPreparedProcess(String codeCustomer, String codeFrontend, List<String> customerAttributes,
			byte[] fileAsByteArray, String fileName, long processId, String referenceCustomer, String referenceCustomerBranch,
			String referenceCustomerNumber, String referenceCustomerUser, String referenceSenderFrontend) throws Exception_Exception {
		Process p = prepared(processId);
		PBPInputSingleFile in = new PBPInputSingleFile();
		in.setInputFile(file(fileName, fileAsByteArray));
		addInput(p, in, customerAttributes);
		addDocument(p, in, fileName, List.of(pages(fileAsByteArray)));
	}

	@Override
	public void addPBPInputFileSplitOnFixedPageToPreparedProcess(String codeCustomer, String codeFrontend, List<String> customerAttributes,
			byte[] fileAsByteArray, String fileName, int pagesPerDocument, long processId, String referenceCustomer,
			String referenceCustomerBranch, String referenceCustomerNumber, String referenceCustomerUser, String referenceSenderFrontend)
			throws Exception_Exception {
		Process p = prepared(processId);
		if (pagesPerDocument < 1) {
			throw fault("pagesPerDocument must be at least 1");
		}
		PBPInputFileSplitFixedPages in = new PBPInputFileSplitFixedPages();
		in.setInputFile(file(fileName, fileAsByteArray));
		in.setNumberOfPagesPerDocument(pagesPerDocument);
		addInput(p, in, customerAttributes);
		String[] pages = pages(fileAsByteArray);
		for (int i = 0; i < pages.length; i += pagesPerDocument) {
			addDocument(p, in, fileName, List.of(pages).subList(i, Math.min(pages.length, i + pagesPerDocument)));
		}
	}

	@Override
	public void addPBPInputFileSplitOnMarkToPreparedProcess(String codeCustomer, String codeFrontend, List<String> customerAttributes,
			byte[] fileAsByteArray, String fileName, long processId, String referenceCustomer, String referenceCustomerBranch,
			String referenceCustomerNumber, String referenceCustomerUser, String referenceSenderFrontend, String textMark)
			throws Exception_Exception {
		Process p = prepared(processId);
		if (textMark == null || textMark.isEmpty()) {
			throw fault("textMark missing");
		}
		PBPInputFileSplitOnMark in = new PBPInputFileSplitOnMark();
		in.setInputFile(file(fileName, fileAsByteArray));
		in.setTextMark(textMark);
		addInput(p, in, customerAttributes);
		List<List<String>> docs = new ArrayList<>();
		for (String page : pages(fileAsByteArray)) {
			if (docs.isEmpty() || page.contains(textMark)) {
				docs.add(new ArrayList<>());
			}
			docs.get(docs.size() - 1).add(page);
		}
		for (List<String> doc : docs) {
			addDocument(p, in, fileName, doc);
		}
	}

	@Override
	public void addPBPInputCsvTemplateToPreparedProcess(String codeCustomer, String codeFrontend, List<String> customerAttributes,
			byte[] fileCsvAsByteArray, String fileNameCsv, String fileNameTemplate, byte[] fileTemplateAsByteArray, long processId,
			String referenceCustomer, String referenceCustomerBranch, String referenceCustomerNumber, String referenceCustomerUser,
			String referenceSenderFrontend) throws Exception_Exception {
		Process p = prepared(processId);
		PBPInputTemplateCsv in = new PBPInputTemplateCsv();
		in.setInputCsvFile(file(fileNameCsv, fileCsvAsByteArray));
		in.setInputTemplateFile(file(fileNameTemplate, fileTemplateAsByteArray));
		in.setCsvDelimiter(";");
		String[] rows = new String(fileCsvAsByteArray, StandardCharsets.UTF_8).split("\r?\n");
		String[] head = rows[0].split(";", -1);
		String template = new String(fileTemplateAsByteArray, StandardCharsets.UTF_8);
		if (rows.length < 2) {
			throw fault("CSV file " + fileNameCsv + " has no rows");
		}
		addInput(p, in, customerAttributes);
		for (int r = 1; r < rows.length; r++) {
			if (rows[r].isEmpty()) {
				continue;
			}
			String[] cells = rows[r].split(";", -1);
			String text = template;
			for (int c = 0; c < head.length; c++) {
				text = text.replace("${" + head[c] + "}", c < cells.length ? cells[c] : "");
			}
			addDocument(p, in, fileNameTemplate, List.of(text.split("\f", -1)));
		}
	}

	@Override
	public synchronized void setPortalProcessJobCustomerAttributeByProcessId(String codeCustomer, String codeFrontend, String customerAttribute,
			String customerAttributeValue, long processId, String referenceCustomer, String referenceCustomerBranch,
			String referenceCustomerNumber, String referenceCustomerUser, String referenceSenderFrontend) throws Exception_Exception {
		Process p = process(processId);
		p.job.getCustomerAttributes().removeIf(a -> a.getName().equals(customerAttribute));
		p.job.getCustomerAttributes().add(attribute(customerAttribute, customerAttributeValue));
		p.job.setModifiedAt(now());
	}

	@Override
	public synchronized void commitProcess(String codeCustomer, String codeFrontend, Holder<Long> processId, String referenceCustomer,
			String referenceCustomerBranch, String referenceCustomerNumber, String referenceCustomerUser, String referenceSenderFrontend,
			boolean rollback) throws Exception_Exception {
		Process p = prepared(processId.value == null ? 0 : processId.value);
		if (!rollback && p.job.getPortalDocuments().isEmpty()) {
			throw fault("process " + processId.value + " has no input to commit");
		}
		p.job.setStatusCode(rollback ? PortalProcessJobStatusCode.ROLLEDBACK : PortalProcessJobStatusCode.COMITTED);
		for (PortalDocument d : p.job.getPortalDocuments()) {
			d.setStatusCode(rollback ? PortalDocumentStatusCode.USER_CANCELED : PortalDocumentStatusCode.OK);
		}
		p.job.setModifiedAt(now());
	}

	@Override
	public PortalProcessJob getPortalProcessJobById(String codeCustomer, String codeFrontend, long processId, String referenceCustomer,
			String referenceCustomerBranch, String referenceCustomerNumber, String referenceCustomerUser, String referenceSenderFrontend)
			throws Exception_Exception {
		return process(processId).job;
	}

	@Override
	public String getPortalProcessJobStatusCodeByProcessId(String codeCustomer, String codeFrontend, long processId, String referenceCustomer,
			String referenceCustomerBranch, String referenceCustomerNumber, String referenceCustomerUser, String referenceSenderFrontend)
			throws Exception_Exception {
		return process(processId).job.getStatusCode().value();
	}

	@Override
	public synchronized PortalProcessJobStatistic getPortalProcessJobStatisticByProcessId(String codeCustomer, String codeFrontend,
			long processId, String referenceCustomer, String referenceCustomerBranch, String referenceCustomerNumber,
			String referenceCustomerUser, String referenceSenderFrontend) throws Exception_Exception {
		Process p = process(processId);
		PortalProcessJobStatistic s = new PortalProcessJobStatistic();
		s.setId(processId);
		int ok = 0, warning = 0, error = 0, unprocessed = 0;
		for (PortalDocument d : p.job.getPortalDocuments()) {
			String code = d.getStatusCode().value();
			if (code.equals("OK")) {
				ok++;
			} else if (code.startsWith("WARNING")) {
				warning++;
			} else if (code.startsWith("ERROR")) {
				error++;
			} else if (code.equals("UNPROCESSED")) {
				unprocessed++;
			}
		}
		s.setNumberOfPortalDocumentsOk(ok);
		s.setNumberOfPortalDocumentsWarning(warning);
		s.setNumberOfPortalDocumentsError(error);
		s.setNumberOfPortalDocumentsUnprocessed(unprocessed);
		s.setNumberOfPortalDocumentsTotal(p.job.getPortalDocuments().size());
		boolean done = p.job.getStatusCode() != PortalProcessJobStatusCode.UNPROCESSED;
		s.setNumberOfInputFilesOk(done ? p.inputs.size() : 0);
		s.setNumberOfInputFilesUnprocessed(done ? 0 : p.inputs.size());
		s.setNumberOfInputFilesTotal(p.inputs.size());
		return s;
	}

	@Override
	public synchronized int getNumberOfDocumentsByProcessId(String codeCustomer, String codeFrontend, long processId, String referenceCustomer,
			String referenceCustomerBranch, String referenceCustomerNumber, String referenceCustomerUser, String referenceSenderFrontend)
			throws Exception_Exception {
		return process(processId).job.getPortalDocuments().size();
	}

	@Override
	public synchronized int getNumberOfPagesLogicalByProcessId(String codeCustomer, String codeFrontend, long processId,
			String referenceCustomer, String referenceCustomerBranch, String referenceCustomerNumber, String referenceCustomerUser,
			String referenceSenderFrontend) throws Exception_Exception {
		return process(processId).job.getPortalDocuments().stream().mapToInt(PortalDocument::getPrintNumberOfPagesLogical).sum();
	}

	@Override
	public synchronized List<PortalDocument> getPortalDocumentsByProcessJobId(String codeCustomer, String codeFrontend, long processId,
			String referenceCustomer, String referenceCustomerBranch, String referenceCustomerNumber, String referenceCustomerUser,
			String referenceSenderFrontend) throws Exception_Exception {
		return new ArrayList<>(process(processId).job.getPortalDocuments());
	}

	@Override
	public PortalDocument getPortalDocumentById(String codeCustomer, String codeFrontend, long documentId, String referenceCustomer,
			String referenceCustomerBranch, String referenceCustomerNumber, String referenceCustomerUser, String referenceSenderFrontend)
			throws Exception_Exception {
		return document(documentId);
	}

	@Override
	public synchronized void setPortalProcessJobStatusCodeByProcessId(String codeCustomer, String codeFrontend, long processId,
			String referenceCustomer, String referenceCustomerBranch, String referenceCustomerNumber, String referenceCustomerUser,
			String referenceSenderFrontend, String statusCode) throws Exception_Exception {
		Process p = process(processId);
		p.job.setStatusCode(jobCode(statusCode));
		p.job.setModifiedAt(now());
	}

	private static PortalProcessJobStatusCode jobCode(String statusCode) throws Exception_Exception {
		try {
			return PortalProcessJobStatusCode.fromValue(statusCode);
		} catch (IllegalArgumentException | NullPointerException e) {
			throw fault("unknown process status code " + statusCode);
		}
	}

	private static PortalDocumentStatusCode documentCode(String statusCode) throws Exception_Exception {
		try {
			return PortalDocumentStatusCode.fromValue(statusCode);
		} catch (IllegalArgumentException | NullPointerException e) {
			throw fault("unknown document status code " + statusCode);
		}
	}

	private synchronized void setDocumentStatus(long processId, List<Long> documentIds, String currentStatusCode, String statusCode)
			throws Exception_Exception {
		Process p = process(processId);
		PortalDocumentStatusCode code = documentCode(statusCode);
		PortalDocumentStatusCode current = currentStatusCode == null ? null : documentCode(currentStatusCode);
		List<PortalDocument> hit = new ArrayList<>();
		for (PortalDocument d : p.job.getPortalDocuments()) {
			if (documentIds == null ? d.getStatusCode() == current : documentIds.contains(d.getId())) {
				hit.add(d);
			}
		}
		if (documentIds != null && hit.size() != documentIds.size()) {
			throw fault("document ids " + documentIds + " do not all belong to process " + processId);
		}
		for (PortalDocument d : hit) {
			d.setStatusCode(code);
			d.setModifiedAt(now());
		}
	}

	@Override
	public void setPortalDocumentStatusCodeByProcessIdAndDocumentId(String codeCustomer, String codeFrontend, long documentId, long processId,
			String referenceCustomer, String referenceCustomerBranch, String referenceCustomerNumber, String referenceCustomerUser,
			String referenceSenderFrontend, String statusCode) throws Exception_Exception {
		setDocumentStatus(processId, List.of(documentId), null, statusCode);
	}

	@Override
	public void setPortalDocumentStatusCodeByProcessIdAndDocumentIds(String codeCustomer, String codeFrontend, List<Long> documentIds,
			long processId, String referenceCustomer, String referenceCustomerBranch, String referenceCustomerNumber,
			String referenceCustomerUser, String referenceSenderFrontend, String statusCode) throws Exception_Exception {
		setDocumentStatus(processId, documentIds == null ? List.of() : documentIds, null, statusCode);
	}

	@Override
	public void setPortalDocumentStatusCodeByProcessIdAndStatusCode(String codeCustomer, String codeFrontend, String currentStatusCode,
			long processId, String referenceCustomer, String referenceCustomerBranch, String referenceCustomerNumber,
			String referenceCustomerUser, String referenceSenderFrontend, String statusCode) throws Exception_Exception {
		setDocumentStatus(processId, null, currentStatusCode == null ? "" : currentStatusCode, statusCode);
	}

	private synchronized byte[] content(long documentId) throws Exception_Exception {
		document(documentId);
		return contents.get(documentId);
	}

	/** Renders text lines into a PNG image. */
	private static byte[] png(String text) {
		String[] lines = text.split("\n");
		BufferedImage img = new BufferedImage(400, 20 + 16 * lines.length, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, img.getWidth(), img.getHeight());
		g.setColor(Color.BLACK);
		for (int i = 0; i < lines.length; i++) {
			g.drawString(lines[i], 5, 20 + 16 * i);
		}
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(img, "png", out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}

	/** The document's pages, each headed by a mark line "%%MARK document page/pages". */
	private byte[] withMarks(long documentId) throws Exception_Exception {
		String[] pages = pages(content(documentId));
		for (int i = 0; i < pages.length; i++) {
			pages[i] = "%%MARK " + documentId + " " + (i + 1) + "/" + pages.length + "\n" + pages[i];
		}
		return String.join("\f", pages).getBytes(StandardCharsets.UTF_8);
	}

	@Override
	public PBPFile getPortalDocumentFileById(String codeCustomer, String codeFrontend, long documentId, String referenceCustomer,
			String referenceCustomerBranch, String referenceCustomerNumber, String referenceCustomerUser, String referenceSenderFrontend)
			throws Exception_Exception {
		return file(document(documentId).getDocumentName(), content(documentId));
	}

	@Override
	public PBPFile getPortalDocumentAddressImageFileById(String codeCustomer, String codeFrontend, long documentId, String referenceCustomer,
			String referenceCustomerBranch, String referenceCustomerNumber, String referenceCustomerUser, String referenceSenderFrontend)
			throws Exception_Exception {
		return file(documentId + "_address.png", png(document(documentId).getAddressTextFromDocument()));
	}

	@Override
	public PBPFile getPortalDocumentFileWithMarksById(String codeCustomer, String codeFrontend, long documentId, String referenceCustomer,
			String referenceCustomerBranch, String referenceCustomerNumber, String referenceCustomerUser, String referenceSenderFrontend)
			throws Exception_Exception {
		return file(document(documentId).getDocumentName(), withMarks(documentId));
	}

	@Override
	public PBPFile getPortalDocumentImageFileWithMarksById(String codeCustomer, String codeFrontend, long documentId, String referenceCustomer,
			String referenceCustomerBranch, String referenceCustomerNumber, String referenceCustomerUser, String referenceSenderFrontend)
			throws Exception_Exception {
		return file(documentId + "_marks.png", png(new String(withMarks(documentId), StandardCharsets.UTF_8).replace('\f', '\n')));
	}

	@Override
	public byte[] getPortalDocumentErrorImageFileById(String codeCustomer, String codeFrontend, long documentId, String referenceCustomer,
			String referenceCustomerBranch, String referenceCustomerNumber, String referenceCustomerUser, String referenceSenderFrontend)
			throws Exception_Exception {
		PortalDocument d = document(documentId);
		return png(d.getStatusCode().value() + (d.getStatusCodeMessageReference() == null ? "" : "\n" + d.getStatusCodeMessageReference()));
	}

	@Override
	public String getNewFileIdentifierByExtension(String codeFrontend, String fileExtension, String referenceSenderFrontend)
			throws Exception_Exception {
		if (fileExtension == null || !fileExtension.matches("\\.?[A-Za-z0-9]+")) {
			throw fault("invalid file extension " + fileExtension);
		}
		return UUID.randomUUID() + "." + fileExtension.replaceFirst("^\\.", "");
	}
}
