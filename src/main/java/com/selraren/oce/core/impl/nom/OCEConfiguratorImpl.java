package com.selraren.oce.core.impl.nom;

import com.selraren.oce.core.api.nom.MailSettings;
import com.selraren.oce.core.api.nom.OCEConfigurator;
import com.selraren.oce.core.api.nom.SupportedLanguage;
import com.selraren.oce.xmlj.core.cfg.oce_config.OCEConfig;
import com.selraren.oce.xmlj.core.cfg.oce_config.OCELocalizedValue;
import com.selraren.oce.xmlj.core.cfg.oce_config.OCELogoImage;
import com.selraren.oce.xmlj.core.cfg.oce_config.OCESupportedLanguage;
import com.selraren.oce.xmlj.core.cfg.oce_config.OCETitle;
import com.selraren.oce.xmlj.core.cfg.oce_config.ObjectFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

/**
 * Java object representation for OCE configuration.
 *
 */
public class OCEConfiguratorImpl implements OCEConfigurator {
	
	/** The package of the bindings for the configuration values. */
	public static final String PACKAGE_PREFIX = "com.selraren.oce.xmlj.core.cfg.oce_config";
	
	/** The JAXB context. */
	private static JAXBContext context = null;
	
	/**
	 * Factory method to create an instance from the external representation.
	 * The method opens the configuration file and loads the data structure.
	 * 
	 * @param fileName the name of the configuration file
	 * @return the instance
	 * @throws JAXBException JAXB related exception
	 * @throws IOException error accessing the file
	 */
	public static OCEConfiguratorImpl load(String fileName) throws JAXBException, IOException {

		// The context is kept in a static field because the instance methods load() and store()
		// read and write the file through it. Each call to either factory replaces it.
		context = JAXBContext.newInstance(PACKAGE_PREFIX);
		Unmarshaller unmarshaller = context.createUnmarshaller();
		File file = new File(fileName);
		// The root must come back as a JAXBElement wrapping an OCEConfig, which init casts to.
		JAXBElement element = (JAXBElement) unmarshaller.unmarshal(file);	
		// false marks the values as custom settings, read from the named file itself.
		return new OCEConfiguratorImpl(fileName, element, false);
	}
	
	/**
	 * Factory method to create an instance from the external representation.
	 * This method loads the default configuration values from the InputStream.
	 * @param fileName the name of the configuration file
	 * @param inputStream the InputStream for the default values
	 * @return the instance
	 * @throws JAXBException JAXB related exception
	 * @throws IOException error accessing the file
	 */
	public static OCEConfiguratorImpl load(String fileName, InputStream inputStream) throws JAXBException, IOException {
		context = JAXBContext.newInstance(PACKAGE_PREFIX);
		Unmarshaller unmarshaller = context.createUnmarshaller();
		// The values come from the stream, not from the named file. The file name is still kept,
		// because every setter reads and writes that file.
		JAXBElement element = (JAXBElement) unmarshaller.unmarshal(inputStream);	
		// true marks these as default settings until the first setter stores them to the file.
		return new OCEConfiguratorImpl(fileName, element, true);
	}
	
	/** The name of the configuration file. */
	private String fileName = null;
	
	/** The list of supported languages. */
	private List<SupportedLanguage> supportedLanguages = null;
	
	/** The map of localized titles */
	private Map<String, String> titleMap = new HashMap<String, String>();
	
	/** The logo image. */
	private OCELogoImage logoImage = null;
	
	/** The administrators user name. */
	private String administratorName = null;
	
	/** Expiration time frame of votes in days. */
	private int votingTimeFrame = 0;
	
	/** The default locale for the application. */
	private String defaultLocale = null;
	
	/** Mail server settings. */
	private MailSettings mailSettings = null;
	
	/** True if the configuration values are from default settings, false for custom settings. */
	private boolean defaultSettings = false;
	
