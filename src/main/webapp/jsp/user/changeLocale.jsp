<%@ page contentType="text/html; charset=UTF-8" import="com.selraren.oce.web.model.util.SupportedLanguageCollection,com.selraren.oce.web.util.SessionUtilities" %>
<%@ taglib prefix="bean" uri="http://struts.apache.org/tags-bean" %>
<%@ taglib prefix="html" uri="http://struts.apache.org/tags-html" %>
<html>
<head><title>language</title></head>
<body>
<h2><bean:message key="oce.label.menu.language" locale="oce.locale"/></h2>
<html:errors locale="oce.locale"/>
<%-- changeLocale redirects to /index: the whole main page reloads in the new language --%>
<form action="${pageContext.request.contextPath}/changeLocale.do" method="post" target="_top">
<select name="languageCode"><%= SupportedLanguageCollection.getOptionSet(session, SessionUtilities.getLocaleString(session)).toHtml() %></select>
<input type="submit" value="<bean:message key="oce.label.common.save" locale="oce.locale"/>">
</form>
</body>
</html>
