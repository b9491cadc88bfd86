<%@ page contentType="text/html; charset=UTF-8" import="com.selraren.oce.web.struts.action.auth.*,com.selraren.oce.web.model.UserNodeRoleItem" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="bean" uri="http://struts.apache.org/tags-bean" %>
<%@ taglib prefix="html" uri="http://struts.apache.org/tags-html" %>
<%-- showUserNodeRolesRef: the users' roles on the selected node (userNodeRoleRefBean); giving and taking away a role --%>
<c:set var="bean" value="${requestScope.userNodeRoleRefBean}"/>
<html>
<head><title>roles</title></head>
<body>
<h2><bean:message key="oce.label.role.roles" locale="oce.locale"/>: <c:out value="${sessionScope.userContext.selectedNodeModel.title}"/></h2>
<html:errors locale="oce.locale"/>
<table border="1">
<tr><th><bean:message key="oce.label.role.user" locale="oce.locale"/></th><th><bean:message key="oce.label.role.role" locale="oce.locale"/></th><th></th></tr>
<c:forEach var="item" items="${bean.getItemList(pageContext.session)}">
<tr><td><c:out value="${item.userNodeRole.userName}"/></td><td><c:out value="${item.roleDisplayName}"/></td>
<td><a href="<%= RemoveUserNodeRoleRefAction.getHref(request, ((UserNodeRoleItem) pageContext.getAttribute("item")).getId()) %>"><bean:message key="oce.label.role.remove" locale="oce.locale"/></a></td></tr>
</c:forEach>
</table>
<form action="<%= AddUserNodeRoleRefAction.getHref(request) %>" method="post">
<select name="userName">
<c:forEach var="userName" items="${bean.userNames}"><option value="<c:out value="${userName}"/>"><c:out value="${userName}"/></option></c:forEach>
</select>
<select name="roleName">${bean.getAvailableRoles(pageContext.session).toHtml()}</select>
<input type="submit" value="<bean:message key="oce.label.role.add" locale="oce.locale"/>">
</form>
<p><a href="<%= com.selraren.oce.web.struts.action.document.ShowEditableNodeAction.getHref(request) %>"><bean:message key="oce.label.common.back" locale="oce.locale"/></a></p>
</body>
</html>
