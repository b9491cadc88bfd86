/*
 * Entry point that owns one PersistenceFactory and one instance of each store, all built in the
 * private constructor and returned unchanged by the getters. Instances come only from the two
 * getInstance methods, either from a ready factory or by loading a factory class by name.
 * Transactions are not held here; each getTransactionManager call asks the factory.
 */
package com.selraren.oce.persistence.api;

import com.selraren.oce.persistence.spi.PersistenceFactory;

public class PersistenceService {

    public static PersistenceService getInstance(String factoryClassName) throws InstantiationException,
            IllegalAccessException, ClassNotFoundException {

        // Reflective creation needs a public no-argument constructor on the named class; a class
        // that is not a PersistenceFactory fails with ClassCastException at the cast below.
        Class implClass = Class.forName(factoryClassName);
        PersistenceFactory factory = (PersistenceFactory) implClass.newInstance();
        return new PersistenceService(factory);
    }
    
    public static PersistenceService getInstance(PersistenceFactory factory) {

        return new PersistenceService(factory);
    }
    
    private PersistenceFactory persistenceFactory = null;
    private UserStore userStore = null;
    private DocumentStore documentStore = null;
    private CommentStore commentStore = null;
    private VoteStore voteStore = null;
    private UserRoleStore userRoleStore = null;
    private UserPreferencesStore userPreferencesStore = null;

    private PersistenceService(PersistenceFactory factory) {

        // Must be assigned before DocumentStore is created, because that constructor reads the
        // factory back through this service.
        persistenceFactory = factory;
        userStore = new UserStore(persistenceFactory);
        documentStore = new DocumentStore(this);
        commentStore = new CommentStore(persistenceFactory);
        voteStore = new VoteStore(persistenceFactory);
        userRoleStore = new UserRoleStore(persistenceFactory);
        userPreferencesStore = new UserPreferencesStore(persistenceFactory);
    }

    public TransactionManager getTransactionManager() {
        
        return persistenceFactory.getTransactionManager();
    }
    
    public PersistenceFactory getPersistenceFactory() {
        
        return persistenceFactory;
    }

    public UserStore getUserStore() {

        return userStore;
    }
    
    public VoteStore getVoteStore() {
        
        return voteStore;
    }

    public CommentStore getCommentStore() {

        return commentStore;
    }

    public DocumentStore getDocumentStore() {

        return documentStore;
    }
    
    public UserRoleStore getUserRoleStore() {
        
        return userRoleStore;
    }
    
    public UserPreferencesStore getUserPreferencesStore() {
        
        return userPreferencesStore;
    }
    
}
