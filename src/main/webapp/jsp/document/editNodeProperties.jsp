<%@ include file="head.jspf" %>
<%@ include file="editTabs.jspf" %>
<c:set var="fm" value="${nm}"/>
<form action="${ctx}/updateNodeProperties.do" method="post">
	<bean:message key="oce.label.document.group" locale="oce.locale"/> <select name="groupName">${nm.getGroups(pageContext.session).toHtml()}</select><br/>
	<%@ include file="flags.jspf" %><br/>
	<input type="submit" value="<bean:message key="oce.label.document.save" locale="oce.locale"/>"/>
</form>
</body></html>
