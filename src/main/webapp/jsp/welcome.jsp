<%@ page contentType="text/html; charset=UTF-8" import="com.selraren.oce.web.util.SessionUtilities" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="bean" uri="http://struts.apache.org/tags-bean" %>
<html>
<head><title>welcome</title></head>
<body>
<%-- after login (frame.top.reload) the menu frame shows the user's links --%>
<c:if test="${requestScope['frame.top.reload']}">
<script type="text/javascript">if (top.frames['menu']) top.frames['menu'].location.reload();</script>
</c:if>
<h2><c:out value="<%= SessionUtilities.getTitle(session) %>"/></h2>
<c:choose>
<c:when test="${sessionScope.userContext.anonymous}"><p><bean:message key="oce.label.welcome.anonymous" locale="oce.locale"/></p></c:when>
<c:otherwise><p><bean:message key="oce.label.welcome.user" arg0="${sessionScope.userContext.user.fullName}" locale="oce.locale"/></p></c:otherwise>
</c:choose>
</body>
</html>
