/*
 * Builds six facades over one shared persistence service and hands them out through getters. init
 * must run before any getter is used, because until then each getter returns null. Calling init
 * again replaces every facade with a new one over the service it is given.
 */
package com.selraren.oce.core.service;

import com.selraren.oce.facade.CommentFacade;
import com.selraren.oce.facade.DocumentFacade;
import com.selraren.oce.facade.UserFacade;
import com.selraren.oce.facade.UserPreferencesFacade;
import com.selraren.oce.facade.UserRoleFacade;
import com.selraren.oce.facade.VoteFacade;
import com.selraren.oce.persistence.api.PersistenceService;

/**
 * 
 * Facade 层
 * 
 * 基于持久层服务创建并提供各个Facade对象。
 * 
 */
public class FacadeService {
    // 6个Facade
    private DocumentFacade documentFacade = null;
    private CommentFacade commentFacade = null;
    private UserFacade userFacade = null;
    private UserRoleFacade userRoleFacade = null;
    private VoteFacade voteFacade = null;
    private UserPreferencesFacade userPreferencesFacade = null;

    /**
     * Initializes all facades.
     * 
     * @param persistenceService
     */
    public void init(PersistenceService persistenceService) {
        // 绑定持久层操作
        documentFacade = new DocumentFacade(persistenceService);
        // Every facade receives the same persistence service instance, so all of them work against
        // one persistence layer.
        commentFacade = new CommentFacade(persistenceService);
        userFacade = new UserFacade(persistenceService);
        userRoleFacade = new UserRoleFacade(persistenceService);
        voteFacade = new VoteFacade(persistenceService);
        userPreferencesFacade = new UserPreferencesFacade(persistenceService);
    }

    /**
     * Returns the instance made by the latest init call, or null before the first one.
     */
    public DocumentFacade getDocumentFacade() {
        return documentFacade;
    }

    public CommentFacade getCommentFacade() {
        return commentFacade;
    }

    public UserFacade getUserFacade() {
        return userFacade;
    }

    public UserRoleFacade getUserRoleFacade() {
        return userRoleFacade;
    }

    public VoteFacade getVoteFacade() {
        return voteFacade;
    }

    public UserPreferencesFacade getUserPreferencesFacade() {
        return userPreferencesFacade;
    }

}
