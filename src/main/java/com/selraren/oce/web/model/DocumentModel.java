package com.selraren.oce.web.model;

import com.selraren.oce.core.api.Document;
import com.selraren.oce.core.api.EDocument;
import com.selraren.oce.core.api.Node;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.UserEntity;
import com.selraren.oce.core.api.auth.UserSecurityContext;
import com.selraren.oce.core.api.nom.DocumentTemplate;
import com.selraren.oce.core.api.nom.NodeType;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.transform.HTMLTransformer;
import com.selraren.oce.web.common.DataFormatter;
import com.selraren.oce.web.html.HTMLOptionSet;
import com.selraren.oce.web.html.SelectableItem;
import com.selraren.oce.web.model.util.CategoryCollection;
import com.selraren.oce.web.model.util.DocumentGroupCollection;
import com.selraren.oce.web.util.SessionUtilities;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpSession;

/**
 * Document model class provides document related data for presentation layer.
 * 
 *
 */
public class DocumentModel implements Serializable, NodeChangeListener {

    /**
     * generated serial version UID
     */
    public static final long serialVersionUID = 9189199962148841156L;

    public static final String ACTION_EDIT_PROPERTIES = "editProperties";
    public static final String ACTION_EDIT_DOCUMENT = "editDocument";
    public static final String ACTION_EDIT_CONTENT = "editContent";
    public static final String ACTION_EDIT_USER_ROLES = "editUserRoles";

    /**
     * The OCE document for presentation
     */
    private Document document = null;

    /**
     * tree model of the document
     */
    private DocumentTreeModel documentTreeModel = null;

    /**
     * model of the root node
     */
    private NodeModel rootNodeModel = null;

    /**
     * model of the selected node
     */
    private NodeModel selectedNodeModel = null;

    /**
     * is true when the document is modified
     */
    private boolean modified = false;

    /**
     * selected action
     */
    private String currentAction = null;

    /**
     * root node security context
     */
    private NodeSecurityContext rootNodeSecurityContext = null;

    /**
     * the currently logged on user's security context
     */
    private UserSecurityContext userContext = null;

    /**
     * Constructor to create a DocumentModel object
     * 
     * @param document
     * @param userContext
     */
    public DocumentModel(Document document, UserSecurityContext userContext) {
        this.document = document;
        this.userContext = userContext;
        // A document without an ID has not been saved yet, so it starts out as modified.
        if (document.getId() == null) {
            this.modified = true;
        }
        this.rootNodeSecurityContext = new NodeSecurityContext(document, userContext);
        // The tree must be built before the root node model can be taken from its root item.
        this.documentTreeModel = new DocumentTreeModel(document, userContext);
        this.rootNodeModel = this.documentTreeModel.getRootNodeItem().getNodeModel();
        // Edits made through the root node model call back nodeUpdated, which rebuilds the tree
        // and sets the modified flag.
        this.rootNodeModel.setChangeListener(this);
        this.selectedNodeModel = this.rootNodeModel;
    }

    /**
     * reloads the document tree model
     */
    private void reloadTree() {
        // Only the tree is rebuilt; rootNodeModel and selectedNodeModel keep the objects they
        // already hold.
        this.documentTreeModel = new DocumentTreeModel(this.document, this.userContext);
    }

    /**
     * Adds the available parent node candidates into the supplied list
     * 
     * @param node
     * @param currentNode
     * @param nodeList
     */
    private void addAvailableParentNodes(Node node, Node currentNode, List<Node> nodeList) {
        // Depth-first walk from currentNode that collects every node, currentNode included, whose
        // type allows the type of node as a subtype. The node itself and its sub nodes are left out,
        // as moving it under one of them would cut its branch off the tree.
        if (currentNode.getId().equals(node.getId())) {
            return;
        }
        OCEService service = ServiceLocator.getOCEService();
        DocumentTemplate documentTemplate = service.getDocumentTemplate();
        NodeType currentNodeType = documentTemplate.getType(currentNode.getNodeType());
        NodeType nodeType = documentTemplate.getType(node.getNodeType());

        if (currentNodeType.isSubtypeAllowed(nodeType)) {
            nodeList.add(currentNode);
        }
        List<Node> subnodes = currentNode.getSubNodes();
        if (subnodes != null) {
            Iterator<Node> subnodesIt = subnodes.iterator();
            while (subnodesIt.hasNext()) {
                Node nextNode = subnodesIt.next();
                addAvailableParentNodes(node, nextNode, nodeList);
            }
        } else {
            // A node without sub nodes ends this branch of the recursion.
            return;
        }
    }

