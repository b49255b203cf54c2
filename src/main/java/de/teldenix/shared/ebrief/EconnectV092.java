/*
 * Provides a JAX-WS client for the service, from which typed proxies for its single port are
 * obtained. A static block resolves the WSDL URL once at class load, and the no-argument
 * constructor pairs it with the fixed service QName. The other constructor lets callers supply
 * both instead. Each port getter asks the base Service for an EconnectV092Interface proxy.
 */
package de.teldenix.shared.ebrief;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "EconnectV092", targetNamespace = "http://api.ebrief.de/v092/endpoints/", wsdlLocation = "https://api.ebrief.de/ws/EconnectV092?wsdl")
public class EconnectV092 extends Service {

	private final static URL ECONNECTV092_WSDL_LOCATION;
	private final static Logger logger = Logger.getLogger(EconnectV092.class.getName());

	static {
		// Stays null if the URL cannot be built, and the no-argument constructor then passes that
		// null on as the WSDL location.
		URL url = null;
		try {
			URL baseUrl;
			baseUrl = EconnectV092.class.getResource(".");
			// The spec is an absolute URL, so the base from getResource does not change the
			// result.
			url = new URL(baseUrl, "https://api.ebrief.de/ws/EconnectV092?wsdl");
		} catch (MalformedURLException e) {
			logger.warning(
					"Failed to create URL for the wsdl Location: 'https://api.ebrief.de/ws/EconnectV092?wsdl', retrying as a local file");
			logger.warning(e.getMessage());
		}
		ECONNECTV092_WSDL_LOCATION = url;
	}

	/**
	 * Bypasses the static location, so no class-load URL is used here.
	 */
	public EconnectV092(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	public EconnectV092() {
		super(ECONNECTV092_WSDL_LOCATION, new QName("http://api.ebrief.de/v092/endpoints/", "EconnectV092"));
	}

	/**
	 * 
	 * @return returns EconnectV092Interface
	 */
	@WebEndpoint(name = "EconnectV092Port")
	public EconnectV092Interface getEconnectV092Port() {
		return super.getPort(new QName("http://api.ebrief.de/v092/endpoints/", "EconnectV092Port"),
				EconnectV092Interface.class);
	}

	/**
	 * 
	 * @param features A list of {@link javax.xml.ws.WebServiceFeature} to
	 *                 configure on the proxy. Supported features not in the
	 *                 <code>features</code> parameter will have their default
	 *                 values.
	 * @return returns EconnectV092Interface
	 */
	@WebEndpoint(name = "EconnectV092Port")
	public EconnectV092Interface getEconnectV092Port(WebServiceFeature... features) {
		return super.getPort(new QName("http://api.ebrief.de/v092/endpoints/", "EconnectV092Port"),
				EconnectV092Interface.class, features);
	}

}
