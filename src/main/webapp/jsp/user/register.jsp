<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="bean" uri="http://struts.apache.org/tags-bean" %>
<%@ taglib prefix="html" uri="http://struts.apache.org/tags-html" %>
<%@ taglib prefix="oce" tagdir="/WEB-INF/tags" %>
<html>
<head><title>register</title></head>
<body>
<h2><bean:message key="oce.label.menu.register" locale="oce.locale"/></h2>
<html:errors property="org.apache.struts.action.GLOBAL_MESSAGE" locale="oce.locale"/>
<form action="${pageContext.request.contextPath}/register.do" method="post">
<table>
<oce:field name="userName" key="oce.label.user.userName" value="${param.userName}"/>
<oce:field name="password" key="oce.label.user.password" type="password"/>
<oce:field name="confirmedPassword" key="oce.label.user.confirmedPassword" type="password"/>
<oce:field name="fullName" key="oce.label.user.fullName" value="${param.fullName}"/>
<oce:field name="email" key="oce.label.user.email" value="${param.email}"/>
<tr><td></td><td><img src="${pageContext.request.contextPath}/captcha" alt="captcha"></td></tr>
<oce:field name="verificationKey" key="oce.label.user.verificationKey"/>
</table>
<input type="submit" value="<bean:message key="oce.label.menu.register" locale="oce.locale"/>">
</form>
</body>
</html>
