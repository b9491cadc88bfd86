<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="bean" uri="http://struts.apache.org/tags-bean" %>
<%@ taglib prefix="html" uri="http://struts.apache.org/tags-html" %>
<%@ taglib prefix="oce" tagdir="/WEB-INF/tags" %>
<html>
<head><title>login</title></head>
<body>
<h2><bean:message key="oce.label.menu.login" locale="oce.locale"/></h2>
<html:errors property="org.apache.struts.action.GLOBAL_MESSAGE" locale="oce.locale"/>
<form action="${pageContext.request.contextPath}/login.do" method="post">
<table>
<oce:field name="userName" key="oce.label.user.userName" value="${param.userName}"/>
<oce:field name="password" key="oce.label.user.password" type="password"/>
</table>
<input type="submit" value="<bean:message key="oce.label.menu.login" locale="oce.locale"/>">
</form>
<p><a href="${pageContext.request.contextPath}/jsp/user/rememberPassword.jsp"><bean:message key="oce.label.menu.rememberPassword" locale="oce.locale"/></a>
| <a href="${pageContext.request.contextPath}/jsp/user/register.jsp"><bean:message key="oce.label.menu.register" locale="oce.locale"/></a></p>
</body>
</html>
