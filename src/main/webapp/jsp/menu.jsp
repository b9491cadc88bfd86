<%@ page contentType="text/html; charset=UTF-8" import="com.selraren.oce.web.util.SessionUtilities" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="bean" uri="http://struts.apache.org/tags-bean" %>
<%-- The top frame "menu": links open in the frame "content"; logout reloads the whole main page --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="userContext" value="${sessionScope.userContext}"/>
<html>
<head><title>menu</title><base target="content"></head>
<body>
<img src="${ctx}/logo" alt="logo" align="left">
<h1><c:out value="<%= SessionUtilities.getTitle(session) %>"/></h1>
<c:if test="${not userContext.anonymous}"><p><c:out value="${userContext.user.fullName}"/> (<c:out value="${userContext.user.userName}"/>)</p></c:if>
<p>
<a href="${ctx}/showDocumentList.do"><bean:message key="oce.label.menu.documents" locale="oce.locale"/></a>
<c:choose>
<c:when test="${userContext.anonymous}">
| <a href="${ctx}/jsp/user/login.jsp"><bean:message key="oce.label.menu.login" locale="oce.locale"/></a>
| <a href="${ctx}/jsp/user/register.jsp"><bean:message key="oce.label.menu.register" locale="oce.locale"/></a>
| <a href="${ctx}/jsp/user/rememberPassword.jsp"><bean:message key="oce.label.menu.rememberPassword" locale="oce.locale"/></a>
</c:when>
<c:otherwise>
| <a href="${ctx}/showCreateDocumentForm.do"><bean:message key="oce.label.menu.createDocument" locale="oce.locale"/></a>
| <a href="${ctx}/showFavourites.do"><bean:message key="oce.label.menu.favourites" locale="oce.locale"/></a>
| <a href="${ctx}/editUserPreferences.do"><bean:message key="oce.label.menu.preferences" locale="oce.locale"/></a>
| <a href="${ctx}/jsp/user/editUser.jsp"><bean:message key="oce.label.menu.profile" locale="oce.locale"/></a>
<c:if test="${userContext.securityContext.administrator}">
| <a href="${ctx}/admin"><bean:message key="oce.label.menu.admin" locale="oce.locale"/></a>
</c:if>
| <a href="${ctx}/logout.do" target="_top"><bean:message key="oce.label.menu.logout" locale="oce.locale"/></a>
</c:otherwise>
</c:choose>
| <a href="${ctx}/jsp/user/changeLocale.jsp"><bean:message key="oce.label.menu.language" locale="oce.locale"/></a>
| <a href="${ctx}/jsp/text.jsp?text=about"><bean:message key="oce.messages.admin.aboutText" locale="oce.locale"/></a>
| <a href="${ctx}/jsp/text.jsp?text=copyright"><bean:message key="oce.messages.admin.copyright" locale="oce.locale"/></a>
| <a href="${ctx}/jsp/text.jsp?text=legalNotes"><bean:message key="oce.messages.admin.legalNotes" locale="oce.locale"/></a>
</p>
</body>
</html>
