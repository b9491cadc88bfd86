/*
 * Lightweight variant entry used in variant lists: id, names and node ids are read from the
 * wrapped DTO, while author name and timestamps are held separately and stay null unless set, as
 * GenericNode.getVariants does.
 */
package com.selraren.oce.core.impl;

import com.selraren.oce.core.api.NodeVariantEntity;
import com.selraren.oce.persistence.model.NodeVariantDTO;

import java.sql.Timestamp;

public class NodeVariantEntityImpl implements NodeVariantEntity{


	public static final long serialVersionUID = 8651424177093120680L;
	
	private NodeVariantDTO nodeVariantDTO = null;
	private String authorName = null;
	private Timestamp createTime = null;
	private Timestamp updateTime = null;
	
	protected NodeVariantEntityImpl(NodeVariantDTO nodeVariantDTO){
		this.nodeVariantDTO = nodeVariantDTO;
	}

	protected NodeVariantDTO getNodeVariantDTO(){
		return this.nodeVariantDTO;
	}
	
	protected void setAuthorName(String authorName){
		this.authorName = authorName;
	}
	
	protected void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }
	
	protected void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }
	
	@Override
	public String getAuthorName() {
		return this.authorName;
	}
	
	@Override
	public String getBaseNodeId() {
		return this.nodeVariantDTO.getBaseNodeId();
	}

	@Override
    public Timestamp getCreateTime() {
        return createTime;
    }

	@Override
	public String getId() {
		return this.nodeVariantDTO.getId();
	}

	@Override
	public String getVariantName() {
		return this.nodeVariantDTO.getVariantName();
	}

	@Override
	public String getNodeId() {
		return this.nodeVariantDTO.getNodeId();
	}

	@Override
    public Timestamp getUpdateTime() {
        return updateTime;
    }
	
	/**
	 * Compares the other name with this one, which reverses alphabetical order: with this named
	 * Alpha and the other Beta the result is positive, so Alpha sorts after Beta.
	 */
	@Override
	public int compareTo(NodeVariantEntity obj) {
		return obj.getVariantName().compareTo(this.getVariantName());
	}
}
