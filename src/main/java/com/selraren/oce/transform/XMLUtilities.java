package com.selraren.oce.transform;

import java.io.StringReader;
import java.net.URL;

import javax.xml.XMLConstants;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Node;

public class XMLUtilities {
    
    public static Node toDOM(String text) throws Exception {
        StreamSource stringSource = new StreamSource(new StringReader(text));
        DOMResult xmlResult = new DOMResult();
        
        // Convert text into a DOM Object
        TransformerFactory tFactory = TransformerFactory.newInstance();
        try {
            // Do not resolve external DTDs or entities from the parsed text
            tFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
        } catch (IllegalArgumentException e) {
            // Attribute not supported by this implementation
        }
        Transformer transformer = tFactory.newTransformer();
        transformer.setErrorListener(new TransformErrorHandler());
        
        transformer.transform(stringSource, xmlResult);
        
        return xmlResult.getNode();
    }
    
    public static Node applyStylesheet(Node srcNode, URL stylesheet) throws Exception {
        TransformerFactory tFactory = TransformerFactory.newInstance();
        DOMSource source = new DOMSource(srcNode);
        DOMResult result = new DOMResult();
        StreamSource stylesource = new StreamSource(stylesheet.toString());
        Transformer transformer = tFactory.newTransformer(stylesource);
        transformer.setErrorListener(new TransformErrorHandler());
        
        transformer.transform(source, result);
        
        return result.getNode();
    }
    
}
