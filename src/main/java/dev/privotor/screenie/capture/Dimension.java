/*
 * Immutable width and height pair; toString gives e.g. 1920x1080.
 */
package dev.privotor.screenie.capture;

public record Dimension(int width, int height) {
	@Override
	public String toString() {
		return width + "x" + height;
	}
}
