/*
 * A comparable vote option with plain and per-language display names, a numeric vote value and an
 * order.
 */
package com.selraren.oce.core.api.nom;

public interface VoteDefinition extends Comparable<VoteDefinition> {

    String getDisplayName();

    String getDisplayName(String language);

    int getVoteValue();

    int getOrder();
}
