/*
 * Wraps one vote entry read from the votes configuration, exposing its order, display name and
 * numeric value by reading that entry on each call. compareTo orders definitions by ascending
 * order number, which VoteDefinitionProviderImpl relies on when it sorts its list;
 * getDisplayName(locale) looks for an exact locale match among the localized names and falls back
 * to the plain display name.
 */
package com.selraren.oce.core.impl.nom;

import com.selraren.oce.core.api.nom.VoteDefinition;
import com.selraren.oce.xmlj.core.votes.OCELocalizedName;
import com.selraren.oce.xmlj.core.votes.OCEVote;

import java.util.Iterator;
import java.util.List;

/**
 * The implementation of vote definitions.
 */
public class VoteDefinitionImpl implements VoteDefinition {

	/** The JAXB object that serves as base for this instance. */
	private OCEVote vote = null;
	
	/**
	 * Constructor.
	 */
	public VoteDefinitionImpl(OCEVote vote) {
		super();
		this.vote = vote;
	}
	
    // ==============================
    // Interface methods
    // ==============================
    
	/*
	 * (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(VoteDefinition obj) {
		// The difference carries the needed sign: order 2 against order 5 gives -3, so 2 sorts
		// first; equal orders give 0 and keep their file order, since Collections.sort is stable.
		return vote.getOrder() - obj.getOrder();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.selraren.oce.core.api.nom.VoteDefinition#getOrder()
	 */
	public int getOrder() {
		return vote.getOrder();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.selraren.oce.core.api.nom.VoteDefinition#getDisplayName()
	 */
	public String getDisplayName() {
		return vote.getDisplayName();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.selraren.oce.core.api.nom.VoteDefinition#getDisplayName(java.lang.String)
	 */
	public String getDisplayName(String locale) {
		List<OCELocalizedName> localizedNames = vote.getLocalizedName();
		if (localizedNames != null) {
			Iterator<OCELocalizedName> it = localizedNames.iterator();
			while (it.hasNext()) {
				OCELocalizedName next = it.next();
				if (next.getLocale().equals(locale)) {
					return next.getValue();
				}
			}
		}
		return vote.getDisplayName();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.selraren.oce.core.api.nom.VoteDefinition#getVoteValue()
	 */
	public int getVoteValue() {
		return vote.getValue();
	} 

}
