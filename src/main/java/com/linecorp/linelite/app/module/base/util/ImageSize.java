/*
 * A width and height pair with no setters, compared by value. toString gives 100x50 for width 100
 * and height 50, and hashCode computes 31 * width + height, so that size hashes to 3150.
 */
package com.linecorp.linelite.app.module.base.util;

public final class ImageSize {
	private int width;

	private int height;

	public ImageSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return this.width;
	}

	public int getHeight() {
		return this.height;
	}

	@Override
	public String toString() {
		return this.width + "x" + this.height;
	}

	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof ImageSize)) {
			return false;
		}
		final ImageSize size = (ImageSize)obj;
		return (size.width == this.width) && (size.height == this.height);
	}

	@Override
	public int hashCode() {
		return 31 * this.width + this.height;
	}
}
