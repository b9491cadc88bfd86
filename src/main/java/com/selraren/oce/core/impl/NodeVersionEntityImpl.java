/*
 * Version entry that reads id, name and creation time from the wrapped version DTO and holds the
 * author name apart, set by GenericNode.getVersions.
 */
package com.selraren.oce.core.impl;

import com.selraren.oce.core.api.NodeVersionEntity;
import com.selraren.oce.persistence.model.NodeVersionDTO;

import java.sql.Timestamp;

public class NodeVersionEntityImpl implements NodeVersionEntity {

    public static final long serialVersionUID = 7980804423119323370L;

    private NodeVersionDTO nodeVersionDTO = null;

    private String authorName = null;

    protected NodeVersionEntityImpl(NodeVersionDTO nodeVersionDTO) {
        this.nodeVersionDTO = nodeVersionDTO;
    }

    protected NodeVersionDTO getNodeVersionDTO() {
        return this.nodeVersionDTO;
    }

    protected void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    @Override
    public Timestamp getCreateTime() {
        return nodeVersionDTO.getCreateTime();
    }

    @Override
    public String getId() {
        return nodeVersionDTO.getId();
    }

    @Override
    public String getVersionName() {
        return nodeVersionDTO.getName();
    }

    @Override
    public String getAuthorName() {
        return authorName;
    }

    /**
     * Expects another NodeVersionEntityImpl; subtracting this number from the other's sorts higher
     * numbers first, e.g. this 3 against other 5 gives 2, placing 3 after 5.
     */
    @Override
    public int compareTo(NodeVersionEntity obj) {
        NodeVersionEntityImpl objImpl = (NodeVersionEntityImpl) obj;
        return objImpl.nodeVersionDTO.getNumber()
                - this.nodeVersionDTO.getNumber();
    }
}
