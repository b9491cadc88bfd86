package com.selraren.oce.xmlj.core.votes;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 
 * Holds a list of vote options.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OCEVotes", propOrder = {
    "vote"
})
public class OCEVotes {

    // Each entry becomes a repeated vote element; an empty or null list writes none.
    protected List<OCEVote> vote;

    /**
     * Gets the value of the vote property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the vote property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getVote().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link OCEVote }
     * 
     * 
     */
    public List<OCEVote> getVote() {
        // Created on first access so callers can add to it directly; this getter never returns
        // null.
        if (vote == null) {
            vote = new ArrayList<OCEVote>();
        }
        return this.vote;
    }

}
