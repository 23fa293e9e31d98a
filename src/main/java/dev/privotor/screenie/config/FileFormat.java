/*
 * Output formats; extension() lower-cases the name, e.g. JPG gives ".jpg".
 */
package dev.privotor.screenie.config;

import java.util.Locale;

public enum FileFormat {
	PNG,
	JPG,
	TGA,
	BMP;

	public String extension() {
		return "." + name().toLowerCase(Locale.ROOT);
	}
}
