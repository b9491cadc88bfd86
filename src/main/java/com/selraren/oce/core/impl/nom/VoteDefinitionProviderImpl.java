package com.selraren.oce.core.impl.nom;

import com.selraren.oce.core.api.nom.VoteDefinition;
import com.selraren.oce.core.api.nom.VoteDefinitionProvider;
import com.selraren.oce.xmlj.core.votes.OCEVote;
import com.selraren.oce.xmlj.core.votes.OCEVotes;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

/**
 * Provides the vote definitions read from a configuration file, sorted by their order.
 *
 */
public class VoteDefinitionProviderImpl implements VoteDefinitionProvider {
	
	/** The package prefix for the JAXB bindings of the configuration file. */
	public static final String PACKAGE_PREFIX = "com.selraren.oce.xmlj.core.votes";
	
	/**
	 * Factory method, reads the configuration parameters, creates an instance and returns it.
	 * @param fileURL the location of the configuration file
	 * @return the instance
	 * @throws JAXBException JAXB exception
	 * @throws IOException Input Output exception (to handle case of file not found)
	 */
	public static VoteDefinitionProviderImpl load(URL fileURL) throws JAXBException, IOException {
		// A new context per call. The file is parsed once, and only the vote objects are kept.
		JAXBContext context = JAXBContext.newInstance(PACKAGE_PREFIX);
		Unmarshaller unmarshaller = context.createUnmarshaller();
		JAXBElement jaxbElement = (JAXBElement) unmarshaller.unmarshal(fileURL);
		OCEVotes oceVotes = (OCEVotes) jaxbElement.getValue();
		return new VoteDefinitionProviderImpl(oceVotes);
	}

	/** The list of all Vote configuration objects. */
	private List<VoteDefinition> voteDefinitionList = new ArrayList<VoteDefinition>();
	
	
	/**
	 * Constructor.
	 */
	private VoteDefinitionProviderImpl(OCEVotes oceVotes) {
		super();
		
		List<OCEVote> oceVotesList = oceVotes.getVote();
		for (Iterator<OCEVote> voteIt = oceVotesList.iterator(); voteIt.hasNext();) {
			OCEVote nextOCEVote = voteIt.next();
			VoteDefinition voteDefinition = new VoteDefinitionImpl(nextOCEVote);
			voteDefinitionList.add(voteDefinition);
		}
		// Sorts by compareTo, ascending by order. For example, orders 3, 1, 2 become 1, 2, 3. The
		// sort is stable, so votes with equal order keep their file order.
		Collections.sort(voteDefinitionList);
		// Read-only after sorting. getVoteDefinitions returns this same list on every call.
		voteDefinitionList = Collections.unmodifiableList(voteDefinitionList);
		
	}

    // ==============================
    // Public Methods
    // ==============================

    /*
     * (non-Javadoc)
     * @see com.selraren.oce.core.api.nom.VoteDefinitionProvider#getVoteDefinitions()
     */
    public List<VoteDefinition> getVoteDefinitions() {
    	return voteDefinitionList;
    }

}