    /**
     * Gets the ID of the document
     * 
     * @return
     */
    public String getDocumentId() {
        // An unsaved document has no ID, so an empty string is returned instead of null.
        if (this.document.getId() != null) {
            return this.document.getId();
        }
        return "";
    }

    /**
     * Gets the title of the document
     * 
     * @return
     */
    public String getTitle() {
        return this.document.getTitle();
    }

    /**
     * Gets the author of the document
     * 
     * @return
     */
    public UserEntity getAuthor() {
        return this.document.getAuthor();
    }

    /**
     * Gets the open for commenting definition of the document.
     * 
     * @return
     */
    public boolean isOpenForCommenting() {
        // The open-for flags are read from the root node, not from the document itself.
        return document.getRootNode().isOpenForCommenting();
    }

    /**
     * Gets the open for editing definition of the document.
     * 
     * @return
     */
    public boolean isOpenForEditing() {
        return document.getRootNode().isOpenForEditing();
    }

    /**
     * Gets the open for voting definition of the document.
     * 
     * @return
     */
    public boolean isOpenForVoting() {
        return document.getRootNode().isOpenForVoting();
    }

    /**
     * Gets the create time of the document
     * 
     * @return
     */
    public String getCreateTime() {
        Timestamp time = this.document.getRootNode().getCreateTime();
        if (time != null) {
            return DataFormatter.format(time);
        }
        // An empty string is shown when the root node has no create time.
        return "";
    }

    /**
     * listener callback method when the document is modified.
     */
    public void nodeUpdated() {
        // The tree is rebuilt so that changed titles and structure are shown, then the document is
        // flagged as modified.
        this.reloadTree();
        this.modified = true;
    }

    /**
     * Gets the wrapped document
     * 
     * @return
     */
    public Document getDocument() {
        return this.document;
    }

    /**
     * Sets the new title of the document
     * 
     * @param title
     */
    public void setTitle(String title) {
        // An unchanged title leaves the tree and the modified flag alone. The current title must
        // not be null here.
        if (!this.document.getTitle().equals(title)) {
            // The cast throws ClassCastException for documents that are not EDocument; isEditable
            // reports which case applies.
            EDocument document = (EDocument) this.document;
            document.setTitle(title);
            this.reloadTree();
            this.modified = true;
        }
    }

    /**
     * Sets the category of the document
     * 
     * @param category
     */
    public void setCategory(String category) {
        EDocument document = (EDocument) this.document;
        // Unlike setTitle, this setter does not rebuild the tree or set the modified flag; the
        // same holds for abstract, keywords and license.
        document.setCategory(category);
    }

    /**
     * Gets the category of the document
     * 
     * @return
     */
    public String getCategory(HttpSession session) {
        String category = this.document.getCategory();
        String locale = SessionUtilities.getLocaleString(session);
        return CategoryCollection.getDisplayName(locale, category);
    }

    /**
     * Gets the HTML option set of the categories
     * 
     * @param session
     * @return
     */
    public HTMLOptionSet getCategories(HttpSession session) {
        String category = this.document.getCategory();
        String locale = SessionUtilities.getLocaleString(session);
        return CategoryCollection.getOptionSet(locale, category);
    }

    /**
     * Sets the abstract information of the document
     * 
     * @param abstractInfo
     */
    public void setAbstractInfo(String abstractInfo) {
        EDocument document = (EDocument) this.document;
        document.setAbstractInfo(abstractInfo);
    }

    /**
     * Gets the abstract information of the document
     * 
     * @return
     */
    public String getAbstractInfo() {
        return this.document.getAbstractInfo();
    }

    /**
     * Sets the keywords of the document
     * 
     * @param keywords
     */
    public void setKeywords(String keywords) {
        EDocument document = (EDocument) this.document;
        document.setKeywords(keywords);
    }

    /**
     * Gets the keywords of the document
     * 
     * @return
     */
    public String getKeywords() {
        return this.document.getKeywords();
    }

    /**
     * Sets the license information of the document
     * 
     * @param license
     */
    public void setLicense(String license) {
        EDocument document = (EDocument) this.document;
        document.setLicense(license);
    }

