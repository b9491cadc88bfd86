<%@ include file="head.jspf" %>
<%-- editNodeVariantBean: a new variant of the base node; the names the document's variants already use --%>
<html:errors locale="oce.locale"/>
<c:set var="vb" value="${requestScope.editNodeVariantBean}"/>
<c:set var="fm" value="${vb.baseNodeModel}"/>
<h3><c:out value="${fm.title}"/>: <bean:message key="oce.label.document.createVariant" locale="oce.locale"/></h3>
<c:if test="${not empty vb.availableVariantNames}"><p><bean:message key="oce.label.document.usedNames" locale="oce.locale"/>:
	<c:forEach var="n" items="${vb.availableVariantNames}"><c:out value="${n}"/> </c:forEach></p></c:if>
<html:form action="/createNodeVariant" method="post">
	<bean:message key="oce.label.document.name" locale="oce.locale"/> <html:text property="name" size="32"/>
	<bean:message key="oce.label.document.group" locale="oce.locale"/> <select name="groupName">${fm.getGroups(pageContext.session).toHtml()}</select><br/>
	<%@ include file="flags.jspf" %><br/>
	<input type="submit" value="<bean:message key="oce.label.document.save" locale="oce.locale"/>"/>
</html:form>
</body></html>
