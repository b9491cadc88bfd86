/*
 * Exposes the mail server host, port, protocol, user and password from the configuration XML.
 */
package com.selraren.oce.core.impl.nom;

import com.selraren.oce.core.api.nom.MailSettings;
import com.selraren.oce.xmlj.core.cfg.oce_config.OCEMailSettings;

public class MailSettingsImpl implements MailSettings {
	
	/**
	 * Set once by the constructor; each getter reads its value from this object.
	 */
	private OCEMailSettings jaxbObject = null;
	
	public MailSettingsImpl(OCEMailSettings base) {
		jaxbObject = base;
	}

	public String getHost() {
		return jaxbObject.getHost();
	}

	public void setHost(String host) {
	}

	public String getPassword() {
		return jaxbObject.getPassword();
	}

	public void setPassword(String password) {
	}

	public String getPort() {
		return jaxbObject.getPort();
	}

	public void setPort(String port) {
	}

	public String getProtocol() {
		return jaxbObject.getProtocol();
	}

	public void setProtocol(String protocol) {
	}

	public String getUser() {
		return jaxbObject.getUser();
	}

	public void setUser(String user) {
	}
}
