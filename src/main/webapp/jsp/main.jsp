<%@ page contentType="text/html; charset=UTF-8" import="com.selraren.oce.web.util.SessionUtilities" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- The frame layout: menu on top, every job in "content" (see the frame notes in menu.jsp) --%>
<!DOCTYPE html PUBLIC "-//W3C//DTD HTML 4.01 Frameset//EN" "http://www.w3.org/TR/html4/frameset.dtd">
<html>
<head><title><c:out value="<%= SessionUtilities.getTitle(session) %>"/></title></head>
<frameset rows="120,*">
	<frame name="menu" src="${pageContext.request.contextPath}/jsp/menu.jsp">
	<frame name="content" src="${pageContext.request.contextPath}/jsp/welcome.jsp">
</frameset>
</html>
