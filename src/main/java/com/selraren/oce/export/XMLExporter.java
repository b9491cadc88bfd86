/*
 * Serializes a document, node or node variant as XML on a stream. Each export overload asks
 * XMLTransformer for a DOM Document and passes it to _export, which writes it through an identity
 * transformer into a UTF-8 writer over the caller's stream. The single instance is created
 * eagerly, reached through getInstance, and holds no other state. Unlike FOExporter, the overloads
 * catch every Exception, so any exception, checked or runtime, is rethrown as TransformException.
 */
package com.selraren.oce.export;

import com.selraren.oce.core.impl.GenericDocument;
import com.selraren.oce.core.impl.GenericNode;
import com.selraren.oce.core.impl.GenericNodeVariant;
import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.transform.TransformErrorHandler;
import com.selraren.oce.transform.TransformException;
import com.selraren.oce.transform.XMLTransformer;

import java.io.OutputStream;
import java.io.OutputStreamWriter;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

public class XMLExporter implements Exporter {
    
    public static final String MIME_TYPE = "application/xml";

    /**
     * Built when the class loads; the private constructor keeps it the only instance.
     */
    private static XMLExporter _instance = new XMLExporter();
    
    public static XMLExporter getInstance() {
        return _instance;
    }
    
    private XMLExporter() {
        
    }

    /**
     * Serializes the XML document to the stream.
     *
     * @param xmlDoc
     * @param out
     * @throws TransformException 
     */
    private void _export(Document xmlDoc, OutputStream out) throws TransformerFactoryConfigurationError, TransformException {

        try {
            // TransformerFactory.newInstance can fail with TransformerFactoryConfigurationError.
            // That is an Error, which neither the catch below nor the catch blocks in the export
            // overloads intercept, so it propagates to the caller as is; hence its place in the
            // throws clause.
            TransformerFactory tFactory = TransformerFactory.newInstance();
            DOMSource xmlSource = new DOMSource(xmlDoc);
            
            // The text is encoded in UTF-8, the encoding the XML declaration names.
            OutputStreamWriter writer = new OutputStreamWriter(out, "UTF-8");
            StreamResult result = new StreamResult(writer);
            
            Transformer transformer = tFactory.newTransformer();
            // Transform warnings and errors are reported to a TransformErrorHandler rather than to
            // the transformer's default error listener.
            transformer.setErrorListener(new TransformErrorHandler());
            transformer.transform(xmlSource, result);
            // The stream is flushed but not closed; the caller keeps ownership of it.
            out.flush();
    
        } catch (Exception e) {
            // Any exception here becomes TransformException, such as UnsupportedEncodingException
            // from the writer or a TransformerException from the transform.
            throw new TransformException(e);
        }
    }

    /* (non-Javadoc)
     * @see com.selraren.oce.export.Exporter#getMimeType()
     */
    public String getMimeType() {
        return XMLExporter.MIME_TYPE;
    }

    /* (non-Javadoc)
     * @see com.selraren.oce.export.Exporter#export(com.selraren.oce.core.impl.GenericDocument, java.io.OutputStream)
     */
    public void export(GenericDocument genericDocument, OutputStream out) throws PersistenceException, TransformException {
        try {
            Document document = XMLTransformer.getInstance().getDocument(genericDocument);
            this._export(document, out);
        } catch (Exception e) {
            throw new TransformException(e);
        }
    }

    /* (non-Javadoc)
     * @see com.selraren.oce.export.Exporter#export(com.selraren.oce.core.impl.GenericNode, java.io.OutputStream)
     */
    public void export(GenericNode genericNode, OutputStream out) throws PersistenceException, TransformException {
        try {
            Document node = XMLTransformer.getInstance().getDocument(genericNode);
            this._export(node, out);
        } catch (Exception e) {
            throw new TransformException(e);
        }
    }

    /* (non-Javadoc)
     * @see com.selraren.oce.export.Exporter#export(com.selraren.oce.core.impl.GenericNodeVariant, java.io.OutputStream)
     */
    public void export(GenericNodeVariant genericNodeVariant, OutputStream out) throws PersistenceException, TransformException {
        try {
            Document node = XMLTransformer.getInstance().getDocument(genericNodeVariant);
            this._export(node, out);
        } catch (Exception e) {
            throw new TransformException(e);
        }
    }
}
