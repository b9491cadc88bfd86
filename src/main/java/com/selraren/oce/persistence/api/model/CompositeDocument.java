/*
 * Pairs a document DTO with its root CompositeNode so callers can edit document fields in one
 * place. Each setter writes through to the DTO and marks it modified. setTitle also sets the root
 * node's title, so a root node must be set before setTitle is called.
 */
package com.selraren.oce.persistence.api.model;

import com.selraren.oce.persistence.model.DocumentDTO;

import java.io.Serializable;

public class CompositeDocument implements Serializable {

	public static final long serialVersionUID = 7932495547597802089L;

	private DocumentDTO dto = null;
	
	private CompositeNode rootNode = null;
	
	public CompositeDocument(DocumentDTO dto) {
		this.dto = dto;
	}

	public DocumentDTO getDto() {
		return dto;
	}

	public CompositeNode getRootNode() {
		return rootNode;
	}
	
	/**
	 * @param rootNode The rootNode to set.
	 */
	public void setRootNode(CompositeNode rootNode) {
		this.rootNode = rootNode;
	}
	
	// redirector methods
	
	public void setCategory(String category) {
		dto.setCategory(category);
		dto.setModified(true);
	}
	
	public void setTitle(String title) {
		dto.setTitle(title);
		dto.setModified(true);
		// Keeps the root node's current version title in step with the document title; this throws
		// if no root node has been set yet.
		rootNode.setTitle(title);
	}
	
	public void setAbstractInfo(String abstractInfo) {
		dto.setAbstractInfo(abstractInfo);
		dto.setModified(true);
	}
	
	public void setKeywords(String keywords) {
		dto.setKeywords(keywords);
		dto.setModified(true);
	}
	/**
	 * @param license
	 */
	public void setLicense(String license) {
		dto.setLicense(license);
		dto.setModified(true);
	}
	
}
