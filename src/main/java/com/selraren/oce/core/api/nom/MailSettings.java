/*
 * Connection settings for a mail server: host, port as a string, protocol, user and password.
 */
package com.selraren.oce.core.api.nom;

public interface MailSettings {
    
    String getHost();
    
    String getPort();
    
    String getProtocol();
    
    String getUser();
    
    String getPassword();
}
