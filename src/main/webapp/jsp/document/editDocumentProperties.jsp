<%@ include file="head.jspf" %>
<%@ include file="editTabs.jspf" %>
<c:set var="fm" value="${dm}"/>
<form action="${ctx}/updateDocumentProperties.do" method="post">
	<bean:message key="oce.label.document.category" locale="oce.locale"/> <select name="category">${dm.getCategories(pageContext.session).toHtml()}</select>
	<bean:message key="oce.label.document.group" locale="oce.locale"/> <select name="groupName">${dm.getGroups(pageContext.session).toHtml()}</select><br/>
	<%@ include file="flags.jspf" %><br/>
	<bean:message key="oce.label.document.abstract" locale="oce.locale"/><br/><textarea name="abstractInfo" rows="4" cols="60"><c:out value="${dm.abstractInfo}"/></textarea><br/>
	<bean:message key="oce.label.document.keywords" locale="oce.locale"/> <input name="keywords" size="40" value="<c:out value="${dm.keywords}"/>"/><br/>
	<bean:message key="oce.label.document.license" locale="oce.locale"/> <input name="license" size="40" value="<c:out value="${dm.license}"/>"/><br/>
	<input type="submit" value="<bean:message key="oce.label.document.save" locale="oce.locale"/>"/>
</form>
</body></html>