	/** The default values, which the first setter stores to the file. */
	private JAXBElement defaultElement = null;
	
	/**
	 * Constructor.
	 * @param fileName the name of the configuration file
	 * @param jaxbElement the root element of the JAXB conversion
	 * @param defaultSettings true if configuration values are from default settings, false else
	 */
	private OCEConfiguratorImpl(String fileName, JAXBElement jaxbElement, boolean defaultSettings) {
		super();
		this.fileName = fileName;
		this.defaultSettings = defaultSettings;
		this.defaultElement = jaxbElement;
		init(jaxbElement);
	}
	
	/**
	 * Uses the data contained in the JAXBElement to initialize the internal
	 * data structure.
	 * 
	 * @param jaxbElement the JAXB element
	 */
	private void init(JAXBElement jaxbElement) {
		// The supported-languages and title elements must be present. Only the inner language list
		// is checked for null.
		OCEConfig oceConfig = (OCEConfig) jaxbElement.getValue();
		
		// build list of supported languages
		supportedLanguages = new ArrayList<SupportedLanguage>();
		List<OCESupportedLanguage> languages = oceConfig.getSupportedLanguages().getSupportedLanguage();
		if (languages != null) {
			Iterator<OCESupportedLanguage> languagesIt = languages.iterator();
			
			while (languagesIt.hasNext()) {
				OCESupportedLanguage nextLanguage = languagesIt.next();
				SupportedLanguage nextSupportedLanguage = new SupportedLanguageImpl(nextLanguage);
				supportedLanguages.add(nextSupportedLanguage);
			}
		}
		// Callers of getSupportedLanguages get a read-only list. store runs init again and
		// replaces this list with a new one.
		supportedLanguages = Collections.unmodifiableList(supportedLanguages);

		// logo image
		logoImage = oceConfig.getLogoImage();
		
		// admin name
		administratorName = oceConfig.getAdminUserName();
		
		// voting timeframe in days
		votingTimeFrame = oceConfig.getVotingTimeFrame();
		
		// default locale
		defaultLocale = oceConfig.getDefaultLocale();
		
		// title
		OCETitle titles = oceConfig.getTitle();
		// The title map is not cleared before filling, so a re-init after store overwrites entries
		// by locale key.
		List<OCELocalizedValue> localizedValues = titles.getLocalizedValue();
		Iterator<OCELocalizedValue> localizedValuesIt = localizedValues.iterator();
		while (localizedValuesIt.hasNext()) {
			OCELocalizedValue nextValue = localizedValuesIt.next();
			// Keys are stored exactly as written in the file, so getTitle is case-sensitive while
			// setTitle matches ignoring case. For a duplicate locale, the last entry wins.
			titleMap.put(nextValue.getLocale(), nextValue.getValue());
		}
		
		// mail settings
		mailSettings = new MailSettingsImpl(oceConfig.getMailSettings());
	}
	
    /** 
     * Loads the configuration data.
     *
     * @return the JAXB element
     * @throws JAXBException JAXB exception
     * @throws IOException I/O exception (to handle not found file)
     */
    private JAXBElement load() throws JAXBException, IOException {
        // Each setter starts from the file's current content, not from the fields, or from the
        // default values while the file is not written yet. This needs the static context, so one
        // of the static load methods must have run first.
        if (defaultSettings) {
            return defaultElement;
        }
        Unmarshaller unmarshaller = context.createUnmarshaller();
        File file = new File(fileName);
        return (JAXBElement) unmarshaller.unmarshal(file);
    }
        
