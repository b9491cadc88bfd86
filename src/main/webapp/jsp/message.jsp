<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="bean" uri="http://struts.apache.org/tags-bean" %>
<%-- the key comes in the request, or in the session after a redirect (shown once) --%>
<c:set var="key" value="${requestScope['oce.globalMessage.key']}"/>
<c:if test="${empty key}"><c:set var="key" value="${sessionScope['oce.globalMessage.key']}"/></c:if>
<c:remove var="oce.globalMessage.key" scope="session"/>
<c:set var="exception" value="${requestScope['oce.exception']}"/>
<html>
<head><title>message</title></head>
<body>
<c:if test="${not empty key}"><p class="message"><bean:message key="${key}" locale="oce.locale"/></p></c:if>
<c:if test="${not empty exception}">
<p class="error"><bean:message key="oce.label.error.title" locale="oce.locale"/> <c:out value="${exception.message}"/></p>
</c:if>
</body>
</html>
