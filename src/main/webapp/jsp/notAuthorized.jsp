<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="bean" uri="http://struts.apache.org/tags-bean" %>
<html>
<head><title>not authorized</title></head>
<body>
<h2><bean:message key="oce.label.notAuthorized" locale="oce.locale"/></h2>
<c:if test="${sessionScope.userContext.anonymous}">
<p><a href="${pageContext.request.contextPath}/jsp/user/login.jsp"><bean:message key="oce.label.menu.login" locale="oce.locale"/></a></p>
</c:if>
</body>
</html>
