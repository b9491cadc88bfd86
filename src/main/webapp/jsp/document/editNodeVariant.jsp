<%@ include file="head.jspf" %>
<%@ include file="variantTabs.jspf" %>
<c:set var="fm" value="${vm.nodeModel}"/>
<form action="${ctx}/updateNodeVariant.do" method="post">
	<bean:message key="oce.label.document.name" locale="oce.locale"/> <input name="name" size="32" value="<c:out value="${vm.name}"/>"/>
	<bean:message key="oce.label.document.group" locale="oce.locale"/> <select name="groupName">${fm.getGroups(pageContext.session).toHtml()}</select><br/>
	<%@ include file="flags.jspf" %><br/>
	<input type="submit" value="<bean:message key="oce.label.document.save" locale="oce.locale"/>"/>
</form>
<c:if test="${not empty requestScope.editNodeVariantBean.availableVariantNames}"><p><bean:message key="oce.label.document.usedNames" locale="oce.locale"/>:
	<c:forEach var="n" items="${requestScope.editNodeVariantBean.availableVariantNames}"><c:out value="${n}"/> </c:forEach></p></c:if>
</body></html>
