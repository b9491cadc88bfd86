/*
 * Checks that the shared image captcha service draws a non-empty image for an id and refuses an
 * answer of the wrong length for that id.
 */
package com.selraren.oce.web.captcha;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.octo.captcha.service.image.ImageCaptchaService;

import java.awt.image.BufferedImage;

import org.junit.Test;

public class CaptchaServiceTest {

	@Test
	public void givesAnImageForTheSessionAndRefusesAWrongAnswer() {
		ImageCaptchaService service = CaptchaService.getImageService();
		BufferedImage image = service.getImageChallengeForID("session-1");
		assertTrue(image.getWidth() > 0 && image.getHeight() > 0);
		// The words are 5 or 6 characters, so a 3 character answer is always wrong.
		assertFalse(service.validateResponseForID("session-1", "xyz"));
	}
}
