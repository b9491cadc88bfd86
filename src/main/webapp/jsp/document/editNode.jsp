<%@ include file="head.jspf" %>
<%@ include file="editTabs.jspf" %>
<%-- title, type (those that allow the node's sub nodes), parent (those whose type allows this one) and position --%>
<c:set var="parents" value="${dm.getAvailableParentNodes(nm.nodeId)}"/>
<html:form action="/updateNode" method="post">
	<bean:message key="oce.label.document.title" locale="oce.locale"/> <html:text property="title" size="40"/>
	<bean:message key="oce.label.document.nodeType" locale="oce.locale"/> <select name="nodeType">${nm.getAvailableTypes(pageContext.session).toHtml()}</select><br/>
	<bean:message key="oce.label.document.parent" locale="oce.locale"/> <select name="parentNodeId"><c:choose><c:when test="${empty parents}"><option value="${nm.node.parentNodeId}"></option></c:when><c:otherwise>${parents.toHtml()}</c:otherwise></c:choose></select>
	<bean:message key="oce.label.document.order" locale="oce.locale"/> <input name="order" size="3" value="${nm.order}"/>
	<input type="submit" value="<bean:message key="oce.label.document.save" locale="oce.locale"/>"/>
</html:form>
</body></html>
