<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="bean" uri="http://struts.apache.org/tags-bean" %>
<c:set var="exception" value="${requestScope['oce.exception']}"/>
<html>
<head><title>error</title></head>
<body>
<h2><bean:message key="oce.label.error.title" locale="oce.locale"/></h2>
<c:if test="${not empty exception}"><p><c:out value="${exception}"/></p></c:if>
<p><a href="javascript:history.back()"><bean:message key="oce.label.common.back" locale="oce.locale"/></a></p>
</body>
</html>
