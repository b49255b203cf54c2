/*
 * Splits an HTML string into word-like chunks that share one read position. Each call to next
 * returns the chunk's markup, how many visible characters it holds, and whether it is a single
 * blank. A tag, a space or the entity "&#032;" ends the current chunk, and when it comes first it
 * forms a chunk of its own. Any other entity counts as one visible character. Call next only while
 * hasNext is true, because next reads charAt(position) without checking.
 */
package de.teldenix.shared.utils;

import java.util.Iterator;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.StringUtils;

public class HTMLTextIterator implements Iterator<HTMLTextIterator.IterElement> {
	public static record IterElement(@Nonnull StringBuilder htmlText, int plainTextLength, boolean isBlank) {}
	@Nonnull
	private final String		text;
	
	private int			position;
	
	public HTMLTextIterator(@Nonnull String text) {
		this.text   = text;
		this.position = 0;
	}
	
	public boolean hasNext() {
		return position < text.length();
	}
	
	@Nonnull
	public HTMLTextIterator.IterElement next() {
		StringBuilder html = new StringBuilder("");
		int           plain = 0;
		boolean       isBlank = false;
		boolean       nextComplete = false;
		
		char c = 0;
		do {
			c = text.charAt(position);
			switch (c) {
				// A tag is consumed only when it opens a chunk and adds nothing to the plain
				// count. Otherwise the position stays on '<' so the next call returns the tag. For
				// example, "ab <b>c" yields "ab" (2), " " (blank), "<b>" (0) and then "c" (1).
				case '<':
					// Tag
					if (html.length() == 0) {
						StringBuilder tag = getTag();
						html.append(tag);
						position += tag.length();
					}
					nextComplete = true;
					break;
				case '&':
					// HTML-Code
					{
						StringBuilder code = getCode();
						// This entity is treated exactly like a literal space.
						if (StringUtils.equals(code.toString(), "&#032;")) {
							if (html.length() == 0) {
								// Blank
								html.append(code);
								plain++;
								position += code.length();
								isBlank = true;
							}
							nextComplete = true;
							break;
						}
						// Not a blank
						html.append(code);
						plain++;
						position += code.length();
					}
					break;
				case ' ':
					// Blank
					if (html.length() == 0) {
						html.append(c);
						plain++;
						position++;
						isBlank = true;
					}
					nextComplete = true;
					break;
				default:
					html.append(c);
					plain++;
					position++;
					break;
			}
		} while (!nextComplete && hasNext());
		
		return new IterElement(html, plain, isBlank);
	}
	
	/**
	 * Does nothing, so elements can never be removed.
	 */
	public void remove() {
		// Nichts tun
	}
	
	@Nonnull
	private StringBuilder getTag() {
		int           position = this.position;
		StringBuilder builder  = new StringBuilder("");
		
		char c = text.charAt(position);
		if (c != '<') {
			return new StringBuilder("");
		}
		builder.append(c);
		// Stops at '>' or at the last character, so a tag with no closing bracket takes the rest
		// of the text.
		while (c != '>' && position < text.length() - 1) {
			c = text.charAt(++position);
			builder.append(c);
		}
		
		return builder;
	}
	
	@Nonnull
	private StringBuilder getCode() {
		int           position = this.position;
		StringBuilder builder  = new StringBuilder("");
		
		char c = text.charAt(position);
		if (c != '&') {
			return new StringBuilder("");
		}
		builder.append(c);
		while( c!=';' && position < text.length()-1) {
			c = text.charAt(++position);
			builder.append(c);
		}
		// Without a ';' only "&" comes back, so a lone ampersand moves the position by one and
		// counts as one character.
		return c==';'?builder: new StringBuilder("&");
	}
}
