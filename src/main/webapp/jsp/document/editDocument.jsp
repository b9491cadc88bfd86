<%@ include file="head.jspf" %>
<%@ include file="editTabs.jspf" %>
<html:form action="/updateDocument" method="post">
	<bean:message key="oce.label.document.title" locale="oce.locale"/> <html:text property="title" size="60"/>
	<input type="submit" value="<bean:message key="oce.label.document.save" locale="oce.locale"/>"/>
</html:form>
</body></html>
