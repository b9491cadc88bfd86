/*
 * Lazily builds one shared jcaptcha image service and hands the same instance to every caller. The
 * service stores each challenge under an id the caller chooses, so a later answer can be checked
 * against it. Building it composes font, background and text-pasting components into a
 * word-to-image renderer. That renderer is wrapped with a random word generator in a factory, and
 * the factory is wrapped in an engine.
 */
package com.selraren.oce.web.captcha;

import com.octo.captcha.CaptchaFactory;
import com.octo.captcha.component.image.backgroundgenerator.FunkyBackgroundGenerator;
import com.octo.captcha.component.image.fontgenerator.RandomFontGenerator;
import com.octo.captcha.component.image.textpaster.RandomTextPaster;
import com.octo.captcha.component.image.wordtoimage.ComposedWordToImage;
import com.octo.captcha.component.word.wordgenerator.RandomWordGenerator;
import com.octo.captcha.engine.GenericCaptchaEngine;
import com.octo.captcha.image.gimpy.GimpyFactory;
import com.octo.captcha.service.captchastore.FastHashMapCaptchaStore;
import com.octo.captcha.service.image.DefaultManageableImageCaptchaService;
import com.octo.captcha.service.image.ImageCaptchaService;

import java.awt.Color;
import java.awt.Font;

/**
 * Holds the application's one image captcha service. Challenges are kept per id (the session id)
 * until answered or timed out. The engine draws plain letters on a noisy background: jcaptcha's
 * default engine needs the com.jhlabs filters, which are not available.
 */
public class CaptchaService {

	/** Letters and digits that are hard to mistake for one another. */
	private static final String CHARACTERS = "abcdefghjkmnpqrstuvwxyz23456789";

	/**
	 * Null until the first getImageService call, and only read or written inside that synchronized
	 * method.
	 */
	private static ImageCaptchaService imageService = null;

	private CaptchaService() {
	}

	/**
	 * Synchronized so that concurrent first requests cannot build two services, which would split
	 * the stored challenges between them.
	 */
	public static synchronized ImageCaptchaService getImageService() {
		if (imageService == null) {
			Font[] fonts = new Font[] { new Font(Font.SANS_SERIF, Font.BOLD, 30),
					new Font(Font.SERIF, Font.BOLD, 30), new Font(Font.MONOSPACED, Font.BOLD, 30) };
			// Fonts are drawn at sizes 28 to 34 on a 200 by 70 background, and each word has 5 or
			// 6 black letters taken from CHARACTERS.
			ComposedWordToImage wordToImage = new ComposedWordToImage(
					new RandomFontGenerator(Integer.valueOf(28), Integer.valueOf(34), fonts),
					new FunkyBackgroundGenerator(Integer.valueOf(200), Integer.valueOf(70)),
					new RandomTextPaster(Integer.valueOf(5), Integer.valueOf(6), Color.BLACK));
			GimpyFactory factory = new GimpyFactory(new RandomWordGenerator(CHARACTERS), wordToImage);
			GenericCaptchaEngine engine = new GenericCaptchaEngine(new CaptchaFactory[] { factory });
			// A challenge lives at least 180 seconds; at most 100000 are kept.
			imageService = new DefaultManageableImageCaptchaService(new FastHashMapCaptchaStore(), engine, 180,
					100000, 75000);
		}
		return imageService;
	}
}
