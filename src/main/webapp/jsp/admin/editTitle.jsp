<%@ page contentType="text/html; charset=UTF-8" import="com.selraren.oce.web.struts.action.admin.UpdateTitleAction" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="bean" uri="http://struts.apache.org/tags-bean" %>
<%-- editTitle: the title in each supported language (titleBean); each field is named by its locale --%>
<html>
<head><title>title</title></head>
<body>
<%@ include file="/jsp/globalMessage.jspf" %>
<h2><bean:message key="oce.label.admin.title" locale="oce.locale"/></h2>
<form action="${pageContext.request.contextPath}<%= UpdateTitleAction.ACTION_LINK %>" method="post">
<table>
<c:forEach var="item" items="${requestScope.titleBean.getTitleList(pageContext.session)}">
<tr><td><c:out value="${item.language}"/></td><td><input type="text" size="60" name="<c:out value="${item.locale}"/>" value="<c:out value="${item.title}"/>"></td></tr>
</c:forEach>
</table>
<p><input type="submit" value="<bean:message key="oce.label.common.save" locale="oce.locale"/>"></p>
</form>
<p><a href="${pageContext.request.contextPath}/admin"><bean:message key="oce.label.menu.admin" locale="oce.locale"/></a></p>
</body>
</html>