    /**
     * Gets the license information of the document
     * 
     * @return
     */
    public String getLicense() {
        return this.document.getLicense();
    }

    /**
     * returns with true when the specified node is currently selected
     * 
     * @param nodeId
     * @return
     */
    public boolean isSelected(String nodeId) {
        // This match is case-sensitive, while DocumentTreeModel.getItem matches IDs ignoring case.
        return this.selectedNodeModel.getNode().getId().equals(nodeId);
    }

    /**
     * Returns with true if the document is modified
     * 
     * @return
     */
    public boolean isModified() {
        return this.modified;
    }

    /**
     * Returns true when the document is an editable document
     * 
     * @return
     */
    public boolean isEditable() {
        return (this.document instanceof EDocument);
    }

    /**
     * Returns true when the document is a new document which is not saved yet.
     * 
     * @return
     */
    public boolean isNew() {
        return this.document.isNew();
    }

    /**
     * Sets the current action
     * 
     * @param currentAction
     */
    public void setCurrentAction(String currentAction) {
        this.currentAction = currentAction;
    }

    /**
     * Returns with true when the specified action is the current action
     * 
     * @param action
     * @return
     */
    public boolean isActionSelected(String action) {
        // The action must not be null. No action is selected while currentAction is null.
        return action.equalsIgnoreCase(this.currentAction);
    }

    /**
     * Returns with true when the speficied action is permitted by the context
     * of the logged on user and the current document
     * 
     * @param action
     * @return
     */
    public boolean isActionEnabled(String action) {
        // Actions match ignoring case; an unknown action is always disabled.
        if (action.equalsIgnoreCase(DocumentModel.ACTION_EDIT_PROPERTIES)) {
            return this.rootNodeSecurityContext.isEditPropertiesEnabled();

        } else if (action.equalsIgnoreCase(DocumentModel.ACTION_EDIT_DOCUMENT)) {
            return this.rootNodeSecurityContext.isEditNodeEnabled();

        } else if (action.equalsIgnoreCase(DocumentModel.ACTION_EDIT_CONTENT)) {
            return this.rootNodeSecurityContext.isEditContentEnabled();

        } else if (action.equalsIgnoreCase(DocumentModel.ACTION_EDIT_USER_ROLES)) {
            return this.rootNodeSecurityContext.isEditUserRolesEnabled();
        }
        return false;
    }

    /**
     * Gets the tree model of the document
     * 
     * @return
     */
    public DocumentTreeModel getDocumentTreeModel() {
        return this.documentTreeModel;
    }

    /**
     * Gets the root node model
     * 
     * @return
     */
    public NodeModel getRootNodeModel() {
        return this.rootNodeModel;
    }

    /**
     * Returns with the name of the default group
     * 
     * @param session
     * @return
     */
    public String getDefaultGroupName(HttpSession session) {
        String locale = SessionUtilities.getLocaleString(session);
        String defaultGroupName = document.getRootNode().getDefaultGroup();
        return DocumentGroupCollection.getDisplayName(locale, defaultGroupName);
    }

    /**
     * Returns with a HTMLOptionSet that contains the available document group
     * candidates
     * 
     * @param session
     * @return
     */
    public HTMLOptionSet getGroups(HttpSession session) {
        String defaultGroupName = document.getRootNode().getDefaultGroup();
        String locale = SessionUtilities.getLocaleString(session);
        return DocumentGroupCollection.getOptionSet(locale, defaultGroupName);
    }

    /**
     * Resets the currently selected node to the root node
     */
    public void resetSelection() {
        this.selectedNodeModel = this.rootNodeModel;
    }

    /**
     * Sets the node which is specified by its ID to be the new selected node
     * 
     * @param nodeId
     */
    public void setSelectedNode(String nodeId) {
        // getItem returns null for an unknown ID, so an unknown nodeId throws NullPointerException
        // here.
        this.selectedNodeModel = this.documentTreeModel.getItem(nodeId).getNodeModel();
        // Registered so that edits to the selected node also rebuild the tree and set the modified
        // flag.
        this.selectedNodeModel.setChangeListener(this);
    }

    /**
     * gets the model of the currently selected node
     * 
     * @return
     */
    public NodeModel getSelectedNodeModel() {
        return this.selectedNodeModel;
    }

