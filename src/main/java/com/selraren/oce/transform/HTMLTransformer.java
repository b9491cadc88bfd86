package com.selraren.oce.transform;

import com.selraren.oce.core.api.Document;
import com.selraren.oce.core.api.Node;
import com.selraren.oce.core.api.NodeVariant;
import com.selraren.oce.core.api.OCEException;

import java.io.StringWriter;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public class HTMLTransformer {
   private static HTMLTransformer _instance = new HTMLTransformer();
   
   public static HTMLTransformer getInstance() {
       return _instance;
   }
   
   private URL stylesheet = null;
   private URL preformatStylesheet = null;
   
   private HTMLTransformer() {
   }
   
   public URL getStylesheet() {
       return stylesheet;
   }
   
   public void setStylesheet(URL stylesheet) {
       this.stylesheet = stylesheet;
   }
   
   public URL getPreformatStylesheet() {
       return preformatStylesheet;
   }
   
   public void setPreformatStylesheet(URL preformatStylesheet) {
       this.preformatStylesheet = preformatStylesheet;
   }
   
   
   public String toHTML(Document oceDocument) throws OCEException {
       
       try {
           
           // Get an XML document first
           org.w3c.dom.Document xmlDocument =
               XMLTransformer.getInstance().getDocument(oceDocument);
           
           // Extract the content
           return getHTML(xmlDocument);
           
       } catch( ParserConfigurationException e) {
           throw new TransformException(e);
       }
   }
   
   public String toHTML(Node oceNode) throws OCEException {
       
       try {
           
           // Get an XML document first
           org.w3c.dom.Document xmlDocument =
               XMLTransformer.getInstance().getDocument(oceNode);
           
           // Extract the content
           return getHTML(xmlDocument);
           
       } catch( ParserConfigurationException e) {
           throw new TransformException(e);
       }
   }
   
   public String toHTML(NodeVariant oceNodeVariant) throws OCEException {
       
       try {
           
           // Get an XML document first
           org.w3c.dom.Document xmlDocument =
               XMLTransformer.getInstance().getDocument(oceNodeVariant);
           
           // Extract the content
           return getHTML(xmlDocument);
           
       } catch( ParserConfigurationException e) {
           throw new TransformException(e);
       }
   }   
   private String getHTML(org.w3c.dom.Document document) throws TransformException {
       
       String content = toXMLString(document);
       
       // Replace the HTML-only entity with its numeric form
       content = content.replaceAll("&nbsp;", "&#160;");
       
       return "<html><body>" + content + "</body></html>";
   }
   
   private String toXMLString(org.w3c.dom.Document document) throws TransformException {
        
        try {
            TransformerFactory tFactory = TransformerFactory.newInstance();
            DOMSource xmlSource = new DOMSource(document);
            DOMResult xmlResult = new DOMResult();
            StreamSource stylesource = new StreamSource(preformatStylesheet.toString());
            Transformer transformer = tFactory.newTransformer(stylesource);
            transformer.setErrorListener(new TransformErrorHandler());
            
            transformer.transform(xmlSource, xmlResult);
            
            xmlSource = new DOMSource(xmlResult.getNode());
            StringWriter writer = new StringWriter();
            StreamResult htmlResult = new StreamResult(writer);
            stylesource = new StreamSource(stylesheet.toString());
            transformer = tFactory.newTransformer(stylesource);
            transformer.setErrorListener(new TransformErrorHandler());
            
            transformer.transform(xmlSource, htmlResult);
            
            String result = writer.getBuffer().toString();
            result = result.replaceAll("<br>", "<br/>");
            result = result.replaceAll("<BR>", "<BR/>");
            return result;
            
        } catch( Exception e) {
            throw new TransformException(e);
        }
    }
}
