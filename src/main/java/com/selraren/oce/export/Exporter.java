/*
 * Defines a format exporter. getMimeType names the media type of the output, and three export
 * overloads write a GenericDocument, a GenericNode or a GenericNodeVariant to a stream the caller
 * supplies, signalling failure with PersistenceException or TransformException.
 */
package com.selraren.oce.export;

import com.selraren.oce.core.impl.GenericDocument;
import com.selraren.oce.core.impl.GenericNode;
import com.selraren.oce.core.impl.GenericNodeVariant;
import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.transform.TransformException;

import java.io.OutputStream;

public interface Exporter {

	public abstract String getMimeType();

	public abstract void export(GenericDocument genericDocument,
			OutputStream out) throws PersistenceException, TransformException;

	public abstract void export(GenericNode genericNode, OutputStream out)
			throws PersistenceException, TransformException;

	public abstract void export(GenericNodeVariant genericNodeVariant,
			OutputStream out) throws PersistenceException, TransformException;

}
