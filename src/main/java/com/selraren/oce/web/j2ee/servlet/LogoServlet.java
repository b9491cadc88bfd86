package com.selraren.oce.web.j2ee.servlet;

import com.selraren.oce.core.api.nom.OCEConfigurator;
import com.selraren.oce.core.service.ConfigService;
import com.selraren.oce.core.service.FileService;
import com.selraren.oce.core.service.ServiceLocator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet que recupera la imagen del logo y la env&iacute;a al cliente.<p/> La imagen que se utilizar&aacute;
 * es la indicada en el fichero de configuraci&oacute;n de la aplicaci&oacute;n.
 *
 *
 */
public class LogoServlet extends HttpServlet {
   public static final long serialVersionUID=-8989182058785918487L;

	public LogoServlet() {
		super();
	}

	/* (non-Javadoc)
	 * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	protected void doGet(HttpServletRequest request,HttpServletResponse response)
		throws ServletException, IOException {
		//Desactiva la cache para la imagen
		response.setHeader("Cache-Control", "no-store");
		response.setHeader("Pragma", "no-cache");
		response.setDateHeader("Expires", 0);
      //Recupera la configuracion de la aplicacion.
      ConfigService configService=ServiceLocator.getConfigService();
      OCEConfigurator configurator=configService.getConfigurator();
      //Obtiene el nombre del fichero donde se encuentra la imagen.
      String fileName=configurator.getLogoImageFileName();
      InputStream inputStream=null;
      if (fileName != null && fileName.startsWith("/WEB-INF/")) { //Si el fichero se encuentra en el WEB-INF del proyecto.
      	FileService fileService=ServiceLocator.getFileService();
      	URL imageURL = fileService.getResource(fileName);
      	if (imageURL != null) {
      		inputStream=fileService.getResource(fileName).openStream();
      	}
      } else if (fileName != null) { //Si el fichero se encuentra fuera del proyecto, en su camino completo.
      	File imageFile = new File(fileName);
          if (imageFile.exists()) {
              inputStream = new FileInputStream(imageFile);
          }
      }
      // If no logo is configured or the file is not found, the response carries only the
      // headers, with no body and no content type.
      if (inputStream != null) {
         ServletOutputStream responseOutputStream=null;
         try {
	      	//Obtiene el tipo de fichero de imagen
	      	String contentType=configurator.getLogoImageContentType();
	      	// The content type comes from configuration and is set before the output stream is
	      	// taken.
	      	response.setContentType(contentType);
	         responseOutputStream=response.getOutputStream();
	         byte[] buffer=new byte[2048];
	         int bytesRead;
	         // The copy runs in chunks of up to 2048 bytes. read returns -1 at the end of the
	         // stream.
	         while ((bytesRead=inputStream.read(buffer))>0) {
	            responseOutputStream.write(buffer, 0, bytesRead);
	         }
	         responseOutputStream.flush();
         } finally {
         	inputStream.close();
         	responseOutputStream.close();
         }
      }
	}
}
