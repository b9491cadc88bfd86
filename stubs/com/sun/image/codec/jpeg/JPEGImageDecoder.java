/*
 * Stand-in for outside code: Sun's com.sun.image.codec.jpeg API, which Java 17 no longer has.
 * jcaptcha 1.0's ImageCaptcha refers to it; only the members jcaptcha calls are here.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * Reads a JPEG image from the stream it was made for.
 */
public interface JPEGImageDecoder {

	BufferedImage decodeAsBufferedImage() throws IOException, ImageFormatException;
}
