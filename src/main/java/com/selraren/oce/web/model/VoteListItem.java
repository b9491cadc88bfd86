/*
 * Holds one row of a vote summary: a vote definition with its vote count and percentage, filled
 * through setters and read by views.
 */
package com.selraren.oce.web.model;

import com.selraren.oce.core.api.nom.VoteDefinition;
import com.selraren.oce.web.common.DataFormatter;
import com.selraren.oce.web.util.SessionUtilities;

import javax.servlet.http.HttpSession;

public class VoteListItem {
	private VoteDefinition voteDefinition = null;
	private int voteCount = 0;
	/**
	 * Stored as a raw float and turned into text by DataFormatter only when read.
	 */
	private float percent = 0f;

	public VoteListItem() {
	}

	public String getPercent() {
		return DataFormatter.format(percent);
	}

	public void setPercent(final float percent) {
		this.percent = percent;
	}

	public int getVoteCount() {
		return voteCount;
	}

	public void setVoteCount(final int voteCount) {
		this.voteCount = voteCount;
	}

	public VoteDefinition getVoteDefinition() {
		return voteDefinition;
	}

	/**
	 * The setter is named setVote while the getter is getVoteDefinition; both use the same field.
	 */
	public void setVote(final VoteDefinition voteDefinition) {
		this.voteDefinition = voteDefinition;
	}

	/**
	 * The vote definition must be set first; its name is localized using the session's locale.
	 */
	public String getDisplayName(final HttpSession session) {
		final String locale = SessionUtilities.getLocaleString(session);
		return voteDefinition.getDisplayName(locale);
	}
}
