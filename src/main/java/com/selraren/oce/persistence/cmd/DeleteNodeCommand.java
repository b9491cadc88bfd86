/*
 * Deletes a node and everything that depends on it. It first removes the node's role refs,
 * comments, votes and current-version pointer. Then it removes its versions along with each
 * version's content and tree rows. Next it deletes every node whose base id is this node, through
 * a new command on the same service, and then the variant links based on it. The node row itself
 * goes last, after all rows that point at it are gone.
 */
package com.selraren.oce.persistence.cmd;

import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.api.PersistenceService;
import com.selraren.oce.persistence.model.NodeDTO;
import com.selraren.oce.persistence.model.NodeVersionDTO;
import com.selraren.oce.persistence.spi.PersistenceFactory;

import java.util.Iterator;
import java.util.List;

public class DeleteNodeCommand {
	private PersistenceService service = null;

	public DeleteNodeCommand(PersistenceService persistenceService) {
		this.service = persistenceService;
	}

	/**
	 * Returns only what the node DAM's delete reports for the node row; counts from the earlier
	 * deletions are not added in.
	 */
	public int execute(NodeDTO node) throws PersistenceException {
		PersistenceFactory factory = service.getPersistenceFactory();
		factory.getUserNodeRoleRefDAM().deleteAll(node.getId());
		factory.getCommentDAM().deleteAll(node.getId());
		factory.getVoteDAM().deleteAll(node.getId());
		
		factory.getNodeDAM().deleteCurrentVersion(node.getId());
		
		// The versions are read before they are deleted, so their content and tree ids are still
		// at hand once the version rows are gone.
		List<NodeVersionDTO> versions = factory.getNodeVersionDAM().findByNodeId(node.getId());
		if (versions != null) {
			factory.getNodeVersionDAM().deleteByNodeId(node.getId());
			Iterator<NodeVersionDTO> versionsIt = versions.iterator();
			while (versionsIt.hasNext()) {
				NodeVersionDTO nextVersion = versionsIt.next();
				factory.getNodeVersionDAM().delete(nextVersion);
				if (nextVersion.getContentId() != null) {
					factory.getNodeContentDAM().delete(nextVersion.getContentId());
				}
				if (nextVersion.getTreeId() != null) {
					factory.getNodeTreeDAM().delete(nextVersion.getTreeId());
				}
			}
		}
		
		// One command instance serves every variant, since it holds nothing but the service; each
		// call recurses into that variant's own variants in turn.
		List<NodeDTO> variants = factory.getNodeDAM().findByBaseId(node.getId());
		if (variants != null) {
			DeleteNodeCommand deleteVariantCommand =new DeleteNodeCommand(service);
			Iterator<NodeDTO> variantsIt = variants.iterator();
			while (variantsIt.hasNext()) {
				NodeDTO nextVariant = variantsIt.next();
				deleteVariantCommand.execute(nextVariant);
			}
		}
		factory.getNodeVariantDAM().deleteByBaseNodeId(node.getId());
		
		return factory.getNodeDAM().delete(node.getId());
	}
}
