<%@ page contentType="text/html; charset=UTF-8" import="java.io.File,com.selraren.oce.web.model.admin.TextBean,com.selraren.oce.web.struts.action.admin.ConfigurableText,com.selraren.oce.web.util.SessionUtilities" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="bean" uri="http://struts.apache.org/tags-bean" %>
<%-- the about / copyright / legal notes text the administrator wrote for this language, if any --%>
<%
	TextBean text = new TextBean();
	String type = request.getParameter("text");
	if (ConfigurableText.ABOUT.equals(type) || ConfigurableText.COPYRIGHT.equals(type) || ConfigurableText.LEGAL_NOTES.equals(type)) {
		text.setTextType(type);
		File file = ConfigurableText.getFile(ConfigurableText.getFileName(type, "html", SessionUtilities.getLocaleString(session)));
		if (file != null && file.exists()) {
			text.setValue(ConfigurableText.getText(file));
		}
	}
	pageContext.setAttribute("text", text);
%>
<html>
<head><title>text</title></head>
<body>
<c:if test="${not empty text.textType}"><h2><bean:message key="${text.headerMessageKey}" locale="oce.locale"/></h2></c:if>
${text.value}
</body>
</html>
