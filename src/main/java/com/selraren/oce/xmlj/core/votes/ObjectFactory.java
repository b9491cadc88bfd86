/*
 * Registry JAXB reads when a context is made for the votes package: it lists OCELocalizedName,
 * OCEVote and OCEVotes through their create methods, and through createVotes ties the votes
 * element name to OCEVotes. Reading a votes document therefore yields a JAXBElement whose value is
 * an OCEVotes. Writing one needs an OCEVotes wrapped by createVotes, since the class itself
 * carries no element name.
 */
package com.selraren.oce.xmlj.core.votes;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and
 * Java element interface generated in the com.selraren.oce.xmlj.core.votes
 * package. JAXBContext.newInstance on the package name needs it to find the
 * classes and the votes root element.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Must match the namespace in this package's package-info, or votes documents are not
     * recognised as the root.
     */
    private final static QName _Votes_QNAME = new QName("http://www.vendor.example/oce/xmlj/core/votes.xsd", "votes");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.selraren.oce.xmlj.core.votes
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link OCELocalizedName }
     * 
     */
    public OCELocalizedName createOCELocalizedName() {
        // Each create method returns a new object with nothing set; the factory keeps no state, so
        // one instance can serve any number of calls.
        return new OCELocalizedName();
    }

    /**
     * Create an instance of {@link OCEVote }
     * 
     */
    public OCEVote createOCEVote() {
        return new OCEVote();
    }

    /**
     * Create an instance of {@link OCEVotes }
     * 
     */
    public OCEVotes createOCEVotes() {
        return new OCEVotes();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OCEVotes }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.vendor.example/oce/xmlj/core/votes.xsd", name = "votes")
    public JAXBElement<OCEVotes> createVotes(OCEVotes value) {
        // OCEVotes has no root element annotation; VoteDefinitionProviderImpl gets this wrapper
        // back as the root and casts its value.
        return new JAXBElement<OCEVotes>(_Votes_QNAME, OCEVotes.class, null, value);
    }

}
