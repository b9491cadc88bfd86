/*
 * Holds the optional search criteria as a plain serializable bean. All three fields start as null,
 * so a newly built pattern sets no criterion until one of its setters is called.
 */
package com.selraren.oce.core.api;

import java.io.Serializable;

/**
 * Search fields for DocumentManager.getDocuments. A null field does not narrow the search; the
 * title pattern matches any part of the title.
 */
public class DocumentSearchPattern implements Serializable {

    /**
     * Fixed so that serialized instances stay compatible across compatible changes to the class.
     */
    public static final long serialVersionUID = 2837417795315563940L;

    private String titlePattern = null;

    private String category = null;

    private String authorId = null;

    public String getTitlePattern() {
        return titlePattern;
    }

    public void setTitlePattern(String titlePattern) {
        this.titlePattern = titlePattern;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

}
