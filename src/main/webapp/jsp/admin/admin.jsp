<%@ page contentType="text/html; charset=UTF-8" import="com.selraren.oce.web.struts.action.admin.*" %>
<%@ taglib prefix="bean" uri="http://struts.apache.org/tags-bean" %>
<%-- AdminServlet's adminPage: the administration jobs --%>
<html>
<head><title>administration</title></head>
<body>
<h2><bean:message key="oce.label.menu.admin" locale="oce.locale"/></h2>
<ul>
<li><a href="<%= EditTitleAction.getHref(request) %>"><bean:message key="oce.label.admin.title" locale="oce.locale"/></a></li>
<li><a href="<%= EditTextAction.getHref(request, ConfigurableText.ABOUT) %>"><bean:message key="oce.messages.admin.aboutText" locale="oce.locale"/></a></li>
<li><a href="<%= EditTextAction.getHref(request, ConfigurableText.COPYRIGHT) %>"><bean:message key="oce.messages.admin.copyright" locale="oce.locale"/></a></li>
<li><a href="<%= EditTextAction.getHref(request, ConfigurableText.LEGAL_NOTES) %>"><bean:message key="oce.messages.admin.legalNotes" locale="oce.locale"/></a></li>
<li><a href="<%= EditLogoImageAction.getHref(request) %>"><bean:message key="oce.label.admin.logo" locale="oce.locale"/></a></li>
</ul>
</body>
</html>
