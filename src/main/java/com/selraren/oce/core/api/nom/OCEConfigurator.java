/*
 * Reads and changes application-wide settings: administrator, voting timeframe in days, default
 * locale, supported languages, per-language titles, logo image and mail settings. Each setter
 * declares JAXBException and IOException, so callers must handle both a JAXB binding failure and
 * an I/O failure when a change is made.
 */
package com.selraren.oce.core.api.nom;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.bind.JAXBException;

public interface OCEConfigurator {

    String getAdministrator();

    int getVotingTimeframeInDays();

    void setVotingTimeFrame(int votingTimeframeInDays) throws JAXBException, IOException;

    String getDefaultLocale();
    
    void setDefaultLocale(String locale) throws JAXBException, IOException;

    List<SupportedLanguage> getSupportedLanguages();

    Locale getLocale(String language);

    String getTitle(String language);
    
    void setTitle(Map<String, String> titles) throws JAXBException, IOException;

    String getLogoImageFileName();
    
    String getLogoImageContentType();
    
    void setLogoImage(String logoImageFileName, String logoImageContentType) throws JAXBException, IOException;
    
    MailSettings getMailSettings();
}
