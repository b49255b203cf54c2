/*
 * Declares, for JAX-WS, the 24 SOAP operations of a portal document service, each bound as a
 * document/literal wrapped operation in one namespace. A long named processId links the process
 * operations: prepareProcess returns one, and the add...ToPreparedProcess uploads, commitProcess,
 * the counters and the process status calls each take one. The document reads and
 * setPortalDocumentStatusCodeByProcessIdAndDocumentId take a long documentId. The interface holds
 * no state, so every operation except getNewFileIdentifierByExtension repeats codeCustomer,
 * codeFrontend and the five reference strings. Every operation declares the checked
 * Exception_Exception, so each call site must catch or propagate it.
 */
package de.teldenix.shared.ebrief;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "EconnectV092Interface", targetNamespace = "http://api.ebrief.de/v092/endpoints/")
@XmlSeeAlso({
    // Makes the JAXB context built for this interface also load the classes that ObjectFactory
    // refers to. Types reached only through the factory are then known when messages are
    // marshalled and unmarshalled, even where no method signature names them.
    ObjectFactory.class
})
public interface EconnectV092Interface {

    // In wrapped style the response wrapper carries repeated portalDocuments elements, and JAX-WS
    // turns each one into one entry of the returned list. The method name says ProcessJobId, but
    // the request element is processId, the same long that the other process-level operations
    // take.
    @WebMethod
    @WebResult(name = "portalDocuments", targetNamespace = "")
    @RequestWrapper(localName = "getPortalDocumentsByProcessJobId", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.GetPortalDocumentsByProcessJobId")
    @ResponseWrapper(localName = "getPortalDocumentsByProcessJobIdResponse", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.GetPortalDocumentsByProcessJobIdResponse")
    public List<PortalDocument> getPortalDocumentsByProcessJobId(
	    @WebParam(name = "codeCustomer", targetNamespace = "") String codeCustomer,
	    @WebParam(name = "codeFrontend", targetNamespace = "") String codeFrontend,
	    @WebParam(name = "processId", targetNamespace = "") long processId,
	    @WebParam(name = "referenceCustomer", targetNamespace = "") String referenceCustomer,
	    @WebParam(name = "referenceCustomerBranch", targetNamespace = "") String referenceCustomerBranch,
	    @WebParam(name = "referenceCustomerNumber", targetNamespace = "") String referenceCustomerNumber,
	    @WebParam(name = "referenceCustomerUser", targetNamespace = "") String referenceCustomerUser,
	    @WebParam(name = "referenceSenderFrontend", targetNamespace = "") String referenceSenderFrontend
	    ) throws Exception_Exception;

    // Void with no @WebResult, so the response wrapper carries no data; a normal return without
    // Exception_Exception is the only sign of success. statusCode is a free String that the
    // signature does not restrict. getPortalProcessJobStatusCodeByProcessId reads back a value of
    // the same type.
    @WebMethod
    @RequestWrapper(localName = "setPortalProcessJobStatusCodeByProcessId", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.SetPortalProcessJobStatusCodeByProcessId")
    @ResponseWrapper(localName = "setPortalProcessJobStatusCodeByProcessIdResponse", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.SetPortalProcessJobStatusCodeByProcessIdResponse")
    public void setPortalProcessJobStatusCodeByProcessId(
	    @WebParam(name = "codeCustomer", targetNamespace = "") String codeCustomer,
	    @WebParam(name = "codeFrontend", targetNamespace = "") String codeFrontend,
	    @WebParam(name = "processId", targetNamespace = "") long processId,
	    @WebParam(name = "referenceCustomer", targetNamespace = "") String referenceCustomer,
	    @WebParam(name = "referenceCustomerBranch", targetNamespace = "") String referenceCustomerBranch,
	    @WebParam(name = "referenceCustomerNumber", targetNamespace = "") String referenceCustomerNumber,
	    @WebParam(name = "referenceCustomerUser", targetNamespace = "") String referenceCustomerUser,
	    @WebParam(name = "referenceSenderFrontend", targetNamespace = "") String referenceSenderFrontend,
	    @WebParam(name = "statusCode", targetNamespace = "") String statusCode) throws Exception_Exception;

    // fileAsByteArray travels as xs:base64Binary text inside the SOAP body unless MTOM is enabled,
    // so the message grows by about a third. For example, a 3,000,000-byte file becomes 4,000,000
    // characters of base64. Each entry of customerAttributes becomes its own customerAttributes
    // element, in list order. processId is a primitive long, so it is always sent; a caller
    // without a real id would send 0.
    @WebMethod
    @RequestWrapper(localName = "addPBPInputSingleFileToPreparedProcess", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.AddPBPInputSingleFileToPreparedProcess")
    @ResponseWrapper(localName = "addPBPInputSingleFileToPreparedProcessResponse", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.AddPBPInputSingleFileToPreparedProcessResponse")
    public void addPBPInputSingleFileToPreparedProcess(
	    @WebParam(name = "codeCustomer", targetNamespace = "") String codeCustomer,
	    @WebParam(name = "codeFrontend", targetNamespace = "") String codeFrontend,
	    @WebParam(name = "customerAttributes", targetNamespace = "") List<String> customerAttributes,
	    @WebParam(name = "fileAsByteArray", targetNamespace = "") byte[] fileAsByteArray,
	    @WebParam(name = "fileName", targetNamespace = "") String fileName,
	    @WebParam(name = "processId", targetNamespace = "") long processId,
	    @WebParam(name = "referenceCustomer", targetNamespace = "") String referenceCustomer,
	    @WebParam(name = "referenceCustomerBranch", targetNamespace = "") String referenceCustomerBranch,
	    @WebParam(name = "referenceCustomerNumber", targetNamespace = "") String referenceCustomerNumber,
	    @WebParam(name = "referenceCustomerUser", targetNamespace = "") String referenceCustomerUser,
	    @WebParam(name = "referenceSenderFrontend", targetNamespace = "") String referenceSenderFrontend) throws Exception_Exception;

    // Keyed by documentId alone, with no processId. The result arrives in the portalDocumentFile
    // element of the response wrapper. This operation and the address-image, with-marks and
    // image-with-marks getters share exactly the same parameter list and the same PBPFile return
    // type. Calling the wrong one still compiles, so only the method chosen decides which
    // operation is sent.
    @WebMethod
    @WebResult(name = "portalDocumentFile", targetNamespace = "")
    @RequestWrapper(localName = "getPortalDocumentFileById", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.GetPortalDocumentFileById")
    @ResponseWrapper(localName = "getPortalDocumentFileByIdResponse", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.GetPortalDocumentFileByIdResponse")
    public PBPFile getPortalDocumentFileById(
	    @WebParam(name = "codeCustomer", targetNamespace = "") String codeCustomer,
	    @WebParam(name = "codeFrontend", targetNamespace = "") String codeFrontend,
	    @WebParam(name = "documentId", targetNamespace = "") long documentId,
	    @WebParam(name = "referenceCustomer", targetNamespace = "") String referenceCustomer,
	    @WebParam(name = "referenceCustomerBranch", targetNamespace = "") String referenceCustomerBranch,
	    @WebParam(name = "referenceCustomerNumber", targetNamespace = "") String referenceCustomerNumber,
	    @WebParam(name = "referenceCustomerUser", targetNamespace = "") String referenceCustomerUser,
	    @WebParam(name = "referenceSenderFrontend", targetNamespace = "") String referenceSenderFrontend) throws Exception_Exception;

    // Same request shape as getPortalDocumentFileById; only the operation wrapper and the
    // portalDocumentAddressImageFile result element differ.
    @WebMethod
    @WebResult(name = "portalDocumentAddressImageFile", targetNamespace = "")
    @RequestWrapper(localName = "getPortalDocumentAddressImageFileById", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.GetPortalDocumentAddressImageFileById")
    @ResponseWrapper(localName = "getPortalDocumentAddressImageFileByIdResponse", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.GetPortalDocumentAddressImageFileByIdResponse")
    public PBPFile getPortalDocumentAddressImageFileById(
	    @WebParam(name = "codeCustomer", targetNamespace = "") String codeCustomer,
	    @WebParam(name = "codeFrontend", targetNamespace = "") String codeFrontend,
	    @WebParam(name = "documentId", targetNamespace = "") long documentId,
	    @WebParam(name = "referenceCustomer", targetNamespace = "") String referenceCustomer,
	    @WebParam(name = "referenceCustomerBranch", targetNamespace = "") String referenceCustomerBranch,
	    @WebParam(name = "referenceCustomerNumber", targetNamespace = "") String referenceCustomerNumber,
	    @WebParam(name = "referenceCustomerUser", targetNamespace = "") String referenceCustomerUser,
	    @WebParam(name = "referenceSenderFrontend", targetNamespace = "") String referenceSenderFrontend) throws Exception_Exception;

    // Same request shape as getPortalDocumentFileById; the result is read from the
    // portalDocumentFileWithMarks element.
    @WebMethod
    @WebResult(name = "portalDocumentFileWithMarks", targetNamespace = "")
    @RequestWrapper(localName = "getPortalDocumentFileWithMarksById", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.GetPortalDocumentFileWithMarksById")
    @ResponseWrapper(localName = "getPortalDocumentFileWithMarksByIdResponse", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.GetPortalDocumentFileWithMarksByIdResponse")
    public PBPFile getPortalDocumentFileWithMarksById(
	    @WebParam(name = "codeCustomer", targetNamespace = "") String codeCustomer,
	    @WebParam(name = "codeFrontend", targetNamespace = "") String codeFrontend,
	    @WebParam(name = "documentId", targetNamespace = "") long documentId,
	    @WebParam(name = "referenceCustomer", targetNamespace = "") String referenceCustomer,
	    @WebParam(name = "referenceCustomerBranch", targetNamespace = "") String referenceCustomerBranch,
	    @WebParam(name = "referenceCustomerNumber", targetNamespace = "") String referenceCustomerNumber,
	    @WebParam(name = "referenceCustomerUser", targetNamespace = "") String referenceCustomerUser,
	    @WebParam(name = "referenceSenderFrontend", targetNamespace = "") String referenceSenderFrontend) throws Exception_Exception;

    // Returns a single PortalDocument, the same type as the entries returned by
    // getPortalDocumentsByProcessJobId, but selected by documentId instead of processId.
    @WebMethod
    @WebResult(name = "portalDocument", targetNamespace = "")
    @RequestWrapper(localName = "getPortalDocumentById", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.GetPortalDocumentById")
    @ResponseWrapper(localName = "getPortalDocumentByIdResponse", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.GetPortalDocumentByIdResponse")
    public PortalDocument getPortalDocumentById(
	    @WebParam(name = "codeCustomer", targetNamespace = "") String codeCustomer,
	    @WebParam(name = "codeFrontend", targetNamespace = "") String codeFrontend,
	    @WebParam(name = "documentId", targetNamespace = "") long documentId,
	    @WebParam(name = "referenceCustomer", targetNamespace = "") String referenceCustomer,
	    @WebParam(name = "referenceCustomerBranch", targetNamespace = "") String referenceCustomerBranch,
	    @WebParam(name = "referenceCustomerNumber", targetNamespace = "") String referenceCustomerNumber,
	    @WebParam(name = "referenceCustomerUser", targetNamespace = "") String referenceCustomerUser,
	    @WebParam(name = "referenceSenderFrontend", targetNamespace = "") String referenceSenderFrontend) throws Exception_Exception;

    // The result element is numberOfLogicalPages, while the method name reads
    // NumberOfPagesLogical; only the annotation values matter on the wire. The primitive int
    // return cannot be null, and it is limited to 2,147,483,647.
    @WebMethod
    @WebResult(name = "numberOfLogicalPages", targetNamespace = "")
    @RequestWrapper(localName = "getNumberOfPagesLogicalByProcessId", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.GetNumberOfPagesLogicalByProcessId")
    @ResponseWrapper(localName = "getNumberOfPagesLogicalByProcessIdResponse", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.GetNumberOfPagesLogicalByProcessIdResponse")
    public int getNumberOfPagesLogicalByProcessId(
	    @WebParam(name = "codeCustomer", targetNamespace = "") String codeCustomer,
	    @WebParam(name = "codeFrontend", targetNamespace = "") String codeFrontend,
	    @WebParam(name = "processId", targetNamespace = "") long processId,
	    @WebParam(name = "referenceCustomer", targetNamespace = "") String referenceCustomer,
	    @WebParam(name = "referenceCustomerBranch", targetNamespace = "") String referenceCustomerBranch,
	    @WebParam(name = "referenceCustomerNumber", targetNamespace = "") String referenceCustomerNumber,
	    @WebParam(name = "referenceCustomerUser", targetNamespace = "") String referenceCustomerUser,
	    @WebParam(name = "referenceSenderFrontend", targetNamespace = "") String referenceSenderFrontend
	    ) throws Exception_Exception;

    // Same process-level request shape as the other processId readers; the reply is bound to a
    // PortalProcessJobStatistic from the portalProcessJobStatistic element.
    @WebMethod
    @WebResult(name = "portalProcessJobStatistic", targetNamespace = "")
    @RequestWrapper(localName = "getPortalProcessJobStatisticByProcessId", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.GetPortalProcessJobStatisticByProcessId")
    @ResponseWrapper(localName = "getPortalProcessJobStatisticByProcessIdResponse", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.GetPortalProcessJobStatisticByProcessIdResponse")
    public PortalProcessJobStatistic getPortalProcessJobStatisticByProcessId(
	    @WebParam(name = "codeCustomer", targetNamespace = "") String codeCustomer,
	    @WebParam(name = "codeFrontend", targetNamespace = "") String codeFrontend,
	    @WebParam(name = "processId", targetNamespace = "") long processId,
	    @WebParam(name = "referenceCustomer", targetNamespace = "") String referenceCustomer,
	    @WebParam(name = "referenceCustomerBranch", targetNamespace = "") String referenceCustomerBranch,
	    @WebParam(name = "referenceCustomerNumber", targetNamespace = "") String referenceCustomerNumber,
	    @WebParam(name = "referenceCustomerUser", targetNamespace = "") String referenceCustomerUser,
	    @WebParam(name = "referenceSenderFrontend", targetNamespace = "") String referenceSenderFrontend) throws Exception_Exception;

    // Each Long in documentIds is sent as its own documentIds element. For example, a list of 11
    // and 12 produces two elements in that order, so one call covers several documents, where
    // setPortalDocumentStatusCodeByProcessIdAndDocumentId takes a single id. processId travels
    // alongside the list, and statusCode is the last parameter because the parameters follow the
    // alphabetical order of their element names.
    @WebMethod
    @RequestWrapper(localName = "setPortalDocumentStatusCodeByProcessIdAndDocumentIds", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.SetPortalDocumentStatusCodeByProcessIdAndDocumentIds")
    @ResponseWrapper(localName = "setPortalDocumentStatusCodeByProcessIdAndDocumentIdsResponse", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.SetPortalDocumentStatusCodeByProcessIdAndDocumentIdsResponse")
    public void setPortalDocumentStatusCodeByProcessIdAndDocumentIds(
	    @WebParam(name = "codeCustomer", targetNamespace = "") String codeCustomer,
	    @WebParam(name = "codeFrontend", targetNamespace = "") String codeFrontend,
	    @WebParam(name = "documentIds", targetNamespace = "") List<Long> documentIds,
	    @WebParam(name = "processId", targetNamespace = "") long processId,
	    @WebParam(name = "referenceCustomer", targetNamespace = "") String referenceCustomer,
	    @WebParam(name = "referenceCustomerBranch", targetNamespace = "") String referenceCustomerBranch,
	    @WebParam(name = "referenceCustomerNumber", targetNamespace = "") String referenceCustomerNumber,
	    @WebParam(name = "referenceCustomerUser", targetNamespace = "") String referenceCustomerUser,
	    @WebParam(name = "referenceSenderFrontend", targetNamespace = "") String referenceSenderFrontend,
	    @WebParam(name = "statusCode", targetNamespace = "") String statusCode) throws Exception_Exception;

    // Returns the primitive int from the numberOfDocuments element; it has the same request
    // parameters as getNumberOfPagesLogicalByProcessId and differs only in the operation and
    // result names.
    @WebMethod
    @WebResult(name = "numberOfDocuments", targetNamespace = "")
    @RequestWrapper(localName = "getNumberOfDocumentsByProcessId", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.GetNumberOfDocumentsByProcessId")
    @ResponseWrapper(localName = "getNumberOfDocumentsByProcessIdResponse", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.GetNumberOfDocumentsByProcessIdResponse")
    public int getNumberOfDocumentsByProcessId(
	    @WebParam(name = "codeCustomer", targetNamespace = "") String codeCustomer,
	    @WebParam(name = "codeFrontend", targetNamespace = "") String codeFrontend,
	    @WebParam(name = "processId", targetNamespace = "") long processId,
	    @WebParam(name = "referenceCustomer", targetNamespace = "") String referenceCustomer,
	    @WebParam(name = "referenceCustomerBranch", targetNamespace = "") String referenceCustomerBranch,
	    @WebParam(name = "referenceCustomerNumber", targetNamespace = "") String referenceCustomerNumber,
	    @WebParam(name = "referenceCustomerUser", targetNamespace = "") String referenceCustomerUser,
	    @WebParam(name = "referenceSenderFrontend", targetNamespace = "") String referenceSenderFrontend
	    ) throws Exception_Exception;

    // processId is INOUT, so the caller passes a non-null Holder. Its value is sent in the
    // request, and after the reply JAX-WS writes the processId from the response back into the
    // same Holder. For example, a holder set to 42L is read again after the call to get the value
    // the reply returned. The method is void, so the Holder is its only output. rollback is a
    // primitive boolean and is therefore always sent.
    @WebMethod
    @RequestWrapper(localName = "commitProcess", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.CommitProcess")
    @ResponseWrapper(localName = "commitProcessResponse", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.CommitProcessResponse")
    public void commitProcess(
	    @WebParam(name = "codeCustomer", targetNamespace = "") String codeCustomer,
	    @WebParam(name = "codeFrontend", targetNamespace = "") String codeFrontend,
	    @WebParam(name = "processId", targetNamespace = "", mode = WebParam.Mode.INOUT) Holder<Long> processId,
	    @WebParam(name = "referenceCustomer", targetNamespace = "") String referenceCustomer,
	    @WebParam(name = "referenceCustomerBranch", targetNamespace = "") String referenceCustomerBranch,
	    @WebParam(name = "referenceCustomerNumber", targetNamespace = "") String referenceCustomerNumber,
	    @WebParam(name = "referenceCustomerUser", targetNamespace = "") String referenceCustomerUser,
	    @WebParam(name = "referenceSenderFrontend", targetNamespace = "") String referenceSenderFrontend,
	    @WebParam(name = "rollback", targetNamespace = "") boolean rollback) throws Exception_Exception;

    // Unlike the other file getters, this one returns a bare byte[] decoded from the base64
    // portalDocumentErrorImageFile element instead of a PBPFile. No file name or other attribute
    // comes back with the bytes in this signature.
    @WebMethod
    @WebResult(name = "portalDocumentErrorImageFile", targetNamespace = "")
    @RequestWrapper(localName = "getPortalDocumentErrorImageFileById", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.GetPortalDocumentErrorImageFileById")
    @ResponseWrapper(localName = "getPortalDocumentErrorImageFileByIdResponse", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.GetPortalDocumentErrorImageFileByIdResponse")
    public byte[] getPortalDocumentErrorImageFileById(
	    @WebParam(name = "codeCustomer", targetNamespace = "") String codeCustomer,
	    @WebParam(name = "codeFrontend", targetNamespace = "") String codeFrontend,
	    @WebParam(name = "documentId", targetNamespace = "") long documentId,
	    @WebParam(name = "referenceCustomer", targetNamespace = "") String referenceCustomer,
	    @WebParam(name = "referenceCustomerBranch", targetNamespace = "") String referenceCustomerBranch,
	    @WebParam(name = "referenceCustomerNumber", targetNamespace = "") String referenceCustomerNumber,
	    @WebParam(name = "referenceCustomerUser", targetNamespace = "") String referenceCustomerUser,
	    @WebParam(name = "referenceSenderFrontend", targetNamespace = "") String referenceSenderFrontend) throws Exception_Exception;

    // The only operation without codeCustomer and the three referenceCustomer strings: it sends
    // just codeFrontend, fileExtension and referenceSenderFrontend. It returns a String read from
    // the fileIdentifier element.
    @WebMethod
    @WebResult(name = "fileIdentifier", targetNamespace = "")
    @RequestWrapper(localName = "getNewFileIdentifierByExtension", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.GetNewFileIdentifierByExtension")
    @ResponseWrapper(localName = "getNewFileIdentifierByExtensionResponse", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.GetNewFileIdentifierByExtensionResponse")
    public String getNewFileIdentifierByExtension(
	    @WebParam(name = "codeFrontend", targetNamespace = "") String codeFrontend,
	    @WebParam(name = "fileExtension", targetNamespace = "") String fileExtension,
	    @WebParam(name = "referenceSenderFrontend", targetNamespace = "") String referenceSenderFrontend) throws Exception_Exception;

    // The name says ById, but the key sent is the processId element; the reply is bound to a
    // PortalProcessJob from the portalProcessJob element.
    @WebMethod
    @WebResult(name = "portalProcessJob", targetNamespace = "")
    @RequestWrapper(localName = "getPortalProcessJobById", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.GetPortalProcessJobById")
    @ResponseWrapper(localName = "getPortalProcessJobByIdResponse", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.GetPortalProcessJobByIdResponse")
    public PortalProcessJob getPortalProcessJobById(
	    @WebParam(name = "codeCustomer", targetNamespace = "") String codeCustomer,
	    @WebParam(name = "codeFrontend", targetNamespace = "") String codeFrontend,
	    @WebParam(name = "processId", targetNamespace = "") long processId,
	    @WebParam(name = "referenceCustomer", targetNamespace = "") String referenceCustomer,
	    @WebParam(name = "referenceCustomerBranch", targetNamespace = "") String referenceCustomerBranch,
	    @WebParam(name = "referenceCustomerNumber", targetNamespace = "") String referenceCustomerNumber,
	    @WebParam(name = "referenceCustomerUser", targetNamespace = "") String referenceCustomerUser,
	    @WebParam(name = "referenceSenderFrontend", targetNamespace = "") String referenceSenderFrontend
	    ) throws Exception_Exception;

    // The read counterpart of setPortalProcessJobStatusCodeByProcessId. It returns the
    // portalProcessJobStatusCode element as a String and takes the same identity and processId
    // parameters, minus statusCode.
    @WebMethod
    @WebResult(name = "portalProcessJobStatusCode", targetNamespace = "")
    @RequestWrapper(localName = "getPortalProcessJobStatusCodeByProcessId", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.GetPortalProcessJobStatusCodeByProcessId")
    @ResponseWrapper(localName = "getPortalProcessJobStatusCodeByProcessIdResponse", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.GetPortalProcessJobStatusCodeByProcessIdResponse")
    public String getPortalProcessJobStatusCodeByProcessId(
	    @WebParam(name = "codeCustomer", targetNamespace = "") String codeCustomer,
	    @WebParam(name = "codeFrontend", targetNamespace = "") String codeFrontend,
	    @WebParam(name = "processId", targetNamespace = "") long processId,
	    @WebParam(name = "referenceCustomer", targetNamespace = "") String referenceCustomer,
	    @WebParam(name = "referenceCustomerBranch", targetNamespace = "") String referenceCustomerBranch,
	    @WebParam(name = "referenceCustomerNumber", targetNamespace = "") String referenceCustomerNumber,
	    @WebParam(name = "referenceCustomerUser", targetNamespace = "") String referenceCustomerUser,
	    @WebParam(name = "referenceSenderFrontend", targetNamespace = "") String referenceSenderFrontend) throws Exception_Exception;

    // Because the parameters follow alphabetical element order, the two files are not in
    // name/bytes pairs. The order runs fileCsvAsByteArray, fileNameCsv, fileNameTemplate,
    // fileTemplateAsByteArray, so swapping the two name strings or the two arrays compiles
    // silently. Both arrays are base64 text in one message. For example, a 1,000,000-byte CSV and
    // a 300,000-byte template become 1,333,336 plus 400,000 = 1,733,336 base64 characters.
    @WebMethod
    @RequestWrapper(localName = "addPBPInputCsvTemplateToPreparedProcess", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.AddPBPInputCsvTemplateToPreparedProcess")
    @ResponseWrapper(localName = "addPBPInputCsvTemplateToPreparedProcessResponse", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.AddPBPInputCsvTemplateToPreparedProcessResponse")
    public void addPBPInputCsvTemplateToPreparedProcess(
	    @WebParam(name = "codeCustomer", targetNamespace = "") String codeCustomer,
	    @WebParam(name = "codeFrontend", targetNamespace = "") String codeFrontend,
	    @WebParam(name = "customerAttributes", targetNamespace = "") List<String> customerAttributes,
	    @WebParam(name = "fileCsvAsByteArray", targetNamespace = "") byte[] fileCsvAsByteArray,
	    @WebParam(name = "fileNameCsv", targetNamespace = "") String fileNameCsv,
	    @WebParam(name = "fileNameTemplate", targetNamespace = "") String fileNameTemplate,
	    @WebParam(name = "fileTemplateAsByteArray", targetNamespace = "") byte[] fileTemplateAsByteArray,
	    @WebParam(name = "processId", targetNamespace = "") long processId,
	    @WebParam(name = "referenceCustomer", targetNamespace = "") String referenceCustomer,
	    @WebParam(name = "referenceCustomerBranch", targetNamespace = "") String referenceCustomerBranch,
	    @WebParam(name = "referenceCustomerNumber", targetNamespace = "") String referenceCustomerNumber,
	    @WebParam(name = "referenceCustomerUser", targetNamespace = "") String referenceCustomerUser,
	    @WebParam(name = "referenceSenderFrontend", targetNamespace = "") String referenceSenderFrontend) throws Exception_Exception;

    // pagesPerDocument is a primitive int passed through without any check in this interface, so
    // zero or negative values reach the service unchanged. It sits between fileName and processId
    // only because of the alphabetical parameter order.
    @WebMethod
    @RequestWrapper(localName = "addPBPInputFileSplitOnFixedPageToPreparedProcess", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.AddPBPInputFileSplitOnFixedPageToPreparedProcess")
    @ResponseWrapper(localName = "addPBPInputFileSplitOnFixedPageToPreparedProcessResponse", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.AddPBPInputFileSplitOnFixedPageToPreparedProcessResponse")
    public void addPBPInputFileSplitOnFixedPageToPreparedProcess(
	    @WebParam(name = "codeCustomer", targetNamespace = "") String codeCustomer,
	    @WebParam(name = "codeFrontend", targetNamespace = "") String codeFrontend,
	    @WebParam(name = "customerAttributes", targetNamespace = "") List<String> customerAttributes,
	    @WebParam(name = "fileAsByteArray", targetNamespace = "") byte[] fileAsByteArray,
	    @WebParam(name = "fileName", targetNamespace = "") String fileName,
	    @WebParam(name = "pagesPerDocument", targetNamespace = "") int pagesPerDocument,
	    @WebParam(name = "processId", targetNamespace = "") long processId,
	    @WebParam(name = "referenceCustomer", targetNamespace = "") String referenceCustomer,
	    @WebParam(name = "referenceCustomerBranch", targetNamespace = "") String referenceCustomerBranch,
	    @WebParam(name = "referenceCustomerNumber", targetNamespace = "") String referenceCustomerNumber,
	    @WebParam(name = "referenceCustomerUser", targetNamespace = "") String referenceCustomerUser,
	    @WebParam(name = "referenceSenderFrontend", targetNamespace = "") String referenceSenderFrontend) throws Exception_Exception;

    // Sends one attribute as a separate name and value pair, customerAttribute and
    // customerAttributeValue. Other operations take customerAttributes as a flat List<String> that
    // has no value element. Both are adjacent Strings, so swapping them compiles.
    @WebMethod
    @RequestWrapper(localName = "setPortalProcessJobCustomerAttributeByProcessId", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.SetPortalProcessJobCustomerAttributeByProcessId")
    @ResponseWrapper(localName = "setPortalProcessJobCustomerAttributeByProcessIdResponse", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.SetPortalProcessJobCustomerAttributeByProcessIdResponse")
    public void setPortalProcessJobCustomerAttributeByProcessId(
	    @WebParam(name = "codeCustomer", targetNamespace = "") String codeCustomer,
	    @WebParam(name = "codeFrontend", targetNamespace = "") String codeFrontend,
	    @WebParam(name = "customerAttribute", targetNamespace = "") String customerAttribute,
	    @WebParam(name = "customerAttributeValue", targetNamespace = "") String customerAttributeValue,
	    @WebParam(name = "processId", targetNamespace = "") long processId,
	    @WebParam(name = "referenceCustomer", targetNamespace = "") String referenceCustomer,
	    @WebParam(name = "referenceCustomerBranch", targetNamespace = "") String referenceCustomerBranch,
	    @WebParam(name = "referenceCustomerNumber", targetNamespace = "") String referenceCustomerNumber,
	    @WebParam(name = "referenceCustomerUser", targetNamespace = "") String referenceCustomerUser,
	    @WebParam(name = "referenceSenderFrontend", targetNamespace = "") String referenceSenderFrontend
	    ) throws Exception_Exception;

    // textMark comes last, after referenceSenderFrontend, because the parameters are in
    // alphabetical element order. It is the final positional String in a run of seven, so a call
    // must supply it after all the reference strings.
    @WebMethod
    @RequestWrapper(localName = "addPBPInputFileSplitOnMarkToPreparedProcess", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.AddPBPInputFileSplitOnMarkToPreparedProcess")
    @ResponseWrapper(localName = "addPBPInputFileSplitOnMarkToPreparedProcessResponse", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.AddPBPInputFileSplitOnMarkToPreparedProcessResponse")
    public void addPBPInputFileSplitOnMarkToPreparedProcess(
	    @WebParam(name = "codeCustomer", targetNamespace = "") String codeCustomer,
	    @WebParam(name = "codeFrontend", targetNamespace = "") String codeFrontend,
	    @WebParam(name = "customerAttributes", targetNamespace = "") List<String> customerAttributes,
	    @WebParam(name = "fileAsByteArray", targetNamespace = "") byte[] fileAsByteArray,
	    @WebParam(name = "fileName", targetNamespace = "") String fileName,
	    @WebParam(name = "processId", targetNamespace = "") long processId,
	    @WebParam(name = "referenceCustomer", targetNamespace = "") String referenceCustomer,
	    @WebParam(name = "referenceCustomerBranch", targetNamespace = "") String referenceCustomerBranch,
	    @WebParam(name = "referenceCustomerNumber", targetNamespace = "") String referenceCustomerNumber,
	    @WebParam(name = "referenceCustomerUser", targetNamespace = "") String referenceCustomerUser,
	    @WebParam(name = "referenceSenderFrontend", targetNamespace = "") String referenceSenderFrontend,
	    @WebParam(name = "textMark", targetNamespace = "") String textMark
	    ) throws Exception_Exception;

    // documentId and processId are adjacent primitive longs, with documentId first. Swapping them
    // compiles and sends each value under the other element name.
    @WebMethod
    @RequestWrapper(localName = "setPortalDocumentStatusCodeByProcessIdAndDocumentId", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.SetPortalDocumentStatusCodeByProcessIdAndDocumentId")
    @ResponseWrapper(localName = "setPortalDocumentStatusCodeByProcessIdAndDocumentIdResponse", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.SetPortalDocumentStatusCodeByProcessIdAndDocumentIdResponse")
    public void setPortalDocumentStatusCodeByProcessIdAndDocumentId(
	    @WebParam(name = "codeCustomer", targetNamespace = "") String codeCustomer,
	    @WebParam(name = "codeFrontend", targetNamespace = "") String codeFrontend,
	    @WebParam(name = "documentId", targetNamespace = "") long documentId,
	    @WebParam(name = "processId", targetNamespace = "") long processId,
	    @WebParam(name = "referenceCustomer", targetNamespace = "") String referenceCustomer,
	    @WebParam(name = "referenceCustomerBranch", targetNamespace = "") String referenceCustomerBranch,
	    @WebParam(name = "referenceCustomerNumber", targetNamespace = "") String referenceCustomerNumber,
	    @WebParam(name = "referenceCustomerUser", targetNamespace = "") String referenceCustomerUser,
	    @WebParam(name = "referenceSenderFrontend", targetNamespace = "") String referenceSenderFrontend,
	    @WebParam(name = "statusCode", targetNamespace = "") String statusCode) throws Exception_Exception;

    // The long result is read from an element named processId, the same element name the
    // process-level operations use for their long parameter. customerAttributes is sent as one
    // repeated element per list entry, as in the upload operations.
    @WebMethod
    @WebResult(name = "processId", targetNamespace = "")
    @RequestWrapper(localName = "prepareProcess", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.PrepareProcess")
    @ResponseWrapper(localName = "prepareProcessResponse", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.PrepareProcessResponse")
    public long prepareProcess(
	    @WebParam(name = "codeCustomer", targetNamespace = "") String codeCustomer,
	    @WebParam(name = "codeFrontend", targetNamespace = "") String codeFrontend,
	    @WebParam(name = "customerAttributes", targetNamespace = "") List<String> customerAttributes,
	    @WebParam(name = "referenceCustomer", targetNamespace = "") String referenceCustomer,
	    @WebParam(name = "referenceCustomerBranch", targetNamespace = "") String referenceCustomerBranch,
	    @WebParam(name = "referenceCustomerNumber", targetNamespace = "") String referenceCustomerNumber,
	    @WebParam(name = "referenceCustomerUser", targetNamespace = "") String referenceCustomerUser,
	    @WebParam(name = "referenceSenderFrontend", targetNamespace = "") String referenceSenderFrontend
	    ) throws Exception_Exception;

    // Unlike the other two document status setters, this one takes no document id. It sends two
    // status strings instead: currentStatusCode in third position and statusCode in tenth. Both
    // are Strings, so mixing them up compiles.
    @WebMethod
    @RequestWrapper(localName = "setPortalDocumentStatusCodeByProcessIdAndStatusCode", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.SetPortalDocumentStatusCodeByProcessIdAndStatusCode")
    @ResponseWrapper(localName = "setPortalDocumentStatusCodeByProcessIdAndStatusCodeResponse", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.SetPortalDocumentStatusCodeByProcessIdAndStatusCodeResponse")
    public void setPortalDocumentStatusCodeByProcessIdAndStatusCode(
	    @WebParam(name = "codeCustomer", targetNamespace = "") String codeCustomer,
	    @WebParam(name = "codeFrontend", targetNamespace = "") String codeFrontend,
	    @WebParam(name = "currentStatusCode", targetNamespace = "") String currentStatusCode,
	    @WebParam(name = "processId", targetNamespace = "") long processId,
	    @WebParam(name = "referenceCustomer", targetNamespace = "") String referenceCustomer,
	    @WebParam(name = "referenceCustomerBranch", targetNamespace = "") String referenceCustomerBranch,
	    @WebParam(name = "referenceCustomerNumber", targetNamespace = "") String referenceCustomerNumber,
	    @WebParam(name = "referenceCustomerUser", targetNamespace = "") String referenceCustomerUser,
	    @WebParam(name = "referenceSenderFrontend", targetNamespace = "") String referenceSenderFrontend,
	    @WebParam(name = "statusCode", targetNamespace = "") String statusCode) throws Exception_Exception;

    // The fourth PBPFile getter with the documentId-only request shape; its result is read from
    // the portalDocumentImageFileWithMarks element.
    @WebMethod
    @WebResult(name = "portalDocumentImageFileWithMarks", targetNamespace = "")
    @RequestWrapper(localName = "getPortalDocumentImageFileWithMarksById", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.GetPortalDocumentImageFileWithMarksById")
    @ResponseWrapper(localName = "getPortalDocumentImageFileWithMarksByIdResponse", targetNamespace = "http://api.ebrief.de/v092/endpoints/", className = "de.teldenix.shared.ebrief.GetPortalDocumentImageFileWithMarksByIdResponse")
    public PBPFile getPortalDocumentImageFileWithMarksById(
	    @WebParam(name = "codeCustomer", targetNamespace = "") String codeCustomer,
	    @WebParam(name = "codeFrontend", targetNamespace = "") String codeFrontend,
	    @WebParam(name = "documentId", targetNamespace = "") long documentId,
	    @WebParam(name = "referenceCustomer", targetNamespace = "") String referenceCustomer,
	    @WebParam(name = "referenceCustomerBranch", targetNamespace = "") String referenceCustomerBranch,
	    @WebParam(name = "referenceCustomerNumber", targetNamespace = "") String referenceCustomerNumber,
	    @WebParam(name = "referenceCustomerUser", targetNamespace = "") String referenceCustomerUser,
	    @WebParam(name = "referenceSenderFrontend", targetNamespace = "") String referenceSenderFrontend
	    ) throws Exception_Exception;

}