    /**
	 * Writes the data contained in the JAXB element to the configuration file.
	 * @param jaxbElement the element contained in the configuration file
	 * @throws JAXBException JAXB exception
	 * @throws IOException I/O Exception (to handle not found file)
     */
    private void store(JAXBElement jaxbElement) throws JAXBException, IOException {
        Marshaller marshaller = context.createMarshaller();
        File file = new File(fileName);
        // The first store creates the runtime folder and the file.
        file.getAbsoluteFile().getParentFile().mkdirs();
        // The file is overwritten completely, and the stream is closed before the file is read
        // back.
        try (OutputStream outputStream = new FileOutputStream(file)) {
            marshaller.marshal(jaxbElement, outputStream);
        }

        // update internal data structure
        Unmarshaller unmarshaller = context.createUnmarshaller();
        // Reading the written file back refreshes every field, so the getters show exactly what
        // was stored.
        jaxbElement = (JAXBElement) unmarshaller.unmarshal(file);
        init(jaxbElement);
        // After a store the values come from the file, so the default-settings flag is cleared.
        this.defaultSettings = false;
    }
    
    /**
     * Examines the JAXB element and returns the data
     * element for the given locale.
     * @param jaxbElement the JAXB element
     * @param localeString the locale
     * @return the data element
     */
    private OCELocalizedValue getTitle(JAXBElement jaxbElement, String localeString) {
        OCEConfig oceConfig = (OCEConfig) jaxbElement.getValue();
        List<OCELocalizedValue> values = oceConfig.getTitle().getLocalizedValue();
        Iterator<OCELocalizedValue> valuesIt = values.iterator();
        while (valuesIt.hasNext()) {
            OCELocalizedValue nextValue = valuesIt.next();
            // Locales are compared ignoring case. The first match is returned, and null if none
            // matches.
            if (nextValue.getLocale().equalsIgnoreCase(localeString)) {
               return nextValue;
            }
        }
        return null;
    }
	
	// ====================
	// interface methods
	// ====================
	
    /*
     * (non-Javadoc)
     * @see com.selraren.oce.core.api.nom.OCEConfigurator#getAdministrator()
     */
    public String getAdministrator() {
    	return administratorName;
    }
    
    /*
     * (non-Javadoc)
     * @see com.selraren.oce.core.api.nom.OCEConfigurator#getVotingTimeframeInDays()
     */
    public int getVotingTimeframeInDays() {
    	return votingTimeFrame;
    }
    
    /*
     * (non-Javadoc)
     * @see com.selraren.oce.core.api.nom.OCEConfigurator#setVotingTimeFrame(int)
     */
    public synchronized void setVotingTimeFrame(int days) throws JAXBException, IOException {
        // The synchronized read, modify and store cycle keeps setters on this instance from
        // interleaving their writes to the file.
        JAXBElement jaxbElement = load();
        OCEConfig oceConfig = (OCEConfig) jaxbElement.getValue();
        oceConfig.setVotingTimeFrame(days);
        store(jaxbElement);
    }
    
    /*
     * (non-Javadoc)
     * @see com.selraren.oce.core.api.nom.OCEConfigurator#getDefaultLocale()
     */
    public String getDefaultLocale() {
    	return defaultLocale;
    }

    /*
     * (non-Javadoc)
     * @see com.selraren.oce.core.api.nom.OCEConfigurator#setDefaultLocale(java.lang.String)
     */
    public synchronized void setDefaultLocale(String localeString) throws JAXBException, IOException {
        JAXBElement jaxbElement = load();
        OCEConfig oceConfig = (OCEConfig) jaxbElement.getValue();
        oceConfig.setDefaultLocale(localeString);
        store(jaxbElement);
    }
    
    /*
     * (non-Javadoc)
     * @see com.selraren.oce.core.api.nom.OCEConfigurator#getSupportedLanguages()
     */
    public List<SupportedLanguage> getSupportedLanguages() {
    	return supportedLanguages;
    }
    
