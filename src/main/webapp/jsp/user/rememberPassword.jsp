<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="bean" uri="http://struts.apache.org/tags-bean" %>
<%@ taglib prefix="oce" tagdir="/WEB-INF/tags" %>
<html>
<head><title>remember password</title></head>
<body>
<h2><bean:message key="oce.label.menu.rememberPassword" locale="oce.locale"/></h2>
<p><bean:message key="oce.label.user.rememberPassword" locale="oce.locale"/></p>
<form action="${pageContext.request.contextPath}/rememberPassword.do" method="post">
<table>
<oce:field name="email" key="oce.label.user.email" value="${param.email}"/>
</table>
<input type="submit" value="<bean:message key="oce.label.common.send" locale="oce.locale"/>">
</form>
</body>
</html>
