<%@ page contentType="text/html; charset=UTF-8" import="com.selraren.oce.web.struts.action.admin.UpdateTextAction,com.selraren.oce.web.model.util.SupportedLanguageCollection,com.selraren.oce.web.model.admin.TextBean" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="bean" uri="http://struts.apache.org/tags-bean" %>
<%-- editText / updateText: the about, copyright or legal notes text (textBean) in one language; "load" shows the
     text of the chosen language, "save" writes it --%>
<c:set var="bean" value="${requestScope.textBean}"/>
<html>
<head><title>text</title></head>
<body>
<%@ include file="/jsp/globalMessage.jspf" %>
<h2><bean:message key="${bean.headerMessageKey}" locale="oce.locale"/></h2>
<form action="<%= UpdateTextAction.getHref(request) %>" method="post">
<input type="hidden" name="textType" value="<c:out value="${bean.textType}"/>">
<select name="locale"><%= SupportedLanguageCollection.getOptionSet(session, ((TextBean) request.getAttribute("textBean")).getLocaleString()).toHtml() %></select>
<input type="submit" name="load" value="<bean:message key="oce.label.admin.load" locale="oce.locale"/>"><br>
<textarea name="value" rows="15" cols="80"><c:out value="${bean.value}"/></textarea>
<p><input type="submit" name="save" value="<bean:message key="oce.label.common.save" locale="oce.locale"/>"></p>
</form>
<p><a href="${pageContext.request.contextPath}/admin"><bean:message key="oce.label.menu.admin" locale="oce.locale"/></a></p>
</body>
</html>
