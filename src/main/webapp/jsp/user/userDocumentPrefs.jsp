<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="bean" uri="http://struts.apache.org/tags-bean" %>
<html>
<head><title>document preferences</title></head>
<body>
<h2><bean:message key="oce.label.menu.preferences" locale="oce.locale"/>: <c:out value="${sessionScope.userContext.document.title}"/></h2>
<%@ include file="/jsp/globalMessage.jspf" %>
<%-- checkbox names are SaveUserDocumentPrefsAction.PARAM_FAVORITE and PARAM_CHANGE_NOTIFICATION --%>
<form action="${pageContext.request.contextPath}/saveUserDocumentPrefs.do" method="post">
<p><label><input type="checkbox" name="favorite" ${userDocumentPrefsBean.favourite ? 'checked' : ''}> <bean:message key="oce.label.prefs.favourite" locale="oce.locale"/></label></p>
<p><label><input type="checkbox" name="cangeNotification" ${userDocumentPrefsBean.notifyChanges ? 'checked' : ''}> <bean:message key="oce.label.prefs.notifyChanges" locale="oce.locale"/></label></p>
<input type="submit" value="<bean:message key="oce.label.common.save" locale="oce.locale"/>">
</form>
</body>
</html>
