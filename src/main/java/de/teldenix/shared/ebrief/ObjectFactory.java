/*
 * Binds one web-service namespace to Java for JAXB. The 49 static QName constants name the global
 * elements. The 78 no-argument create methods return empty beans, and the 49 one-argument methods
 * annotated with @XmlElementDecl wrap a bean in a JAXBElement under its element name. A JAXB
 * context built on this class or its package reads those annotations to learn which element name
 * maps to which Java type. On output, the marshaller writes the QName stored in each JAXBElement,
 * so every constant must agree with the annotation on the method that uses it. The class keeps no
 * instance state, so any instance behaves the same and no call order is required.
 */
package de.teldenix.shared.ebrief;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * de.teldenix.shared.ebrief package.
 * <p/>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _CommitProcess_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "commitProcess");
    /**
     * This is the only local part here that starts with a capital letter. XML names are
     * case-sensitive, so a lower-case exception tag would not match this element.
     */
    private final static QName _Exception_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "Exception");
    /**
     * Differs from the singular DocumentId constant only by the trailing s, yet the two name
     * distinct elements bound to distinct classes. QName equality compares namespace and local
     * part character by character.
     */
    private final static QName _SetPortalDocumentStatusCodeByProcessIdAndDocumentIds_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "setPortalDocumentStatusCodeByProcessIdAndDocumentIds");
    /**
     * Used by createPrepareProcess(PrepareProcess). Its counterpart with the Response suffix is a
     * separate constant further down, so the two never compare equal.
     */
    private final static QName _PrepareProcess_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "prepareProcess");
    /**
     * No prefix is passed, so the two-argument QName constructor leaves the prefix empty and the
     * marshaller may choose any prefix. Only the namespace and local part identify the element.
     */
    private final static QName _GetPortalDocumentsByProcessJobId_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "getPortalDocumentsByProcessJobId");
    /**
     * Built once when the class initialises and shared by every call. QName is immutable, so
     * giving the same instance to many JAXBElement objects cannot let one caller change another's
     * element name.
     */
    private final static QName _GetNumberOfPagesLogicalByProcessIdResponse_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "getNumberOfPagesLogicalByProcessIdResponse");
    /**
     * Feeds createGetPortalProcessJobStatusCodeByProcessIdResponse. Renaming the Java field alone
     * changes nothing in the XML, but editing the string changes the tag that wrapper marshals as.
     */
    private final static QName _GetPortalProcessJobStatusCodeByProcessIdResponse_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "getPortalProcessJobStatusCodeByProcessIdResponse");
    /**
     * Every constant repeats the namespace string literally. Namespace URIs are compared as exact
     * strings, so dropping the final slash in one constant would move that element into a
     * different namespace from its annotation.
     */
    private final static QName _AddPBPInputFileSplitOnMarkToPreparedProcess_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "addPBPInputFileSplitOnMarkToPreparedProcess");
    /**
     * Read only by createGetPortalDocumentImageFileWithMarksById(value). The Response variant
     * further down is a different element, and mixing the two would send a bean under the wrong
     * tag.
     */
    private final static QName _GetPortalDocumentImageFileWithMarksById_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "getPortalDocumentImageFileWithMarksById");
    /**
     * The marshaller writes this name for every wrapper from
     * createGetPortalDocumentFileWithMarksByIdResponse. Keep it character-for-character equal to
     * that method's annotation so output can be read back in.
     */
    private final static QName _GetPortalDocumentFileWithMarksByIdResponse_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "getPortalDocumentFileWithMarksByIdResponse");
    /**
     * Local part of the wrapper built by createGetNewFileIdentifierByExtension(value). A bean
     * created without that wrapper carries no element name from this factory.
     */
    private final static QName _GetNewFileIdentifierByExtension_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "getNewFileIdentifierByExtension");
    /**
     * Pairs with the request-side constant for the statistic lookup. The two differ only by the
     * Response suffix, which is enough to keep them apart in any QName comparison.
     */
    private final static QName _GetPortalProcessJobStatisticByProcessIdResponse_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "getPortalProcessJobStatisticByProcessIdResponse");
    /**
     * Used when wrapping a SetPortalProcessJobStatusCodeByProcessId bean. The case of each letter
     * counts, so a tag arriving as SetPortal… with a capital S would not match.
     */
    private final static QName _SetPortalProcessJobStatusCodeByProcessId_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "setPortalProcessJobStatusCodeByProcessId");
    /**
     * Name for the addPBPInputCsvTemplateToPreparedProcess element. The matching no-argument and
     * one-argument create methods share a name and differ only by parameter count.
     */
    private final static QName _AddPBPInputCsvTemplateToPreparedProcess_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "addPBPInputCsvTemplateToPreparedProcess");
    /**
     * Element name for GetPortalDocumentFileById wrappers. Because the QName carries no prefix,
     * the same element may appear in XML under any prefix bound to this namespace.
     */
    private final static QName _GetPortalDocumentFileById_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "getPortalDocumentFileById");
    /**
     * Used by createGetPortalDocumentAddressImageFileById(value). Its Response twin follows the
     * same pattern with the suffix appended.
     */
    private final static QName _GetPortalDocumentAddressImageFileById_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "getPortalDocumentAddressImageFileById");
    /**
     * Marshalled name for the response to the status-code-by-status-code update. It must match the
     * annotation on createSetPortalDocumentStatusCodeByProcessIdAndStatusCodeResponse exactly.
     */
    private final static QName _SetPortalDocumentStatusCodeByProcessIdAndStatusCodeResponse_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "setPortalDocumentStatusCodeByProcessIdAndStatusCodeResponse");
    /**
     * Tag written for AddPBPInputSingleFileToPreparedProcessResponse wrappers. Unmarshalling an
     * element with this name yields a JAXBElement whose value has that declared type.
     */
    private final static QName _AddPBPInputSingleFileToPreparedProcessResponse_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "addPBPInputSingleFileToPreparedProcessResponse");
    /**
     * Request-side name for the status-code-by-status-code update. The only difference from the
     * constant two lines up is the absent Response suffix.
     */
    private final static QName _SetPortalDocumentStatusCodeByProcessIdAndStatusCode_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "setPortalDocumentStatusCodeByProcessIdAndStatusCode");
    /**
     * Used only by createGetPortalProcessJobById(value). Static final, so it is created once at
     * class load rather than per wrapper.
     */
    private final static QName _GetPortalProcessJobById_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "getPortalProcessJobById");
    /**
     * Singular DocumentId response name, kept apart from the plural DocumentIds response name
     * declared further down.
     */
    private final static QName _SetPortalDocumentStatusCodeByProcessIdAndDocumentIdResponse_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "setPortalDocumentStatusCodeByProcessIdAndDocumentIdResponse");
    /**
     * Response counterpart of the image-with-marks request constant above. Both live in the same
     * namespace and are told apart only by local part.
     */
    private final static QName _GetPortalDocumentImageFileWithMarksByIdResponse_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "getPortalDocumentImageFileWithMarksByIdResponse");
    /**
     * Singular DocumentId request name. Swapping it with the plural constant would marshal a bean
     * under an element the receiver binds to a different class.
     */
    private final static QName _SetPortalDocumentStatusCodeByProcessIdAndDocumentId_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "setPortalDocumentStatusCodeByProcessIdAndDocumentId");
    /**
     * Element name for GetPortalDocumentFileByIdResponse wrappers. It is distinct from the
     * WithMarks variant even though the two names overlap in most characters.
     */
    private final static QName _GetPortalDocumentFileByIdResponse_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "getPortalDocumentFileByIdResponse");
    /**
     * Response name for the documents-by-process-job lookup. It is used by
     * createGetPortalDocumentsByProcessJobIdResponse only.
     */
    private final static QName _GetPortalDocumentsByProcessJobIdResponse_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "getPortalDocumentsByProcessJobIdResponse");
    /**
     * Tag for wrappers of GetPortalDocumentErrorImageFileByIdResponse. It must keep the exact
     * spelling of the annotation on the matching method.
     */
    private final static QName _GetPortalDocumentErrorImageFileByIdResponse_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "getPortalDocumentErrorImageFileByIdResponse");
    /**
     * Response name for the single process-job lookup, used by
     * createGetPortalProcessJobByIdResponse.
     */
    private final static QName _GetPortalProcessJobByIdResponse_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "getPortalProcessJobByIdResponse");
    /**
     * Request name for the document-count query. Its Response counterpart appears near the end of
     * the constant block.
     */
    private final static QName _GetNumberOfDocumentsByProcessId_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "getNumberOfDocumentsByProcessId");
    /**
     * Used by createGetPortalDocumentById(value). Case matters here as well: a Getter-style
     * capital G would be a different element.
     */
    private final static QName _GetPortalDocumentById_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "getPortalDocumentById");
    /**
     * Response name for the new-file-identifier query, kept separate from the request constant
     * declared earlier.
     */
    private final static QName _GetNewFileIdentifierByExtensionResponse_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "getNewFileIdentifierByExtensionResponse");
    /**
     * Request name for the process-job status-code query. The marshaller writes it for each
     * wrapper that createGetPortalProcessJobStatusCodeByProcessId builds.
     */
    private final static QName _GetPortalProcessJobStatusCodeByProcessId_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "getPortalProcessJobStatusCodeByProcessId");
    /**
     * Response name paired with the CSV-template request constant above.
     */
    private final static QName _AddPBPInputCsvTemplateToPreparedProcessResponse_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "addPBPInputCsvTemplateToPreparedProcessResponse");
    /**
     * Request name for the file-with-marks lookup. It differs from the image-with-marks constant
     * by the word Image alone.
     */
    private final static QName _GetPortalDocumentFileWithMarksById_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "getPortalDocumentFileWithMarksById");
    /**
     * Response name paired with the commit request constant at the top of the block.
     */
    private final static QName _CommitProcessResponse_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "commitProcessResponse");
    /**
     * Response name for the address-image lookup. It is used only by its matching one-argument
     * create method.
     */
    private final static QName _GetPortalDocumentAddressImageFileByIdResponse_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "getPortalDocumentAddressImageFileByIdResponse");
    /**
     * Request name for the logical-page count, paired with the response constant declared near the
     * top.
     */
    private final static QName _GetNumberOfPagesLogicalByProcessId_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "getNumberOfPagesLogicalByProcessId");
    /**
     * Name for the fixed-page split request. The bean class it wraps has the same simple name with
     * a capital first letter.
     */
    private final static QName _AddPBPInputFileSplitOnFixedPageToPreparedProcess_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "addPBPInputFileSplitOnFixedPageToPreparedProcess");
    /**
     * Response name for the process-job status-code update.
     */
    private final static QName _SetPortalProcessJobStatusCodeByProcessIdResponse_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "setPortalProcessJobStatusCodeByProcessIdResponse");
    /**
     * Response name for the customer-attribute update. Its request constant appears a few lines
     * below.
     */
    private final static QName _SetPortalProcessJobCustomerAttributeByProcessIdResponse_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "setPortalProcessJobCustomerAttributeByProcessIdResponse");
    /**
     * Plural DocumentIds response name, the counterpart of the singular constant declared earlier.
     */
    private final static QName _SetPortalDocumentStatusCodeByProcessIdAndDocumentIdsResponse_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "setPortalDocumentStatusCodeByProcessIdAndDocumentIdsResponse");
    /**
     * Response name for the fixed-page split request above.
     */
    private final static QName _AddPBPInputFileSplitOnFixedPageToPreparedProcessResponse_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "addPBPInputFileSplitOnFixedPageToPreparedProcessResponse");
    /**
     * Response name for the single-document lookup.
     */
    private final static QName _GetPortalDocumentByIdResponse_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "getPortalDocumentByIdResponse");
    /**
     * Request name for the error-image lookup, paired with the response constant declared earlier.
     */
    private final static QName _GetPortalDocumentErrorImageFileById_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "getPortalDocumentErrorImageFileById");
    /**
     * Response name for the document-count query.
     */
    private final static QName _GetNumberOfDocumentsByProcessIdResponse_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "getNumberOfDocumentsByProcessIdResponse");
    /**
     * Request name for the statistic query. Its response constant is declared near the top of the
     * block.
     */
    private final static QName _GetPortalProcessJobStatisticByProcessId_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "getPortalProcessJobStatisticByProcessId");
    /**
     * Request name for the customer-attribute update.
     */
    private final static QName _SetPortalProcessJobCustomerAttributeByProcessId_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "setPortalProcessJobCustomerAttributeByProcessId");
    /**
     * Response name paired with the prepareProcess constant above.
     */
    private final static QName _PrepareProcessResponse_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "prepareProcessResponse");
    /**
     * Response name for the split-on-mark request declared near the top.
     */
    private final static QName _AddPBPInputFileSplitOnMarkToPreparedProcessResponse_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "addPBPInputFileSplitOnMarkToPreparedProcessResponse");
    /**
     * Request name for adding a single input file. It is the last of the 49 constants, one for
     * each annotated create method below.
     */
    private final static QName _AddPBPInputSingleFileToPreparedProcess_QNAME = new QName("http://api.ebrief.de/v092/endpoints/", "addPBPInputSingleFileToPreparedProcess");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * de.teldenix.shared.ebrief
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link GetNewFileIdentifierByExtension }
     * 
     */
    public GetNewFileIdentifierByExtension createGetNewFileIdentifierByExtension() {
        // Returns a new bean on every call. Nothing is cached and this factory sets no properties,
        // so the caller fills it in. To send it as a top-level element, pass it to the
        // one-argument overload of the same name.
        return new GetNewFileIdentifierByExtension();
    }

    /**
     * Create an instance of {@link GetPortalProcessJobStatisticByProcessIdResponse }
     * 
     */
    public GetPortalProcessJobStatisticByProcessIdResponse createGetPortalProcessJobStatisticByProcessIdResponse() {
        // Fresh, empty response bean. Java picks this overload or the wrapping one purely by
        // argument count, so calling with no argument never yields a JAXBElement.
        return new GetPortalProcessJobStatisticByProcessIdResponse();
    }

    /**
     * Create an instance of {@link FrankingInformationPin }
     * 
     */
    public FrankingInformationPin createFrankingInformationPin() {
        // No element declaration in this factory uses FrankingInformationPin. It reaches XML only
        // nested in another bean, or inside a JAXBElement whose QName the caller supplies, unless
        // the class carries its own root-element mapping.
        return new FrankingInformationPin();
    }

    /**
     * Create an instance of {@link PostalAddress }
     * 
     */
    public PostalAddress createPostalAddress() {
        // PostalAddress has no QName constant or wrapper method here. A caller that marshals one
        // on its own must supply the element name, unless the class maps itself as a root element.
        return new PostalAddress();
    }

    /**
     * Create an instance of {@link CommitProcess }
     * 
     */
    public CommitProcess createCommitProcess() {
        // Overloaded with createCommitProcess(CommitProcess). This version only allocates the
        // bean, which has no element name until it is wrapped.
        return new CommitProcess();
    }

    /**
     * Create an instance of {@link PBPInputFileSplitOnMark }
     * 
     */
    public PBPInputFileSplitOnMark createPBPInputFileSplitOnMark() {
        // No wrapper method exists for PBPInputFileSplitOnMark. Each call returns a separate
        // instance, so two calls never share state.
        return new PBPInputFileSplitOnMark();
    }

    /**
     * Create an instance of {@link GeoLocation }
     * 
     */
    public GeoLocation createGeoLocation() {
        // GeoLocation appears in no element declaration here. JAXB still learns the type when it
        // is reachable from a declared element's bean, or when the context is given the class
        // directly.
        return new GeoLocation();
    }

    /**
     * Create an instance of {@link SetPortalProcessJobCustomerAttributeByProcessIdResponse }
     * 
     */
    public SetPortalProcessJobCustomerAttributeByProcessIdResponse createSetPortalProcessJobCustomerAttributeByProcessIdResponse() {
        // Returns an unfilled response bean. It is mainly useful for tests or for server-side code
        // that builds replies before wrapping them with the overload below.
        return new SetPortalProcessJobCustomerAttributeByProcessIdResponse();
    }

    /**
     * Create an instance of {@link GetPortalDocumentFileByIdResponse }
     * 
     */
    public GetPortalDocumentFileByIdResponse createGetPortalDocumentFileByIdResponse() {
        // Empty response bean. Pair it with createGetPortalDocumentFileByIdResponse(value) to give
        // it the matching element name.
        return new GetPortalDocumentFileByIdResponse();
    }

    /**
     * Create an instance of {@link GetPortalDocumentImageFileWithMarksByIdResponse }
     * 
     */
    public GetPortalDocumentImageFileWithMarksByIdResponse createGetPortalDocumentImageFileWithMarksByIdResponse() {
        // New instance per call with no shared state. This factory holds no fields besides the
        // static QNames, so calling it from several threads needs no coordination here.
        return new GetPortalDocumentImageFileWithMarksByIdResponse();
    }

    /**
     * Create an instance of {@link PortalDocumentWorkContainer }
     * 
     */
    public PortalDocumentWorkContainer createPortalDocumentWorkContainer() {
        // PortalDocumentWorkContainer has no top-level element mapping in this class. It can only
        // be marshalled nested inside another bean, or under a name the caller supplies.
        return new PortalDocumentWorkContainer();
    }

    /**
     * Create an instance of {@link GetPortalDocumentErrorImageFileByIdResponse }
     * 
     */
    public GetPortalDocumentErrorImageFileByIdResponse createGetPortalDocumentErrorImageFileByIdResponse() {
        // Allocates the bean only. The matching element wrapper is the one-argument method of the
        // same name further down.
        return new GetPortalDocumentErrorImageFileByIdResponse();
    }

    /**
     * Create an instance of {@link PBPInputSingleFile }
     * 
     */
    public PBPInputSingleFile createPBPInputSingleFile() {
        // No element declaration for PBPInputSingleFile exists here. It differs from
        // AddPBPInputSingleFileToPreparedProcess, which does have one.
        return new PBPInputSingleFile();
    }

    /**
     * Create an instance of {@link SetPortalDocumentStatusCodeByProcessIdAndDocumentIdsResponse }
     * 
     */
    public SetPortalDocumentStatusCodeByProcessIdAndDocumentIdsResponse createSetPortalDocumentStatusCodeByProcessIdAndDocumentIdsResponse() {
        // Plural DocumentIds response bean. The singular variant has its own create method and its
        // own element name.
        return new SetPortalDocumentStatusCodeByProcessIdAndDocumentIdsResponse();
    }

    /**
     * Create an instance of {@link CommitProcessResponse }
     * 
     */
    public CommitProcessResponse createCommitProcessResponse() {
        // Empty response bean. Overload resolution by argument count separates it from the
        // JAXBElement-producing method of the same name.
        return new CommitProcessResponse();
    }

    /**
     * Create an instance of {@link PBPInputTemplateWithGeneratorElements }
     * 
     */
    public PBPInputTemplateWithGeneratorElements createPBPInputTemplateWithGeneratorElements() {
        // No wrapper or QName constant exists for PBPInputTemplateWithGeneratorElements in this
        // factory.
        return new PBPInputTemplateWithGeneratorElements();
    }

    /**
     * Create an instance of {@link GetPortalProcessJobStatusCodeByProcessIdResponse }
     * 
     */
    public GetPortalProcessJobStatusCodeByProcessIdResponse createGetPortalProcessJobStatusCodeByProcessIdResponse() {
        // Returns a new bean each time. The status-code value it carries, if any, is set by the
        // caller after this returns.
        return new GetPortalProcessJobStatusCodeByProcessIdResponse();
    }

    /**
     * Create an instance of {@link GetPortalDocumentAddressImageFileById }
     * 
     */
    public GetPortalDocumentAddressImageFileById createGetPortalDocumentAddressImageFileById() {
        // Request bean for the address-image lookup. Wrap it with the overload to obtain the
        // element for marshalling.
        return new GetPortalDocumentAddressImageFileById();
    }

    /**
     * Create an instance of {@link PortalDocumentArticleInformation }
     * 
     */
    public PortalDocumentArticleInformation createPortalDocumentArticleInformation() {
        // PortalDocumentArticleInformation has no element declaration here, so it has no top-level
        // tag of its own in this mapping.
        return new PortalDocumentArticleInformation();
    }

    /**
     * Create an instance of {@link AddPBPInputCsvTemplateToPreparedProcessResponse }
     * 
     */
    public AddPBPInputCsvTemplateToPreparedProcessResponse createAddPBPInputCsvTemplateToPreparedProcessResponse() {
        // Fresh response bean for the CSV-template operation. Nothing is set on it here.
        return new AddPBPInputCsvTemplateToPreparedProcessResponse();
    }

    /**
     * Create an instance of {@link AddPBPInputFileSplitOnMarkToPreparedProcess }
     * 
     */
    public AddPBPInputFileSplitOnMarkToPreparedProcess createAddPBPInputFileSplitOnMarkToPreparedProcess() {
        // Request bean for the split-on-mark operation. It is distinct from
        // PBPInputFileSplitOnMark, which has no wrapper in this factory.
        return new AddPBPInputFileSplitOnMarkToPreparedProcess();
    }

    /**
     * Create an instance of {@link PrepareProcess }
     * 
     */
    public PrepareProcess createPrepareProcess() {
        // Allocates an empty PrepareProcess. createPrepareProcess(PrepareProcess) gives it the
        // prepareProcess element name.
        return new PrepareProcess();
    }

    /**
     * Create an instance of {@link GetPortalDocumentAddressImageFileByIdResponse }
     * 
     */
    public GetPortalDocumentAddressImageFileByIdResponse createGetPortalDocumentAddressImageFileByIdResponse() {
        // Response bean for the address-image lookup, returned unfilled.
        return new GetPortalDocumentAddressImageFileByIdResponse();
    }

    /**
     * Create an instance of {@link PortalDocumentFontInformation }
     * 
     */
    public PortalDocumentFontInformation createPortalDocumentFontInformation() {
        // No top-level element is declared for PortalDocumentFontInformation in this class.
        return new PortalDocumentFontInformation();
    }

    /**
     * Create an instance of {@link PortalEvent }
     * 
     */
    public PortalEvent createPortalEvent() {
        // PortalEvent appears only as a creatable type here, with no QName constant or wrapper.
        return new PortalEvent();
    }

    /**
     * Create an instance of {@link PortalQueuePrinting }
     * 
     */
    public PortalQueuePrinting createPortalQueuePrinting() {
        // No element declaration for PortalQueuePrinting exists in this factory.
        return new PortalQueuePrinting();
    }

    /**
     * Create an instance of {@link PortalProcessJobWorkContainer }
     * 
     */
    public PortalProcessJobWorkContainer createPortalProcessJobWorkContainer() {
        // PortalProcessJobWorkContainer has no wrapper method. Each call yields an independent
        // instance.
        return new PortalProcessJobWorkContainer();
    }

    /**
     * Create an instance of {@link CustomerAttribute }
     * 
     */
    public CustomerAttribute createCustomerAttribute() {
        // CustomerAttribute is created here without any element mapping of its own in this
        // factory.
        return new CustomerAttribute();
    }

    /**
     * Create an instance of {@link GetPortalDocumentImageFileWithMarksById }
     * 
     */
    public GetPortalDocumentImageFileWithMarksById createGetPortalDocumentImageFileWithMarksById() {
        // Request bean for the image-with-marks lookup. The matching wrapper uses the request
        // constant, not the Response one.
        return new GetPortalDocumentImageFileWithMarksById();
    }

    /**
     * Create an instance of {@link SetPortalDocumentStatusCodeByProcessIdAndDocumentIdResponse }
     * 
     */
    public SetPortalDocumentStatusCodeByProcessIdAndDocumentIdResponse createSetPortalDocumentStatusCodeByProcessIdAndDocumentIdResponse() {
        // Singular DocumentId response bean. Do not confuse it with the plural DocumentIds
        // response created earlier.
        return new SetPortalDocumentStatusCodeByProcessIdAndDocumentIdResponse();
    }

    /**
     * Create an instance of {@link PortalProcessJobStatistic }
     * 
     */
    public PortalProcessJobStatistic createPortalProcessJobStatistic() {
        // No element declaration uses PortalProcessJobStatistic, unlike
        // GetPortalProcessJobStatisticByProcessIdResponse, which has one.
        return new PortalProcessJobStatistic();
    }

    /**
     * Create an instance of {@link PortalDocument }
     * 
     */
    public PortalDocument createPortalDocument() {
        // PortalDocument has no QName constant here, so it is not a top-level element in this
        // mapping.
        return new PortalDocument();
    }

    /**
     * Create an instance of {@link SetPortalDocumentStatusCodeByProcessIdAndStatusCodeResponse }
     * 
     */
    public SetPortalDocumentStatusCodeByProcessIdAndStatusCodeResponse createSetPortalDocumentStatusCodeByProcessIdAndStatusCodeResponse() {
        // Response bean for the status-code-by-status-code update, returned with no properties
        // set.
        return new SetPortalDocumentStatusCodeByProcessIdAndStatusCodeResponse();
    }

    /**
     * Create an instance of {@link GetNumberOfPagesLogicalByProcessId }
     * 
     */
    public GetNumberOfPagesLogicalByProcessId createGetNumberOfPagesLogicalByProcessId() {
        // Request bean for the logical-page count. Wrap it with the one-argument overload before
        // marshalling it as a document root.
        return new GetNumberOfPagesLogicalByProcessId();
    }

    /**
     * Create an instance of {@link PortalQueueBilling }
     * 
     */
    public PortalQueueBilling createPortalQueueBilling() {
        // PortalQueueBilling has no element declaration in this class.
        return new PortalQueueBilling();
    }

    /**
     * Create an instance of {@link GetNumberOfDocumentsByProcessIdResponse }
     * 
     */
    public GetNumberOfDocumentsByProcessIdResponse createGetNumberOfDocumentsByProcessIdResponse() {
        // Response bean for the document-count query. Any count it holds is filled in by whoever
        // builds the reply.
        return new GetNumberOfDocumentsByProcessIdResponse();
    }

    /**
     * Create an instance of {@link PBPInput }
     * 
     */
    public PBPInput createPBPInput() {
        // PBPInput has no wrapper method or QName constant in this factory.
        return new PBPInput();
    }

    /**
     * Create an instance of {@link SetPortalProcessJobStatusCodeByProcessId }
     * 
     */
    public SetPortalProcessJobStatusCodeByProcessId createSetPortalProcessJobStatusCodeByProcessId() {
        // Request bean for the process-job status-code update, returned empty.
        return new SetPortalProcessJobStatusCodeByProcessId();
    }

    /**
     * Create an instance of {@link PortalProcessJob }
     * 
     */
    public PortalProcessJob createPortalProcessJob() {
        // No top-level element is declared for PortalProcessJob here.
        // GetPortalProcessJobByIdResponse, in contrast, does have one.
        return new PortalProcessJob();
    }

    /**
     * Create an instance of {@link PortalQueueArticle }
     * 
     */
    public PortalQueueArticle createPortalQueueArticle() {
        // PortalQueueArticle is creatable here but carries no element mapping in this class.
        return new PortalQueueArticle();
    }

    /**
     * Create an instance of {@link PortalQueueDocument }
     * 
     */
    public PortalQueueDocument createPortalQueueDocument() {
        // PortalQueueDocument has no element declaration in this factory.
        return new PortalQueueDocument();
    }

    /**
     * Create an instance of {@link PBPInputMultiFiles }
     * 
     */
    public PBPInputMultiFiles createPBPInputMultiFiles() {
        // No wrapper exists for PBPInputMultiFiles. A new instance is returned on every call.
        return new PBPInputMultiFiles();
    }

    /**
     * Create an instance of {@link PortalQueueProcessJob }
     * 
     */
    public PortalQueueProcessJob createPortalQueueProcessJob() {
        // PortalQueueProcessJob has no QName constant or wrapper method here.
        return new PortalQueueProcessJob();
    }

    /**
     * Create an instance of {@link GetPortalProcessJobStatisticByProcessId }
     * 
     */
    public GetPortalProcessJobStatisticByProcessId createGetPortalProcessJobStatisticByProcessId() {
        // Request bean for the statistic query. Its wrapper is the overload of the same name near
        // the end of the class.
        return new GetPortalProcessJobStatisticByProcessId();
    }

    /**
     * Create an instance of {@link Exception }
     * 
     */
    public Exception createException() {
        // The simple name Exception resolves by Java's rules: a type of that name in this package
        // takes precedence over the implicit java.lang import. Adding a single-type import of
        // java.lang.Exception would change which class this returns.
        return new Exception();
    }

    /**
     * Create an instance of {@link PortalQueueDmc }
     * 
     */
    public PortalQueueDmc createPortalQueueDmc() {
        // PortalQueueDmc has no element declaration in this factory.
        return new PortalQueueDmc();
    }

    /**
     * Create an instance of {@link GetPortalProcessJobStatusCodeByProcessId }
     * 
     */
    public GetPortalProcessJobStatusCodeByProcessId createGetPortalProcessJobStatusCodeByProcessId() {
        // Request bean for the process-job status-code query, returned unfilled.
        return new GetPortalProcessJobStatusCodeByProcessId();
    }

    /**
     * Create an instance of {@link GetNumberOfPagesLogicalByProcessIdResponse }
     * 
     */
    public GetNumberOfPagesLogicalByProcessIdResponse createGetNumberOfPagesLogicalByProcessIdResponse() {
        // Response bean for the logical-page count.
        return new GetNumberOfPagesLogicalByProcessIdResponse();
    }

    /**
     * Create an instance of {@link GetPortalDocumentFileWithMarksByIdResponse }
     * 
     */
    public GetPortalDocumentFileWithMarksByIdResponse createGetPortalDocumentFileWithMarksByIdResponse() {
        // Response bean for the file-with-marks lookup. It is distinct from the image-with-marks
        // response.
        return new GetPortalDocumentFileWithMarksByIdResponse();
    }

    /**
     * Create an instance of {@link AddPBPInputFileSplitOnMarkToPreparedProcessResponse }
     * 
     */
    public AddPBPInputFileSplitOnMarkToPreparedProcessResponse createAddPBPInputFileSplitOnMarkToPreparedProcessResponse() {
        // Response bean for the split-on-mark operation, returned empty.
        return new AddPBPInputFileSplitOnMarkToPreparedProcessResponse();
    }

    /**
     * Create an instance of {@link GetPortalDocumentErrorImageFileById }
     * 
     */
    public GetPortalDocumentErrorImageFileById createGetPortalDocumentErrorImageFileById() {
        // Request bean for the error-image lookup.
        return new GetPortalDocumentErrorImageFileById();
    }

    /**
     * Create an instance of {@link GetPortalDocumentsByProcessJobIdResponse }
     * 
     */
    public GetPortalDocumentsByProcessJobIdResponse createGetPortalDocumentsByProcessJobIdResponse() {
        // Response bean for the documents-by-process-job lookup. Any collection it exposes is
        // populated by later calls, not here.
        return new GetPortalDocumentsByProcessJobIdResponse();
    }

    /**
     * Create an instance of {@link GetPortalProcessJobById }
     * 
     */
    public GetPortalProcessJobById createGetPortalProcessJobById() {
        // Request bean for the single process-job lookup.
        return new GetPortalProcessJobById();
    }

    /**
     * Create an instance of {@link GetPortalDocumentFileById }
     * 
     */
    public GetPortalDocumentFileById createGetPortalDocumentFileById() {
        // Request bean for the document-file lookup. Wrap it to marshal it under
        // getPortalDocumentFileById.
        return new GetPortalDocumentFileById();
    }

    /**
     * Create an instance of {@link AddPBPInputFileSplitOnFixedPageToPreparedProcess }
     * 
     */
    public AddPBPInputFileSplitOnFixedPageToPreparedProcess createAddPBPInputFileSplitOnFixedPageToPreparedProcess() {
        // Request bean for the fixed-page split. It differs from PBPInputFileSplitFixedPages,
        // which has no wrapper.
        return new AddPBPInputFileSplitOnFixedPageToPreparedProcess();
    }

    /**
     * Create an instance of {@link PBPFile }
     * 
     */
    public PBPFile createPBPFile() {
        // PBPFile has no element declaration in this class.
        return new PBPFile();
    }

    /**
     * Create an instance of {@link PBPInputTemplateCsv }
     * 
     */
    public PBPInputTemplateCsv createPBPInputTemplateCsv() {
        // No QName constant or wrapper exists for PBPInputTemplateCsv in this factory.
        return new PBPInputTemplateCsv();
    }

    /**
     * Create an instance of {@link PortalQueue }
     * 
     */
    public PortalQueue createPortalQueue() {
        // PortalQueue is creatable here without an element mapping of its own.
        return new PortalQueue();
    }

    /**
     * Create an instance of {@link AddPBPInputSingleFileToPreparedProcessResponse }
     * 
     */
    public AddPBPInputSingleFileToPreparedProcessResponse createAddPBPInputSingleFileToPreparedProcessResponse() {
        // Response bean for the single-file add operation.
        return new AddPBPInputSingleFileToPreparedProcessResponse();
    }

    /**
     * Create an instance of {@link GetNewFileIdentifierByExtensionResponse }
     * 
     */
    public GetNewFileIdentifierByExtensionResponse createGetNewFileIdentifierByExtensionResponse() {
        // Response bean for the new-file-identifier query.
        return new GetNewFileIdentifierByExtensionResponse();
    }

    /**
     * Create an instance of {@link GetPortalDocumentById }
     * 
     */
    public GetPortalDocumentById createGetPortalDocumentById() {
        // Request bean for the single-document lookup.
        return new GetPortalDocumentById();
    }

    /**
     * Create an instance of {@link SetPortalProcessJobCustomerAttributeByProcessId }
     * 
     */
    public SetPortalProcessJobCustomerAttributeByProcessId createSetPortalProcessJobCustomerAttributeByProcessId() {
        // Request bean for the customer-attribute update, returned with nothing set.
        return new SetPortalProcessJobCustomerAttributeByProcessId();
    }

    /**
     * Create an instance of {@link PBPInputTemplateGeneratorElement }
     * 
     */
    public PBPInputTemplateGeneratorElement createPBPInputTemplateGeneratorElement() {
        // PBPInputTemplateGeneratorElement has no element declaration here.
        return new PBPInputTemplateGeneratorElement();
    }

    /**
     * Create an instance of {@link GetNumberOfDocumentsByProcessId }
     * 
     */
    public GetNumberOfDocumentsByProcessId createGetNumberOfDocumentsByProcessId() {
        // Request bean for the document-count query.
        return new GetNumberOfDocumentsByProcessId();
    }

    /**
     * Create an instance of {@link PBPInputFileSplitFixedPages }
     * 
     */
    public PBPInputFileSplitFixedPages createPBPInputFileSplitFixedPages() {
        // No wrapper exists for PBPInputFileSplitFixedPages in this factory.
        return new PBPInputFileSplitFixedPages();
    }

    /**
     * Create an instance of {@link GetPortalDocumentFileWithMarksById }
     * 
     */
    public GetPortalDocumentFileWithMarksById createGetPortalDocumentFileWithMarksById() {
        // Request bean for the file-with-marks lookup.
        return new GetPortalDocumentFileWithMarksById();
    }

    /**
     * Create an instance of {@link AddPBPInputSingleFileToPreparedProcess }
     * 
     */
    public AddPBPInputSingleFileToPreparedProcess createAddPBPInputSingleFileToPreparedProcess() {
        // Request bean for the single-file add operation. The last QName constant feeds its
        // wrapper.
        return new AddPBPInputSingleFileToPreparedProcess();
    }

    /**
     * Create an instance of {@link SetPortalDocumentStatusCodeByProcessIdAndStatusCode }
     * 
     */
    public SetPortalDocumentStatusCodeByProcessIdAndStatusCode createSetPortalDocumentStatusCodeByProcessIdAndStatusCode() {
        // Request bean for the status-code-by-status-code update.
        return new SetPortalDocumentStatusCodeByProcessIdAndStatusCode();
    }

    /**
     * Create an instance of {@link FrankingInformation }
     * 
     */
    public FrankingInformation createFrankingInformation() {
        // FrankingInformation has no element declaration here, and neither does
        // FrankingInformationPin.
        return new FrankingInformation();
    }

    /**
     * Create an instance of {@link GetPortalDocumentsByProcessJobId }
     * 
     */
    public GetPortalDocumentsByProcessJobId createGetPortalDocumentsByProcessJobId() {
        // Request bean for the documents-by-process-job lookup.
        return new GetPortalDocumentsByProcessJobId();
    }

    /**
     * Create an instance of {@link SetPortalDocumentStatusCodeByProcessIdAndDocumentIds }
     * 
     */
    public SetPortalDocumentStatusCodeByProcessIdAndDocumentIds createSetPortalDocumentStatusCodeByProcessIdAndDocumentIds() {
        // Request bean for the plural DocumentIds update.
        return new SetPortalDocumentStatusCodeByProcessIdAndDocumentIds();
    }

    /**
     * Create an instance of {@link GetPortalProcessJobByIdResponse }
     * 
     */
    public GetPortalProcessJobByIdResponse createGetPortalProcessJobByIdResponse() {
        // Response bean for the single process-job lookup.
        return new GetPortalProcessJobByIdResponse();
    }

    /**
     * Create an instance of {@link SetPortalDocumentStatusCodeByProcessIdAndDocumentId }
     * 
     */
    public SetPortalDocumentStatusCodeByProcessIdAndDocumentId createSetPortalDocumentStatusCodeByProcessIdAndDocumentId() {
        // Request bean for the singular DocumentId update.
        return new SetPortalDocumentStatusCodeByProcessIdAndDocumentId();
    }

    /**
     * Create an instance of {@link GetPortalDocumentByIdResponse }
     * 
     */
    public GetPortalDocumentByIdResponse createGetPortalDocumentByIdResponse() {
        // Response bean for the single-document lookup.
        return new GetPortalDocumentByIdResponse();
    }

    /**
     * Create an instance of {@link AddPBPInputFileSplitOnFixedPageToPreparedProcessResponse }
     * 
     */
    public AddPBPInputFileSplitOnFixedPageToPreparedProcessResponse createAddPBPInputFileSplitOnFixedPageToPreparedProcessResponse() {
        // Response bean for the fixed-page split.
        return new AddPBPInputFileSplitOnFixedPageToPreparedProcessResponse();
    }

    /**
     * Create an instance of {@link PrepareProcessResponse }
     * 
     */
    public PrepareProcessResponse createPrepareProcessResponse() {
        // Response bean for prepareProcess, returned unfilled.
        return new PrepareProcessResponse();
    }

    /**
     * Create an instance of {@link AddPBPInputCsvTemplateToPreparedProcess }
     * 
     */
    public AddPBPInputCsvTemplateToPreparedProcess createAddPBPInputCsvTemplateToPreparedProcess() {
        // Request bean for the CSV-template add operation.
        return new AddPBPInputCsvTemplateToPreparedProcess();
    }

    /**
     * Create an instance of {@link SetPortalProcessJobStatusCodeByProcessIdResponse }
     * 
     */
    public SetPortalProcessJobStatusCodeByProcessIdResponse createSetPortalProcessJobStatusCodeByProcessIdResponse() {
        // Response bean for the process-job status-code update. It is the last of the no-argument
        // create methods.
        return new SetPortalProcessJobStatusCodeByProcessIdResponse();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CommitProcess }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "commitProcess")
    public JAXBElement<CommitProcess> createCommitProcess(CommitProcess value) {
        // A null scope makes JAXBElement record GlobalScope, which marks a top-level element. For
        // example, marshalling createCommitProcess(c) writes a commitProcess element in the shared
        // namespace whose content comes from c.
        return new JAXBElement<CommitProcess>(_CommitProcess_QNAME, CommitProcess.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Exception }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "Exception")
    public JAXBElement<Exception> createException(Exception value) {
        // The declared type is whatever Exception resolves to here. If value is a subclass of it,
        // JAXB adds an xsi:type attribute naming the subclass so the receiver can tell.
        return new JAXBElement<Exception>(_Exception_QNAME, Exception.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetPortalDocumentStatusCodeByProcessIdAndDocumentIds }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "setPortalDocumentStatusCodeByProcessIdAndDocumentIds")
    public JAXBElement<SetPortalDocumentStatusCodeByProcessIdAndDocumentIds> createSetPortalDocumentStatusCodeByProcessIdAndDocumentIds(SetPortalDocumentStatusCodeByProcessIdAndDocumentIds value) {
        // Keeps a reference to value rather than a copy, so changes made to the bean after
        // wrapping still appear when it is marshalled.
        return new JAXBElement<SetPortalDocumentStatusCodeByProcessIdAndDocumentIds>(_SetPortalDocumentStatusCodeByProcessIdAndDocumentIds_QNAME, SetPortalDocumentStatusCodeByProcessIdAndDocumentIds.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PrepareProcess }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "prepareProcess")
    public JAXBElement<PrepareProcess> createPrepareProcess(PrepareProcess value) {
        // A null value is accepted: JAXBElement then reports isNil() as true and the element
        // marshals as nil instead of failing.
        return new JAXBElement<PrepareProcess>(_PrepareProcess_QNAME, PrepareProcess.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPortalDocumentsByProcessJobId }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "getPortalDocumentsByProcessJobId")
    public JAXBElement<GetPortalDocumentsByProcessJobId> createGetPortalDocumentsByProcessJobId(GetPortalDocumentsByProcessJobId value) {
        // When a getPortalDocumentsByProcessJobId element is unmarshalled, JAXB finds this method
        // through its annotation and returns a JAXBElement holding a
        // GetPortalDocumentsByProcessJobId.
        return new JAXBElement<GetPortalDocumentsByProcessJobId>(_GetPortalDocumentsByProcessJobId_QNAME, GetPortalDocumentsByProcessJobId.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetNumberOfPagesLogicalByProcessIdResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "getNumberOfPagesLogicalByProcessIdResponse")
    public JAXBElement<GetNumberOfPagesLogicalByProcessIdResponse> createGetNumberOfPagesLogicalByProcessIdResponse(GetNumberOfPagesLogicalByProcessIdResponse value) {
        // Uses the Response constant, so the wrapper marshals under the response tag even though
        // the bean also exists without any name.
        return new JAXBElement<GetNumberOfPagesLogicalByProcessIdResponse>(_GetNumberOfPagesLogicalByProcessIdResponse_QNAME, GetNumberOfPagesLogicalByProcessIdResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPortalProcessJobStatusCodeByProcessIdResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "getPortalProcessJobStatusCodeByProcessIdResponse")
    public JAXBElement<GetPortalProcessJobStatusCodeByProcessIdResponse> createGetPortalProcessJobStatusCodeByProcessIdResponse(GetPortalProcessJobStatusCodeByProcessIdResponse value) {
        // The QName and the declared class passed here must both be non-null, which the static
        // constant and the class literal guarantee.
        return new JAXBElement<GetPortalProcessJobStatusCodeByProcessIdResponse>(_GetPortalProcessJobStatusCodeByProcessIdResponse_QNAME, GetPortalProcessJobStatusCodeByProcessIdResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AddPBPInputFileSplitOnMarkToPreparedProcess }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "addPBPInputFileSplitOnMarkToPreparedProcess")
    public JAXBElement<AddPBPInputFileSplitOnMarkToPreparedProcess> createAddPBPInputFileSplitOnMarkToPreparedProcess(AddPBPInputFileSplitOnMarkToPreparedProcess value) {
        // Wraps the split-on-mark request. The class literal fixes the declared type even when
        // value is null.
        return new JAXBElement<AddPBPInputFileSplitOnMarkToPreparedProcess>(_AddPBPInputFileSplitOnMarkToPreparedProcess_QNAME, AddPBPInputFileSplitOnMarkToPreparedProcess.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPortalDocumentImageFileWithMarksById }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "getPortalDocumentImageFileWithMarksById")
    public JAXBElement<GetPortalDocumentImageFileWithMarksById> createGetPortalDocumentImageFileWithMarksById(GetPortalDocumentImageFileWithMarksById value) {
        // Each call returns a new wrapper, so two wrappers around the same bean can be marshalled
        // or altered independently of each other.
        return new JAXBElement<GetPortalDocumentImageFileWithMarksById>(_GetPortalDocumentImageFileWithMarksById_QNAME, GetPortalDocumentImageFileWithMarksById.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPortalDocumentFileWithMarksByIdResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "getPortalDocumentFileWithMarksByIdResponse")
    public JAXBElement<GetPortalDocumentFileWithMarksByIdResponse> createGetPortalDocumentFileWithMarksByIdResponse(GetPortalDocumentFileWithMarksByIdResponse value) {
        // The annotation's namespace and name repeat the constant's parts. Changing one without
        // the other splits marshalled output from what unmarshalling recognises.
        return new JAXBElement<GetPortalDocumentFileWithMarksByIdResponse>(_GetPortalDocumentFileWithMarksByIdResponse_QNAME, GetPortalDocumentFileWithMarksByIdResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetNewFileIdentifierByExtension }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "getNewFileIdentifierByExtension")
    public JAXBElement<GetNewFileIdentifierByExtension> createGetNewFileIdentifierByExtension(GetNewFileIdentifierByExtension value) {
        // Counterpart of the no-argument createGetNewFileIdentifierByExtension(). Build the bean
        // with that, fill it, then pass it here.
        return new JAXBElement<GetNewFileIdentifierByExtension>(_GetNewFileIdentifierByExtension_QNAME, GetNewFileIdentifierByExtension.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPortalProcessJobStatisticByProcessIdResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "getPortalProcessJobStatisticByProcessIdResponse")
    public JAXBElement<GetPortalProcessJobStatisticByProcessIdResponse> createGetPortalProcessJobStatisticByProcessIdResponse(GetPortalProcessJobStatisticByProcessIdResponse value) {
        // Global element wrapper for the statistic response. The null third argument is the scope,
        // not the value.
        return new JAXBElement<GetPortalProcessJobStatisticByProcessIdResponse>(_GetPortalProcessJobStatisticByProcessIdResponse_QNAME, GetPortalProcessJobStatisticByProcessIdResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetPortalProcessJobStatusCodeByProcessId }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "setPortalProcessJobStatusCodeByProcessId")
    public JAXBElement<SetPortalProcessJobStatusCodeByProcessId> createSetPortalProcessJobStatusCodeByProcessId(SetPortalProcessJobStatusCodeByProcessId value) {
        // Wraps the process-job status-code update request under its constant.
        return new JAXBElement<SetPortalProcessJobStatusCodeByProcessId>(_SetPortalProcessJobStatusCodeByProcessId_QNAME, SetPortalProcessJobStatusCodeByProcessId.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AddPBPInputCsvTemplateToPreparedProcess }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "addPBPInputCsvTemplateToPreparedProcess")
    public JAXBElement<AddPBPInputCsvTemplateToPreparedProcess> createAddPBPInputCsvTemplateToPreparedProcess(AddPBPInputCsvTemplateToPreparedProcess value) {
        // Wraps the CSV-template add request. A subclass value would gain an xsi:type attribute on
        // output.
        return new JAXBElement<AddPBPInputCsvTemplateToPreparedProcess>(_AddPBPInputCsvTemplateToPreparedProcess_QNAME, AddPBPInputCsvTemplateToPreparedProcess.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPortalDocumentFileById }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "getPortalDocumentFileById")
    public JAXBElement<GetPortalDocumentFileById> createGetPortalDocumentFileById(GetPortalDocumentFileById value) {
        // Wraps the document-file lookup request. getName() on the result returns the shared
        // constant instance.
        return new JAXBElement<GetPortalDocumentFileById>(_GetPortalDocumentFileById_QNAME, GetPortalDocumentFileById.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPortalDocumentAddressImageFileById }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "getPortalDocumentAddressImageFileById")
    public JAXBElement<GetPortalDocumentAddressImageFileById> createGetPortalDocumentAddressImageFileById(GetPortalDocumentAddressImageFileById value) {
        // Wraps the address-image lookup request under its constant.
        return new JAXBElement<GetPortalDocumentAddressImageFileById>(_GetPortalDocumentAddressImageFileById_QNAME, GetPortalDocumentAddressImageFileById.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetPortalDocumentStatusCodeByProcessIdAndStatusCodeResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "setPortalDocumentStatusCodeByProcessIdAndStatusCodeResponse")
    public JAXBElement<SetPortalDocumentStatusCodeByProcessIdAndStatusCodeResponse> createSetPortalDocumentStatusCodeByProcessIdAndStatusCodeResponse(SetPortalDocumentStatusCodeByProcessIdAndStatusCodeResponse value) {
        // Response wrapper for the status-code-by-status-code update. Because it is declared
        // globally, it can appear as a document root.
        return new JAXBElement<SetPortalDocumentStatusCodeByProcessIdAndStatusCodeResponse>(_SetPortalDocumentStatusCodeByProcessIdAndStatusCodeResponse_QNAME, SetPortalDocumentStatusCodeByProcessIdAndStatusCodeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AddPBPInputSingleFileToPreparedProcessResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "addPBPInputSingleFileToPreparedProcessResponse")
    public JAXBElement<AddPBPInputSingleFileToPreparedProcessResponse> createAddPBPInputSingleFileToPreparedProcessResponse(AddPBPInputSingleFileToPreparedProcessResponse value) {
        // Response wrapper for the single-file add operation.
        return new JAXBElement<AddPBPInputSingleFileToPreparedProcessResponse>(_AddPBPInputSingleFileToPreparedProcessResponse_QNAME, AddPBPInputSingleFileToPreparedProcessResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetPortalDocumentStatusCodeByProcessIdAndStatusCode }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "setPortalDocumentStatusCodeByProcessIdAndStatusCode")
    public JAXBElement<SetPortalDocumentStatusCodeByProcessIdAndStatusCode> createSetPortalDocumentStatusCodeByProcessIdAndStatusCode(SetPortalDocumentStatusCodeByProcessIdAndStatusCode value) {
        // Request wrapper for the status-code-by-status-code update. Its annotation and constant
        // share the same local part.
        return new JAXBElement<SetPortalDocumentStatusCodeByProcessIdAndStatusCode>(_SetPortalDocumentStatusCodeByProcessIdAndStatusCode_QNAME, SetPortalDocumentStatusCodeByProcessIdAndStatusCode.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPortalProcessJobById }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "getPortalProcessJobById")
    public JAXBElement<GetPortalProcessJobById> createGetPortalProcessJobById(GetPortalProcessJobById value) {
        // Wraps the single process-job lookup request. The value may be null, in which case the
        // element is nil.
        return new JAXBElement<GetPortalProcessJobById>(_GetPortalProcessJobById_QNAME, GetPortalProcessJobById.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetPortalDocumentStatusCodeByProcessIdAndDocumentIdResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "setPortalDocumentStatusCodeByProcessIdAndDocumentIdResponse")
    public JAXBElement<SetPortalDocumentStatusCodeByProcessIdAndDocumentIdResponse> createSetPortalDocumentStatusCodeByProcessIdAndDocumentIdResponse(SetPortalDocumentStatusCodeByProcessIdAndDocumentIdResponse value) {
        // Response wrapper for the singular DocumentId update. Passing a plural-variant bean here
        // would not compile, because of the parameter type.
        return new JAXBElement<SetPortalDocumentStatusCodeByProcessIdAndDocumentIdResponse>(_SetPortalDocumentStatusCodeByProcessIdAndDocumentIdResponse_QNAME, SetPortalDocumentStatusCodeByProcessIdAndDocumentIdResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPortalDocumentImageFileWithMarksByIdResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "getPortalDocumentImageFileWithMarksByIdResponse")
    public JAXBElement<GetPortalDocumentImageFileWithMarksByIdResponse> createGetPortalDocumentImageFileWithMarksByIdResponse(GetPortalDocumentImageFileWithMarksByIdResponse value) {
        // Response wrapper for the image-with-marks lookup.
        return new JAXBElement<GetPortalDocumentImageFileWithMarksByIdResponse>(_GetPortalDocumentImageFileWithMarksByIdResponse_QNAME, GetPortalDocumentImageFileWithMarksByIdResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetPortalDocumentStatusCodeByProcessIdAndDocumentId }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "setPortalDocumentStatusCodeByProcessIdAndDocumentId")
    public JAXBElement<SetPortalDocumentStatusCodeByProcessIdAndDocumentId> createSetPortalDocumentStatusCodeByProcessIdAndDocumentId(SetPortalDocumentStatusCodeByProcessIdAndDocumentId value) {
        // Request wrapper for the singular DocumentId update.
        return new JAXBElement<SetPortalDocumentStatusCodeByProcessIdAndDocumentId>(_SetPortalDocumentStatusCodeByProcessIdAndDocumentId_QNAME, SetPortalDocumentStatusCodeByProcessIdAndDocumentId.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPortalDocumentFileByIdResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "getPortalDocumentFileByIdResponse")
    public JAXBElement<GetPortalDocumentFileByIdResponse> createGetPortalDocumentFileByIdResponse(GetPortalDocumentFileByIdResponse value) {
        // Response wrapper for the document-file lookup.
        return new JAXBElement<GetPortalDocumentFileByIdResponse>(_GetPortalDocumentFileByIdResponse_QNAME, GetPortalDocumentFileByIdResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPortalDocumentsByProcessJobIdResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "getPortalDocumentsByProcessJobIdResponse")
    public JAXBElement<GetPortalDocumentsByProcessJobIdResponse> createGetPortalDocumentsByProcessJobIdResponse(GetPortalDocumentsByProcessJobIdResponse value) {
        // Response wrapper for the documents-by-process-job lookup.
        return new JAXBElement<GetPortalDocumentsByProcessJobIdResponse>(_GetPortalDocumentsByProcessJobIdResponse_QNAME, GetPortalDocumentsByProcessJobIdResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPortalDocumentErrorImageFileByIdResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "getPortalDocumentErrorImageFileByIdResponse")
    public JAXBElement<GetPortalDocumentErrorImageFileByIdResponse> createGetPortalDocumentErrorImageFileByIdResponse(GetPortalDocumentErrorImageFileByIdResponse value) {
        // Response wrapper for the error-image lookup.
        return new JAXBElement<GetPortalDocumentErrorImageFileByIdResponse>(_GetPortalDocumentErrorImageFileByIdResponse_QNAME, GetPortalDocumentErrorImageFileByIdResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPortalProcessJobByIdResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "getPortalProcessJobByIdResponse")
    public JAXBElement<GetPortalProcessJobByIdResponse> createGetPortalProcessJobByIdResponse(GetPortalProcessJobByIdResponse value) {
        // Response wrapper for the single process-job lookup.
        return new JAXBElement<GetPortalProcessJobByIdResponse>(_GetPortalProcessJobByIdResponse_QNAME, GetPortalProcessJobByIdResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetNumberOfDocumentsByProcessId }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "getNumberOfDocumentsByProcessId")
    public JAXBElement<GetNumberOfDocumentsByProcessId> createGetNumberOfDocumentsByProcessId(GetNumberOfDocumentsByProcessId value) {
        // Request wrapper for the document-count query.
        return new JAXBElement<GetNumberOfDocumentsByProcessId>(_GetNumberOfDocumentsByProcessId_QNAME, GetNumberOfDocumentsByProcessId.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPortalDocumentById }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "getPortalDocumentById")
    public JAXBElement<GetPortalDocumentById> createGetPortalDocumentById(GetPortalDocumentById value) {
        // Request wrapper for the single-document lookup.
        return new JAXBElement<GetPortalDocumentById>(_GetPortalDocumentById_QNAME, GetPortalDocumentById.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetNewFileIdentifierByExtensionResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "getNewFileIdentifierByExtensionResponse")
    public JAXBElement<GetNewFileIdentifierByExtensionResponse> createGetNewFileIdentifierByExtensionResponse(GetNewFileIdentifierByExtensionResponse value) {
        // Response wrapper for the new-file-identifier query.
        return new JAXBElement<GetNewFileIdentifierByExtensionResponse>(_GetNewFileIdentifierByExtensionResponse_QNAME, GetNewFileIdentifierByExtensionResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPortalProcessJobStatusCodeByProcessId }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "getPortalProcessJobStatusCodeByProcessId")
    public JAXBElement<GetPortalProcessJobStatusCodeByProcessId> createGetPortalProcessJobStatusCodeByProcessId(GetPortalProcessJobStatusCodeByProcessId value) {
        // Request wrapper for the process-job status-code query.
        return new JAXBElement<GetPortalProcessJobStatusCodeByProcessId>(_GetPortalProcessJobStatusCodeByProcessId_QNAME, GetPortalProcessJobStatusCodeByProcessId.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AddPBPInputCsvTemplateToPreparedProcessResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "addPBPInputCsvTemplateToPreparedProcessResponse")
    public JAXBElement<AddPBPInputCsvTemplateToPreparedProcessResponse> createAddPBPInputCsvTemplateToPreparedProcessResponse(AddPBPInputCsvTemplateToPreparedProcessResponse value) {
        // Response wrapper for the CSV-template add operation.
        return new JAXBElement<AddPBPInputCsvTemplateToPreparedProcessResponse>(_AddPBPInputCsvTemplateToPreparedProcessResponse_QNAME, AddPBPInputCsvTemplateToPreparedProcessResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPortalDocumentFileWithMarksById }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "getPortalDocumentFileWithMarksById")
    public JAXBElement<GetPortalDocumentFileWithMarksById> createGetPortalDocumentFileWithMarksById(GetPortalDocumentFileWithMarksById value) {
        // Request wrapper for the file-with-marks lookup.
        return new JAXBElement<GetPortalDocumentFileWithMarksById>(_GetPortalDocumentFileWithMarksById_QNAME, GetPortalDocumentFileWithMarksById.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CommitProcessResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "commitProcessResponse")
    public JAXBElement<CommitProcessResponse> createCommitProcessResponse(CommitProcessResponse value) {
        // Response wrapper paired with createCommitProcess(CommitProcess). The two share the
        // namespace and differ only in local part and declared type.
        return new JAXBElement<CommitProcessResponse>(_CommitProcessResponse_QNAME, CommitProcessResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPortalDocumentAddressImageFileByIdResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "getPortalDocumentAddressImageFileByIdResponse")
    public JAXBElement<GetPortalDocumentAddressImageFileByIdResponse> createGetPortalDocumentAddressImageFileByIdResponse(GetPortalDocumentAddressImageFileByIdResponse value) {
        // Response wrapper for the address-image lookup.
        return new JAXBElement<GetPortalDocumentAddressImageFileByIdResponse>(_GetPortalDocumentAddressImageFileByIdResponse_QNAME, GetPortalDocumentAddressImageFileByIdResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetNumberOfPagesLogicalByProcessId }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "getNumberOfPagesLogicalByProcessId")
    public JAXBElement<GetNumberOfPagesLogicalByProcessId> createGetNumberOfPagesLogicalByProcessId(GetNumberOfPagesLogicalByProcessId value) {
        // Request wrapper for the logical-page count.
        return new JAXBElement<GetNumberOfPagesLogicalByProcessId>(_GetNumberOfPagesLogicalByProcessId_QNAME, GetNumberOfPagesLogicalByProcessId.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AddPBPInputFileSplitOnFixedPageToPreparedProcess }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "addPBPInputFileSplitOnFixedPageToPreparedProcess")
    public JAXBElement<AddPBPInputFileSplitOnFixedPageToPreparedProcess> createAddPBPInputFileSplitOnFixedPageToPreparedProcess(AddPBPInputFileSplitOnFixedPageToPreparedProcess value) {
        // Request wrapper for the fixed-page split operation.
        return new JAXBElement<AddPBPInputFileSplitOnFixedPageToPreparedProcess>(_AddPBPInputFileSplitOnFixedPageToPreparedProcess_QNAME, AddPBPInputFileSplitOnFixedPageToPreparedProcess.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetPortalProcessJobStatusCodeByProcessIdResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "setPortalProcessJobStatusCodeByProcessIdResponse")
    public JAXBElement<SetPortalProcessJobStatusCodeByProcessIdResponse> createSetPortalProcessJobStatusCodeByProcessIdResponse(SetPortalProcessJobStatusCodeByProcessIdResponse value) {
        // Response wrapper for the process-job status-code update.
        return new JAXBElement<SetPortalProcessJobStatusCodeByProcessIdResponse>(_SetPortalProcessJobStatusCodeByProcessIdResponse_QNAME, SetPortalProcessJobStatusCodeByProcessIdResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetPortalProcessJobCustomerAttributeByProcessIdResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "setPortalProcessJobCustomerAttributeByProcessIdResponse")
    public JAXBElement<SetPortalProcessJobCustomerAttributeByProcessIdResponse> createSetPortalProcessJobCustomerAttributeByProcessIdResponse(SetPortalProcessJobCustomerAttributeByProcessIdResponse value) {
        // Response wrapper for the customer-attribute update.
        return new JAXBElement<SetPortalProcessJobCustomerAttributeByProcessIdResponse>(_SetPortalProcessJobCustomerAttributeByProcessIdResponse_QNAME, SetPortalProcessJobCustomerAttributeByProcessIdResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetPortalDocumentStatusCodeByProcessIdAndDocumentIdsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "setPortalDocumentStatusCodeByProcessIdAndDocumentIdsResponse")
    public JAXBElement<SetPortalDocumentStatusCodeByProcessIdAndDocumentIdsResponse> createSetPortalDocumentStatusCodeByProcessIdAndDocumentIdsResponse(SetPortalDocumentStatusCodeByProcessIdAndDocumentIdsResponse value) {
        // Response wrapper for the plural DocumentIds update.
        return new JAXBElement<SetPortalDocumentStatusCodeByProcessIdAndDocumentIdsResponse>(_SetPortalDocumentStatusCodeByProcessIdAndDocumentIdsResponse_QNAME, SetPortalDocumentStatusCodeByProcessIdAndDocumentIdsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AddPBPInputFileSplitOnFixedPageToPreparedProcessResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "addPBPInputFileSplitOnFixedPageToPreparedProcessResponse")
    public JAXBElement<AddPBPInputFileSplitOnFixedPageToPreparedProcessResponse> createAddPBPInputFileSplitOnFixedPageToPreparedProcessResponse(AddPBPInputFileSplitOnFixedPageToPreparedProcessResponse value) {
        // Response wrapper for the fixed-page split operation.
        return new JAXBElement<AddPBPInputFileSplitOnFixedPageToPreparedProcessResponse>(_AddPBPInputFileSplitOnFixedPageToPreparedProcessResponse_QNAME, AddPBPInputFileSplitOnFixedPageToPreparedProcessResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPortalDocumentByIdResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "getPortalDocumentByIdResponse")
    public JAXBElement<GetPortalDocumentByIdResponse> createGetPortalDocumentByIdResponse(GetPortalDocumentByIdResponse value) {
        // Response wrapper for the single-document lookup.
        return new JAXBElement<GetPortalDocumentByIdResponse>(_GetPortalDocumentByIdResponse_QNAME, GetPortalDocumentByIdResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPortalDocumentErrorImageFileById }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "getPortalDocumentErrorImageFileById")
    public JAXBElement<GetPortalDocumentErrorImageFileById> createGetPortalDocumentErrorImageFileById(GetPortalDocumentErrorImageFileById value) {
        // Request wrapper for the error-image lookup.
        return new JAXBElement<GetPortalDocumentErrorImageFileById>(_GetPortalDocumentErrorImageFileById_QNAME, GetPortalDocumentErrorImageFileById.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetNumberOfDocumentsByProcessIdResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "getNumberOfDocumentsByProcessIdResponse")
    public JAXBElement<GetNumberOfDocumentsByProcessIdResponse> createGetNumberOfDocumentsByProcessIdResponse(GetNumberOfDocumentsByProcessIdResponse value) {
        // Response wrapper for the document-count query.
        return new JAXBElement<GetNumberOfDocumentsByProcessIdResponse>(_GetNumberOfDocumentsByProcessIdResponse_QNAME, GetNumberOfDocumentsByProcessIdResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPortalProcessJobStatisticByProcessId }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "getPortalProcessJobStatisticByProcessId")
    public JAXBElement<GetPortalProcessJobStatisticByProcessId> createGetPortalProcessJobStatisticByProcessId(GetPortalProcessJobStatisticByProcessId value) {
        // Request wrapper for the statistic query.
        return new JAXBElement<GetPortalProcessJobStatisticByProcessId>(_GetPortalProcessJobStatisticByProcessId_QNAME, GetPortalProcessJobStatisticByProcessId.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetPortalProcessJobCustomerAttributeByProcessId }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "setPortalProcessJobCustomerAttributeByProcessId")
    public JAXBElement<SetPortalProcessJobCustomerAttributeByProcessId> createSetPortalProcessJobCustomerAttributeByProcessId(SetPortalProcessJobCustomerAttributeByProcessId value) {
        // Request wrapper for the customer-attribute update.
        return new JAXBElement<SetPortalProcessJobCustomerAttributeByProcessId>(_SetPortalProcessJobCustomerAttributeByProcessId_QNAME, SetPortalProcessJobCustomerAttributeByProcessId.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PrepareProcessResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "prepareProcessResponse")
    public JAXBElement<PrepareProcessResponse> createPrepareProcessResponse(PrepareProcessResponse value) {
        // Response wrapper paired with createPrepareProcess(PrepareProcess).
        return new JAXBElement<PrepareProcessResponse>(_PrepareProcessResponse_QNAME, PrepareProcessResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AddPBPInputFileSplitOnMarkToPreparedProcessResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "addPBPInputFileSplitOnMarkToPreparedProcessResponse")
    public JAXBElement<AddPBPInputFileSplitOnMarkToPreparedProcessResponse> createAddPBPInputFileSplitOnMarkToPreparedProcessResponse(AddPBPInputFileSplitOnMarkToPreparedProcessResponse value) {
        // Response wrapper for the split-on-mark operation.
        return new JAXBElement<AddPBPInputFileSplitOnMarkToPreparedProcessResponse>(_AddPBPInputFileSplitOnMarkToPreparedProcessResponse_QNAME, AddPBPInputFileSplitOnMarkToPreparedProcessResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AddPBPInputSingleFileToPreparedProcess }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://api.ebrief.de/v092/endpoints/", name = "addPBPInputSingleFileToPreparedProcess")
    public JAXBElement<AddPBPInputSingleFileToPreparedProcess> createAddPBPInputSingleFileToPreparedProcess(AddPBPInputSingleFileToPreparedProcess value) {
        // Request wrapper for the single-file add operation. It is the last of the 49 annotated
        // methods, each built the same way from one constant and one class literal.
        return new JAXBElement<AddPBPInputSingleFileToPreparedProcess>(_AddPBPInputSingleFileToPreparedProcess_QNAME, AddPBPInputSingleFileToPreparedProcess.class, null, value);
    }

}
