/*
 * Lets processes on this machine find and command each other with UDP packets sent to 127.0.0.1.
 * startServer probes known ports for a running updater and, optionally, for another instance of
 * the same program; if none answers, it opens a socket on a free port, starts this daemon thread
 * on it and records the port through SharedDirs. The thread hands each packet to a shared pool,
 * which answers "prefix:lock" with program, version, build and state and acknowledges other
 * commands before running the matching CommandListener callback. The static send methods fan one
 * command out to every recorded server port, one thread per port, and report whether any port
 * acknowledged.
 */
package de.teldenix.shared.datagram;

import de.teldenix.shared.TeldenixThread;
import de.teldenix.shared.SharedDirs;
import de.teldenix.ushared.DateUtils;
import de.teldenix.ushared.Tupel;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Path;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.stream.Stream;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.xml.ws.Holder;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DatagramProzessCommunication extends Thread {
	@Nonnull
	private static final String prefix = "teldenix";
	@Nonnull
	private static final Logger LOG = LogManager.getLogger(DatagramProzessCommunication.class);
	// max 5 thread in pool
	@Nonnull
	private static final ExecutorService executor = Executors.newFixedThreadPool(5);
	
	/**
	 * Export arguments travel through these static fields: sendAwsstExport(Date, Date, String)
	 * sets them right before the per-port sends read them while building the message.
	 */
	@Nonnull
	private static Optional<Date> startDateHolder = Optional.empty();
	@Nonnull
	private static Optional<Date> endDateHolder = Optional.empty();
	@Nonnull
	private static Optional<String> passwordHolder = Optional.empty();
	
	@Nonnull
	private final DatagramSocket serverSocket;
	@Nonnull
	private final String programm, version, build;
	@Nonnull
	private final CommandListener listener;

	public DatagramProzessCommunication(final @Nonnull CommandListener listener,
		final @Nonnull DatagramSocket serverSocket, final @Nonnull String programm,
		final @Nonnull String version, final @Nonnull String build) {
		super();
		this.setPriority(Thread.MAX_PRIORITY);
		// Daemon, so the endless receive loop in run does not keep the JVM alive.
		this.setDaemon(true);
		this.listener = listener;
		this.serverSocket = serverSocket;
		this.programm = programm;
		this.version = version;
		this.build = build;
	}


	/**
	 * Returns false only when another instance answered; when autoExit is set, checkOtherInstance
	 * ends the JVM first. Returns true in every other case, including when the socket cannot be
	 * opened, and then no listener runs.
	 */
	public static boolean startServer(final @Nonnull CommandListener listener, final @Nonnull String programm,
		final @Nonnull String version, final @Nonnull String build, final boolean onlyOneInstance,
		final boolean autoExit) {
		// search updater instance
		List<Integer> ports = SharedDirs.getUpdaterDatagramPorts();
		// The updater answers with its own prefix; a reply naming this program, or "server" when
		// the program is the launcher, counts as a running instance.
		if (searchOtherInstance("teldenix-updater", StringUtils.equals(programm, "serverlaucher") ? "server" : programm,
			autoExit, ports)) {
			return false;
		}
		// search instance with same programm
		if (onlyOneInstance) {
			ports = SharedDirs.getDatagramPorts();
			if (searchOtherInstance(prefix, programm, autoExit, ports)) {
				return false;
			}
		}
		try {
			final DatagramSocket serverSocket = new DatagramSocket();
			if(!serverSocket.isBound()) {
				return true;
			}
			// The listener is started before the port is recorded, so a process that reads the
			// recorded port finds a receiver already running.
			new DatagramProzessCommunication(listener, serverSocket, programm, version, build).start();
			SharedDirs.setDatagramPort(serverSocket.getLocalPort());
			LOG.debug("udp port:" + serverSocket.getLocalPort());
			return true;
		}
		catch (Exception e) {
		}
		return true;
	}

	/**
	 * Probes every port at once and returns true as soon as one worker reports an instance, or
	 * false once all have finished. counter starts at the port count, each worker decrements it
	 * under its monitor and wakes the caller on a hit or on the last finish. With ports [a, b, c]
	 * and a hit on b, the caller returns true while a and c may still run. An empty list returns
	 * false.
	 */
	private static boolean searchOtherInstance(@Nonnull String prefix, final @Nonnull String programm,
		final boolean autoExit, final @Nonnull List<Integer> ports) {
		final AtomicInteger counter = new AtomicInteger(ports.size());
		// One-element array so the worker lambdas can write a shared flag; it is read and written
		// only under counter's monitor.
		final boolean result[] = new boolean[1];
		if (!ports.isEmpty()) {
			for (final Integer port : ports) {
				final Thread thread = new TeldenixThread(() -> {
					final boolean r = Boolean.TRUE.equals(
							DatagramProzessCommunication.checkOtherInstance(prefix, programm, port, true, autoExit).getA());
					synchronized (counter) {
						result[0] = result[0] || r;
						final int c = counter.decrementAndGet();
						if (result[0] || c == 0) {
							counter.notifyAll();
						}
					}
				}, "DatagramProzessCommunication.searchOtherInstance");
				// A single port is probed on the calling thread, so counter is already 0 when the
				// wait loop below checks it.
				if (ports.size() == 1) {
					thread.run();
				}
				else {
					thread.start();
				}
			}
			synchronized (counter) {
				try {
					// Timed waits make the loop recheck its condition at least every 5 seconds,
					// even if a wake-up arrives before this thread waits.
					while (!result[0] && counter.get() > 0) {
						counter.wait(5000);
					}
				}
				catch (final InterruptedException e) {
					LOG.error(e.getMessage(), e);
				}
			}
		}
		return result[0];
	}

	/**
	 * Sends "prefix:lock" to one port and checks the reply. A receiver thread waits up to 60
	 * seconds for a packet while a sender thread sends the message up to 10 times; this thread
	 * waits at most one second for either to set result. If result is still null after that wait,
	 * neither StringUtils check matches null, so the method returns FALSE. A match returns TRUE
	 * with the state field, optionally after maximizing the other instance or ending the JVM.
	 */
	private static @Nonnull Tupel<Boolean, String> checkOtherInstance(@Nonnull String prefix,
		final @Nonnull String programm, final @Nonnull Integer port, final boolean miximize, final boolean autoExit) {
		try (DatagramSocket clientSocket = new DatagramSocket();) {
			final String modifiedSentence;
			final InetAddress IPAddress = InetAddress.getByName("127.0.0.1");
			final byte[] receiveData = new byte[1024];
			final String sentence = prefix + ":" + "lock";
			final byte[] sendData = sentence.getBytes();
			final String result[] = new String[1];
			// Receiver Thread
			final Thread reciver = new TeldenixThread(() -> {
				final DatagramPacket receivePacket = new DatagramPacket(receiveData, receiveData.length);
				try {
					clientSocket.setSoTimeout(60000);
					clientSocket.receive(receivePacket);
					synchronized (result) {
						// The whole 1024-byte buffer becomes the string; trimToEmpty removes the
						// unused trailing zero bytes because trimming drops characters up to the
						// space code.
						result[0] = StringUtils.trimToEmpty(new String(receivePacket.getData()));
						result.notifyAll();
					}
				}
				catch (final Exception e1) {
					synchronized (result) {
						result[0] = "";
						result.notifyAll();
					}
				}
			}, "DatagramProzessCommunication.checkOtherInstance");
			reciver.setPriority(Thread.MAX_PRIORITY);
			reciver.start();
			// Sender Thread
			final Thread sender = new TeldenixThread(() -> {
				try {
					// Sends without delay between tries and stops early once the receiver has
					// stored a reply.
					for (int i = 0; i < 10; i++) {
						synchronized (result) {
							if (result[0] != null) {
								return;
							}
						}
						final DatagramPacket sendPacket = new DatagramPacket(sendData, sendData.length, IPAddress,
								port.intValue());
						clientSocket.send(sendPacket);
					}
				}
				catch (final Exception e1) {
					// A failed send records "" only if no reply was stored, so the waiting thread
					// wakes without overwriting a real answer.
					synchronized (result) {
						if (result[0] == null) {
							result[0] = "";
							result.notifyAll();
						}
					}
				}
			}, "DatagramProzessCommunication.checkOtherInstance");
			sender.setPriority(Thread.MAX_PRIORITY);
			sender.start();
			synchronized (result) {
				if (result[0] == null) {
					try {
						result.wait(1000);
					}
					catch (final InterruptedException e) {
					}
				}
			}
			if (sender.isAlive()) {
				sender.interrupt();
			}
			if (reciver.isAlive()) {
				reciver.interrupt();
			}
			modifiedSentence = result[0];

			// The reply must be exactly "prefix:lock:program" or begin with that plus ":",
			// compared without case; programm is lowercased to match the program name as sent.
			if (StringUtils
					.startsWithIgnoreCase(modifiedSentence, prefix + ":lock:" + programm.toLowerCase() + ":") ||
				StringUtils.equalsIgnoreCase(modifiedSentence, prefix + ":lock:" + programm.toLowerCase())) {
				final String[] split = StringUtils.split(modifiedSentence, ":");
				// For the reply "prefix:lock:server:V:B:S" the split gives [prefix, lock, server,
				// V, B, S], so state is S; StringUtils.split drops empty tokens, so a reply with
				// an empty state yields null.
				final String state = split.length > 5 ? split[5] : null;
				// The maximize request is sent without waiting for its acknowledgement; closing
				// here ends any receive still pending on the socket.
				if (miximize) {
					// maximize
					final byte[] sendData2 = (prefix + ":maximize").getBytes();
					final DatagramPacket sendPacket = new DatagramPacket(sendData2, sendData2.length, IPAddress,
							port.intValue());
					clientSocket.send(sendPacket);
					clientSocket.close();
				}
				LOG.debug("found other Teldenix Instance: " + modifiedSentence);
				if (autoExit) {
					System.exit(0);
				}
				return new Tupel<Boolean, String>(Boolean.TRUE, state);
			}
		}
		catch (final Exception e) {
			LOG.error(e.getMessage(), e);
		}
		return new Tupel<Boolean, String>(Boolean.FALSE, null);
	}

	// Send Commands
	
	public static boolean sendProfiling() {
		// The public send methods read the server ports from SharedDirs on each call.
		final List<Integer> ports = SharedDirs.getServerDatagramPorts();
		return sendProfiling(ports);
	}
	
	public static void sendBackup(final @Nullable String backupPath) {
		final List<Integer> ports = SharedDirs.getServerDatagramPorts();
		sendBackup(ports,backupPath);
	}
	
	public static void sendAwsstExport(final @Nullable Date startDate, final @Nullable Date endDate, final @Nullable String password) {
		final List<Integer> ports = SharedDirs.getServerDatagramPorts();
		startDateHolder = Optional.ofNullable(startDate);
		endDateHolder = Optional.ofNullable(endDate);
		passwordHolder = Optional.ofNullable(password);
		sendAwsstExport(ports);
	}
	
	public static void sendShutdown() {
		final List<Integer> ports = SharedDirs.getServerDatagramPorts();
		sendShutdown(ports);
	}
	
	private static boolean sendProfiling(final @Nonnull List<Integer> ports) {
		return sendCommand(ports, DatagramProzessCommunication::sendProfiling);
	}

	private static void sendBackup(final @Nonnull List<Integer> ports, final @Nullable String backupPath) {
		sendCommand(ports, port -> DatagramProzessCommunication.sendBackup(port,backupPath));
	}
	
	private static void sendAwsstExport(final @Nonnull List<Integer> ports) {
		sendCommand(ports, DatagramProzessCommunication::sendAwsstExport);
	}

	private static void sendShutdown(final @Nonnull List<Integer> ports) {
		sendCommand(ports, DatagramProzessCommunication::sendShutdown);
	}

	/**
	 * Runs commandFunction on every port in parallel and, unlike searchOtherInstance, waits for
	 * all of them; returns true if any port acknowledged. With ports [a, b], where a acknowledges
	 * and b never answers, the result is true after b's 5-second receive timeout. A single port
	 * runs on the calling thread, and an empty list returns false.
	 */
	private static boolean sendCommand(final @Nonnull List<Integer> ports,
		final @Nonnull Function<Integer, Boolean> commandFunction) {
		final AtomicInteger counter = new AtomicInteger(ports.size());
		final boolean result[] = new boolean[1];
		if (!ports.isEmpty()) {
			for (final Integer port : ports) {
				final Thread thread = new TeldenixThread(() -> {
					final boolean r = commandFunction.apply(port);
					synchronized (counter) {
						result[0] = result[0] || r;
						final int c = counter.decrementAndGet();
						if (c == 0) {
							counter.notifyAll();
						}
					}
				}, "DatagramProzessCommunication.sendCommand");
				if (ports.size() == 1) {
					thread.run();
				}
				else {
					thread.start();
				}
			}
			synchronized (counter) {
				try {
					while (counter.get() > 0) {
						counter.wait(5000);
					}
				}
				catch (final InterruptedException e) {
					LOG.error(e.getMessage(), e);
				}
			}
		}
		return result[0];
	}

	private static boolean sendProfiling(final @Nonnull Integer port) {
		final String prefix = "teldenix";
		final String command = "sendprofiling";
		return sendCommand(port, prefix, command);
	}

	private static boolean sendBackup(final @Nonnull Integer port, final @Nullable String backupPath) {
		final String prefix = "teldenix";
		final String command = "sendbackup";
		return sendCommand(port, prefix, command, backupPath);
	}
	
	/**
	 * Builds "sendexport:begin=X|end=Y|password=P", leaving out absent parts; with only a start
	 * date it becomes "sendexport:begin=X|", and executeCommand skips the empty piece after the
	 * final "|".
	 */
	private static boolean sendAwsstExport(final @Nonnull Integer port) {
		final String prefix = "teldenix";
		StringBuilder sbCommand = new StringBuilder("sendexport");
		if(startDateHolder.isPresent() || endDateHolder.isPresent() || passwordHolder.isPresent()) {
			sbCommand.append(":");
		}
		if(startDateHolder.isPresent()) {
			sbCommand.append("begin=").append(DateUtils.formatSDF(startDateHolder.get())).append("|");
		}
		if(endDateHolder.isPresent()) {
			sbCommand.append("end=").append(DateUtils.formatSDF(endDateHolder.get())).append("|");
		}
		if(passwordHolder.isPresent()) {
			sbCommand.append("password=").append(passwordHolder.get());
		}
		return sendCommand(port, prefix, sbCommand.toString());
	}

	/**
	 * Sends "prefix:command" plus ":arg" for each non-null argument, then waits up to 5 seconds
	 * for one reply; any failure, including the timeout, is logged and returns false.
	 */
	private static boolean sendCommand(final @Nonnull Integer port, 
		@Nonnull String prefix, 
		@Nonnull String command,
		final @Nullable String... args) {
		try (DatagramSocket clientSocket = new DatagramSocket();) {
			final InetAddress IPAddress = InetAddress.getByName("127.0.0.1");
			final byte[] receiveData = new byte[1024];
			final StringBuilder sentence = new StringBuilder(prefix + ":" + command);
			if ((args != null)) {
				for (String arg : args) {
					if(arg != null) {
						sentence.append(":").append(arg);
					}					
				}
			}
			
			final byte[] sendData = sentence.toString().getBytes();
			final DatagramPacket sendPacket = new DatagramPacket(sendData, sendData.length, IPAddress,
					port.intValue());
			clientSocket.send(sendPacket);
			final DatagramPacket receivePacket = new DatagramPacket(receiveData, receiveData.length);
			clientSocket.setSoTimeout(5000);
			clientSocket.receive(receivePacket);
			final String modifiedSentence = StringUtils.trimToEmpty(new String(receivePacket.getData()));
			// Comparison ignores case because the receiving side lowercases the command before
			// acknowledging, e.g. "startThreadLogging" is answered with
			// "prefix:ok:startthreadlogging".
			return StringUtils.equalsIgnoreCase(modifiedSentence, prefix + ":ok:" + command) ||
					StringUtils.startsWithIgnoreCase(modifiedSentence, prefix + ":ok:" + command + ":");
		}
		catch (final Exception e) {
			LOG.error(e.getMessage(), e);
		}
		return false;
	}

	private static boolean sendShutdown(final @Nonnull Integer port) {
		final String prefix = "teldenix";
		final String command = "e4shutdown";
		return sendCommand(port, prefix, command);
	}

	/**
	 * Probes each server port in parallel, without maximizing or exiting, and returns any one hit
	 * with its state, not necessarily the first port's; FALSE with null state if none answers.
	 */
	public static @Nonnull Tupel<Boolean, String> checkServerOnline() {
		final List<Integer> ports = SharedDirs.getServerDatagramPorts();
		return ports.parallelStream()
				.map(port -> DatagramProzessCommunication.checkOtherInstance("teldenix", "server", port, false, false))
				.filter(Tupel::getA).findAny().orElse(new Tupel<>(Boolean.FALSE, null));
	}

	public static void startThreadLogging() {
		final List<Integer> ports = SharedDirs.getServerDatagramPorts();
		startThreadLogging(ports);
	}

	private static void startThreadLogging(List<Integer> ports) {
		sendCommand(ports, DatagramProzessCommunication::startThreadLogging);
	}

	private static boolean startThreadLogging(int port) {
		final String prefix = "teldenix";
		final String command = "startThreadLogging";
		return sendCommand(port, prefix, command);
	}
	
	public static void stopThreadLogging() {
		final List<Integer> ports = SharedDirs.getServerDatagramPorts();
		stopThreadLogging(ports);
	}

	private static void stopThreadLogging(List<Integer> ports) {
		sendCommand(ports, DatagramProzessCommunication::stopThreadLogging);
	}

	private static boolean stopThreadLogging(Integer port) {
		final String prefix = "teldenix";
		final String command = "stopThreadLogging";
		return sendCommand(port, prefix, command);
	}

	@Override
	public void run() {
		// Receiver
		while (true) {
			try {
				// A new buffer for each packet, because the packet is parsed on the pool while
				// this loop already waits for the next one; a shared buffer could be overwritten
				// mid-parse.
				final byte[] receiveData = new byte[1024];
				final DatagramPacket receivePacket = new DatagramPacket(receiveData, receiveData.length);
				serverSocket.receive(receivePacket);
				executor.submit(() -> {
					try {
						executeCommand(receivePacket);
					}
					catch (final IOException e1) {
					}
				});
			}
			catch (final Exception e) {
			}
		}
	}

	/**
	 * Replies "teldenix:ok:" plus the part after the first ":", e.g. "teldenix:maximize" gets
	 * "teldenix:ok:maximize". It is sent before the callback is queued, so an acknowledgement
	 * means accepted, not done.
	 */
	private void handleHandshake(final @Nonnull String command, final @Nonnull InetAddress IPAddress, final int port) {
		try {
			final byte[] sendData = ("teldenix:ok:" + StringUtils.substringAfter(command, ":")).getBytes();
			final DatagramPacket sendPacket = new DatagramPacket(sendData, sendData.length, IPAddress, port);
			serverSocket.send(sendPacket);
		}
		catch (final Exception e) {
		}
	}

	private void executeCommand(final @Nonnull DatagramPacket receivePacket) throws IOException {
		final InetAddress ipAddress = receivePacket.getAddress();
		if (StringUtils.contains(ipAddress.getHostAddress(), "127.0.0.1")) {
			final int port = receivePacket.getPort();
			String command = StringUtils.trimToEmpty(new String(receivePacket.getData()));
			String arguments = "";
			// Limit 3 keeps colons inside the arguments: "teldenix:sendbackup:C:\dir" gives
			// command "teldenix:sendbackup" and arguments "C:\dir". Only the command part is
			// lowercased below; arguments keep their case.
			final String[] elements = command.split(":", 3);
			if (elements.length == 3) {
				command = elements[0] + ":" + elements[1];
				arguments = elements[2];
			}
			command = command.toLowerCase();
			if (StringUtils.startsWith(command, "teldenix:")) {
				switch (command) {
					case "teldenix:lock":
						// Lock reply read by checkOtherInstance, where the listener state becomes
						// field index 5.
						final byte[] sendData = ("teldenix:lock:" + programm + ":" + version + ":" + build + ":" +
								(listener.getState())).getBytes();
						final DatagramPacket sendPacket = new DatagramPacket(sendData, sendData.length, ipAddress,
								port);
						serverSocket.send(sendPacket);
						break;
					case "teldenix:maximize":
						handleHandshake(command, ipAddress, port);
						executor.submit(listener::maximize);
						break;						
					case "teldenix:sendprofiling":
						handleHandshake(command, ipAddress, port);
						executor.submit(listener::sendProfiling);
						break;
					case "teldenix:sendbackup":
						handleHandshake(command, ipAddress, port);
						// Holder lets the submitted lambda read a value set afterwards. With no
						// arguments Path.of("") gives an empty path, so the listener receives ""
						// rather than null; a string that Path.of rejects leaves the value null.
						final Holder<String> backupPath = new Holder<>();
						System.out.println("command= "+command);
						System.out.println("arguments= "+arguments);
						if(arguments != null) {
							try {
								Path path = Path.of(arguments);
								backupPath.value = path.toString();
							} catch (Exception e) {								
							}
						}
						executor.submit(() -> listener.sendBackup(backupPath.value));
						break;
						
					case "teldenix:sendexport":
						handleHandshake(command, ipAddress, port);
						final Holder<Date> startDate = new Holder<>(); 
						final Holder<Date> endDate = new Holder<>(); 
						final Holder<String> password = new Holder<>(); 
						try {
							System.out.println("command= "+command);
							// the password value is masked in the output
							System.out.println("arguments= "+arguments.replaceAll("password=[^|]*", "password=***"));
							// Each piece splits at its first "=" and tag names match without case;
							// pieces without "=" and unknown tags are ignored, and an unparsable
							// date leaves that date null.
							final Stream<String> tagValues = Arrays.stream(arguments.split("\\|"));
							tagValues.forEach(element -> {
								final String []tagValue = element.split("=", 2);
								if(tagValue.length == 2) {
									// only the tag names are matched without case
									switch (tagValue[0].toLowerCase()) {
										case "begin": {
											try {
												startDate.value = DateUtils.parseSDF(tagValue[1]);
											} catch (ParseException e) {
												System.out.println("Fehler beim Parsen des Startdatums: \"" + tagValue[1] + "\"");
												System.out.println("Folgendes Format ist erforderlich dd.MM.yyyy, z.B. 24.12.2012");												
											}
										}
										break;
										case "end": {
											try {
												endDate.value = DateUtils.parseSDF(tagValue[1]);
											} catch (ParseException e) {
												System.out.println("Fehler beim Parsen des Endedatums: \"" + tagValue[1] + "\"" );
												System.out.println("Folgendes Format ist erforderlich dd.MM.yyyy, z.B. 24.12.2012");												
											}
										}
										break;									
										case "password": 
											password.value = tagValue[1]; 
										break;								
										default:											
									}
								}
							});
						} catch (Exception e) {
						}
						// The export is queued even when every value is null.
						executor.submit(() -> listener.awsstExport(startDate.value, endDate.value, password.value));
						break;
					case "teldenix:e4shutdown":
						handleHandshake(command, ipAddress, port);
						executor.submit(listener::shutdown);
						break;
					case "teldenix:startthreadlogging":
						handleHandshake(command, ipAddress, port);
						executor.submit(listener::startThreadLogging);
						break;
					case "teldenix:stopthreadlogging":
						handleHandshake(command, ipAddress, port);
						executor.submit(listener::stopThreadLogging);
						break;						
					// Unknown commands get no reply, so a sender waits out its 5-second receive
					// timeout and reports false.
					default:
				}
			}
		}
	}
}
