/*
 * Runnable that reads an input stream line by line and logs each line with a prefix. It can also
 * append each line to a given StringBuilder. It runs until cancel is called, and at end of stream
 * it sleeps a second and reads again instead of stopping.
 */
package de.teldenix.shared.utils;

import de.teldenix.ushared.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class StreamDumper implements Runnable {
	private static final Logger	LOG = LogManager.getLogger("StreamDumper");
	@Nonnull
	private final InputStream	is;
	@Nonnull
	private final String		prefix;
	/**
	 * Checked once per loop turn, so the thread stops only after the current read or sleep
	 * returns.
	 */
	private boolean				cancel;
	@Nullable
	private StringBuilder		builder;
	
	public StreamDumper(@Nonnull String prefix,@Nonnull InputStream is) {
		this.prefix = prefix;
		this.is		= is;
	}
	
	public StreamDumper(@Nonnull String prefix,@Nonnull InputStream is, @Nonnull StringBuilder builder) {
		this.prefix = prefix;
		this.is		= is;
		this.builder = builder;
	}
	
	public void cancel() {
		this.cancel = true;
	}
	
	@Nullable
	public StringBuilder getBuilder() {
		return builder;
	}
	
	@Override
	public void run() {
		// Decodes with the platform's default charset.
		BufferedReader	in = new BufferedReader(new InputStreamReader(is));
		while(!cancel) {
			try {
				String s = in.readLine();
				// Null means the stream has ended. The loop waits and polls again instead of
				// exiting.
				if (s==null) {
					Utils.sleep(1000L);
					continue;
				}
				LOG.info(prefix+": "+s);
				if (builder != null) {
					// A newline goes only between lines, so the text never ends with one.
					if (builder.length()>0) builder.append("\n");
					builder.append(s);
				}
				
			} catch (IOException e) {
				LOG.error("IOException",e);
			}
			
		}
	}
}
