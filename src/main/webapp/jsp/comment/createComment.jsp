<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="bean" uri="http://struts.apache.org/tags-bean" %>
<%@ taglib prefix="html" uri="http://struts.apache.org/tags-html" %>
<%-- createComment (and the input page of saveComment / saveQuickComment): a comment on the selected node or variant --%>
<html>
<head><title>comment</title></head>
<body>
<h2><bean:message key="oce.label.comment.create" locale="oce.locale"/>: <c:out value="${sessionScope.userContext.selectedNodeModel.title}"/></h2>
<html:errors locale="oce.locale"/>
<html:form action="/saveComment">
<html:textarea property="content" rows="8" cols="70"/>
<p><html:submit><bean:message key="oce.label.common.send" locale="oce.locale"/></html:submit></p>
</html:form>
<p><a href="javascript:history.back()"><bean:message key="oce.label.common.back" locale="oce.locale"/></a></p>
</body>
</html>
