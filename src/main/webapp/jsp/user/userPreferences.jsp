<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="bean" uri="http://struts.apache.org/tags-bean" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<html>
<head><title>preferences</title></head>
<body>
<h2><bean:message key="oce.label.menu.preferences" locale="oce.locale"/></h2>
<%@ include file="/jsp/globalMessage.jspf" %>
<c:choose>
<c:when test="${userPreferencesBean.preferencesCount == 0}"><p><bean:message key="oce.label.prefs.none" locale="oce.locale"/></p></c:when>
<c:otherwise>
<%-- checkbox names as UpdateUserPreferencesAction.favouriteParam / notifyChangesParam / removeParam build them --%>
<form action="${ctx}/updateUserPreferences.do" method="post">
<table>
<tr><th><bean:message key="oce.label.prefs.document" locale="oce.locale"/></th><th><bean:message key="oce.label.prefs.favourite" locale="oce.locale"/></th>
<th><bean:message key="oce.label.prefs.notifyChanges" locale="oce.locale"/></th><th><bean:message key="oce.label.prefs.remove" locale="oce.locale"/></th></tr>
<c:forEach var="p" items="${userPreferencesBean.preferencesList}">
<tr><td><a href="${ctx}/openDocument.do?documentId=${p.documentId}"><c:out value="${p.documentTitle}"/></a></td>
<td><input type="checkbox" name="${p.documentId}_favourite" ${p.favourite ? 'checked' : ''}></td>
<td><input type="checkbox" name="${p.documentId}_notifyChanges" ${p.notifyChanges ? 'checked' : ''}></td>
<td><input type="checkbox" name="${p.documentId}_remove"></td></tr>
</c:forEach>
</table>
<input type="submit" value="<bean:message key="oce.label.common.save" locale="oce.locale"/>">
</form>
</c:otherwise>
</c:choose>
</body>
</html>