    /**
     * gets the node model of a node specified by its ID
     * 
     * @param nodeId
     * @return
     */
    public NodeModel getNodeModel(String nodeId) {
        return this.documentTreeModel.getItem(nodeId).getNodeModel();
    }

    /**
     * Adds a new node to the document.
     * 
     * @param node
     * @param parentNode
     * @param order
     */
    public void addNode(Node node, Node parentNode, String order) {
        EDocument document = (EDocument) this.document;
        if (order != null) {
            // A null order appends the node; an order that cannot be parsed falls back to position
            // 1.
            int index = 1;
            try {
                index = Integer.parseInt(order);
            } catch (Exception e) {
                index = 1;
            }
            document.addNode(node, parentNode.getId(), index);

        } else {
            document.addNode(node, parentNode.getId());
        }
        this.reloadTree();
        this.modified = true;
    }

    /**
     * Removes the node which is specified by the given ID
     * 
     * @param nodeId
     */
    public void removeNode(String nodeId) {
        // An ID that matches no node leaves the document and the modified flag unchanged.
        EDocument document = (EDocument) this.document;
        Node node = document.getNode(nodeId);
        if (node != null) {
            document.removeNode(nodeId, node.getParentNodeId());
            this.modified = true;
            this.reloadTree();
        }
    }

    /**
     * Moves a node which is specified by its ID to another location
     * 
     * @param nodeId
     * @param parentNodeId
     * @param order
     */
    public void moveNode(String nodeId, String parentNodeId, String order) {
        EDocument document = (EDocument) this.document;
        Node node = this.document.getNode(nodeId);
        // A null or unparseable order keeps the node's current position, e.g. order "x" with
        // current order 3 gives index 3.
        int index = 1;
        try {
            index = Integer.parseInt(order);
        } catch (Exception e) {
            index = node.getOrder();
        }

        // Parent IDs are compared ignoring case. Under the same parent the node is only
        // re-inserted when its position changes.
        if (node.getParentNodeId().equalsIgnoreCase(parentNodeId)) {
            if (node.getOrder() != index) {
                document.removeNode(node.getId(), parentNodeId);
                document.addNode(node, parentNodeId, index);
                this.modified = true;
                this.reloadTree();
            }
        } else {
            // Under a new parent the node is taken from its old parent first and then inserted at
            // index.
            document.removeNode(node.getId(), node.getParentNodeId());
            document.addNode(node, parentNodeId, index);
            this.modified = true;
            this.reloadTree();
        }

    }

    /**
     * gets the available parent node candidates of a node which is specified by
     * its ID.
     * 
     * @param nodeId
     * @return
     */
    public HTMLOptionSet getAvailableParentNodes(String nodeId) {
        // Returns null rather than an empty option set when no node can take this node as a child.
        Node node = this.document.getNode(nodeId);
        List<Node> nodeList = new ArrayList<Node>();
        this.addAvailableParentNodes(node, this.document.getRootNode(), nodeList);
        HTMLOptionSet optionSet = null;

        if (nodeList != null && !nodeList.isEmpty()) {
            List<SelectableItem> itemList = new ArrayList<SelectableItem>();
            Iterator<Node> iterator = nodeList.iterator();
            while (iterator.hasNext()) {
                Node nextNode = iterator.next();
                String value = nextNode.getId();
                String displayName = nextNode.getTitle();
                SelectableItem nextItem = new SelectableItem(value, displayName);
                itemList.add(nextItem);
            }
            optionSet = new HTMLOptionSet();
            optionSet.setItemList(itemList);
            // The node's current parent is preselected.
            optionSet.setSelectedItemValue(node.getParentNodeId());
            return optionSet;
        } else {
            return optionSet;
        }
    }

    /**
     * gets the document as a HTML page
     * 
     * @param selectedVersionId
     * @return
     * @throws OCEException
     */
    public String toHTML(String selectedVersionId) throws OCEException {
        // A null version ID renders the current document rather than a stored version.
        if (selectedVersionId == null) {
            return HTMLTransformer.getInstance().toHTML(this.document);
        } else {
            Document documentVersion = this.document.getVersion(selectedVersionId);
            return HTMLTransformer.getInstance().toHTML(documentVersion);
        }
    }

    /**
     * Gets the document in HTML format.
     * 
     * @return
     * @throws OCEException
     */
    public String toHTML() throws OCEException {
        return HTMLTransformer.getInstance().toHTML(this.document);
    }

}
