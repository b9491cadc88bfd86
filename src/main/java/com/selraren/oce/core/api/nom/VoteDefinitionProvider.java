/*
 * Supplies the list of defined vote options.
 */
package com.selraren.oce.core.api.nom;

import java.util.List;

public interface VoteDefinitionProvider {

    List<VoteDefinition> getVoteDefinitions();
}
