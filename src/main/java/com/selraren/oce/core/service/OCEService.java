/*
 * Builds the core managers and the access controller, then loads six definition files through
 * ConfigService and keeps the resulting providers. init has to be called with a ready
 * ConfigService before the getters are used; until then every getter except getMailSender returns
 * null. The definition files are read as servlet resources from the default config folder, not
 * from the runtime folder. The mail sender is built lazily from the mail settings of the
 * configurator registered in ServiceLocator.
 */
package com.selraren.oce.core.service;

import com.selraren.oce.core.api.CommentManager;
import com.selraren.oce.core.api.DocumentManager;
import com.selraren.oce.core.api.UserDocumentPrefManager;
import com.selraren.oce.core.api.UserManager;
import com.selraren.oce.core.api.UserRoleManager;
import com.selraren.oce.core.api.VoteManager;
import com.selraren.oce.core.api.auth.AccessControler;
import com.selraren.oce.core.api.nom.CategoryProvider;
import com.selraren.oce.core.api.nom.DocumentGroupProvider;
import com.selraren.oce.core.api.nom.DocumentTemplate;
import com.selraren.oce.core.api.nom.MailSettings;
import com.selraren.oce.core.api.nom.OCEConfigurator;
import com.selraren.oce.core.api.nom.SecurityConstraintProvider;
import com.selraren.oce.core.api.nom.UserRoleProvider;
import com.selraren.oce.core.api.nom.VoteDefinitionProvider;
import com.selraren.oce.core.impl.CommentManagerImpl;
import com.selraren.oce.core.impl.DocumentManagerImpl;
import com.selraren.oce.core.impl.UserDocumentPrefManagerImpl;
import com.selraren.oce.core.impl.UserManagerImpl;
import com.selraren.oce.core.impl.UserRoleManagerImpl;
import com.selraren.oce.core.impl.VoteManagerImpl;
import com.selraren.oce.core.impl.auth.AccessControlerImpl;
import com.selraren.oce.core.impl.nom.CategoryProviderImpl;
import com.selraren.oce.core.impl.nom.DocumentGroupProviderImpl;
import com.selraren.oce.core.impl.nom.DocumentTemplateImpl;
import com.selraren.oce.core.impl.nom.SecurityConstraintProviderImpl;
import com.selraren.oce.core.impl.nom.UserRoleProviderImpl;
import com.selraren.oce.core.impl.nom.VoteDefinitionProviderImpl;

import java.net.URL;

public class OCEService {
    /**
     * These names are appended to the default config folder by ConfigService.getConfigResource: a
     * folder of /conf/ with categories.xml gives /conf/categories.xml.
     */
    public static final String CATEGORIES_FILE_NAME = "categories.xml";
    public static final String GROUPS_FILE_NAME = "document-groups.xml";
    public static final String DOCUMENT_TEMPLATE_FILE_NAME = "document-tree.xml";
    public static final String SECURITY_FILE_NAME = "security.xml";
    public static final String ROLES_FILE_NAME = "user-roles.xml";

    public static final String VOTES_FILE_NAME = "votes.xml";

    private AccessControler accessControler = null;

    private DocumentManager documentManager = null;
    private UserManager userManager = null;
    private CommentManager commentManager = null;
    private VoteManager voteManager = null;
    private UserRoleManager userRoleManager = null;
    private UserDocumentPrefManager userPreferencesManager = null;

    private CategoryProvider categoryProvider = null;

    private DocumentGroupProvider documentGroupProvider = null;
    private DocumentTemplate documentTemplate = null;
    private SecurityConstraintProvider securityConstraintProvider = null;
    private UserRoleProvider userRoleProvider = null;
    private VoteDefinitionProvider voteDefinitionProvider = null;

    private MailSender mailSender = null;

    public void init(ConfigService configService) {
        // The managers and the access controller take no arguments and nothing from the config, so
        // they are set even if loading the files below fails.
        accessControler = new AccessControlerImpl();
        // 主要是这几种服务
        documentManager = new DocumentManagerImpl();
        userManager = new UserManagerImpl();
        commentManager = new CommentManagerImpl();
        voteManager = new VoteManagerImpl();
        userRoleManager = new UserRoleManagerImpl();
        userPreferencesManager = new UserDocumentPrefManagerImpl();

        try {
            // 从配置目录读取各个定义文件
            URL categoriesFile = configService.getConfigResource(CATEGORIES_FILE_NAME);
            categoryProvider = CategoryProviderImpl.load(categoriesFile);

            URL rolesFile = configService.getConfigResource(ROLES_FILE_NAME);
            userRoleProvider = UserRoleProviderImpl.load(rolesFile);

            // The user roles must be loaded before the document groups, because the group loader
            // is given the role provider. Swapping these steps would pass it null.
            URL documentGroupsFile = configService.getConfigResource(GROUPS_FILE_NAME);
            documentGroupProvider = DocumentGroupProviderImpl.load(documentGroupsFile, userRoleProvider);

            URL documentTemplateFile = configService.getConfigResource(DOCUMENT_TEMPLATE_FILE_NAME);
            documentTemplate = DocumentTemplateImpl.load(documentTemplateFile);

            URL securityFile = configService.getConfigResource(SECURITY_FILE_NAME);
            securityConstraintProvider = SecurityConstraintProviderImpl.load(securityFile);

            URL votesFile = configService.getConfigResource(VOTES_FILE_NAME);
            voteDefinitionProvider = VoteDefinitionProviderImpl.load(votesFile);

        } catch (Exception e) {
            // Any failure stops loading at that file and is rethrown unchecked. Providers loaded
            // before it stay set, and the rest remain null.
            throw new ServiceInitializationException(e);
        }

    }

    public DocumentManager getDocumentManager() {
        return documentManager;
    }

    public UserManager getUserManager() {
        return userManager;
    }

    public CommentManager getCommentManager() {
        return commentManager;
    }

    public VoteManager getVoteManager() {
        return voteManager;
    }

    public UserRoleManager getUserRoleManager() {
        return userRoleManager;
    }

    public UserDocumentPrefManager getUserPreferencesManager() {
        return userPreferencesManager;
    }

    public CategoryProvider getCategoryProvider() {
        return categoryProvider;
    }

    public DocumentGroupProvider getDocumentGroupProvider() {
        return documentGroupProvider;
    }

    public DocumentTemplate getDocumentTemplate() {
        return documentTemplate;
    }

    public SecurityConstraintProvider getSecurityConstraintProvider() {
        return securityConstraintProvider;
    }

    public UserRoleProvider getUserRoleProvider() {
        return userRoleProvider;
    }

    public VoteDefinitionProvider getVoteDefinitionProvider() {
        return voteDefinitionProvider;
    }

    public MailSender getMailSender() {
        // The sender is built on the first call and kept in the field. This needs the
        // ConfigService to be registered in ServiceLocator by then, or ServiceNotFoundException is
        // thrown.
        if (mailSender == null) {
            OCEConfigurator configurator = ServiceLocator.getConfigService().getConfigurator();
            MailSettings mailSettings = configurator.getMailSettings();
            mailSender = new MailSender(mailSettings);
        }
        return mailSender;
    }

    /**
     * Returns the controller built at the start of init, which does not depend on any config file.
     */
    public AccessControler getAccessControler() {
        return accessControler;
    }

}
