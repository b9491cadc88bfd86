<%@ include file="head.jspf" %>
<%@ include file="editTabs.jspf" %>
<%-- a sub node of the selected node: the types its type allows, the order createNodeForm holds --%>
<c:set var="fm" value="${nm}"/>
<h4><bean:message key="oce.label.document.addNode" locale="oce.locale"/></h4>
<html:form action="/createNode" method="post">
	<bean:message key="oce.label.document.nodeType" locale="oce.locale"/> <select name="nodeType">${nm.getAvailableSubTypes(pageContext.session).toHtml()}</select>
	<bean:message key="oce.label.document.title" locale="oce.locale"/> <html:text property="title" size="40"/>
	<bean:message key="oce.label.document.order" locale="oce.locale"/> <html:text property="order" size="3"/><br/>
	<bean:message key="oce.label.document.group" locale="oce.locale"/> <select name="groupName">${nm.getGroups(pageContext.session).toHtml()}</select>
	<%@ include file="flags.jspf" %><br/>
	<input type="submit" value="<bean:message key="oce.label.document.save" locale="oce.locale"/>"/>
</html:form>
</body></html>
