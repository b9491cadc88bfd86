/*
 * Turns a document, node or node variant into XSL-FO text on a stream. Each export overload first
 * renders its input to an XHTML string through HTMLTransformer. _export then parses that string
 * into a DOM, applies the stylesheet held in foStylesheet, and serializes the resulting FO tree
 * with an identity transformer. One instance is created eagerly and reached through getInstance,
 * so the stylesheet set through setFoStylesheet is shared by every caller. Failures from either
 * stage reach the caller as TransformException.
 */
package com.selraren.oce.export;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.impl.GenericDocument;
import com.selraren.oce.core.impl.GenericNode;
import com.selraren.oce.core.impl.GenericNodeVariant;
import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.transform.HTMLTransformer;
import com.selraren.oce.transform.TransformException;
import com.selraren.oce.transform.XMLUtilities;

import java.io.OutputStream;
import java.net.URL;

import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Node;

public class FOExporter implements Exporter {
    
    public static final String MIME_TYPE = "application/xsl-fo";

    /**
     * Created when the class loads; the private constructor leaves this as the only instance.
     */
    private static FOExporter _instance = new FOExporter();
    
    public static FOExporter getInstance() {
        return _instance;
    }

    /**
     * Null until setFoStylesheet is called; whatever value it holds is handed unchanged to
     * applyStylesheet on every export.
     */
    private URL foStylesheet = null;
    
    private FOExporter() {
        
    }

    /**
     * Converts the XHTML string to XSL-FO with the configured stylesheet
     * and writes the result to the stream.
     *
     * @param htmlString
     * @param out
     * @throws TransformException 
     */
    private void _export(String htmlString, OutputStream out) throws TransformException {
        try {
            Node xhtmlNode = XMLUtilities.toDOM(htmlString);
            Node foNode = XMLUtilities.applyStylesheet(xhtmlNode, this.foStylesheet);

            //Create a transformer for the conversion
            TransformerFactory factory = TransformerFactory.newInstance();
            // newTransformer with no stylesheet gives the JAXP identity transform, so the FO DOM
            // is written out as XML text without further change.
            Transformer transformer = factory.newTransformer();
            //Setup input and output for XSLT transformation
            DOMSource src = new DOMSource(foNode);
            Result res = new StreamResult(out);

            //Start transformation and rendering process
            transformer.transform(src, res);

            // The stream is flushed but not closed, so the caller keeps ownership of it and must
            // close it.
            out.flush();
        } catch (Exception e) {
            // Any exception is wrapped, whether from parsing, the stylesheet step or writing to
            // the stream, so callers deal only with TransformException.
            throw new TransformException(e);
        }
    }

    public void setFoStylesheet(URL foStylesheet) {
        this.foStylesheet = foStylesheet;
    }
    
    /* (non-Javadoc)
     * @see com.selraren.oce.export.Exporter#getMimeType()
     */
    public String getMimeType() {
        return FOExporter.MIME_TYPE;
    }

    /* (non-Javadoc)
     * @see com.selraren.oce.export.Exporter#export(com.selraren.oce.core.impl.GenericDocument, java.io.OutputStream)
     */
    public void export(GenericDocument genericDocument, OutputStream out) throws PersistenceException, TransformException {
        try {
            String htmlString = HTMLTransformer.getInstance().toHTML(genericDocument);
            this._export(htmlString, out);
        } catch (OCEException e) {
            // Only OCEException is caught at this level, and it is rethrown wrapped in
            // TransformException.
            throw new TransformException(e);
        }
    }

    /* (non-Javadoc)
     * @see com.selraren.oce.export.Exporter#export(com.selraren.oce.core.impl.GenericNode, java.io.OutputStream)
     */
    public void export(GenericNode genericNode, OutputStream out) throws PersistenceException, TransformException {
        try {
            String htmlString = HTMLTransformer.getInstance().toHTML(genericNode);
            this._export(htmlString, out);
        } catch (OCEException e) {
            throw new TransformException(e);
        }
    }

    /* (non-Javadoc)
     * @see com.selraren.oce.export.Exporter#export(com.selraren.oce.core.impl.GenericNodeVariant, java.io.OutputStream)
     */
    public void export(GenericNodeVariant genericNodeVariant, OutputStream out) throws PersistenceException, TransformException {
        try {
            String htmlString = HTMLTransformer.getInstance().toHTML(genericNodeVariant);
            this._export(htmlString, out);
        } catch (OCEException e) {
            throw new TransformException(e);
        }
    }
}
