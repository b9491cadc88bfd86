/*
 * Stand-in for outside code: Sun's com.sun.image.codec.jpeg API, which Java 17 no longer has.
 * jcaptcha 1.0's ImageCaptcha refers to it; only the members jcaptcha calls are here.
 */
package com.sun.image.codec.jpeg;

/**
 * Thrown when image data cannot be read as a JPEG.
 */
public class ImageFormatException extends RuntimeException {

	private static final long serialVersionUID = -2373683838498215218L;

	public ImageFormatException(String message) {
		super(message);
	}
}
