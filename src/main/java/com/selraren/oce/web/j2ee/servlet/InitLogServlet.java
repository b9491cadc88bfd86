package com.selraren.oce.web.j2ee.servlet;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.xml.DOMConfigurator;

public class InitLogServlet extends HttpServlet {
	public static final long serialVersionUID=-935692524584270649L;
	/*
	 * Nombre del parametro que contiene la ruta de acceso al fichero de configuracion del Log
	 */
	public static final String LOG_CONFIG_FILE="log4j-config";
	/*
	 * Nombre de la propiedad para acceder al nombre del fichero de log desde log4j
	 */
	public static final String LOG_FILE_PROPERTY_NAME = "oce.log.file";
	/*
	 * Nombre del parametro que contiene el nombre del fichero de log
	 */
	public static final String LOG_FILE_NAME="log-file-name";

	/* (non-Javadoc)
	 * @see javax.servlet.GenericServlet#init(javax.servlet.ServletConfig)
	 */
	public void init(ServletConfig servletConfig) throws ServletException {
		super.init(servletConfig);
		try {
			ServletContext context = servletConfig.getServletContext();			
			String logFileName=servletConfig.getInitParameter(LOG_FILE_NAME);
			// The property is set before log4j reads the XML, so that file can refer to
			// ${oce.log.file}. A missing parameter makes setProperty throw and falls through to
			// the basic setup.
			System.setProperty(LOG_FILE_PROPERTY_NAME, logFileName);
			String logConfigFile=servletConfig.getInitParameter(LOG_CONFIG_FILE);
			//Configura el log4j a partir del fichero XML
			DOMConfigurator.configure(context.getResource(logConfigFile));
		}catch(Exception e) {
			//Si no se puede obtener el fichero XML, se utiliza una configuracion por defecto.
			e.printStackTrace();
			// Any failure above leaves log4j with the basic console configuration.
			BasicConfigurator.configure();
		}
	}

}
