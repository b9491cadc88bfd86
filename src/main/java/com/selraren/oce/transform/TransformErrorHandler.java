/*
 * Routes a stylesheet processor's problem reports to log4j, logging each with its message and
 * location at the level that matches its severity. Only warnings return normally and let
 * processing continue.
 */
package com.selraren.oce.transform;

import javax.xml.transform.ErrorListener;
import javax.xml.transform.TransformerException;

import org.apache.log4j.Logger;

/**
 * Logs the stylesheet processor's reports. Warnings go on; errors and fatal errors stop the
 * transformation by being rethrown.
 */
public class TransformErrorHandler implements ErrorListener {

    private static final Logger LOGGER = Logger.getLogger(TransformErrorHandler.class);

    public void warning(TransformerException exception) throws TransformerException {
        LOGGER.warn(exception.getMessageAndLocation());
    }

    public void error(TransformerException exception) throws TransformerException {
        LOGGER.error(exception.getMessageAndLocation());
        // Rethrowing the same exception aborts the transformation and hands the caller the
        // original message and location.
        throw exception;
    }

    public void fatalError(TransformerException exception) throws TransformerException {
        LOGGER.fatal(exception.getMessageAndLocation());
        throw exception;
    }
}
