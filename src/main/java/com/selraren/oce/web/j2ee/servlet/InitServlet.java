package com.selraren.oce.web.j2ee.servlet;

import com.selraren.oce.core.service.ConfigService;
import com.selraren.oce.core.service.FacadeService;
import com.selraren.oce.core.service.FileService;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.persistence.api.PersistenceService;
import com.selraren.oce.persistence.ibatis.IBATISPersistenceFactory;
import com.selraren.oce.transform.HTMLTransformer;

import java.net.URL;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import org.apache.log4j.Logger;

/**
 * Servlet para la inicializaci&oacute;n de la aplicaci&oacute;n.<br/>
 * Los requisitos necesarios para la inicializaci&oacute;n son:<br/>
 * <ul>
 * <li>Ruta de acceso relativa a la hoja de estilos.</li>
 * <li>Ruta de acceso relativa a la hoja de estilos de preformateado.</li>
 * </ul>
 * El servlet debe ser arrancado antes de utilizar la aplicaci&oacute;n.
 * 
 */
public class InitServlet extends HttpServlet {
    
	public static final long serialVersionUID = -7579102745869098121L;
    private static final Logger LOGGER = Logger.getLogger(InitServlet.class);
    
    /*
     * Nombre del parametro que contiene la ruta de acceso a la hoja de estilos utilizada para el mapeado
     * de objetos del modelo a XHTML.
     */
    public static final String HTML_STYLESHEET = "html-stylesheet";
    /*
     * Nombre del parametro que contiene la ruta de acceso a la hoja de estilos de preformateado.
     */
    public static final String PREFORMAT_STYLESHEET = "preformat-stylesheet";
    
    /*
     * Indica si la aplicacion ya esta inicializada.
     */
    public static boolean initialized = false;
    
    /**
     * Inicializa la aplicación.
     */
    @Override
    public void init(ServletConfig servletConfig) throws ServletException {
        super.init(servletConfig);
        // The flag is static, so only the first instance in this class loader does the setup and
        // later ones skip it.
        if (initialized) {
            return;
        }
        try {
        	//Inicializa el servicio de gestion de ficheros de la aplicacion.
        	FileService fileService = new FileService(servletConfig);
        	//Inicializa el servicio de configuracion de la aplicacion.
        	ConfigService configService = new ConfigService(servletConfig);
        	//Inicializo el servicio central OCE.
            OCEService oceService =new OCEService();
			// The central service needs the configuration service, so this order must stay.
			oceService.init(configService);
			//Crea la factoria de persistencia
			IBATISPersistenceFactory persistenceFactory = new IBATISPersistenceFactory();
			// The factory is initialized before the persistence service is built from it.
			persistenceFactory.init();
			//Instancia el servicio de persistencia
			PersistenceService persistenceService = PersistenceService.getInstance(persistenceFactory);
            FacadeService facadeService = new FacadeService();
			facadeService.init(persistenceService);
			
			//Establece los servicios para su utilizaci&oacute;n global en al aplicaci&oacute;n.
			ServiceLocator.setOCEService(oceService);
			ServiceLocator.setFacadeService(facadeService);
			ServiceLocator.setFileService(fileService);
			ServiceLocator.setConfigService(configService);
			
			//Obtiene la ruta de la hoja de estilo a utilizar apra procesar el XML.
			String htmlStylesheetFileName = servletConfig
					.getInitParameter(HTML_STYLESHEET);
			// Stylesheet paths are resolved by the file service created above.
			URL htmlStylesheetURL = fileService.getResource(htmlStylesheetFileName);
			HTMLTransformer.getInstance().setStylesheet(htmlStylesheetURL);
			
			//Obtiene la ruta de la hoja de estilo a utilizar para completar el preformateado.
			String preformatStylesheetFileName = servletConfig
					.getInitParameter(PREFORMAT_STYLESHEET);
			URL preformatStylesheetURL = fileService.getResource(preformatStylesheetFileName);
			HTMLTransformer.getInstance().setPreformatStylesheet(preformatStylesheetURL);
			
            LOGGER.info("Application initialized");
            // This is set last, so a failure anywhere leaves it false and the next init repeats
            // the whole setup.
            initialized = true;
        } catch (Exception e) {
        	e.printStackTrace();
        	LOGGER.error(e.getMessage(), e);
            // The exception is rethrown so the container knows the servlet failed to start.
            throw new ServletException(e);
        }
    }
    
}
