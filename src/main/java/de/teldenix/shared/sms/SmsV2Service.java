/*
 * JAX-WS client for the SMS service: it fixes the WSDL location and service name, and both getters
 * return a dynamic proxy implementing SmsV2PortType bound to the port named SmsV2Port. The
 * no-argument constructor uses the fixed location, while the other lets a caller supply a
 * different WSDL location and service name.
 */
package de.teldenix.shared.sms;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "SmsV2Service", 
                  wsdlLocation = "http://sms.gateway.example/web/ws/SmsV2?wsdl",
                  targetNamespace = "http://sms.gateway.example/web/ws/SmsV2") 
public class SmsV2Service extends Service {

    private final static URL SMSV2SERVICE_WSDL_LOCATION;

    private final static Logger logger = Logger.getLogger(SmsV2Service.class.getName());

    static { 
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = SmsV2Service.class.getResource(".");
            url = new URL(baseUrl, "http://sms.gateway.example/web/ws/SmsV2?wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'http://sms.gateway.example/web/ws/SmsV2?wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        SMSV2SERVICE_WSDL_LOCATION = url;
    }

    public SmsV2Service(URL wsdlLocation, QName serviceName) { 
        super(wsdlLocation, serviceName);
    }

    public SmsV2Service() {
        super(SMSV2SERVICE_WSDL_LOCATION, new QName("http://sms.gateway.example/web/ws/SmsV2", "SmsV2Service"));
    }


    /**
     *
     * @return
     *     returns SmsV2PortType
     */
    @WebEndpoint(name = "SmsV2Port")
    public SmsV2PortType getSmsV2Port() {
        return super.getPort(new QName("http://sms.gateway.example/web/ws/SmsV2", "SmsV2Port"), SmsV2PortType.class);
    }


    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns SmsV2PortType
     */
    @WebEndpoint(name = "SmsV2Port")
    public SmsV2PortType getSmsV2Port(WebServiceFeature... features) {
        return super.getPort(new QName("http://sms.gateway.example/web/ws/SmsV2", "SmsV2Port"), SmsV2PortType.class, features);
    }

}
