/*
 * Wraps a persistence DocumentDTO as a DocumentEntity: id and title come from the DTO, while
 * author name, create time and update time are separate fields that DocumentManagerImpl fills from
 * each loaded DocumentDTOE. Entities compare by title.
 */
package com.selraren.oce.core.impl;

import com.selraren.oce.core.api.DocumentEntity;
import com.selraren.oce.persistence.model.DocumentDTO;

import java.sql.Timestamp;

public class DocumentEntityImpl implements DocumentEntity {

    public static final long serialVersionUID = -7188230917215011665L;

    private DocumentDTO documentDTO = null;

    /**
     * All three stay null until their setters are called.
     */
    private String authorName = null;
    private Timestamp createTime = null;
    private Timestamp updateTime = null;

    protected DocumentEntityImpl(DocumentDTO documentDTO) {
        this.documentDTO = documentDTO;
    }

    protected DocumentDTO getDocumentDTO() {
        return documentDTO;
    }

    protected void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    protected void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    protected void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    public String getId() {
        return documentDTO.getId();
    }

    public String getTitle() {
        return documentDTO.getTitle();
    }

    public String getAuthorName() {
        return authorName;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    /**
     * Orders by title with String.compareTo, so uppercase comes before lowercase, e.g. "Zeta"
     * before "alpha"; a null title on either side throws NullPointerException.
     */
    public int compareTo(DocumentEntity obj) {
        return documentDTO.getTitle().compareTo(obj.getTitle());
    }
}
