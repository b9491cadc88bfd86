/*
 * Serves a fresh captcha image on each GET, keyed by the HTTP session id so that the stored
 * challenge can later be matched to the same visitor's answer.
 */
package com.selraren.oce.web.captcha;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Writes a new captcha challenge for the session as a PNG image. RegisterUserForm checks the answer
 * against the same session id; each request replaces the challenge.
 */
public class CaptchaServlet extends HttpServlet {

	public static final long serialVersionUID = 2983749146512034871L;

	protected void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		// getSession() creates a session when none exists, so there is always an id to key the
		// challenge by.
		String captchaId = request.getSession().getId();
		BufferedImage challenge = CaptchaService.getImageService().getImageChallengeForID(captchaId,
				request.getLocale());
		// no-store keeps browsers and proxies from reusing an old image whose challenge has been
		// replaced.
		response.setHeader("Cache-Control", "no-store");
		response.setContentType("image/png");
		ImageIO.write(challenge, "png", response.getOutputStream());
	}
}
