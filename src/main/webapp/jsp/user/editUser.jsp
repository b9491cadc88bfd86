<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="bean" uri="http://struts.apache.org/tags-bean" %>
<%@ taglib prefix="html" uri="http://struts.apache.org/tags-html" %>
<%@ taglib prefix="oce" tagdir="/WEB-INF/tags" %>
<%-- the posted form when it comes back with errors, else the logged user --%>
<c:set var="u" value="${empty requestScope.updateUserForm ? sessionScope.userContext.user : requestScope.updateUserForm}"/>
<html>
<head><title>profile</title></head>
<body>
<h2><bean:message key="oce.label.menu.profile" locale="oce.locale"/></h2>
<html:errors property="org.apache.struts.action.GLOBAL_MESSAGE" locale="oce.locale"/>
<form action="${pageContext.request.contextPath}/updateUser.do" method="post">
<table>
<oce:field name="userName" key="oce.label.user.userName" value="${u.userName}"/>
<oce:field name="fullName" key="oce.label.user.fullName" value="${u.fullName}"/>
<oce:field name="email" key="oce.label.user.email" value="${u.email}"/>
</table>
<input type="submit" value="<bean:message key="oce.label.common.save" locale="oce.locale"/>">
</form>
</body>
</html>
