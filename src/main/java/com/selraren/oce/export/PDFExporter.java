package com.selraren.oce.export;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.impl.GenericDocument;
import com.selraren.oce.core.impl.GenericNode;
import com.selraren.oce.core.impl.GenericNodeVariant;
import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.transform.HTMLTransformer;
import com.selraren.oce.transform.TransformException;
import com.selraren.oce.transform.XMLUtilities;

import java.io.BufferedOutputStream;
import java.io.OutputStream;
import java.net.URL;

import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.SAXResult;

import org.apache.fop.apps.FOUserAgent;
import org.apache.fop.apps.Fop;
import org.apache.fop.apps.FopFactory;
import org.w3c.dom.Node;

/**
 * Eagerly created singleton with one shared stylesheet, like FOExporter, but the FO is rendered to
 * PDF instead of written out as text.
 */
public class PDFExporter implements Exporter {
    
    /**
     * Also passed to FopFactory.newFop, where it selects the PDF renderer. Changing it changes the
     * output format.
     */
    public static final String MIME_TYPE = "application/pdf";

    private static PDFExporter _instance = new PDFExporter();
    
    public static PDFExporter getInstance() {
        return _instance;
    }

    /**
     * Stays null until setFoStylesheet is called, and is shared by every caller of the singleton.
     */
    private URL foStylesheet = null;
    
    private PDFExporter() {
        
    }

    /**
     * Converts the XHTML string to XSL-FO with the configured stylesheet
     * and renders it as PDF to the stream using FOP.
     *
     * @param htmlString
     * @param out
     * @throws TransformException 
     */
    private void _export(String htmlString, OutputStream out) throws TransformException {
        try {
            Node xhtmlNode = XMLUtilities.toDOM(htmlString);
            Node foNode = XMLUtilities.applyStylesheet(xhtmlNode, this.foStylesheet);

            //Step 1: Construct a FopFactory
            FopFactory fopFactory = FopFactory.newInstance();
            // Factory and user agent are built anew on each call, so no FOP state is kept between
            // exports.
            FOUserAgent foUserAgent = fopFactory.newFOUserAgent();

            //Step 2: Set up output stream.
            out = new BufferedOutputStream(out);

            //Step 3: Construct fop with desired output format
            Fop fop = fopFactory.newFop(MIME_TYPE, foUserAgent, out);

            //Step 4: Setup JAXP using identity transformer
            TransformerFactory factory = TransformerFactory.newInstance();
            // Identity transformer: the FO DOM is fed unchanged as SAX events into FOP's handler,
            // so no FO text is produced in between.
            Transformer transformer = factory.newTransformer(); // identity transformer

            //Step 5: Setup input and output for XSLT transformation
            DOMSource src = new DOMSource(foNode);
            //Resulting SAX events (the generated FO) must be piped through to FOP
            Result res = new SAXResult(fop.getDefaultHandler());

            //Step 6: Start XSLT transformation and FOP processing
            transformer.transform(src, res);

            // The buffered wrapper is never closed, so this flush is what pushes the last PDF
            // bytes into the caller's stream. The caller still owns out.
            out.flush();
        } catch (Exception e) {
            // Any failure in parsing, styling or rendering reaches the caller as
            // TransformException.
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
        return PDFExporter.MIME_TYPE;
    }

    /* (non-Javadoc)
     * @see com.selraren.oce.export.Exporter#export(com.selraren.oce.core.impl.GenericDocument, java.io.OutputStream)
     */
    public void export(GenericDocument genericDocument, OutputStream out) throws PersistenceException, TransformException {
        // An OCEException from HTML rendering is rethrown as TransformException before anything is
        // written.
        try {
            String htmlString = HTMLTransformer.getInstance().toHTML(genericDocument);
            this._export(htmlString, out);
        } catch (OCEException e) {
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
        // Unlike the other overloads, this catches every Exception, so a PersistenceException also
        // arrives as TransformException.
        try {
            String htmlString = HTMLTransformer.getInstance().toHTML(genericNodeVariant);
            this._export(htmlString, out);
        } catch (Exception e) {
            throw new TransformException(e);
        }
    }
}
