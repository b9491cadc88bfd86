/*
 * Stand-in for outside code: Sun's com.sun.image.codec.jpeg API, which Java 17 no longer has.
 * jcaptcha 1.0's ImageCaptcha refers to it; only the members jcaptcha calls are here. The work is
 * done through javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * Makes JPEG encoders and decoders over streams. Neither closes its stream.
 */
public class JPEGCodec {

	private JPEGCodec() {
	}

	public static JPEGImageEncoder createJPEGEncoder(final OutputStream out) {
		return new JPEGImageEncoder() {
			public void encode(BufferedImage image) throws IOException {
				// The JPEG writer takes no alpha channel, so such images are drawn onto RGB first.
				if (image.getColorModel().hasAlpha()) {
					BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(),
							BufferedImage.TYPE_INT_RGB);
					rgb.createGraphics().drawImage(image, 0, 0, null);
					image = rgb;
				}
				if (!ImageIO.write(image, "jpg", out)) {
					throw new ImageFormatException("no JPEG writer for this image");
				}
			}
		};
	}

	public static JPEGImageDecoder createJPEGDecoder(final InputStream in) {
		return new JPEGImageDecoder() {
			public BufferedImage decodeAsBufferedImage() throws IOException {
				// ImageIO.read accepts any format it has a reader for, such as PNG, while Sun's
				// decoder reads only JPEG.
				BufferedImage image = ImageIO.read(in);
				if (image == null) {
					throw new ImageFormatException("not a JPEG image");
				}
				return image;
			}
		};
	}
}
