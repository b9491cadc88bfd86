/*
 * Builds per-locale file names for editable text pages and resolves them to files and their
 * contents through the config and file services.
 */
package com.selraren.oce.web.struts.action.admin;

import com.selraren.oce.core.service.ServiceLocator;

import java.io.File;
import java.io.IOException;

public class ConfigurableText {

	public static final String ABOUT = "about";
	public static final String	COPYRIGHT	= "copyright";

	public static final String	LEGAL_NOTES	= "legalNotes";

	public static File getFile(String fileName) {
		return ServiceLocator.getConfigService().getConfigFile(fileName);
	}

	/**
	 * Joins the prefix, the optional locale and the extension, so about, html and fr give
	 * about_fr.html. A name that File would split into a directory and a last element is rejected
	 * with IllegalArgumentException.
	 */
	public static String getFileName(String prefix, String extension, String localeString) {
		String fileName = prefix;
		if (localeString != null)
			fileName += "_" + localeString;
		fileName += "." + extension;
		if (!new File(fileName).getName().equals(fileName))
			throw new IllegalArgumentException("Invalid file name: " + fileName);
		return fileName;
	}

	public static String getText(File file) throws IOException {
		return ServiceLocator.getFileService().getFileContent(file);
	}

}