    /*
     * (non-Javadoc)
     * @see com.selraren.oce.core.api.nom.OCEConfigurator#getLocale(java.lang.String)
     */
    public Locale getLocale(String selectedLanguageCode) {
		Locale locale = null;
		if (selectedLanguageCode != null) {
			for (Iterator<SupportedLanguage> supportedLanguageIt = supportedLanguages.iterator(); supportedLanguageIt.hasNext();) {
				SupportedLanguage nextLanguage = supportedLanguageIt.next();
				if (selectedLanguageCode.equalsIgnoreCase(nextLanguage.getLocale())) {
					// A code such as "de_CH" that matches a supported locale gives Locale("de",
					// "CH"), and "de" gives Locale("de"). A leading underscore is not split.
					if (selectedLanguageCode.indexOf("_") > 0) {
						String[] parts = selectedLanguageCode.split("_");
						locale = new Locale(parts[0], parts[1]);
					} else {
						locale = new Locale(selectedLanguageCode);
					}
					break;
				}
			}
		}
		// A null code or an unsupported code falls back to the default locale.
		if (locale == null) {
			// The default locale string is passed whole as the language, even if it contains an
			// underscore.
			locale = new Locale(this.getDefaultLocale());
		}
		return locale;
    }
    
    /*
     * (non-Javadoc)
     * @see com.selraren.oce.core.api.nom.OCEConfigurator#getTitle(java.lang.String)
     */
    public String getTitle(String localeString) {
    	// Exact, case-sensitive key. Returns null for a locale that has no title.
    	return titleMap.get(localeString);
    }
    
    /*
     * (non-Javadoc)
     * @see com.selraren.oce.core.api.nom.OCEConfigurator#setTitle(java.util.Map)
     */
    public synchronized void setTitle(Map<String, String> titleValues) throws JAXBException, IOException {
        JAXBElement jaxbElement = load();
        // Only locales that already have a title entry in the file are updated. Other keys are
        // ignored and never added. The file is stored even if nothing matched.
        Iterator<String> locales = titleValues.keySet().iterator();
        while (locales.hasNext()) {
            String localeString = locales.next();
            String value = titleValues.get(localeString);
            OCELocalizedValue localizedValue = getTitle(jaxbElement, localeString);
            if (localizedValue != null) {
                localizedValue.setValue(value);
            }
        }
        store(jaxbElement);
    }
    
    /*
     * (non-Javadoc)
     * @see com.selraren.oce.core.api.nom.OCEConfigurator#getLogoImageFileName()
     */
    public String getLogoImageFileName() {
    	// Null while the configuration has no logo element. setLogoImage creates one.
    	return logoImage != null ? logoImage.getFileName() : null;
    }
    
    /*
     * (non-Javadoc)
     * @see com.selraren.oce.core.api.nom.OCEConfigurator#getLogoImageContentType()
     */
    public String getLogoImageContentType() {
    	return logoImage != null ? logoImage.getContentType() : null;
    }
    
    /*
     * (non-Javadoc)
     * @see com.selraren.oce.core.api.nom.OCEConfigurator#setLogoImage(java.lang.String, java.lang.String)
     */
    public synchronized void setLogoImage(String fileName, String contentType) throws JAXBException, IOException {
        JAXBElement jaxbElement = load();
        OCEConfig oceConfig = (OCEConfig) jaxbElement.getValue();
        OCELogoImage image = oceConfig.getLogoImage();
        // Creates the logo element when the file has none, so the first call works on a
        // configuration without a logo.
        if (image == null) {
        	ObjectFactory factory = new ObjectFactory();
        	image = factory.createOCELogoImage();
        	oceConfig.setLogoImage(image);
        }
    	image.setContentType(contentType);
    	image.setFileName(fileName);
        store(jaxbElement);
    }
    
    /*
     * (non-Javadoc)
     * @see com.selraren.oce.core.api.nom.OCEConfigurator#getMailSettings()
     */
    public MailSettings getMailSettings() {
    	return mailSettings;
    }
    
    /* (non-Javadoc)
     * @see com.selraren.oce.core.api.nom.OCEConfigurator#isDefaultSettings()
     */
    public boolean isDefaultSettings() {
    	return defaultSettings;
    }

}
