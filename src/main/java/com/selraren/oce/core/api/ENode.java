/*
 * Editable node whose setters change title, type, content, default group and the flags opening it
 * to editing, commenting or voting.
 */
package com.selraren.oce.core.api;

public interface ENode extends Node {
    
    void setTitle(String title);

    void setNodeType(String nodeType);

    void setOpenForEditing(boolean openForEditing);

    void setOpenForCommenting(boolean openForCommenting);

    void setOpenForVoting(boolean openForVoting);
    
    void setDefaultGroup(String defaultGroup);
    
    void setContent(String content);

}
