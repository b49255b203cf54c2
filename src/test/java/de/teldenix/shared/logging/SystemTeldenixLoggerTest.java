/*
 * Starts a child JVM that runs this class's main. The child sets up Log4j from a configuration the
 * test writes, then logs three things: the custom level fields, the calls to LogHandler for a SOAP
 * message, and the lines a StreamDumper reads from a shell process. The parent waits for exit code
 * 0 and then reads the log file. The configuration declares each name in LEVELS at intLevel 450
 * and prints the level, the short logger name and the message, so each expected string follows
 * that pattern.
 */
package de.teldenix.shared.logging;

import static org.junit.jupiter.api.Assertions.*;

import de.teldenix.shared.utils.StreamDumper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.bind.JAXBContext;
import javax.xml.namespace.QName;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Logging with the suite's own levels. The program part runs in a JVM of its own, so that
 * initLog4J configures Log4j at its start as a program does.
 */
class SystemTeldenixLoggerTest {

	/**
	 * Same order as the fields joined in main, so the logged "fields" text equals these names
	 * joined by spaces.
	 */
	static final List<String> LEVELS = List.of("SERIAL_DATA_TRACE", "DEVICE_DATA_TRACE", "FORM_DATA_TRACE",
			"EPA_TRACE", "TI_TRACE", "SOAP_MSG_TRACE", "ERP_TRACE", "FORM_PRINT_TRACE", "RECALL_TRACE");

	@SuppressWarnings("serial")
	static class Ctx extends HashMap<String, Object> implements SOAPMessageContext {
		private SOAPMessage msg;

		Ctx(SOAPMessage msg) {
			this.msg = msg;
		}

		public SOAPMessage getMessage() { return msg; }
		public void setMessage(SOAPMessage m) { msg = m; }
		public Object[] getHeaders(QName n, JAXBContext c, boolean a) { return new Object[0]; }
		public Set<String> getRoles() { return Set.of(); }
		public void setScope(String n, Scope s) { }
		public Scope getScope(String n) { return Scope.HANDLER; }
	}

	/** Child JVM: args conf dir (ending with a separator), log dir. */
	public static void main(String[] args) throws Exception {
		// Runs before the first logger is fetched. The file appender in the written configuration
		// resolves ${sys:log.dir}/${sys:log.file}, and the test expects this to become
		// logs/teldenix.log.
		TeldenixLogger.initLog4J(args[0], null, args[1], "teldenix.log");
		Logger log = LogManager.getLogger("check");
		log.info("fields " + Stream.of(TeldenixLogger.SERIAL_DATA_TRACE, TeldenixLogger.DEVICE_DATA_TRACE,
				TeldenixLogger.FORM_DATA_TRACE, TeldenixLogger.EPA_TRACE, TeldenixLogger.TI_TRACE,
				TeldenixLogger.SOAP_MSG_TRACE, TeldenixLogger.ERP_TRACE, TeldenixLogger.FORM_PRINT_TRACE,
				TeldenixLogger.RECALL_TRACE).map(String::valueOf).collect(Collectors.joining(" ")));

		SOAPMessage msg = MessageFactory.newInstance().createMessage();
		msg.getSOAPBody().addChildElement("Ping", "p", "urn:praxis").addTextNode("hallo");
		Ctx ctx = new Ctx(msg);
		// The outbound flag makes handleMessage log an outbound interception; the fault context
		// lacks it and is logged as inbound.
		ctx.put(MessageContext.MESSAGE_OUTBOUND_PROPERTY, Boolean.TRUE);
		LogHandler handler = new LogHandler();
		// The expected log line shows that handleMessage returns true and handleFault returns
		// false.
		log.info("handled " + handler.handleMessage(ctx) + " " + handler.handleFault(new Ctx(msg)));
		handler.close(ctx);

		StringBuilder out = new StringBuilder();
		Process p = new ProcessBuilder("sh", "-c", "echo eins; echo zwei").start();
		StreamDumper dumper = new StreamDumper("proc", p.getInputStream(), out);
		// A daemon thread cannot keep the JVM alive. The loop waits up to ten seconds for out to
		// equal the two echoed lines, with no newline at the end, and then cancels the dumper.
		Thread t = new Thread(dumper);
		t.setDaemon(true);
		t.start();
		long end = System.currentTimeMillis() + 10000;
		while (!out.toString().equals("eins\nzwei") && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		dumper.cancel();
		log.info("dumped " + out.toString().replace('\n', '+'));
		System.exit(0);
	}

	@Test
	void customLevelsSoapTraceAndStreamDump(@TempDir Path dir) throws Exception {
		String levels = LEVELS.stream().map(l -> "<CustomLevel name=\"" + l + "\" intLevel=\"450\"/>")
				.collect(Collectors.joining());
		Files.writeString(dir.resolve("log4j2.xml"), "<Configuration status=\"warn\"><CustomLevels>" + levels
				+ "</CustomLevels><Appenders><File name=\"f\" fileName=\"${sys:log.dir}/${sys:log.file}\">"
				+ "<PatternLayout pattern=\"%level %logger{1} %msg%n\"/></File></Appenders>"
				+ "<Loggers><Root level=\"all\"><AppenderRef ref=\"f\"/></Root></Loggers></Configuration>");
		// Uses the same Java and class path as the test. The conf dir gets the trailing "/" that
		// main expects. Input reads from /dev/null, and output plus errors go to "out", which
		// serves as the failure text when the exit code is not zero.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), SystemTeldenixLoggerTest.class.getName(), dir + "/",
				dir.resolve("logs").toString()).redirectErrorStream(true).redirectOutput(dir.resolve("out").toFile())
				.redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null"))).start();
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, p.exitValue(), Files.readString(dir.resolve("out")));
		String log = Files.readString(dir.resolve("logs/teldenix.log"));
		assertTrue(log.contains("INFO check fields " + String.join(" ", LEVELS) + "\n"), log);
		assertTrue(log.contains("INFO check handled true false\n"), log);
		for (String line : List.of("***handleMessage***", "Intercepting outbound message:", "***handleFault***",
				"Intercepting inbound message:", "_______________close_____________ ")) {
			assertTrue(log.contains("SOAP_MSG_TRACE LogHandler " + line + "\n"), line);
		}
		// The SOAP body is logged as formatted XML, with a line break after the text node.
		assertTrue(log.contains("<p:Ping xmlns:p=\"urn:praxis\">hallo\n</p:Ping>"), log);
		assertTrue(log.contains("INFO StreamDumper proc: eins\nINFO StreamDumper proc: zwei\n"), log);
		assertTrue(log.contains("INFO check dumped eins+zwei\n"), log);
	}
}
